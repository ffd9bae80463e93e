/*
 * Removes the sign shown on the learning pager from the repeat list. It resets that sign's repeat
 * number in the store, drops its id from the shared NaukaActivity3.signIds list and rebuilds the
 * pager, then shows either the empty message or the same position again.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class DeleteCharClickListener implements View.OnClickListener {
    private final NaukaActivity3 activity;
    DeleteCharClickListener(NaukaActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getSignCount() != 0) {
            int pos;            //usun znak z bazy - przesun na następny
            pos = activity.pager.getCurrentItem();
            activity.signStore.resetRepeatNumber(NaukaActivity3.signIds.get(pos));
            NaukaActivity3.signIds.remove(pos);
            activity.pagerAdapter.notifyDataSetChanged();
            // Setting the adapter again rebuilds every page. The same index now shows the
            // following sign, and ViewPager clamps it to the last page when the removed sign was
            // the last one.
            activity.pager.setAdapter(activity.pagerAdapter);
            if (activity.getSignCount() == 0) {
                activity.emptyText.setVisibility(View.VISIBLE);
                activity.emptyText.setText(R.string.nauka_nie_uzupelniono_bazy);
                activity.contentLayout.setVisibility(View.INVISIBLE);   //ukryj przyciski
            } else {
                activity.emptyText.setVisibility(View.GONE);
                activity.pager.setCurrentItem(pos, false); //odśwież pager
                activity.index = activity.pager.getCurrentItem();
            }
        } else {
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.emptyText.setText(R.string.nauka_nie_uzupelniono_bazy);
        }
    }
}
