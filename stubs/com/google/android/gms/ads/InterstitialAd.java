// Stand-in for Google Mobile Ads' InterstitialAd: no ad server is reached, so no ad is ever
// loaded: a() (is loaded) is false, b() (show) shows nothing, and the listener set with a(a_2) is
// never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void a(a_2 listener) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
