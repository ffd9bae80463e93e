/*
 * Sets openReview and clears openResults on the activity, then shows the interstitial ad if one is
 * loaded, or otherwise calls openNextScreen directly.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class AscendingOrderClickListener implements View.OnClickListener {
    final RezultatActivity activity;

    AscendingOrderClickListener(RezultatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both flags are set before branching, so they are in place whichever path runs next.
        activity.openReview = true;
        activity.openResults = false;
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
        else
            activity.openNextScreen();
    }
}
