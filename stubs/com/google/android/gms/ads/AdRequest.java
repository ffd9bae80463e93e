// Stand-in for Google Mobile Ads' AdRequest under its real name: the same request as c_2, built
// by AdRequest.Builder with addNetworkExtrasBundle(Class, Bundle), c(String) and build().
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest extends c_2 {

    AdRequest() {
    }

    public static class Builder extends c_2.Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            a(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
