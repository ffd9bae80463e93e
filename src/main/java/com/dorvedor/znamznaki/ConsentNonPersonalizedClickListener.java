/*
 * Handles a click that picks non-personalized ads: it sets the consent SDK status to
 * NON_PERSONALIZED and stores matching flags in the activity's shared preferences.
 */
package com.dorvedor.znamznaki;

import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentNonPersonalizedClickListener implements View.OnClickListener {

    final MainActivity activity;

    ConsentNonPersonalizedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // A fresh editor is taken on each click, and both flags go into one apply() so they are
        // saved together.
        activity.editor = activity.prefs.edit();
        activity.editor.putBoolean("bCzyReklamaSpersonalizowana",false);
        activity.editor.putBoolean("bPierwszeuruchomienie",false);
        activity.editor.apply();
    }

}
