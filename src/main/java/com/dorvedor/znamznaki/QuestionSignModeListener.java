/*
 * Selects the sign question mode. It moves the selection background from rightOption to leftOption
 * and saves showDescription as false and hideDescription as true, the mirror of
 * QuestionDescriptionModeListener.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class QuestionSignModeListener implements View.OnClickListener {
    final QuizSettingsFragment fragment;

    QuestionSignModeListener(QuizSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.rightOption.setBackgroundResource(0);
        fragment.leftOption.setBackgroundResource(2131231712);

        fragment.showDescription = false;
        fragment.hideDescription = true;
        // Both keys go through one editor and one apply, so they are stored together.
        fragment.prefsEditor = fragment.prefs.edit();
        fragment.prefsEditor.putBoolean("bPytanieOopis", fragment.showDescription);
        fragment.prefsEditor.putBoolean("bPytanieOznak", fragment.hideDescription);
        fragment.prefsEditor.apply();
    }
}
