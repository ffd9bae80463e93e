/*
 * Handles a tap on the fourth option image: marks the fragment answered, disables all four option
 * images so later taps do nothing, then grades option 4 unless the shared static answerLocked is
 * set.
 */
package com.dorvedor.znamznaki;

import android.view.View;

// Obsługa kliknięcia czwartego przycisku odpowiedzi
class AnswerButtonListener implements View.OnClickListener {

    final QuizFragment2 quiz;

    AnswerButtonListener(QuizFragment2 quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(View v) {
        quiz.answered = true;
        quiz.option1Image.setEnabled(false);
        quiz.option2Image.setEnabled(false);
        quiz.option3Image.setEnabled(false);
        quiz.option4Image.setEnabled(false);
        if (!QuizFragment2.answerLocked) quiz.selectAnswer(4);
    }

}
