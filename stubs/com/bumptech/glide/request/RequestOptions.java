// Stand-in for Glide's RequestOptions under its real name: the same options as b.a.a.g.e, with
// override(int, int) for the picture size.
package com.bumptech.glide.request;

public class RequestOptions extends b.a.a.g.e {

    public RequestOptions override(int width, int height) {
        a(width, height);
        return this;
    }
}
