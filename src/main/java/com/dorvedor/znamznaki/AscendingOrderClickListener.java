package com.dorvedor.znamznaki;

import android.view.View;

/**
 * Sets the order flags before either path, so whichever path follows sees ascending chosen.
 */
class AscendingOrderClickListener implements View.OnClickListener {
    final RezultatActivity activity;

    AscendingOrderClickListener(RezultatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ascending = true;
        activity.descending = false;
        if (activity.interstitialAd != null && activity.interstitialAd.a())
            activity.interstitialAd.b();
        else
            activity.proceed();
    }
}
