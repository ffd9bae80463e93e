package com.dorvedor.znamznaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private final ResultsDbHelper results = new ResultsDbHelper(context);
    // Two right rows (5, 44) and two wrong ones (50, 120).
    private final int[][] mixed = {{5, 1, 5, 7, 9, 5}, {50, 50, 60, 70, 44, 60}, {44, 44, 45, 46, 47, 44}, {120, 121, 122, 120, 123, 121}};

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent != null ? intent : new Intent(context, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RezultatActivity finishQuiz(boolean description, int[][] rows) {
        prefs.edit().putBoolean("bPytanieOopis", description).commit();
        QuizPytania.questionRows = rows;
        return start(RezultatActivity.class, null);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> shownIds(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add(text(list.getChildAt(i), R.id.ZnakPrzegladLabel));
        }
        return ids;
    }

    private static AlertDialog confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void resultsCountSaveQueueAndStoreTheTest() {
        RezultatActivity screen = finishQuiz(true, mixed);
        assertEquals("prawidłowe: 2", text(screen.getWindow().getDecorView(), R.id.tvWynikPoprawne));
        assertEquals("błędne: 2", text(screen.getWindow().getDecorView(), R.id.tvWynikBledne));
        ResultRecord saved = results.getResults(1).get(0);
        assertEquals(2, saved.getCorrect());
        assertEquals(2, saved.getWrong());
        assertEquals(Arrays.asList(50, 120), new RepeatDbHelper(context).getRepeatIds());
        ArrayList<QuestionRecord> stored = new TestDatabaseHelper(context).getTestQuestions(results.getLatestId() + 1);
        assertEquals(4, stored.size());
        assertEquals(120, stored.get(3).getSignNumber());
        assertEquals(121, stored.get(3).getAnswer());

        screen.findViewById(R.id.buttonWynikOmow).performClick();
        assertEquals(PrzegladTestu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.buttonWynikNaWykres).performClick();
        assertEquals(DB_WynikiActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // All right: the result is saved, nothing more is queued.
        screen = finishQuiz(true, new int[][] {{5, 1, 5, 7, 9, 5}});
        assertEquals("błędne: 0", text(screen.getWindow().getDecorView(), R.id.tvWynikBledne));
        assertEquals(2, results.getResults(1).size());
        assertEquals(Arrays.asList(50, 120), new RepeatDbHelper(context).getRepeatIds());
    }

    @Test
    public void reviewMarksAnswersAndHidesRightOnes() {
        QuizPytania.questionRows = Arrays.copyOf(mixed, 2);
        PrzegladTestu review = start(PrzegladTestu.class, null);
        ListView list = review.findViewById(R.id.pdRecyclerView);
        assertEquals(2, list.getCount());
        RadioButton chosen = list.getChildAt(1).findViewById(R.id.radio_opcja_b);
        RadioButton right = list.getChildAt(1).findViewById(R.id.radio_opcja_a);
        assertEquals(QuizPytania.signNames[60], chosen.getText().toString());
        assertTrue(chosen.isChecked());
        assertEquals(context.getColor(R.color.DarkBlue), chosen.getCurrentTextColor());
        assertFalse(right.isChecked());
        assertEquals(context.getColor(R.color.DarkGreen), right.getCurrentTextColor());
        review.findViewById(R.id.cbPd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.radio_group).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.radio_group).getVisibility());

        prefs.edit().putBoolean("bPytanieOopis", false).commit();
        review = start(PrzegladTestu.class, null);
        list = review.findViewById(R.id.pdRecyclerView);
        View row = list.getChildAt(1);
        assertEquals(QuizPytania.signNames[50], text(row, R.id.znak_tytul));
        assertEquals(R.drawable.round_corner_green, shadowOf(row.findViewById(R.id.obraz_opcja1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.round_corner_blue, shadowOf(row.findViewById(R.id.obraz_opcja2).getBackground()).getCreatedFromResId());
        review.findViewById(R.id.cbPd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.obraz_opcja1).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.obraz_opcja1).getVisibility());

        // All right: the notice replaces the list.
        QuizPytania.questionRows = new int[][] {{5, 1, 5, 7, 9, 5}};
        review = start(PrzegladTestu.class, null);
        review.findViewById(R.id.cbPd).performClick();
        assertEquals(View.VISIBLE, review.findViewById(R.id.tvPdTytulDg).getVisibility());
        assertEquals(View.GONE, review.findViewById(R.id.pdRecyclerView).getVisibility());
    }

    @Test
    public void historyShowsTotalsAndSortsByEveryHeader() {
        results.saveResult(new ResultRecord("01 sty", 1, 3, 300));
        results.saveResult(new ResultRecord("02 sty", 6, 6, 100));
        results.saveResult(new ResultRecord("03 sty", 3, 7, 200));
        DB_WynikiActivity history = start(DB_WynikiActivity.class, null);
        ListView list = history.findViewById(R.id.listOfResults);
        View row = list.getChildAt(0);
        assertEquals(Arrays.asList("03 sty", "10", "3", "7", "30%"), Arrays.asList(text(row, R.id.NazwaPrzegladLabel),
                text(row, R.id.TotalSignsDisplayedPrzegladLabel), text(row, R.id.CorrectAnswersPrzegladLabel),
                text(row, R.id.WrongAnswersPrzegladLabel), text(row, R.id.PercentAnswersPrzegladLabel)));
        View screen = history.getWindow().getDecorView();
        assertEquals(Arrays.asList("26", "10", "16", "38%"), Arrays.asList(text(screen, R.id.totalCount),
                text(screen, R.id.correctCount), text(screen, R.id.wrongCount), text(screen, R.id.percentValue)));

        String[] orders = {"321", "123", "231", "132", "231", "132", "321", "123", "132", "231", "231", "132"};
        assertEquals(orders[0], String.join("", shownIds(list)));
        int[] headers = {R.id.textNumber, R.id.textQuestions, R.id.numberArea, R.id.questionsArea, R.id.textDate, R.id.textPercent};
        for (int h = 0; h < headers.length; h++) {
            for (int code = 2 * h + 2; code > 2 * h; code--) {
                history.findViewById(headers[h]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(code, prefs.getInt("sortowanie", 0));
                assertEquals("sort " + code, orders[code - 1], String.join("", shownIds(list)));
            }
        }
        list = start(DB_WynikiActivity.class, null).findViewById(R.id.listOfResults);
        assertEquals(orders[10], String.join("", shownIds(list)));
    }

    @Test
    public void deleteOneResultThenClearAll() {
        results.saveResult(new ResultRecord("01 sty", 1, 3, 300));
        results.saveResult(new ResultRecord("02 sty", 6, 6, 100));
        new TestDatabaseHelper(context).insertResult(2, 5, 1, 5, 7, 9, 5, 1);
        DB_WynikiActivity history = start(DB_WynikiActivity.class, null);
        ListView list = history.findViewById(R.id.listOfResults);
        View screen = history.getWindow().getDecorView();
        list.getChildAt(0).performLongClick();
        confirm();
        assertEquals(Arrays.asList("1"), shownIds(list));
        assertEquals(1, results.getResults(1).size());
        assertEquals("4", text(screen, R.id.totalCount));

        shadowOf(history).clickMenuItem(R.id.wyczysc_wyniki);
        confirm();
        assertEquals(0, list.getCount());
        assertEquals(0, results.getResults(1).size());
        assertEquals(0, new TestDatabaseHelper(context).getTestQuestions(2).size());
        assertEquals("0", text(screen, R.id.totalCount));

        // Nothing left: the menu only informs.
        shadowOf(history).clickMenuItem(R.id.wyczysc_wyniki);
        assertEquals("Brak wyników do usunięcia", shadowOf(confirm()).getMessage().toString());
    }

    @Test
    public void pastTestOpensInItsReview() {
        finishQuiz(true, mixed);
        int[][] signTest = {{120, 121, 122, 120, 123, 120}};
        finishQuiz(false, signTest);
        DB_WynikiActivity history = start(DB_WynikiActivity.class, null);
        ListView list = history.findViewById(R.id.listOfResults);
        int[][][] tests = {signTest, mixed};
        for (int i = 0; i < 2; i++) {
            QuizPytania.questionRows = new int[0][6];
            list.getChildAt(i).findViewById(R.id.NazwaPrzegladLabel).performClick();
            Intent open = shadowOf(history).getNextStartedActivity();
            assertEquals(PrzegladTestu.class.getName(), open.getComponent().getClassName());
            assertEquals(2 - i, open.getIntExtra("nr_testu_ID", 0));
            assertTrue(Arrays.deepEquals(tests[i], QuizPytania.questionRows));
            assertEquals(i == 1, prefs.getBoolean("bPytanieOopis", i != 1));
            ListView rows = start(PrzegladTestu.class, open).findViewById(R.id.pdRecyclerView);
            assertEquals(tests[i].length, rows.getCount());
            assertEquals(i == 1, rows.getChildAt(0).findViewById(R.id.radio_group) != null);
        }
    }
}
