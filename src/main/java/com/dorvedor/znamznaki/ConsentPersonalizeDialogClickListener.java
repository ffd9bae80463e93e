/*
 * Confirms the choice made with the consent dialog's two radio buttons. With neither button
 * checked it shows a toast and leaves the dialog open. Otherwise it sets the consent SDK status,
 * writes bCzyReklamaSpersonalizowana, sets bPierwszeuruchomienie to false in the activity's
 * preferences, and then cancels the dialog.
 */
package com.dorvedor.znamznaki;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentPersonalizeDialogClickListener implements View.OnClickListener {

    final MainActivity activity;
    final AppCompatRadioButton personalizedButton;
    final AppCompatRadioButton nonPersonalizedButton;

    ConsentPersonalizeDialogClickListener (MainActivity activity, AppCompatRadioButton personalizedButton, AppCompatRadioButton nonPersonalizedButton) {
        this.activity = activity;
        this.personalizedButton = personalizedButton;
        this.nonPersonalizedButton = nonPersonalizedButton;
    }

    @Override
    public void onClick(View view) {
        if (!personalizedButton.isChecked() && !nonPersonalizedButton.isChecked()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.info_personalized_fetus), Toast.LENGTH_SHORT).show();
        } else {
            // The two checks are independent, so if both buttons were checked the non-personalized
            // block runs last and its values are the ones left stored.
            if (personalizedButton.isChecked()) {
                ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);
                activity.editor = activity.prefs.edit();
                activity.editor.putBoolean("bCzyReklamaSpersonalizowana",true);
                activity.editor.putBoolean("bPierwszeuruchomienie",false);
                activity.editor.apply();
            }

            if (nonPersonalizedButton.isChecked()) {
                ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                activity.editor = activity.prefs.edit();
                activity.editor.putBoolean("bCzyReklamaSpersonalizowana",false);
                activity.editor.putBoolean("bPierwszeuruchomienie",false);
                activity.editor.apply();
            }

            // Cancelling happens only after a choice is stored, so this button can't close the
            // dialog without a selection.
            activity.consentDialog.cancel();
        }
    }
}
