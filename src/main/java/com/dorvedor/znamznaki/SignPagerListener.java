/*
 * Keeps the detail screen's toolbar title and saved category in step with the ViewPager page. Only
 * fixed page positions act, and each category boundary appears twice, so the update happens
 * whether the user swipes forward or back across it. The title is element category-1 of the
 * NazwaKategoriiZnakow31 string array, and saveCategory on PrzegladZnakow2Activity_szczegolyZnaku
 * receives the category number.
 */
package com.dorvedor.znamznaki;

import android.support.v4.view.ViewPager;

class SignPagerListener implements ViewPager.OnPageChangeListener {
    final PrzegladZnakow2Activity_szczegolyZnaku activity;

    SignPagerListener(PrzegladZnakow2Activity_szczegolyZnaku activity) {
        this.activity = activity;
    }

    /**
     * Both scroll callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Pages on either side of a category boundary set the title and category of the sign shown.
    @Override
    public void onPageSelected(int position) {
        // position is the 0-based index of the newly selected page. Pages away from a category's
        // ends match no case and leave the title and category unchanged, which keeps them right
        // only while swipes move one page at a time.
        switch (position) {
            // Last page of category 1, which uses array element 0; swiping back from 42 lands here
            // and restores category 1.
            case 41:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[1-1]);
                activity.saveCategory(1);
                break;
            // First page of category 2, reached by swiping forward from 41.
            case 42:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[2-1]);
                activity.saveCategory(2);
                break;
            // Pages 42 and 87 both map to 2, so they bracket category 2 from either side; swiping
            // back from 88 re-enters it here.
            case 87:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[2-1]);
                activity.saveCategory(2);
                break;
            // Each later pair follows the same pattern: the end page keeps its category, and the
            // next page switches to the following one.
            case 88:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[3-1]);
                activity.saveCategory(3);
                break;
            case 108:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[3-1]);
                activity.saveCategory(3);
                break;
            // Category 4 is bracketed by pages 109 and 176, which makes 68 pages under its title.
            case 109:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[4-1]);
                activity.saveCategory(4);
                break;
            case 176:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[4-1]);
                activity.saveCategory(4);
                break;
            case 177:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[5-1]);
                activity.saveCategory(5);
                break;
            case 220:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[5-1]);
                activity.saveCategory(5);
                break;
            // Category 6 runs from 221 to 249, which is 29 pages.
            case 221:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[6-1]);
                activity.saveCategory(6);
                break;
            case 249:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[6-1]);
                activity.saveCategory(6);
                break;
            case 250:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[7-1]);
                activity.saveCategory(7);
                break;
            case 314:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[7-1]);
                activity.saveCategory(7);
                break;
            case 315:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[8-1]);
                activity.saveCategory(8);
                break;
            // Category 8 spans only pages 315 to 323, which is nine pages.
            case 323:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[8-1]);
                activity.saveCategory(8);
                break;
            // Category 9 covers pages 324 to 336, which is thirteen pages.
            case 324:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[9-1]);
                activity.saveCategory(9);
                break;
            case 336:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[9-1]);
                activity.saveCategory(9);
                break;
            case 337:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[10-1]);
                activity.saveCategory(10);
                break;
            case 348:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[10-1]);
                activity.saveCategory(10);
                break;
            case 349:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[11-1]);
                activity.saveCategory(11);
                break;
            case 355:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[11-1]);
                activity.saveCategory(11);
                break;
            // Category 12 runs from 356 to 383, which is 28 pages.
            case 356:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[12-1]);
                activity.saveCategory(12);
                break;
            case 383:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[12-1]);
                activity.saveCategory(12);
                break;
            case 384:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[13-1]);
                activity.saveCategory(13);
                break;
            // Category 13 runs from 384 to 390, which is seven pages.
            case 390:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[13-1]);
                activity.saveCategory(13);
                break;
            case 391:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[14-1]);
                activity.saveCategory(14);
                break;
            // 395 is the highest position handled and maps to category 14; no later page changes
            // the category.
            case 395:
                activity.getSupportActionBar().setTitle(activity.getResources().getStringArray(R.array.NazwaKategoriiZnakow31)[14-1]);
                activity.saveCategory(14);
                break;
            // Any other position, page 0 included, changes nothing here.
            default:
                break;
        }
    }
}
