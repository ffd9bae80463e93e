package com.dorvedor.znamznaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuAndSettingsTest {
    private static final String NO_CATEGORY = "Wybierz przynajmniej jedną kategorię znaków";
    private static final String[] CATEGORIES = {"kat_Ostrzegawcze", "kat_Zakazu", "kat_Nakazu"};
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private UstawieniaActivity startSettings(String... chosen) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : CATEGORIES) {
            editor.putBoolean(key, false);
        }
        for (String key : chosen) {
            editor.putBoolean(key, true);
        }
        editor.commit();
        UstawieniaActivity settings = Robolectric.buildActivity(UstawieniaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static void assertSlider(int max, String maxText) {
        assertEquals(max, QuizSettingsFragment.countSeekBar.getMax());
        assertEquals(maxText, QuizSettingsFragment.maxText.getText().toString());
    }

    @Test
    public void mainMenuOpensFourScreensAndUpReturns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.ButtonUstawienia, R.id.ButtonRozpocznijNaukeMain, R.id.ButtonWyswietlanieProgresuNauki, R.id.ButtonPrzeglad};
        Class<?>[] screens = {UstawieniaActivity.class, NaukaActivity3.class, DB_WynikiActivity.class, PrzegladZnakow2Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void categoryTilesToggleSaveAndMoveOn() {
        UstawieniaActivity settings = startSettings(CATEGORIES);
        ViewPager pager = settings.findViewById(R.id.viewpager);
        View warning = settings.findViewById(R.id.RLK_Ostrzegawcze);
        View information = settings.findViewById(R.id.RLK_Informacyjne);
        settings.findViewById(R.id.RLK_Zakazu).performClick();
        settings.findViewById(R.id.RLK_Nakazu).performClick();
        warning.performClick();
        assertNull(warning.getBackground());
        assertFalse(prefs.getBoolean("kat_Ostrzegawcze", true));
        assertSlider(0, "0");
        information.performClick();
        assertEquals(R.drawable.bg_option_shadow_simple_active, shadowOf(information.getBackground()).getCreatedFromResId());
        assertTrue(prefs.getBoolean("kat_Informacyjne", false));
        assertSlider(36, "40");

        settings.findViewById(R.id.pWybor).performClick();
        assertEquals(1, pager.getCurrentItem());
        settings.setCurrentPage(0, false);
        information.performClick();
        settings.findViewById(R.id.pWybor).performClick();
        assertEquals(NO_CATEGORY, ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void quizSettingsSetCountAndModeThenStart() {
        UstawieniaActivity settings = startSettings(CATEGORIES);
        settings.findViewById(R.id.pWybor).performClick();
        TextView count = settings.findViewById(R.id.QuestionCountTextView);
        QuizSettingsFragment.countSeekBar.setProgress(36);
        assertEquals(40, prefs.getInt("iIlePytanWtescie", 0));
        assertEquals("40", count.getText().toString());
        QuizSettingsFragment.countSeekBar.setProgress(0);
        assertEquals(4, prefs.getInt("iIlePytanWtescie", 0));
        assertEquals("4", count.getText().toString());

        settings.findViewById(R.id.SignModeOption).performClick();
        assertFalse(prefs.getBoolean("bPytanieOopis", true));
        assertTrue(prefs.getBoolean("bPytanieOznak", false));
        settings.findViewById(R.id.DescriptionModeOption).performClick();
        assertTrue(prefs.getBoolean("bPytanieOopis", false));
        assertFalse(prefs.getBoolean("bPytanieOznak", true));

        settings.findViewById(R.id.QuizStartBTN).performClick();
        assertEquals(QuizPytania.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());

        UstawieniaActivity empty = startSettings();
        ViewGroup tabs = empty.findViewById(R.id.sliding_tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        empty.findViewById(R.id.QuizStartBTN).performClick();
        assertEquals(NO_CATEGORY, ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager) empty.findViewById(R.id.viewpager)).getCurrentItem());
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void sliderLimitsFollowTheChosenSigns() {
        startSettings();
        assertSlider(0, "0");
        startSettings("kat_Nakazu");
        assertSlider(17, "21");
        UstawieniaActivity settings = startSettings("kat_Ostrzegawcze");
        assertSlider(36, "40");

        View warning = settings.findViewById(R.id.RLK_Ostrzegawcze);
        View mandatory = settings.findViewById(R.id.RLK_Nakazu);
        warning.performClick();
        assertSlider(0, "0");
        mandatory.performClick();
        assertSlider(17, "21");
        mandatory.performClick();
        warning.performClick();
        assertSlider(36, "40");
    }
}
