/*
 * Shows one sign at a time in a ViewPager of SignDetailFragment pages that spans every category.
 * It opens at the page given by the "kategoria" and "pozycja" extras. The category is remembered
 * in preferences under "jakasKategoria" and picks the toolbar title from fragment_titles. Back and
 * Up both report the current page to the caller before finishing. A banner ad loads as on the
 * other screens, and SignPagerListener is told of page changes.
 */
package com.dorvedor.znamznaki;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PrzegladZnakow2Activity_szczegolyZnaku extends AppCompatActivity {
    int position;
    int category;
    private ViewPager viewPager;
    FragmentPagerAdapter pagerAdapter;

    /**
     * One page per sign across every category. A page index is the category's offset plus the
     * sign's position inside that category. The count of 396 must match the total that
     * sums spans.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Static, so all adapters share the one count. getCount returns it unchanged.
         */
        private static int pageCount = 396;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the same second argument; only the position differs between
            // fragments.
            return SignDetailFragment.newInstance(position, "Page # 1");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }
    }

    /**
     * apply() writes to disk in the background, while the in-memory preferences already hold the
     * new value for the next read.
     */
    void saveCategory(int _category) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("jakasKategoria", _category);
        editor.apply();
    }

    /**
     * Sends back the absolute page index, which PrzegladZnakow2Activity maps to a tab through
     * sums. It must run before finish() so the result is delivered.
     */
    private void returnResult() {
        Intent returnIntent = new Intent();
        int result = viewPager.getCurrentItem();
        returnIntent.putExtra("result", result);
        setResult(RESULT_OK, returnIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_sign_details);

        // Extras are read only on first creation. After recreation, position and category stay 0,
        // so the category falls back to the stored preference and the position to the first sign
        // of that category.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                position = 0;
                category = 0;
            } else {
                // A missing key reads as 0, and a category of 0 triggers the preference fallback
                // below.
                position = extras.getInt("pozycja");
                category = extras.getInt("kategoria");
            }
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar2));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //aktualna sekcja
        if (category == 0)
            category = PreferenceManager.getDefaultSharedPreferences(this).getInt("jakasKategoria", 1);
        // Stored at once, so a recreated screen falls back to the category it showed.
        saveCategory(category);
        String[] pageTitles = getResources().getStringArray(R.array.fragment_titles);
        // Categories are 1-based while the titles array is 0-based, so category 1 uses
        // pageTitles[0]. When nothing is stored, the fallback is 1, which keeps the index at 0 or
        // above.
        getSupportActionBar().setTitle(pageTitles[(category - 1)]);

        viewPager = (ViewPager) findViewById(R.id.viewPagerDetails);
        pagerAdapter = new PrzegladZnakow2Activity_szczegolyZnaku.MyPagerAdapter(getSupportFragmentManager());
        // Keeps two pages on each side of the current one alive, so nearby signs are already built
        // when the user swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // For example, category 3 and position 4 open page sums[2] + 4.
        viewPager.setCurrentItem(position + SignCategoriesFragment.sums[category - 1]);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final boolean isAdPersonalized = prefs.getBoolean("bCzyReklamaSpersonalizowana", true);
        Bundle extrasBundle = new Bundle();
        if (!isAdPersonalized)
            extrasBundle.putString("npa", "1");
        AdView mAdView = (AdView) findViewById(R.id.adViewSignDetails);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle);
        adRequestBuilder.addTestDevice("AdMob");
        mAdView.loadAd(adRequestBuilder.build());

        // Registered after the initial setCurrentItem, so that first jump is not passed to this
        // listener.
        viewPager.addOnPageChangeListener(new SignPagerListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the first down event of Back and starts tracking it. Repeats from a held
        // key go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts only on the release of a tracked, uncancelled Back press. The result is set before
        // finish() so the caller receives the final page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()) {
            returnResult();
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up follows the same order as Back, setting the result first and finishing second.
        if (item.getItemId() == android.R.id.home) {
            returnResult();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
