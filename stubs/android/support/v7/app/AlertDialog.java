// Stand-in for the Android support library's AlertDialog under its real name: the same dialog as
// l (so it is accepted where an l is), with a Builder whose b() creates an AlertDialog.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends l {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends l.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public AlertDialog b() {
            return build(new AlertDialog(context));
        }
    }
}
