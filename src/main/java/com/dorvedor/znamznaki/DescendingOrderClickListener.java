/*
 * Sets openResults and clears openReview, the opposite of AscendingOrderClickListener. It then
 * shows a loaded interstitial ad, or else calls openNextScreen at once.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class DescendingOrderClickListener implements View.OnClickListener {
    final RezultatActivity activity;

    DescendingOrderClickListener(RezultatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openReview = false;
        activity.openResults = true;
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
        else
            activity.openNextScreen();
    }
}
