// Stand-in for the Android support library's Fragment (obfuscated name l): the same fragment as
// android.support.v4.app.Fragment, which does the work.
package android.support.v4.app;

public class l extends Fragment {
}
