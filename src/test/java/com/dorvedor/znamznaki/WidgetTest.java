/*
 * Exercises the home-screen widget. Its left and right buttons step the shown sign index, which is
 * kept as clickCount in default preferences and wraps between 0 and 395. Its random button picks
 * an index, and the label it shows is built from category name, symbol and sign name. setUp zeroes
 * the receiver's static clickCounter, so that clicks in one test do not carry into the next, and
 * creates one widget whose views are rebuilt on every update. LauncherShadow passes updates sent
 * by provider name to that widget, so getViewFor shows what the receiver last sent.
 */
package com.dorvedor.znamznaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.LauncherShadow.class)
public class WidgetTest {
    /**
     * Robolectric drops updates sent by provider name; a launcher applies them to each widget of
     * the provider.
     */
    @Implements(AppWidgetManager.class)
    public static class LauncherShadow extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up every widget id of the provider and updates each one with the same views.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private ShadowAppWidgetManager widgets;
    private int widgetId;

    @Before
    public void setUp() throws Exception {
        // clickCounter is static, so its value would carry over between tests in the same JVM.
        // setAccessible lets the test reset it whatever its access.
        Field counter = ZnamZnakiWidgetIntentReceiver.class.getDeclaredField("clickCounter");
        counter.setAccessible(true);
        counter.setInt(null, 0);
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        // With recreation on, each update rebuilds the views from the layout, so the widget shows
        // only what the latest RemoteViews set.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        widgetId = widgets.createWidget(ZnamZnakiWidget.class, R.layout.widget);
    }

    /** The system's APPWIDGET_UPDATE (e.g. after a reboot): onUpdate sets the buttons again. */
    private void systemUpdate() {
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(context, ZnamZnakiWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int tap(int button) {
        widgets.getViewFor(widgetId).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the index the receiver stored, or -1 if it never wrote clickCount.
        return prefs.getInt("clickCount", -1);
    }

    private void assertShows(int sign, String label) {
        View widget = widgets.getViewFor(widgetId);
        assertEquals(label, ((TextView) widget.findViewById(R.id.widgetLabel)).getText().toString());
        ImageView picture = widget.findViewById(R.id.widgetImage);
        assertEquals(QuizPytania.signImages[sign], shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void buttonsStepThroughSignsWithWrapAround() {
        // Starting at 394, right gives 395, the last sign, and then wraps to 0. After the system
        // update, left from 0 wraps back to 395.
        prefs.edit().putInt("clickCount", 394).commit();
        assertEquals(395, tap(R.id.buttonPrawo));
        assertShows(395, "Dla przewoźników: Pr-5 - " + QuizPytania.signNames[395]);
        assertEquals(0, tap(R.id.buttonPrawo));
        assertShows(0, "Ostrzegawczy: A-1 - niebezpieczny zakręt w prawo");
        systemUpdate();
        assertEquals(395, tap(R.id.buttonLewo));
        assertEquals(394, tap(R.id.buttonLewo));
        assertShows(394, "Dla przewoźników: Pr-4 - tablica autobusu szkolnego");

        systemUpdate();
        String picks = "";
        for (int i = 0; i < 3; i++) {
            // Each random pick is read back from preferences, and its label must join the
            // receiver's category name, the symbol and the name.
            int sign = tap(R.id.buttonLosuj);
            assertShows(sign, new ZnamZnakiWidgetIntentReceiver().getCategoryName(sign) + ": "
                    + QuizPytania.signSymbols[sign] + " - " + QuizPytania.signNames[sign]);
            picks += sign + " ";
        }
        // Three random picks match "next" or "none" only once in 396^3 / 2 runs.
        assertNotEquals("395 0 1 ", picks);
        assertNotEquals("394 394 394 ", picks);
    }
}
