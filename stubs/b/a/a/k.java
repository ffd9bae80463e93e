// Stand-in for Glide's RequestBuilder (obfuscated name b.a.a.k): a load of one drawable resource;
// a(e) applies the options, a(ImageView) puts the picture into the view at once: with the fit
// option the picture is fitted into the view (FIT_CENTER); with a size, the picture is sized to
// fit within it, keeping its proportions.
package b.a.a;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import b.a.a.g.e;

public class k<T> {
    private final int resourceId;
    private e options = new e();

    protected k(int resourceId) {
        this.resourceId = resourceId;
    }

    public k<T> a(e options) {
        this.options = options;
        return this;
    }

    public void a(ImageView view) {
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
