/*
 * Handles a click that accepts personalized ads: it sets the consent SDK status to PERSONALIZED,
 * sets bCzyReklamaSpersonalizowana to true and sets bPierwszeuruchomienie to false in the
 * activity's preferences.
 */
package com.dorvedor.znamznaki;

import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentPersonalizedClickListener implements View.OnClickListener {

    final MainActivity activity;

    ConsentPersonalizedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);
        activity.editor = activity.prefs.edit();
        activity.editor.putBoolean("bCzyReklamaSpersonalizowana",true);
        activity.editor.putBoolean("bPierwszeuruchomienie",false);
        // apply() saves asynchronously, and both flags are saved in the same commit.
        activity.editor.apply();
    }
}
