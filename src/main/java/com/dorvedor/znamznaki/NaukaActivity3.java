/*
 * Review screen for the signs whose ids RepeatDbHelper.getRepeatIds returns. Each id becomes one
 * SignCardFragment page in a ViewPager, and an empty message replaces the content when there are
 * none. onCreate wires views and buttons, then setupPager loads the ids into the static signIds
 * that the inner adapter reads for its count and pages. An options item opens a yes/no dialog
 * whose answers go to ResetConfirmListener, and a banner ad is requested as non-personalized when
 * the preference says so.
 */
package com.dorvedor.znamznaki;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class NaukaActivity3 extends AppCompatActivity {
    TextView emptyText;
    Button primaryButton;
    Button secondaryButton;

    ViewPager pager;
    FragmentPagerAdapter pagerAdapter;

    RepeatDbHelper signStore;

    /**
     * Static, so every instance shares it and it outlives the activity; setupPager replaces it and
     * the adapter reads it on each call.
     */
    static ArrayList<Integer> signIds;
    int index = 0;
    LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nauka);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        signStore = new RepeatDbHelper(this);
        pager = (ViewPager) findViewById(R.id.pager);
        contentLayout = (LinearLayout) findViewById(R.id.LinearLayoutNaukaActivity);
        emptyText = (TextView) findViewById(R.id.TextViewEmptyNauka);
        primaryButton = (Button) findViewById(R.id.buttonNastepne);
        secondaryButton = (Button) findViewById(R.id.ButtonKasujTe);
        setupPager();

        primaryButton.setOnClickListener(new NextPageClickListener(this));
        secondaryButton.setOnClickListener(new DeleteCharClickListener(this));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean czyPersonalizowanaReklama = prefs.getBoolean("bCzyReklamaSpersonalizowana", true);
        Bundle extras = new Bundle();
        // Adding npa=1 to the AdMob extras asks for non-personalized ads; a missing preference
        // counts as personalized.
        if (!czyPersonalizowanaReklama) {
            extras.putString("npa", "1");
        }

        AdView adView = findViewById(R.id.adView_szczegolycardactivity);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        builder.addTestDevice("AdMob");

        adView.loadAd(builder.build());
    }

    /**
     * Reloads the ids and attaches a new adapter, then shows emptyText with Pero7 and hides
     * contentLayout when the list is empty, or does the reverse otherwise; INVISIBLE keeps the
     * hidden layout's space.
     */
    final void setupPager() {
        // Assigned before the adapter exists, because the adapter reads signIds whenever the pager
        // asks for its count or a page.
        signIds = signStore.getRepeatIds();
        pagerAdapter = new MyNaukaPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        if (getSignCount() == 0) {
            emptyText.setVisibility(TextView.VISIBLE);
            emptyText.setText(R.string.Pero7);
            contentLayout.setVisibility(TextView.INVISIBLE);
        } else {
            emptyText.setVisibility(TextView.GONE);
            contentLayout.setVisibility(TextView.VISIBLE);
        }
    }

    /**
     * Size of the static signIds; it throws a NullPointerException if no setupPager has assigned
     * the list yet.
     */
    public int getSignCount() {
        return signIds.size();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.badz_konibar, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the first Back press and starts tracking it, so onKeyUp can tell a full press
        // from a canceled one; key repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            event.startTracking();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {


        // Finishes only on the release of a Back press that was tracked and not canceled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                && !event.isCanceled()) {
            finish();

            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After finish() for Home, control goes on to the second switch and then to the super
        // call.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
            default:
                break;
        }

        switch (item.getItemId()) {
            case R.id.ReklamaW1:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NaukaActivity3.this);

                // With signs present, the confirmation's two buttons share deleteListener, which
                // tells them apart by the button id it receives; with none, a plain notice whose
                // button only closes it.
                if (getSignCount() > 0) {
                    alertDialogBuilder.setMessage("Usun\u0105\u0107 wszystkie znaki do powt\u00f3rki?");
                    alertDialogBuilder.setPositiveButton("Tak", deleteListener);
                    alertDialogBuilder.setNegativeButton("Nie", deleteListener);
                    alertDialogBuilder.show();
                } else {
                    alertDialogBuilder.setMessage("Obecnie nie masz znak\u00f3w do powt\u00f3rki");
                    alertDialogBuilder.setPositiveButton("Zamknij", null);
                    alertDialogBuilder.show();
                }

                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Built when the activity object is constructed, before onCreate, with this activity as its
     * target.
     */
    DialogInterface.OnClickListener deleteListener = new ResetConfirmListener(this);

    /**
     * Serves one SignCardFragment per id in signIds; FragmentPagerAdapter keeps fragments already
     * made for a position and calls getItem only for positions without one.
     */
    private class MyNaukaPagerAdapter extends FragmentPagerAdapter {
        public MyNaukaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return getSignCount();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions are 0-based, and the fragment gets position+1 for display, so the first of
            // 5 pages shows 1/5.
            return SignCardFragment.newInstance(signIds.get(position), getSignCount(), position+1);
        }
    }
}
