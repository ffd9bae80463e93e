// Stand-in for Glide's Glide class: with(fragment or context) gives the request manager that
// loads drawable resources into image views.
package com.bumptech.glide;

import android.content.Context;
import android.support.v4.app.Fragment;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Fragment fragment) {
        // Unlike Glide, the fragment's lifecycle is ignored here.
        return new RequestManager();
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
