/*
 * Scores the quiz that has just ended from QuizPytania.questionRows, shows the totals and stores
 * them. It saves a dated summary through ResultsDbHelper, marks each wrong question through
 * RepeatDbHelper, and copies every question row under a new test number through
 * TestDatabaseHelper. The summary is saved before the rows, so the test number is worked out after
 * the new summary exists. An interstitial ad is loaded with ResultAdListener. The two buttons get
 * listeners holding this activity, and openNextScreen chooses the next screen from the openResults
 * and openReview flags.
 */
package com.dorvedor.znamznaki;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import io.fabric.sdk.android.Fabric;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RezultatActivity extends AppCompatActivity {
    private Toolbar toolbar;
    int correctCount, totalCount;
    boolean openReview, openResults;
    com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * With openResults set, it starts DB_WynikiActivity and finishes this screen. With openReview
     * set, it starts PrzegladTestu and leaves this screen on the back stack. If both flags are
     * set, both activities are started.
     */
    final void openNextScreen() {
        if (openResults) {
            startActivity(new Intent(this, DB_WynikiActivity.class));
            finish();
        }
        if (openReview)
            startActivity(new Intent(this, PrzegladTestu.class));
    }

    private void seedTestQuestions() {
        TestDatabaseHelper myDb = new TestDatabaseHelper(this);
        ResultsDbHelper resultsDb = new ResultsDbHelper(this);
        int answerTypePref;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean description = prefs.getBoolean("bPytanieOopis", true);

        // Each stored row records the answer mode: 1 for description mode, 2 otherwise.
        if (description) answerTypePref = 1;
        else answerTypePref = 2;

        // The number used for every row of this test is one past the value getLatestId returns.
        int testNumber = resultsDb.getLatestId() + 1;
        for (int i = 0; i < QuizPytania.questionRows.length; i++) {
            // Copies columns 0 to 5 of each question row as they are, together with the answer
            // mode.
            myDb.insertResult(testNumber, QuizPytania.questionRows[i][0], QuizPytania.questionRows[i][1], QuizPytania.questionRows[i][2],
                    QuizPytania.questionRows[i][3], QuizPytania.questionRows[i][4], QuizPytania.questionRows[i][5], answerTypePref);
        }
    }

    private void markRepeatQuestions() {
        RepeatDbHelper repeatDb = new RepeatDbHelper(this);
        for (int i = 0; i < QuizPytania.questionRows.length; i++) {
            // Uses the same wrong-answer rule as scoring: column 0 differs from column 5. The
            // value in column 0 is what gets marked for repeat.
            if (QuizPytania.questionRows[i][0] != QuizPytania.questionRows[i][5])
                repeatDb.setRepeatNumber(QuizPytania.questionRows[i][0]);
        }
    }

    private void saveCurrentResult() {
        ResultsDbHelper resultsDb = new ResultsDbHelper(this);
        // The pattern gives the day and an abbreviated month name in the device's default locale.
        // The exact time in milliseconds is stored alongside it.
        DateFormat dateFormat = new SimpleDateFormat("dd MMM");
        Date date = new Date();

        String testDate = String.valueOf(dateFormat.format(date));
        int correctCount = this.correctCount;
        // Wrong answers are the total minus the correct ones; for example, 20 questions with 17
        // correct gives 3.
        int wrongCount = totalCount - correctCount;
        resultsDb.saveResult(new ResultRecord(testDate, correctCount, wrongCount, date.getTime()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_results);

        // Fabric must be set up with Crashlytics before Answers.getInstance() is used further
        // down.
        Fabric.with(this, new com.crashlytics.android.Crashlytics());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final boolean isAdPersonalized = prefs.getBoolean("bCzyReklamaSpersonalizowana", true);
        Bundle extrasBundle = new Bundle();
        // AdMob reads "npa" = "1" as a request for non-personalized ads.
        if (!isAdPersonalized)
           extrasBundle.putString("npa", "1");
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBundle);
        adRequestBuilder.addTestDevice("AdMob");
        interstitialAd.loadAd(adRequestBuilder.build());
        interstitialAd.setAdListener(new ResultAdListener(this));

        TextView title = (TextView) findViewById(R.id.tvWynikTytul);
        TextView correct = (TextView) findViewById(R.id.tvWynikPoprawne);
        TextView wrong = (TextView) findViewById(R.id.tvWynikBledne);

        Button buttonReview = (Button) findViewById(R.id.buttonWynikOmow);
        Button buttonResults = (Button) findViewById(R.id.buttonWynikNaWykres);

        // Any exception in scoring, storing or toolbar setup finishes the screen. finish() does
        // not end onCreate, so the button listeners below are still attached.
        try {
            totalCount = QuizPytania.questionRows.length;
            for (int i = 0; i < totalCount; i++) {
                // The correctCount field starts at 0 and is only raised here, by one for each row
                // whose column 0 equals its column 5.
                if (QuizPytania.questionRows[i][0] == QuizPytania.questionRows[i][5])
                    correctCount++;
            }

            title.setText(totalCount + " odpowiedzi");
            correct.setText("prawidłowe: " + correctCount);
            wrong.setText("błędne: " + (totalCount - correctCount));
            // Order matters: the summary is saved first, then repeat marks are set, then the rows
            // are copied under the number derived from the summaries.
            saveCurrentResult();
            markRepeatQuestions();
            seedTestQuestions();

            toolbar = (Toolbar) findViewById(R.id.toolbar4);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            com.crashlytics.android.answers.Answers ca = com.crashlytics.android.answers.Answers.getInstance();
            // Reports the question count as the level name and the correct count as the score.
            // Success is always true, whatever the score.
            com.crashlytics.android.answers.LevelEndEvent eo =
                    new com.crashlytics.android.answers.LevelEndEvent().putLevelName(String.valueOf(totalCount)).putScore(correctCount)
                            .putSuccess(true);
            ca.logLevelEnd(eo);
        }
        catch (Exception e) {
            finish();
        }

        buttonReview.setOnClickListener(new AscendingOrderClickListener(this));
        buttonResults.setOnClickListener(new DescendingOrderClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { finish(); }
        return super.onOptionsItemSelected(item);
    }
}
