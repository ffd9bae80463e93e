package com.dorvedor.znamznaki;

import android.os.CountDownTimer;

// Timer zapewniający dłuższe przetrzymywanie koloru przycisku przed przejściem do następnego pytania
class AnswerDelayTimer extends CountDownTimer {

    final QuizFragment2 fragment;

    AnswerDelayTimer(QuizFragment2 fragment, long millisInFuture, long countDownInterval) {
        // Only onFinish acts. The interval only sets how often the empty onTick runs.
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Kolejne tiki odliczania nie wymagają żadnej akcji
    }

    // Po zakończeniu odliczania, przejście do następnego pytania
    @Override
    public void onFinish() {
        // The lock is cleared before moving on so the next question accepts an answer.
        QuizFragment2.answerLocked = false;
        fragment.advanceQuestion();
    }

}
