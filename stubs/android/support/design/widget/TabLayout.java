// Stand-in for the Android design library's TabLayout (usable in layouts): a horizontally
// scrolling row of tab views (TextViews, in the LinearLayout that is this view's only child), one
// per page of the pager given to setupWithViewPager, titled by the adapter's getPageTitle, rebuilt when
// the pager gets an adapter. A tap on a tab selects its page; the selected page's tab is
// selected (setSelected) and fully opaque, the others dimmed. Tab.setIcon sets a tab's icon.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    /**
     * Draws no selection indicator, unlike the library's sliding tab strip.
     */
    private final LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager changedPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                populate();
            }
        });
        populate();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    private void populate() {
        tabStrip.removeAllViews();
        tabs.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(adapter.getPageTitle(i));
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(padding, padding / 2, padding, padding / 2);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position, true);
                }
            });
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(new Tab(tabView));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tabView = tabs.get(i).view;
            tabView.setSelected(i == position);
            // The unselected tabs are dimmed by alpha. The library instead changes the text colour
            // through the tab's selected state.
            tabView.setAlpha(i == position ? 1f : 0.6f);
            if (i == position) {
                smoothScrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0);
            }
        }
    }

    public static class Tab {
        final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setIcon(int iconResId) {
            // The icon becomes the TextView's top compound drawable. The library's tab view shows
            // the icon in a separate ImageView.
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
            return this;
        }
    }
}
