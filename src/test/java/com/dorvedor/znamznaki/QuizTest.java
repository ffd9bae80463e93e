package com.dorvedor.znamznaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void unlockAnswers() {
        QuizFragment.answering = false;
        QuizFragment2.answerLocked = false;
    }

    private QuizPytania startQuiz(boolean description, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("iIlePytanWtescie", count).putBoolean("bPytanieOopis", description).commit();
        return Robolectric.buildActivity(QuizPytania.class, new Intent(context, QuizPytania.class)).setup().get();
    }

    private static View shownPage(QuizPytania quiz) {
        ViewGroup pager = quiz.findViewById(R.id.quizPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static int picture(View page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Answers six questions: the first right, the second wrong, then options 1 to 4 in turn, so
     * every option's listener runs. Checks the options shown, the marks and the counter, and
     * returns the screen the quiz opens at the end.
     */
    private Intent answerAll(QuizPytania quiz, int[] options, Marks marks) {
        TextView counter = quiz.findViewById(R.id.licznikPytan);
        for (int q = 0; q < 6; q++) {
            assertEquals((q + 1) + "/6", counter.getText().toString());
            int[] row = QuizPytania.questionRows[q];
            View page = shownPage(quiz);
            int right = 0;
            for (int o = 0; o < 4; o++) {
                marks.checkOption(page, options[o], row[o + 1], row[0]);
                if (row[o + 1] == row[0]) {
                    right = o;
                }
            }
            int pick = q == 0 ? right : q == 1 ? (right + 1) % 4 : q - 2;
            page.findViewById(options[pick]).performClick();
            // A second tap during the pause changes nothing.
            page.findViewById(options[(pick + 2) % 4]).performClick();
            assertEquals(row[pick + 1], row[5]);
            marks.checkMarks(page, options[right], pick == right ? 0 : options[pick]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals((q + 1) + "/6", counter.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(quiz.isFinishing());
        return shadowOf(quiz).getNextStartedActivity();
    }

    private interface Marks {
        void checkOption(View page, int option, int sign, int asked);

        void checkMarks(View page, int right, int wrong);
    }

    @Test
    public void descriptionModeShowsPictureAndNamesAndMarksAnswers() {
        int[] buttons = {R.id.button_a, R.id.button_b, R.id.button_c, R.id.button_d};
        int green = context.getColor(R.color.green);
        int red = context.getColor(R.color.myRed);
        Intent next = answerAll(startQuiz(true, 6), buttons, new Marks() {
            @Override
            public void checkOption(View page, int option, int sign, int asked) {
                assertEquals(QuizPytania.signImages[asked], picture(page, R.id.przykladowyZnak));
                assertEquals(QuizPytania.signNames[sign], ((TextView) page.findViewById(option)).getText().toString());
            }

            @Override
            public void checkMarks(View page, int right, int wrong) {
                assertEquals(green, ((TextView) page.findViewById(right)).getCurrentTextColor());
                if (wrong != 0) {
                    assertEquals(red, ((TextView) page.findViewById(wrong)).getCurrentTextColor());
                }
            }
        });
        assertEquals(RezultatActivity.class.getName(), next.getComponent().getClassName());

        QuizPytania quiz = startQuiz(true, 4);
        quiz.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(quiz.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void signModeShowsNameAndPicturesAndMarksAnswers() {
        int[] tiles = {R.id.obraz1, R.id.obraz2, R.id.obraz3, R.id.obraz4};
        Intent next = answerAll(startQuiz(false, 6), tiles, new Marks() {
            @Override
            public void checkOption(View page, int option, int sign, int asked) {
                assertEquals(QuizPytania.signNames[asked], ((TextView) page.findViewById(R.id.tekst)).getText().toString());
                assertEquals(QuizPytania.signImages[sign], picture(page, option));
            }

            @Override
            public void checkMarks(View page, int right, int wrong) {
                assertEquals(R.drawable.zielony_kwadrat, shadowOf(page.findViewById(right).getBackground()).getCreatedFromResId());
                if (wrong != 0) {
                    assertEquals(R.drawable.pomaranczowy_kwadrat, shadowOf(page.findViewById(wrong).getBackground()).getCreatedFromResId());
                }
            }
        });
        assertEquals(RezultatActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void testHoldsDistinctSignsWithOptionsOfTheirCategory() {
        startQuiz(true, 40);
        checkRows(40, 0, 3);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("kat_Ostrzegawcze", false)
                .putBoolean("kat_Zakazu", false).putBoolean("kat_Nakazu", false).putBoolean("kat_przewoznicy", true).commit();
        startQuiz(true, 40);
        checkRows(5, 13, 14);
    }

    private static void checkRows(int count, int firstCategory, int endCategory) {
        int[] sums = SignCategoriesFragment.sums;
        assertEquals(count, QuizPytania.questionRows.length);
        Set<Integer> signs = new HashSet<>();
        for (int[] row : QuizPytania.questionRows) {
            assertTrue(row[0] >= sums[firstCategory] && row[0] < sums[endCategory]);
            assertTrue(signs.add(row[0]));
            int category = 0;
            while (sums[category + 1] <= row[0]) {
                category++;
            }
            Set<Integer> options = new HashSet<>();
            for (int o = 1; o <= 4; o++) {
                assertTrue(row[o] >= sums[category] && row[o] < sums[category + 1]);
                options.add(row[o]);
            }
            assertEquals(4, options.size());
            assertTrue(options.contains(row[0]));
            assertEquals(-1, row[5]);
        }
    }
}
