// Stand-in for Google Mobile Ads' MobileAds (obfuscated name h): a(Context, String) initialises
// the ads SDK; there is no SDK and no server here, so there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {

    private h() {
    }

    public static void a(Context context, String applicationId) {
    }
}
