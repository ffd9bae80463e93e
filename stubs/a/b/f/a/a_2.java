// Stand-in for the Android support library's ContextCompat (obfuscated name a.b.f.a.a_2):
// c(Context, int) is getColor, the colour of a colour resource.
package a.b.f.a;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
