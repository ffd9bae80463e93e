/*
 * Hosts two tabbed pages, sign categories and quiz settings, in a ViewPager whose TabLayout takes
 * its titles from MyPagerAdapter. The pages sit under a toolbar whose up arrow closes the
 * activity.
 */
package com.dorvedor.znamznaki;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class UstawieniaActivity extends AppCompatActivity {
    private ViewPager pager;
    private Toolbar toolbar;
    TabLayout tabLayout;
    FragmentStatePagerAdapter pagerAdapter;

    /**
     * Moves the pager to page item, 0 or 1; smooth picks an animated scroll.
     */
    public void setCurrentPage(int item, boolean smooth) {
        this.pager.setCurrentItem(item, smooth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ustawienia);
        this.tabLayout = (TabLayout)this.findViewById(R.id.sliding_tabs);
        this.pager = (ViewPager)this.findViewById(R.id.viewpager);
        this.tabLayout.setupWithViewPager(this.pager);
        this.pagerAdapter = new MyPagerAdapter(this.getSupportFragmentManager());
        this.pager.setAdapter(this.pagerAdapter);
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so getSupportActionBar returns it for the up-arrow
        // settings below.
        this.setSupportActionBar(this.toolbar);
        if(this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home; the activity just finishes, and super still
        // receives the item.
        if(item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Supplies the two pages; FragmentStatePagerAdapter can destroy and re-create pages, so each
     * call to getItem builds a new fragment.
     */
    public static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private static int PAGE_COUNT = 2;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 exist because getCount returns 2; any other position returns
            // null.
            switch(position) {
                case 0:
                    return SignCategoriesFragment.newInstance("Page # 1");
                case 1:
                    return QuizSettingsFragment.newInstance("Page # 2");
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These strings become the tab labels through setupWithViewPager.
            switch(position) {
                case 0:
                    return "Kategorie";
                case 1:
                    return "Ustawienia";
                default:
                    return null;
            }
        }
    }
}
