// Stand-in for the Android support library's FragmentPagerAdapter (obfuscated name G): built on
// the fragment manager; c(int) gives a page's fragment, which is added to the page container the
// pager hands over and removed when the pager drops the page. a() (page count), a(int) (title)
// and c() (data changed) come from PagerAdapter.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class G extends PagerAdapter {
    private final android.app.FragmentManager manager;

    public G(FragmentManager fragmentManager) {
        manager = fragmentManager.manager;
    }

    public abstract Fragment c(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = c(position);
        manager.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }
}
