// Stand-in for Glide's RequestOptions (obfuscated name b.a.a.g.e): k() asks for the picture to be
// fitted into the view, a(int, int) for a picture size in pixels.
package b.a.a.g;

public class e {
    private boolean fit;
    private int overrideWidth;
    private int overrideHeight;

    public e k() {
        fit = true;
        return this;
    }

    public e a(int width, int height) {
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
