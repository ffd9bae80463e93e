/*
 * Turns seek bar progress into a question count, shows it, and saves it under "iIlePytanWtescie"
 * on every change. The conversion depends on the sign total that SignCategoriesFragment keeps in
 * its static actualNumber.
 */
package com.dorvedor.znamznaki;

import android.widget.SeekBar;

class QuestionCountSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final QuizSettingsFragment fragment;

    QuestionCountSeekBarListener(QuizSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With no categories selected, setLimits sets the bar's maximum to 0, so the count stays 0
        // and the info text shows a prompt.
        if (SignCategoriesFragment.actualNumber == 0) {
            fragment.categoryCount = progress;
            fragment.countText.setText("0");
            QuizSettingsFragment.infoText.setText("Wybierz kategorie znaków");
        } else {
            // Progress is offset by 4, so progress 0 means 4 questions and progress 10 gives 14.
            fragment.categoryCount = progress + 4;
            fragment.countText.setText(String.valueOf(fragment.categoryCount));
        }
        fragment.prefsEditor = fragment.prefs.edit();
        fragment.prefsEditor.putInt("iIlePytanWtescie", fragment.categoryCount);
        fragment.prefsEditor.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
