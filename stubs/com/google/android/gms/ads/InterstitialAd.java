// Stand-in for Google Mobile Ads' InterstitialAd: no ad server is reached, so no ad is ever
// loaded: isLoaded is false, show shows nothing, and the listener set with setAdListener is never
// called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
