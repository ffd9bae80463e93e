// Stand-in for Glide's RequestOptions: fitCenter asks for the picture to be fitted into the view,
// override for a picture size in pixels.
package com.bumptech.glide.request;

public class RequestOptions {
    private boolean fit;
    private int overrideWidth;
    private int overrideHeight;

    public RequestOptions fitCenter() {
        fit = true;
        return this;
    }

    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public boolean isTransformationSet() {
        return fit;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }
}
