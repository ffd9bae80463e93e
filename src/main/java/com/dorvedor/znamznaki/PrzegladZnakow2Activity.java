/*
 * Lets the user browse road signs by category. A ViewPager holds fourteen SignListFragment pages,
 * one per category, and is linked to a TabLayout. Each tab takes an icon from tabTitleIds and a
 * label from the fragment_titles string array. A result arriving under request code 1 carries an
 * absolute sign index in "result", and onActivityResult maps it back to a tab through the
 * cumulative offsets in SignCategoriesFragment.sums. After the pager is built, a banner ad loads,
 * personalized or not according to "bCzyReklamaSpersonalizowana".
 */
package com.dorvedor.znamznaki;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PrzegladZnakow2Activity extends AppCompatActivity {
    private Toolbar toolbar;
    public ViewPager viewPager;
    FragmentPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * Fourteen IDs, one per tab in order, which setTabTitles passes to setIcon. Indexes 0 to 13
     * are read, so the array must keep at least fourteen entries, matching pageCount.
     */
    private int[] tabTitleIds = { 2131230726, 2131230930, 2131231031, 2131231098, 2131231245, 2131231334, 2131231554,
            2131231393, 2131230917, 2131231500, 2131231693, 2131231440, 2131231526, 2131231545 };
    
    /**
     * Static, so the table belongs to the class, not to an instance, and other classes can read it
     * by index without an activity. Any index used with it must stay below its length.
     */
    static int[] signImageIds = { 2131230728, 2131230730, 2131230732, 2131230734, 2131230736, 2131230738, 2131230740, 2131230742,
            2131230744, 2131230746, 2131230748, 2131230750, 2131230752, 2131230754, 2131230756, 2131230758, 2131230760,
            2131230762, 2131230764, 2131230766, 2131230768, 2131230770, 2131230772, 2131230774, 2131230776, 2131230778,
            2131230780, 2131230782, 2131230784, 2131230786, 2131230788, 2131230790, 2131230792, 2131230794, 2131230796,
            2131230798, 2131230800, 2131230802, 2131230804, 2131230806, 2131230808, 2131230810, 2131230932, 2131230934,
            2131230936, 2131230938, 2131230940, 2131230942, 2131230944, 2131230946, 2131230948, 2131230950, 2131230952,
            2131230954, 2131230956, 2131230958, 2131230960, 2131230962, 2131230964, 2131230966, 2131230968, 2131230970,
            2131230972, 2131230974, 2131230976, 2131230978, 2131230980, 2131230982, 2131230984, 2131230986, 2131230988,
            2131230990, 2131230992, 2131230994, 2131230996, 2131230998, 2131231000, 2131231002, 2131231004, 2131231006,
            2131231008, 2131231010, 2131231012, 2131231014, 2131231016, 2131231018, 2131231020, 2131231022, 2131231033,
            2131231035, 2131231037, 2131231039, 2131231041, 2131231043, 2131231045, 2131231047, 2131231049, 2131231051,
            2131231053, 2131231055, 2131231057, 2131231059, 2131231061, 2131231063, 2131231065, 2131231067, 2131231069,
            2131231071, 2131231073, 2131231100, 2131231102, 2131231104, 2131231106, 2131231108, 2131231110, 2131231112,
            2131231114, 2131231116, 2131231118, 2131231120, 2131231122, 2131231124, 2131231126, 2131231128, 2131231130,
            2131231132, 2131231134, 2131231136, 2131231138, 2131231140, 2131231142, 2131231144, 2131231146, 2131231148,
            2131231150, 2131231152, 2131231154, 2131231156, 2131231158, 2131231160, 2131231162, 2131231164, 2131231166,
            2131231168, 2131231170, 2131231172, 2131231174, 2131231176, 2131231178, 2131231180, 2131231182, 2131231184,
            2131231186, 2131231188, 2131231190, 2131231192, 2131231194, 2131231196, 2131231198, 2131231200, 2131231202,
            2131231204, 2131231206, 2131231208, 2131231210, 2131231212, 2131231214, 2131231216, 2131231218, 2131231220,
            2131231222, 2131231224, 2131231226, 2131231228, 2131231230, 2131231232, 2131231234, 2131231247, 2131231249,
            2131231251, 2131231253, 2131231255, 2131231257, 2131231259, 2131231261, 2131231263, 2131231265, 2131231267,
            2131231269, 2131231271, 2131231273, 2131231275, 2131231277, 2131231279, 2131231281, 2131231283, 2131231285,
            2131231287, 2131231289, 2131231291, 2131231293, 2131231295, 2131231297, 2131231299, 2131231301, 2131231303,
            2131231305, 2131231307, 2131231309, 2131231311, 2131231313, 2131231315, 2131231317, 2131231319, 2131231321,
            2131231323, 2131231325, 2131231327, 2131231329, 2131231331, 2131231333, 2131231336, 2131231338, 2131231340,
            2131231342, 2131231344, 2131231346, 2131231348, 2131231350, 2131231352, 2131231354, 2131231356, 2131231358,
            2131231360, 2131231362, 2131231364, 2131231366, 2131231368, 2131231370, 2131231372, 2131231374, 2131231376,
            2131231378, 2131231380, 2131231382, 2131231384, 2131231386, 2131231388, 2131231390, 2131231392, 2131231556,
            2131231558, 2131231560, 2131231562, 2131231564, 2131231566, 2131231568, 2131231570, 2131231572, 2131231574,
            2131231576, 2131231578, 2131231580, 2131231582, 2131231584, 2131231586, 2131231588, 2131231590, 2131231592,
            2131231594, 2131231596, 2131231598, 2131231600, 2131231602, 2131231604, 2131231606, 2131231608, 2131231610,
            2131231612, 2131231614, 2131231616, 2131231618, 2131231620, 2131231622, 2131231624, 2131231626, 2131231628,
            2131231630, 2131231632, 2131231634, 2131231636, 2131231638, 2131231640, 2131231642, 2131231644, 2131231646,
            2131231648, 2131231650, 2131231652, 2131231654, 2131231656, 2131231658, 2131231660, 2131231662, 2131231664,
            2131231666, 2131231668, 2131231670, 2131231672, 2131231674, 2131231676, 2131231678, 2131231680, 2131231682,
            2131231684, 2131231395, 2131231397, 2131231399, 2131231401, 2131231403, 2131231405, 2131231407, 2131231409,
            2131231411, 2131230919, 2131230921, 2131230923, 2131230925, 2131230927, 2131231024, 2131231026, 2131231028,
            2131231030, 2131231094, 2131231096, 2131231242, 2131231244, 2131231502, 2131231504, 2131231506, 2131231508,
            2131231510, 2131231512, 2131231514, 2131231516, 2131231518, 2131231520, 2131231522, 2131231524, 2131231695,
            2131231697, 2131231699, 2131231701, 2131231703, 2131231705, 2131231707, 2131231442, 2131231444, 2131231446,
            2131231448, 2131231450, 2131231452, 2131231454, 2131231456, 2131231458, 2131231460, 2131231462, 2131231464,
            2131231466, 2131231468, 2131231470, 2131231472, 2131231474, 2131231476, 2131231478, 2131231480, 2131231482,
            2131231484, 2131231486, 2131231488, 2131231490, 2131231492, 2131231494, 2131231496, 2131231528, 2131231530,
            2131231532, 2131231534, 2131231536, 2131231538, 2131231540, 2131231542, 2131231546, 2131231549, 2131231551,
            2131231553 };

    /**
     * Despite its name, this sets only icons; the tab labels come from getPageTitle. It must run
     * after setupWithViewPager, because that call creates the tabs from the adapter. Before then
     * getTabAt returns null and the setIcon calls would throw.
     */
    private void setTabTitles() {
        tabLayout.getTabAt(0).setIcon(tabTitleIds[0]);
        tabLayout.getTabAt(1).setIcon(tabTitleIds[1]);
        tabLayout.getTabAt(2).setIcon(tabTitleIds[2]);
        tabLayout.getTabAt(3).setIcon(tabTitleIds[3]);
        tabLayout.getTabAt(4).setIcon(tabTitleIds[4]);
        tabLayout.getTabAt(5).setIcon(tabTitleIds[5]);
        tabLayout.getTabAt(6).setIcon(tabTitleIds[6]);
        tabLayout.getTabAt(7).setIcon(tabTitleIds[7]);
        tabLayout.getTabAt(8).setIcon(tabTitleIds[8]);
        tabLayout.getTabAt(9).setIcon(tabTitleIds[9]);
        tabLayout.getTabAt(10).setIcon(tabTitleIds[10]);
        tabLayout.getTabAt(11).setIcon(tabTitleIds[11]);
        tabLayout.getTabAt(12).setIcon(tabTitleIds[12]);
        tabLayout.getTabAt(13).setIcon(tabTitleIds[13]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result under request code 1 moves the pager. A cancelled return leaves
        // the current tab as it was.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            // A missing "result" extra reads as 0.
            int result = data.getIntExtra("result", 0);
            // Find the category
            for (int i = 0; i <= 14; i++) {
                if (result < SignCategoriesFragment.sums[i]) {
                    // true animates the scroll to the chosen tab rather than jumping to it.
                    viewPager.setCurrentItem(i - 1, true);
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_signs);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // MyPagerAdapter is an inner class built here with the activity's support fragment
        // manager, which keeps the pages' fragments.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page and labels it from getPageTitle. Selecting a tab and
        // swiping pages stay in step after this call.
        tabLayout.setupWithViewPager(viewPager);
        setTabTitles();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so personalized ads are requested unless the user turned them off.
        final boolean isAdPersonalized = prefs.getBoolean("bCzyReklamaSpersonalizowana", true);
        Bundle extrasBundle = new Bundle();
        if (!isAdPersonalized)
            extrasBundle.putString("npa", "1");
        AdView mAdView = (AdView) findViewById(R.id.adViewSignsList);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle);
        adRequestBuilder.addTestDevice("AdMob");
        mAdView.loadAd(adRequestBuilder.build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, and the item still goes to the superclass.
        if (item.getItemId() == android.R.id.home) { finish(); }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Not static, because getPageTitle calls the enclosing activity's getResources.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the fourteen entries of tabTitleIds and at least the first fourteen titles in
         * fragment_titles.
         */
        private int pageCount = 14;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Page p becomes SignListFragment.newInstance(p + 1), so categories are numbered 1 to
            // 14 while pages count from 0. For example, page 0 shows category 1. The null after
            // the switch is only reached outside 0 to 13, which getCount keeps the pager from
            // requesting.
            switch (position) {
                case 0:
                    return SignListFragment.newInstance(1);
                case 1:
                    return SignListFragment.newInstance(2);
                case 2:
                    return SignListFragment.newInstance(3);
                case 3:
                    return SignListFragment.newInstance(4);
                case 4:
                    return SignListFragment.newInstance(5);
                case 5:
                    return SignListFragment.newInstance(6);
                case 6:
                    return SignListFragment.newInstance(7);
                case 7:
                    return SignListFragment.newInstance(8);
                case 8:
                    return SignListFragment.newInstance(9);
                case 9:
                    return SignListFragment.newInstance(10);
                case 10:
                    return SignListFragment.newInstance(11);
                case 11:
                    return SignListFragment.newInstance(12);
                case 12:
                    return SignListFragment.newInstance(13);
                case 13:
                    return SignListFragment.newInstance(14);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The array is loaded on every call, and page p takes pageTitles[p]. The array must
            // hold at least fourteen titles or indexing throws.
            String[] pageTitles = getResources().getStringArray(R.array.fragment_titles);
            switch (position) {
                case 0:
                    return pageTitles[0];
                case 1:
                    return pageTitles[1];
                case 2:
                    return pageTitles[2];
                case 3:
                    return pageTitles[3];
                case 4:
                    return pageTitles[4];
                case 5:
                    return pageTitles[5];
                case 6:
                    return pageTitles[6];
                case 7:
                    return pageTitles[7];
                case 8:
                    return pageTitles[8];
                case 9:
                    return pageTitles[9];
                case 10:
                    return pageTitles[10];
                case 11:
                    return pageTitles[11];
                case 12:
                    return pageTitles[12];
                case 13:
                    return pageTitles[13];
            }
            return null;
        }
    }
}
