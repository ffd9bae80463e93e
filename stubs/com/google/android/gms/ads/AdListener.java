// Stand-in for Google Mobile Ads' AdListener: onAdFailedToLoad is called when an ad failed to
// load, onAdClosed when an ad was closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
