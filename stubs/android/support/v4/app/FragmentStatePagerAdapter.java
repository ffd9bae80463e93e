// Stand-in for the Android support library's FragmentStatePagerAdapter: pages are made and dropped
// the same way as in FragmentPagerAdapter.
package android.support.v4.app;

/**
 * Saves no fragment state when a page is dropped, unlike the library's class.
 */
public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
