// Stand-in for Google Mobile Ads' MobileAds: initialize sets up the ads SDK; there is no SDK and no
// server here, so there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
