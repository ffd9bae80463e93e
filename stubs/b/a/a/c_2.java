// Stand-in for Glide's Glide class (obfuscated name b.a.a.c_2): a(fragment or activity) and
// b(Context) give the request manager that loads drawable resources into image views.
package b.a.a;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.RequestManager;

public final class c_2 {

    private c_2() {
    }

    public static RequestManager a(Fragment fragment) {
        return new RequestManager();
    }

    public static RequestManager a(Activity activity) {
        return new RequestManager();
    }

    public static RequestManager b(Context context) {
        return new RequestManager();
    }
}
