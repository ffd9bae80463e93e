/*
 * Reacts to the widget's three button broadcasts by moving a sign index back, forward or to a
 * random sign, then rebuilds the widget's views for that sign and pushes them. The index lives in
 * a static field and is also saved to the default SharedPreferences under "clickCount", so it
 * survives after the process and the static value are gone. Each handled tap also vibrates
 * briefly.
 */
package com.dorvedor.znamznaki;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import java.util.Random;

public class ZnamZnakiWidgetIntentReceiver extends BroadcastReceiver {
    /**
     * Index into QuizPytania's sign arrays, kept between 0 and signNames.length - 1.
     */
    private static int clickCounter;

    public ZnamZnakiWidgetIntentReceiver() {
    }

    private void changeSign(Context context, int direction) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A counter of 0 is taken as not yet loaded, so the saved index is read; when the saved
        // index is itself 0, this just rereads 0.
        if(clickCounter == 0) {
            clickCounter = prefs.getInt("clickCount", 0);
        }

        Random generator;
        // Direction 1 steps back and wraps 0 to the last sign, 2 steps forward and wraps the last
        // sign to 0, and 3 picks any sign uniformly; other values leave the index as it is.
        switch(direction) {
            case 1:
                --clickCounter;
                if(clickCounter == -1) {
                    clickCounter = QuizPytania.signNames.length - 1;
                }
                break;
            case 2:
                ++clickCounter;
                if(clickCounter == QuizPytania.signNames.length) {
                    clickCounter = 0;
                }
                break;
            case 3:
                generator = new Random();
                clickCounter = generator.nextInt(QuizPytania.signNames.length);
        }

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("clickCount", clickCounter);
        prefsEditor.apply();
        // A fresh RemoteViews replaces the widget's whole view state, so the three button intents
        // are set again below.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        views.setImageViewResource(R.id.widgetImage, QuizPytania.signImages[clickCounter]);
        SpannableStringBuilder wyswietlanyZnak = new SpannableStringBuilder(this.getCategoryName(clickCounter) + ": " + QuizPytania.signSymbols[clickCounter] + " - " + QuizPytania.signNames[clickCounter]);
        // The bold span covers the category name, ": ", the symbol and " - ", so it adds 2 + 3 = 5
        // characters; for a 6-letter category and a 3-character symbol it bolds the first 14
        // characters.
        wyswietlanyZnak.setSpan(new StyleSpan(Typeface.BOLD), 0, this.getCategoryName(clickCounter).length() + QuizPytania.signSymbols[clickCounter].length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        views.setTextViewText(R.id.widgetLabel, wyswietlanyZnak);
        views.setOnClickPendingIntent(R.id.buttonLewo, ZnamZnakiWidget.getPreviousIntent(context));
        views.setOnClickPendingIntent(R.id.buttonPrawo, ZnamZnakiWidget.getNextIntent(context));
        views.setOnClickPendingIntent(R.id.buttonLosuj, ZnamZnakiWidget.getRandomIntent(context));
        ZnamZnakiWidget.pushUpdate(context.getApplicationContext(), views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        // The actions are those built by ZnamZnakiWidget's three intent methods; each match
        // changes the sign and then vibrates for 15 ms.
        if(intent.getAction().equals("pl.znamznaki.intent.action.CHANGE_PICTURE_lewo")) {
            this.changeSign(context, 1);
            vibrator.vibrate(15L);
        }

        if(intent.getAction().equals("pl.znamznaki.intent.action.CHANGE_PICTURE_prawo")) {
            this.changeSign(context, 2);
            vibrator.vibrate(15L);
        }

        if(intent.getAction().equals("pl.znamznaki.intent.action.CHANGE_PICTURE_losuj")) {
            this.changeSign(context, 3);
            vibrator.vibrate(15L);
        }

    }

    public String getCategoryName(int i) {
        int[] categories = new int[]{0, 42, 88, 109, 177, 221, 250, 315, 324, 337, 349, 356, 384, 391, 396};

        // The first category start above the sign index gives its category number
        int category = 0;
        do {
            category++;
        } while(categories[category] <= i);

        // For i = 0 the loop stops at category 1, "Ostrzegawczy"; for i = 50 it passes 42 and
        // stops at 88, giving category 2, "Zakazu".
        switch(category) {
            case 1:
                return "Ostrzegawczy";
            case 2:
                return "Zakazu";
            case 3:
                return "Nakazu";
            case 4:
                return "Informacyjny";
            case 5:
                return "Kierunku";
            case 6:
                return "Uzupełniający";
            case 7:
                return "Tabliczka";
            case 8:
                return "Przed przejazdami";
            case 9:
                return "Dla motorniczych";
            case 10:
                return "Dla rowerzystów";
            case 11:
                return "Dla wojskowych";
            case 12:
                return "Poziomy";
            case 13:
                return "Świetlny";
            case 14:
                return "Dla przewoźników";
            default:
                return "";
        }
    }
}
