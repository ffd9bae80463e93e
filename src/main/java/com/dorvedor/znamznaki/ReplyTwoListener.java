/*
 * Handles a tap on the second image option of a QuizFragment2 question, passing 2 to selectAnswer
 * unless the shared answerLocked flag is set.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class ReplyTwoListener implements View.OnClickListener {
	final QuizFragment2 question;

	ReplyTwoListener(QuizFragment2 question) {
		this.question = question;
	}

	@Override
	public void onClick(View view) {
		this.question.answered = true;
		this.question.option1Image.setEnabled(false);
		this.question.option2Image.setEnabled(false);
		this.question.option3Image.setEnabled(false);
		this.question.option4Image.setEnabled(false);
		if(!QuizFragment2.answerLocked) {
			this.question.selectAnswer(2);
		}

	}
}
