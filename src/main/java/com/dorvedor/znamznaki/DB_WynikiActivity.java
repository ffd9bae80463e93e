/*
 * Shows the history of test results. onCreate loads the records sorted by the order saved in
 * preferences, fills the list and the totals, puts an arrow on the column used for sorting, and
 * highlights the entry with the highest id. Header clicks go to separate sort listeners that
 * receive this activity, and saveSortOrder stores their choice under the same preference key
 * onCreate reads. Tapping a row rebuilds that test's questions into the shared
 * QuizPytania.questionRows array, stores whether it is a description test and opens the review
 * screen. The options menu clears all results after a confirmation dialog.
 */
package com.dorvedor.znamznaki;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * DB_WynikiActivity
 * <p/>
 * Purpose:Historia wyników.
 */
public class DB_WynikiActivity extends AppCompatActivity {
    /**
     * One direction flag per sortable column. showSortLabels sets only the flag of the active
     * column, true for the even codes, and leaves the others as they were.
     */
    boolean numberDesc, questionsDesc, percentDesc,
            scoreDesc, timeDesc, dateDesc;
    ResultsDbHelper resultsStore;
    private ResultsDbHelper database;
    TextView numberHeader;
    TextView questionsHeader;
    RelativeLayout numberArea;
    RelativeLayout questionsArea;
    TextView dateHeader;
    TextView percentHeader;
    TextView scoreHeader;
    TextView timeHeader;
    /**
     * Plain header captions; showSortLabels puts an arrow in front of the one that matches the
     * active sort order.
     */
    String numberTitle = "Nr", questionsTitle = "Pytania",
            dateTitle = "Data", percentTitle = "%";
    ListView resultsList;
    SignStatsAdapter resultsAdapter;
    List<ResultRecord> results;
    private ResultRecord summary;
    View clickedRow;
    Toolbar toolbar;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private TextView totalCount;
    private TextView correctCount;
    private TextView wrongCount;
    private TextView percentValue;
    // update stats in all views
    final void updateStats() {
        // Total is correct plus wrong, and the percentage is computed in double and truncated by
        // the int cast: 7 correct and 3 wrong show 10 and 70%, and 2 of 3 shows 66%, not 67%.
        summary = resultsStore.getTotals();
        totalCount.setText(String.valueOf(summary.getCorrect() + summary.getWrong()));
        correctCount.setText(String.valueOf(summary.getCorrect()));
        wrongCount.setText(String.valueOf(summary.getWrong()));
        percentValue.setText((int) ((double) summary.getCorrect() / ((double) summary.getCorrect() + summary.getWrong()) * 100) + "%");
    }

    // controls set up
    private void setupViews() {
        // Preferences are read here so that onCreate can take the saved sort order right after
        // setupViews returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        resultsList = (ListView) findViewById(R.id.listOfResults);
        totalCount = (TextView) findViewById(R.id.totalCount);
        correctCount = (TextView) findViewById(R.id.correctCount);
        wrongCount = (TextView) findViewById(R.id.wrongCount);
        percentValue = (TextView) findViewById(R.id.percentValue);
        numberHeader = (TextView) findViewById(R.id.textNumber);
        questionsHeader = (TextView) findViewById(R.id.textQuestions);
        numberArea = (RelativeLayout) findViewById(R.id.numberArea);
        questionsArea = (RelativeLayout) findViewById(R.id.questionsArea);
        dateHeader = (TextView) findViewById(R.id.textDate);
        percentHeader = (TextView) findViewById(R.id.textPercent);
        timeHeader = (TextView) findViewById(R.id.textTime);
        scoreHeader = (TextView) findViewById(R.id.textScore);

        // Each clickable header or area gets its own listener holding this activity, and long
        // presses on a row go to ResultLongClickListener.
        numberHeader.setOnClickListener(new IdSortListener(this));
        questionsHeader.setOnClickListener(new TotalSortListener(this));
        numberArea.setOnClickListener(new CorrectSortListener(this));
        questionsArea.setOnClickListener(new WrongSortListener(this));
        dateHeader.setOnClickListener(new SortByFirstColumnClickListener(this));
        percentHeader.setOnClickListener(new SortBySecondColumnClickListener(this));
        resultsList.setOnItemLongClickListener(new ResultLongClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wyniki);
        setupViews();
        // init database
        resultsStore = new ResultsDbHelper(this);
        // A second helper on the application context is opened for the length of onCreate and
        // closed at its end; the list and the totals are read through resultsStore.
        database = new ResultsDbHelper(getApplicationContext());
        database.openDatabase();
        // populate list of results
        results = resultsStore.getResults(prefs.getInt("sortowanie", 1));
        // set up the adapter
        resultsAdapter = new SignStatsAdapter(this, results);
        resultsList.setAdapter(resultsAdapter);
        // update sort indicators
        showSortLabels(prefs.getInt("sortowanie", 1));
        // update stats
        updateStats();
        // Checks every row whose id is at least the largest seen so far, so the last check and
        // scroll land on the newest entry: ids 3, 7, 5 check positions 0 and 1, skip 2, and end on
        // position 1.
        long highestEntry = 0;
        for (int x = 0; x < results.size(); x++) {
            if (results.get(x).getId() >= highestEntry) {
                resultsList.setItemChecked(x, true);
                resultsList.smoothScrollToPosition(x);
                highestEntry = results.get(x).getId();
            }
        }
        database.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        return true;
    }

    /**
     * Built when the activity is constructed. The same listener serves both dialog buttons, so it
     * has to tell them apart by the button value it receives.
     */
    DialogInterface.OnClickListener confirmListener = new ClearResultsConfirmListener(this);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.wyczysc_wyniki) {
            // With an empty list only an information dialog with a close button appears; otherwise
            // the user confirms the deletion, which confirmListener handles.
            if (resultsList.getCount() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Brak wyników do usunięcia");
                builder.setPositiveButton("Zamknij", null);
                builder.show();
                return true;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Usunąć wszystkie wyniki?");
                builder.setPositiveButton("Tak", confirmListener);
                builder.setNegativeButton("Nie", confirmListener);
                builder.show();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // open the review of the selected test
    public void pokazKonkretnyTest_PoKliknieciuWoko(View v) {

        int[][] testIndeksowane;
        int listCount;
        // The tapped view sits inside a list row, so indexOfView maps it to the adapter position,
        // and that record's id identifies the test.
        listCount = indexOfView(v);

        int pos = (int) resultsAdapter.getItem(listCount).getId();
        resultsList.setItemChecked(listCount, true);

        TestDatabaseHelper quizDatabase = new TestDatabaseHelper(getApplicationContext());
        ArrayList<QuestionRecord> questDB;

        // Questions are fetched with the record id plus one. Each question becomes a row of six
        // ints: sign number, four option values and the given answer, which is the layout the
        // review adapters read at indexes 0 to 5.
        questDB = quizDatabase.getTestQuestions(pos+1);
        testIndeksowane = new int[questDB.size()][6];

        for (int i = 0; i < questDB.size(); i++) {
                testIndeksowane[i][0] = questDB.get(i).getSignNumber();
                testIndeksowane[i][1] = questDB.get(i).getOption1();
                testIndeksowane[i][2] = questDB.get(i).getOption2();
                testIndeksowane[i][3] = questDB.get(i).getOption3();
                testIndeksowane[i][4] = questDB.get(i).getOption4();
                testIndeksowane[i][5] = questDB.get(i).getAnswer();
            }

            // The rows reach the review screen through this static field, not through the intent,
            // so it must be set before startActivity.
            QuizPytania.questionRows = testIndeksowane; //przekaż test do przeglądu
            // The first question's test type decides the stored flag: type 1 stores true under
            // bPytanieOopis, and any other type stores false.
            int pytanieOpis = questDB.get(0).getTestType();
            editor = prefs.edit();
            if (pytanieOpis == 1) {
                editor.putBoolean("bPytanieOopis", true);
            } else {
                editor.putBoolean("bPytanieOopis", false);
            }
            editor.apply();

            Intent przeglad = new Intent(DB_WynikiActivity.this, PrzegladTestu.class);
            przeglad.putExtra("nr_testu_ID", pos); //przekaż pozycję testu
            startActivity(przeglad);

    }

    // private methods
    private void showSortLabels(int listOrder) {
        // All captions are reset first so that only the active column keeps an arrow. The time and
        // score headers have no caption and show the arrow alone.
        numberHeader.setText(numberTitle);
        questionsHeader.setText(questionsTitle);
        dateHeader.setText(dateTitle);
        percentHeader.setText(percentTitle);
        timeHeader.setText("");
        scoreHeader.setText("");
        // Codes come in pairs per column: odd codes draw a down arrow and set that column's flag
        // false, even codes draw an up arrow and set it true. 1 and 2 are number, 3 and 4
        // questions, 5 and 6 score, 7 and 8 time, 9 and 10 date, 11 and 12 percent. Any other code
        // leaves every header without an arrow.
        switch (listOrder) {
            case 1:
                numberHeader.setText("\u2193" + numberTitle);
                numberDesc = false;
                break;
            case 2:
                numberHeader.setText("\u2191" + numberTitle);
                numberDesc = true;
                break;
            case 3:
                questionsHeader.setText("\u2193" + questionsTitle);
                questionsDesc = false;
                break;
            case 4:
                questionsHeader.setText("\u2191" + questionsTitle);
                questionsDesc = true;
                break;
            case 5:
                scoreHeader.setText("\u2193");
                scoreDesc = false;
                break;
            case 6:
                scoreHeader.setText("\u2191");
                scoreDesc = true;
                break;
            case 7:
                timeHeader.setText("\u2193");
                timeDesc = false;
                break;
            case 8:
                timeHeader.setText("\u2191");
                timeDesc = true;
                break;
            case 9:
                dateHeader.setText("\u2193" + dateTitle);
                dateDesc = false;
                break;
            case 10:
                dateHeader.setText("\u2191" + dateTitle);
                dateDesc = true;
                break;
            case 11:
                percentHeader.setText("\u2193" + percentTitle);
                percentDesc = false;
                break;
            case 12:
                percentHeader.setText("\u2191" + percentTitle);
                percentDesc = true;
                break;
        }
    }

    /**
     * Only stores the code under the key onCreate reads; the list and the header arrows are not
     * refreshed here.
     */
    final void saveSortOrder(int listOrder) {
        editor = prefs.edit();
        editor.putInt("sortowanie", listOrder);
        editor.apply();
    }

    private int indexOfView(View v) {
        // The ListView resolves positions only for its own row views, so the parent of the tapped
        // view is used. This expects the view to be a direct child of the row; ListView returns
        // INVALID_POSITION (-1) for a view it does not hold.
        int position;
        // nadrzędny element (LinearLayout) dla widoku, który został wybrany
        clickedRow = (View) v.getParent();
        // pobierz pozycję z kliknięcia
        position = resultsList.getPositionForView(clickedRow);
        return position;   // zwróć pozycję
    }

}
