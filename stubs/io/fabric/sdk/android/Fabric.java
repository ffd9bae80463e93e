// Stand-in for Fabric under its real name: with(Context, kits...) is the same as c.a.a.a.f.a.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        c.a.a.a.f.a(context, kits);
    }
}
