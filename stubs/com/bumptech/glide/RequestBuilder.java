// Stand-in for Glide's RequestBuilder under its real name: the same load as b.a.a.k, with
// apply(RequestOptions) and into(ImageView).
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder<T> extends b.a.a.k<T> {

    RequestBuilder(int resourceId) {
        super(resourceId);
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        a(options);
        return this;
    }

    public void into(ImageView view) {
        a(view);
    }
}
