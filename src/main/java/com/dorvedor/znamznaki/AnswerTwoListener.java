/*
 * Handles a tap on the second answer button of a QuizFragment, with the same steps as the other
 * three answer listeners and index 2.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class AnswerTwoListener implements View.OnClickListener {
    final QuizFragment quizFragment;

    AnswerTwoListener(QuizFragment quizFragment) {
        this.quizFragment = quizFragment;
    }

    @Override
    public void onClick(View view) {
        if (!QuizFragment.answering) {
            // The four buttons are checked and unchecked by hand, so exactly the tapped one ends
            // up checked whatever its previous state.
            this.quizFragment.option1Button.setChecked(false);
            this.quizFragment.option2Button.setChecked(true);
            this.quizFragment.option3Button.setChecked(false);
            this.quizFragment.option4Button.setChecked(false);
            this.quizFragment.selectAnswer(2);
            this.quizFragment.answered = true;
            this.quizFragment.option1Button.setClickable(false);
            this.quizFragment.option2Button.setClickable(false);
            this.quizFragment.option3Button.setClickable(false);
            this.quizFragment.option4Button.setClickable(false);
        }
    }
}
