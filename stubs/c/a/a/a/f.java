// Stand-in for Fabric (obfuscated name c.a.a.a.f): a(Context, kits...) starts the crash-reporting
// kits; nothing is reported here, so there is nothing to start.
package c.a.a.a;

import android.content.Context;

import io.fabric.sdk.android.Kit;

public final class f {

    private f() {
    }

    public static void a(Context context, Kit... kits) {
    }
}
