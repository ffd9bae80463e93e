/*
 * Selects the description question mode. It moves the selection background from leftOption to
 * rightOption and saves showDescription as true and hideDescription as false, so the two flags
 * stay opposite.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class QuestionDescriptionModeListener implements View.OnClickListener {
    final QuizSettingsFragment fragment;

    QuestionDescriptionModeListener(QuizSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.rightOption.setBackgroundResource(2131231712);
        fragment.leftOption.setBackgroundResource(0);

        fragment.showDescription = true;
        fragment.hideDescription = false;
        // Both keys go through one editor and one apply, so they are stored together.
        fragment.prefsEditor = fragment.prefs.edit();
        fragment.prefsEditor.putBoolean("bPytanieOopis", fragment.showDescription);
        fragment.prefsEditor.putBoolean("bPytanieOznak", fragment.hideDescription);
        fragment.prefsEditor.apply();
    }
}
