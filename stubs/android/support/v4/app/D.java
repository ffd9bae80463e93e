// Stand-in for the Android support library's FragmentStatePagerAdapter (obfuscated name D): pages
// are made and dropped the same way as in G, the fragment pager adapter.
package android.support.v4.app;

public abstract class D extends G {

    public D(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
