/*
 * Drives the sign browser and its detail activity under Robolectric. It checks that the browser
 * has fourteen tabs, each with its own list of signs, and that tapping a row starts the detail
 * activity with the sign's position and category. It pages the detail pager across category
 * borders and checks the number and title shown for each sign. It also checks the result the
 * detail returns, which makes the browser select the tab of the sign last shown. Each helper that
 * builds an activity or clicks something then idles the main looper, so that posted work has run
 * before the next assertion.
 */
package com.dorvedor.znamznaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignBrowserTest {

    /**
     * Returns the child the pager shows. The ViewPager here sets every page container except the
     * current one to GONE, so this is the current page, or null while the pager holds no page.
     */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs every task queued on the main looper, so that work posted during setup or by a click
     * has finished before the caller reads any views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PrzegladZnakow2Activity browser() {
        PrzegladZnakow2Activity browser = Robolectric.buildActivity(PrzegladZnakow2Activity.class).setup().get();
        idle();
        return browser;
    }

    private static ViewGroup tabs(PrzegladZnakow2Activity browser) {
        // The tab row's only child is the strip with one TextView per tab, so child i of the
        // result is tab i.
        return (ViewGroup) ((ViewGroup) browser.findViewById(R.id.tabs)).getChildAt(0);
    }

    /**
     * Clicking the tab moves the pager to that page, and the list is then looked up in the page
     * that is now visible, not in the old one.
     */
    private static ListView tapTab(PrzegladZnakow2Activity browser, int tab) {
        tabs(browser).getChildAt(tab).performClick();
        idle();
        return page(browser.viewPager).findViewById(R.id.TVlisaZnakow);
    }

    private static PrzegladZnakow2Activity_szczegolyZnaku details(Intent intent) {
        PrzegladZnakow2Activity_szczegolyZnaku details = Robolectric.buildActivity(PrzegladZnakow2Activity_szczegolyZnaku.class, intent).setup().get();
        idle();
        return details;
    }

    private static String title(Activity activity) {
        return activity.getActionBar().getTitle().toString();
    }

    @Test
    public void tabsListTheirSignsAndRowOpensDetails() {
        PrzegladZnakow2Activity browser = browser();
        // Getting index 1 of getCompoundDrawables gives the top drawable, which is where
        // Tab.setIcon puts a tab's icon, so every tab is expected to have an icon.
        assertEquals(14, tabs(browser).getChildCount());
        for (int i = 0; i < 14; i++) {
            assertNotNull(((TextView) tabs(browser).getChildAt(i)).getCompoundDrawables()[1]);
        }
        ListView list = page(browser.viewPager).findViewById(R.id.TVlisaZnakow);
        assertEquals(42, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("A-1", text(row, R.id.NazwaZnaku));
        assertEquals("niebezpieczny zakręt w prawo", text(row, R.id.OpisZnaku));
        ImageView picture = row.findViewById(R.id.znak);
        // The row image has to come from the first entry of QuizPytania.signImages, the same array
        // the widget test checks against.
        assertEquals(QuizPytania.signImages[0], shadowOf(picture.getDrawable()).getCreatedFromResId());

        list = tapTab(browser, 2);
        assertTrue(tabs(browser).getChildAt(2).isSelected());
        assertEquals(21, list.getCount());
        assertEquals("C-1", text(list.getChildAt(0), R.id.NazwaZnaku));
        assertEquals("C-2", text(list.getChildAt(1), R.id.NazwaZnaku));
        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(browser).getNextStartedActivityForResult();
        // Tab index 2 holds the C signs, yet the extra kategoria is 3, so categories are counted
        // from 1 while tabs are counted from 0. The extra pozycja 1 is the row's index within its
        // tab.
        assertEquals(1, started.requestCode);
        assertEquals(PrzegladZnakow2Activity_szczegolyZnaku.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("pozycja", -1));
        assertEquals(3, started.intent.getIntExtra("kategoria", -1));
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void detailsPageAcrossSignsAndReturnTheirTab() {
        PrzegladZnakow2Activity browser = browser();
        tapTab(browser, 1).getChildAt(0).performClick();
        Intent request = shadowOf(browser).getNextStartedActivity();

        PrzegladZnakow2Activity_szczegolyZnaku details = details(request);
        ViewPager pager = details.findViewById(R.id.viewPagerDetails);
        assertEquals("B-1", text(page(pager), R.id.textName));
        // The detail pager spans all signs, not one category. In this case it opens at global item
        // 42 (the first B sign, since A has 42 signs at items 0..41) and shows "1/46", which is
        // the position within the category over the category size.
        assertEquals("1/46", text(page(pager), R.id.textNumber));
        assertEquals("Zakazu", title(details));
        // Item 41 is the last warning sign. Paging past the category border must switch the title
        // to that sign's category.
        pager.setCurrentItem(41);
        assertEquals("A-34", text(page(pager), R.id.textName));
        assertEquals("Ostrzegawcze", title(details));
        page(pager).findViewById(R.id.rootLayout).performClick();
        AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("wypadek drogowy", text(preview.getWindow().getDecorView(), R.id.tvSignDescPreview));
        preview.findViewById(R.id.ivSignPreview).performClick();
        // Back is sent as a down and up pair so that the key handling sees a whole press. The
        // detail must then finish with RESULT_OK and the current pager item (41) under the extra
        // "result".
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals(41, shadowOf(details).getResultIntent().getIntExtra("result", -1));
        // Delivers the detail's result to the browser as a reply to request. Item 41 is a warning
        // sign, so the browser must move to tab 0.
        shadowOf(browser).receiveResult(request, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertEquals(0, browser.viewPager.getCurrentItem());
        assertTrue(tabs(browser).getChildAt(0).isSelected());

        details = details(request);
        ((ViewPager) details.findViewById(R.id.viewPagerDetails)).setCurrentItem(88);
        // The Up button must also finish with a result. Item 88 is C-1, the first sign of tab 2.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
        shadowOf(browser).receiveResult(request, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertTrue(tabs(browser).getChildAt(2).isSelected());
    }

    @Test
    public void categoryBordersGiveNumbersTitlesAndWidgetNames() {
        // When the detail is started directly with kategoria 1 and pozycja 41, its pager must open
        // on global item 41, the last warning sign, which shows "42/42".
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PrzegladZnakow2Activity_szczegolyZnaku.class);
        PrzegladZnakow2Activity_szczegolyZnaku details = details(start.putExtra("pozycja", 41).putExtra("kategoria", 1));
        ViewPager pager = details.findViewById(R.id.viewPagerDetails);
        assertEquals("42/42", text(page(pager), R.id.textNumber));
        // Each row gives a pager item, the expected number within its category and the expected
        // title. The items sit on both sides of each category border: 41|42, 87|88 (88 = 42 + 46 B
        // signs), 390|391, and 395 as the last of the five carrier signs at 391..395.
        String[][] steps = {
                {"42", "1/46", "Zakazu"}, {"41", "42/42", "Ostrzegawcze"}, {"391", "1/5", "Dla przewoźników"},
                {"390", "7/7", "Sygnały świetlne"}, {"395", "5/5", "Dla przewoźników"}, {"88", "1/21", "Nakazu"},
                {"87", "46/46", "Zakazu"}};
        for (String[] step : steps) {
            pager.setCurrentItem(Integer.parseInt(step[0]));
            // The item is passed as the assertion message, so a failure names the step that
            // failed.
            assertEquals(step[0], step[1], text(page(pager), R.id.textNumber));
            assertEquals(step[0], step[2], title(details));
        }
        // The loop ends on item 87, a prohibition sign. The stored jakasKategoria is expected to
        // be 2, the browser's 1-based number for tab 1.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(details).getInt("jakasKategoria", 0));

        // The widget receiver names categories by the same global index, but with its own singular
        // names, for example "Ostrzegawczy" where the detail title is "Ostrzegawcze".
        ZnamZnakiWidgetIntentReceiver receiver = new ZnamZnakiWidgetIntentReceiver();
        assertEquals("Ostrzegawczy", receiver.getCategoryName(41));
        assertEquals("Zakazu", receiver.getCategoryName(42));
        assertEquals("Świetlny", receiver.getCategoryName(390));
        assertEquals("Dla przewoźników", receiver.getCategoryName(391));
    }
}
