// Stand-in for Fabric: with(Context, kits...) starts the crash-reporting kits; nothing is
// reported here, so there is nothing to start.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
