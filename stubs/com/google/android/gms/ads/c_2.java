// Stand-in for Google Mobile Ads' AdRequest (obfuscated name c_2), built by c_2.Builder:
// a(Class, Bundle) adds network extras, c(String) names a device, a() builds. No request is ever
// sent, so the builder keeps nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public class c_2 {

    c_2() {
    }

    public static class Builder {

        public Builder a(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public Builder c(String device) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
