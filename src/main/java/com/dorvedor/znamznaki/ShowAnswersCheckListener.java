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
        // With no wrong answers, hiding correct ones would empty the list, so a notice is shown in
        // its place.
        if (test.wrongAnswerCount == 0) {
            if (test.hideCorrectCheckBox.isChecked()) {
                test.allCorrectInfo.setVisibility(View.VISIBLE);
                test.questionList.setVisibility(View.GONE);
            } else {
                test.allCorrectInfo.setVisibility(View.GONE);
                test.questionList.setVisibility(View.VISIBLE);
            }
        } else {
            // The flag follows the checkbox state and not the isChecked argument.
            if (test.hideCorrectCheckBox.isChecked()) {
                test.hideCorrect = true;
            } else {
                test.hideCorrect = false;
            }
            // A new adapter is built so the hide flag applies to every row. textAnswers picks text
            // rows or image rows.
            if (test.textAnswers) {
                test.questionAdapter = new RadioAnswerAdapter(test, QuizPytania.reviewedTest, test.hideCorrect);
            } else {
                test.questionAdapter = new ImageAnswerAdapter(test, QuizPytania.reviewedTest, test.hideCorrect);
            }
            test.questionList.setAdapter(test.questionAdapter);
        }
    }
}
