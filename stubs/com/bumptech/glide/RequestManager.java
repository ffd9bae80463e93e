// Stand-in for Glide's RequestManager: load(Integer) starts the load of a drawable resource; the
// picture goes into the view through the view's own resources.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public class RequestManager {

    RequestManager() {
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(resourceId);
    }
}
