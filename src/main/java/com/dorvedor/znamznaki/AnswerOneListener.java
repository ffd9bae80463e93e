/*
 * Handles a tap on the first answer button of a QuizFragment question, with the same steps as the
 * other answer listeners and index 1.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class AnswerOneListener implements View.OnClickListener {
    final QuizFragment quizFragment;

    AnswerOneListener(QuizFragment quizFragment) {
        this.quizFragment = quizFragment;
    }

    @Override
    public void onClick(View view) {
        // The static answering flag is shared by every QuizFragment and stays set from
        // selectAnswer until the NextQuestionTimer ends, so taps in that half second do nothing.
        if (!QuizFragment.answering) {
            this.quizFragment.option1Button.setChecked(true);
            this.quizFragment.option2Button.setChecked(false);
            this.quizFragment.option3Button.setChecked(false);
            this.quizFragment.option4Button.setChecked(false);
            this.quizFragment.selectAnswer(1);
            this.quizFragment.answered = true;

            this.quizFragment.option1Button.setClickable(false);
            this.quizFragment.option2Button.setClickable(false);
            this.quizFragment.option3Button.setClickable(false);
            this.quizFragment.option4Button.setClickable(false);
        }
    }
}
