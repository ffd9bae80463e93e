/*
 * Moves the learning pager forward one page with animation and wraps from the last page back to
 * the first. With exactly one sign it only shows a toast, and index is updated only on the normal
 * forward step.
 */
package com.dorvedor.znamznaki;

import android.view.View;
import android.widget.Toast;

class NextPageClickListener implements View.OnClickListener {
    private final NaukaActivity3 activity;
    NextPageClickListener(NaukaActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getSignCount() == 1) {
            Toast.makeText(activity, "To ostatni znak do powtórki", Toast.LENGTH_SHORT).show();
        } else if (activity.pager.getCurrentItem() == activity.getSignCount() - 1) {
            activity.pager.setCurrentItem(0, true);     //przejdz do pierwszej strony
        } else {
            activity.index = activity.pager.getCurrentItem();
            activity.pager.setCurrentItem(activity.index + 1, true);
        }
    }
}
