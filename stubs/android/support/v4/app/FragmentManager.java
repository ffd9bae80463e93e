// Stand-in for the Android support library's FragmentManager: holds the activity's framework
// FragmentManager, through which the pager adapters add and remove their page fragments.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    /**
     * The library's FragmentManager is abstract and has no public constructor like this one.
     */
    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
