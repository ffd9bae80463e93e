// Stand-in for Google Mobile Ads' AdListener (obfuscated name a_2): a(int) is called when an ad
// failed to load, a() when an ad was closed.
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a(int errorCode) {
    }

    public void a() {
    }
}
