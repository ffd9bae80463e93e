/*
 * Home-screen widget with previous, next and random buttons, each bound to a broadcast
 * PendingIntent with its own action string that ZnamZnakiWidgetIntentReceiver matches.
 * updateWidget attaches the three intents to a shared static RemoteViews and pushes it to every
 * instance of the widget through pushUpdate, which the receiver also uses. onEnabled only writes
 * the first sign's label into that shared RemoteViews, and the label reaches the screen with the
 * next push.
 */
package com.dorvedor.znamznaki;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

public class ZnamZnakiWidget extends AppWidgetProvider {
    /**
     * One RemoteViews is shared by all calls and instances; the package name must match the app's
     * for the layout to resolve.
     */
    static RemoteViews views = new RemoteViews("com.dorvedor.znamznaki", R.layout.widget);

    public ZnamZnakiWidget() {
    }

    /**
     * appWidgetManager and iWidgetID are not used; pushUpdate addresses the widget by class name,
     * so every instance gets the same views.
     */
    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int iWidgetID) {
        views.setOnClickPendingIntent(R.id.buttonLewo, getPreviousIntent(context));
        views.setOnClickPendingIntent(R.id.buttonPrawo, getNextIntent(context));
        views.setOnClickPendingIntent(R.id.buttonLosuj, getRandomIntent(context));
        pushUpdate(context, views);
    }

    public static PendingIntent getNextIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("pl.znamznaki.intent.action.CHANGE_PICTURE_prawo");
        // All three intents use request code 0, but they differ in action, so each yields its own
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 134217728);
        return pendingIntent;
    }

    public static PendingIntent getRandomIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("pl.znamznaki.intent.action.CHANGE_PICTURE_losuj");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 134217728);
        return pendingIntent;
    }

    @Override
    public void onEnabled(Context context) {
        SpannableStringBuilder wyswietlanyZnak = new SpannableStringBuilder(QuizPytania.signSymbols[0] + ": " + QuizPytania.signNames[0]);
        // The bold span covers the symbol plus the ": " after it, that is, symbol length + 2
        // characters.
        wyswietlanyZnak.setSpan(new StyleSpan(Typeface.BOLD), 0, QuizPytania.signSymbols[0].length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        views.setTextViewText(R.id.widgetLabel, wyswietlanyZnak);
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] arrayOfInt) {
        int i = arrayOfInt.length;

        // Calls updateWidget once per id; since every call pushes to all instances, n ids mean n
        // identical pushes.
        for(int j = 0; j < i; ++j) {
            int widgetIDs = arrayOfInt[j];
            updateWidget(context, appWidgetManager, widgetIDs);
        }

    }

    public static void pushUpdate(Context context, RemoteViews views) {
        ComponentName widget = new ComponentName(context, ZnamZnakiWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(widget, views);
    }

    public static PendingIntent getPreviousIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("pl.znamznaki.intent.action.CHANGE_PICTURE_lewo");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 134217728);
        return pendingIntent;
    }
}
