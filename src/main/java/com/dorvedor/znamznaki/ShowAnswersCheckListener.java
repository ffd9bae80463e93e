/*
 * Reacts to the show-answers checkbox on the review screen. With no wrong answers, checking it
 * swaps the list for a title view, since hiding correct rows would leave nothing to show.
 * Otherwise it stores the box state in hideCorrect and installs a fresh adapter built from
 * QuizPytania.questionRows.
 */
package com.dorvedor.znamznaki;

import android.view.View;
import android.widget.CompoundButton;

class ShowAnswersCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final PrzegladTestu test;
    ShowAnswersCheckListener(PrzegladTestu test) {
        this.test = test;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (test.wrongCount == 0) {
            if (test.showAnswersCheckBox.isChecked()) {
                test.titleView.setVisibility(View.VISIBLE);
                test.recyclerView.setVisibility(View.GONE);
            } else {
                test.titleView.setVisibility(View.GONE);
                test.recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // The flag mirrors the box, so both adapters hide correctly answered rows while it is
            // ticked.
            if (test.showAnswersCheckBox.isChecked()) {
                test.hideCorrect = true;
            } else {
                test.hideCorrect = false;
            }
            // A new adapter is built so the hide flag applies to every row. showDescriptions picks text
            // rows or image rows.
            if (test.showDescriptions) {
                test.adapter = new RadioAnswerAdapter(test, QuizPytania.questionRows, test.hideCorrect);
            } else {
                test.adapter = new ImageAnswerAdapter(test, QuizPytania.questionRows, test.hideCorrect);
            }
            test.recyclerView.setAdapter(test.adapter);
        }
    }
}
