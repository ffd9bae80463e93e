package com.dorvedor.znamznaki;

import android.support.v4.view.ViewPager;

// Obsługa przełączania strony z pytaniem w celu aktualizacji wskaźnika numeru pytania
class PageCounterListener implements ViewPager.OnPageChangeListener {

    final QuizPytania quiz;

    PageCounterListener(QuizPytania q) {
        this.quiz = q;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {}

    // W kolejnych linijkach następuje uaktualnienie numeru pytania
    @Override
    public void onPageSelected(int i) {
        // Page indices are zero-based, so page 0 shows as 1 before the slash.
        quiz.counterText.setText((i + 1) + "/" + QuizPytania.pagerAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int i) {}
}
