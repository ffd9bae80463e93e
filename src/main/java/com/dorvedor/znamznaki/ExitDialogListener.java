/*
 * Closes the quiz activity when the dialog's positive button is pressed; any other button leaves
 * the quiz running.
 */
package com.dorvedor.znamznaki;

import android.content.DialogInterface;

// Obsługa okna dialogowego przy wychodzeniu z quizu
class ExitDialogListener implements DialogInterface.OnClickListener {

    final QuizPytania quiz;

    ExitDialogListener(QuizPytania quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            quiz.finish();
        }
    }
}
