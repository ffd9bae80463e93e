// Stand-in for the Android support library's PagerAdapter, the base of the fragment pager
// adapters: getCount, getPageTitle, notifyDataSetChanged (tells the pager that the data changed);
// instantiateItem and destroyItem make and drop a page in the container the pager gives.
package android.support.v4.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

/**
 * Lacks isViewFromObject, getItemPosition, startUpdate and finishUpdate, which the library's
 * PagerAdapter declares.
 */
public abstract class PagerAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
