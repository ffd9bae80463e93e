/*
 * Counts down once and, when it finishes, clears the static answering lock before asking its
 * QuizFragment to move on; ticks do nothing.
 */
package com.dorvedor.znamznaki;

import android.os.CountDownTimer;

class NextQuestionTimer extends CountDownTimer {
    final QuizFragment quizFragment;

    NextQuestionTimer(QuizFragment quizFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.quizFragment = quizFragment;
    }

    @Override
    public void onFinish() {
        QuizFragment.answering = false;
        this.quizFragment.goToNextQuestion();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
