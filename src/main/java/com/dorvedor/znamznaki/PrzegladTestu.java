/*
 * Shows a review list of the quiz just taken, built from QuizPytania.questionRows in a
 * RecyclerView, and loads a banner ad under it. The "bPytanieOopis" preference chooses between a
 * radio-style adapter and an image adapter. setupToolbar has to run before the adapter is chosen
 * because it is what reads that preference. A row counts as wrong when its column 0 differs from
 * its column 5. The screen finishes whenever it is stopped.
 */
package com.dorvedor.znamznaki;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PrzegladTestu extends AppCompatActivity {
    Toolbar toolbar;
    TextView titleView;
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    CheckBox showAnswersCheckBox;
    boolean showDescriptions;
    int wrongCount;
    boolean hideCorrect = false;

    /**
     * Counts the rows whose column 0 and column 5 differ. For example, rows {3,…,3} and {2,…,4}
     * give a count of 1.
     */
    private int countWrongQuestions() {
        int count = 0;
        for (int i = 0; i < QuizPytania.questionRows.length; i++)
            if (QuizPytania.questionRows[i][0] != QuizPytania.questionRows[i][5])
                count++;
        return count;
    }

    private void setupToolbar(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true when the preference has never been set, so description mode is the
        // starting choice.
        showDescriptions = prefs.getBoolean("bPytanieOopis", true);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        titleView = (TextView) findViewById(R.id.tvPdTytulDg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_pd);

        setupToolbar();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "nr_testu_ID" extra reads as 0, which gives the title "Test nr 0".
            int testNumber = extras.getInt("nr_testu_ID", 0);
            getSupportActionBar().setTitle("Test nr " + testNumber);
        }

        recyclerView = (RecyclerView) findViewById(R.id.pdRecyclerView);
        showAnswersCheckBox = (CheckBox) findViewById(R.id.cbPd);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        wrongCount = countWrongQuestions();

        showAnswersCheckBox.setOnCheckedChangeListener(new ShowAnswersCheckListener(this));

        // hideCorrect is still false here, so whichever adapter is chosen starts with every row
        // visible.
        if (showDescriptions)
            adapter = new RadioAnswerAdapter(this, QuizPytania.questionRows, hideCorrect);
        else
            adapter = new ImageAnswerAdapter(this, QuizPytania.questionRows, hideCorrect);
        recyclerView.setAdapter(adapter);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final boolean isAdPersonalized = prefs.getBoolean("bCzyReklamaSpersonalizowana", true);
        Bundle extrasBundle = new Bundle();
        // AdMob reads "npa" = "1" as a request for non-personalized ads. Personalized ads are the
        // default when the preference is absent.
        if (!isAdPersonalized)
            extrasBundle.putString("npa", "1");
        AdView mAdView = (AdView) findViewById(R.id.adViewPd);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle);
        adRequestBuilder.addTestDevice("AdMob");
        mAdView.loadAd(adRequestBuilder.build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, but the call still falls through so the superclass sees the item
        // and its return value is used.
        if (item.getItemId() == android.R.id.home) { finish(); }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on every stop means that leaving this screen removes it from the back stack,
        // so it is rebuilt from scratch when opened again.
        finish();
    }
}
