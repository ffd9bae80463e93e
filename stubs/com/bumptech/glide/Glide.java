// Stand-in for Glide's Glide class under its real name: with(Context) gives the same request
// manager as b.a.a.c_2.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return b.a.a.c_2.b(context);
    }
}
