/*
 * Handles a tap on the fourth answer of a QuizFragment question. Unless the shared answering lock
 * is set, it checks only the fourth button, grades choice 4 through selectAnswer, marks the
 * fragment answered and makes all four buttons unclickable, so the question takes a single answer.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class AnswerFourListener implements View.OnClickListener {
	final QuizFragment quizFragment;

	AnswerFourListener(QuizFragment quizFragment) {
		this.quizFragment = quizFragment;
	}

	@Override
	public void onClick(View view) {
		if (!QuizFragment.answering) {
			this.quizFragment.option1Button.setChecked(false);
			this.quizFragment.option2Button.setChecked(false);
			this.quizFragment.option3Button.setChecked(false);
			this.quizFragment.option4Button.setChecked(true);
            this.quizFragment.selectAnswer(4);
			this.quizFragment.answered = true;

            this.quizFragment.option1Button.setClickable(false);
            this.quizFragment.option2Button.setClickable(false);
            this.quizFragment.option3Button.setClickable(false);
            this.quizFragment.option4Button.setClickable(false);
		}
    }
}
