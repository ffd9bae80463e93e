package com.dorvedor.znamznaki;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RepeatsTest {
    private NaukaActivity3 activity;

    private View card() {
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private String shown(int id) {
        return ((TextView) card().findViewById(id)).getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog menuClearAll() {
        shadowOf(activity).clickMenuItem(R.id.ReklamaW1);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void queuedSignsPageWrapZoomDeleteAndClear() {
        RepeatDbHelper db = new RepeatDbHelper(RuntimeEnvironment.getApplication());
        db.setRepeatNumber(5);
        db.setRepeatNumber(0);
        db.setRepeatNumber(100);
        activity = Robolectric.buildActivity(NaukaActivity3.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View empty = activity.findViewById(R.id.TextViewEmptyNauka);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("A-6a: " + QuizPytania.signNames[5], shown(R.id.TVnazwaZnaku));
        assertEquals("1/3", shown(R.id.TVwyswietlaczPozycjiZnaku));

        tap(activity.findViewById(R.id.buttonNastepne));
        assertEquals("A-1: niebezpieczny zakręt w prawo", shown(R.id.TVnazwaZnaku));
        assertEquals("2/3", shown(R.id.TVwyswietlaczPozycjiZnaku));
        tap(activity.findViewById(R.id.buttonNastepne));
        assertEquals("C-13: droga dla rowerów", shown(R.id.TVnazwaZnaku));
        tap(activity.findViewById(R.id.buttonNastepne));
        assertEquals("1/3", shown(R.id.TVwyswietlaczPozycjiZnaku));

        tap(card().findViewById(R.id.TLwynikTlokartyimalna));
        AlertDialog zoom = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A-6a", ((TextView) zoom.findViewById(R.id.textViewDialogZoom)).getText().toString());
        tap(zoom.findViewById(R.id.textViewDialogZoom));

        tap(activity.findViewById(R.id.buttonNastepne));
        tap(activity.findViewById(R.id.ButtonKasujTe));
        assertEquals(Arrays.asList(5, 100), db.getRepeatIds());
        assertEquals("C-13: droga dla rowerów", shown(R.id.TVnazwaZnaku));
        assertEquals("2/2", shown(R.id.TVwyswietlaczPozycjiZnaku));
        assertEquals(1, activity.index);

        tap(menuClearAll().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, db.getRepeatIds().size());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.LinearLayoutNaukaActivity).getVisibility());
        assertEquals("Obecnie nie masz znaków do powtórki", shadowOf(menuClearAll()).getMessage().toString());
    }
}
