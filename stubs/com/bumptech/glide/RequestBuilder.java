// Stand-in for Glide's RequestBuilder: a load of one drawable resource; apply sets the options,
// into puts the picture into the view at once: with fitCenter the picture is fitted into the view
// (FIT_CENTER); with an override size, the picture is sized to fit within it, keeping its
// proportions.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder<T> {
    private final int resourceId;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(int resourceId) {
        this.resourceId = resourceId;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Loads at once on the calling thread, unlike Glide, which loads in the background and sets
     * the picture later.
     */
    public void into(ImageView view) {
        if (options.isTransformationSet()) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        view.setImageResource(resourceId);
        Drawable picture = view.getDrawable();
        int width = options.getOverrideWidth();
        int height = options.getOverrideHeight();
        if (width > 0 && height > 0 && picture != null
                && picture.getIntrinsicWidth() > 0 && picture.getIntrinsicHeight() > 0) {
            float scale = Math.min(width / (float) picture.getIntrinsicWidth(),
                    height / (float) picture.getIntrinsicHeight());
            LayerDrawable sized = new LayerDrawable(new Drawable[] {picture});
            sized.setLayerSize(0, Math.round(picture.getIntrinsicWidth() * scale),
                    Math.round(picture.getIntrinsicHeight() * scale));
            view.setImageDrawable(sized);
        }
    }
}
