// Stand-in for Glide's RequestManager: load(Integer) and its obfuscated name a(Integer) start the
// load of a drawable resource; the picture goes into the view through the view's own resources.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public class RequestManager {

    public RequestManager() {
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(resourceId);
    }

    public b.a.a.k<Drawable> a(Integer resourceId) {
        return load(resourceId);
    }
}
