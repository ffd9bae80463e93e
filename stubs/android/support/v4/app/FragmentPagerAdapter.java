// Stand-in for the Android support library's FragmentPagerAdapter: built on the fragment manager;
// getItem gives a page's fragment, which is added to the page container the pager hands over and
// removed when the pager drops the page.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final android.app.FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        manager = fragmentManager.manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        manager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the fragment at once. The library's FragmentPagerAdapter detaches it instead and
        // reattaches the same fragment later.
        manager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }
}
