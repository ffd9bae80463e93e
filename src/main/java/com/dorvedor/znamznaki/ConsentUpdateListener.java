/*
 * Receives the consent SDK's result after a consent info update and mirrors a non-personalized
 * status into the activity's preferences by setting bCzyReklamaSpersonalizowana to false.
 */
package com.dorvedor.znamznaki;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentUpdateListener implements ConsentInfoUpdateListener {

    final MainActivity activity;

    ConsentUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Nothing is stored unless isRequestLocationInEeaOrUnknown() returns true and the status is
        // known.
        if (ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown()) {
            if (consentStatus != ConsentStatus.UNKNOWN) {

                // Only NON_PERSONALIZED writes anything. A PERSONALIZED status leaves the stored
                // flag as it was, and bPierwszeuruchomienie is not touched here.
                if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                    activity.editor = activity.prefs.edit();
                    activity.editor.putBoolean("bCzyReklamaSpersonalizowana",false);
                    activity.editor.apply();
                }

            }
        }
    }

    /**
     * A failed update leaves the preferences unchanged.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String reason) {

    }
}
