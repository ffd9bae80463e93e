package com.dorvedor.znamznaki;

import android.support.v4.view.ViewPager;

// Obsługa przełączania strony z pytaniem w celu aktualizacji wskaźnika numeru pytania
class PageCounterListener implements ViewPager.OnPageChangeListener {

    final QuizPytania quiz;

    PageCounterListener(QuizPytania quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    // W kolejnych linijkach następuje uaktualnienie numeru pytania
    @Override
    public void onPageSelected(int position) {
        // Page indices are zero-based, so page 0 shows as 1 before the slash.
        quiz.counterText.setText((position + 1) + "/" + QuizPytania.pagerAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
