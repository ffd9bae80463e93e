/*
 * Handles the reset dialog: only the positive button clears every repeat entry in the sign store
 * and rebuilds the learning pager, and any other button does nothing.
 */
package com.dorvedor.znamznaki;

import android.content.DialogInterface;

class ResetConfirmListener implements DialogInterface.OnClickListener {
    private final NaukaActivity3 activity;
    ResetConfirmListener(NaukaActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.signStore.clearRepeats();
            activity.setupPager();
        }
    }
}
