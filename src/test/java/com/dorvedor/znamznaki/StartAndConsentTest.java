/*
 * Covers the main screen's dialog that asks for consent to personalised ads. On first run the
 * dialog shows over the four main buttons with the personalised choice checked. Each radio click
 * writes the choice to default SharedPreferences at once. Continue refuses to close while no
 * choice is made, the logo reopens the dialog with the stored choice, and a later launch shows no
 * dialog. The second test uses the dialog's close text, which follows the consent service's status
 * and the network state before it opens the ad-provider dialog or shows an error toast.
 */
package com.dorvedor.znamznaki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartAndConsentTest {
    /**
     * Reads the application's default preferences, the same store that the activity writes the
     * choice and the first-run flag to.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void firstRunAsksForConsentAndStoresTheChoice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[] {R.id.ButtonUstawienia, R.id.ButtonRozpocznijNaukeMain, R.id.ButtonWyswietlanieProgresuNauki, R.id.ButtonPrzeglad}) {
            assertTrue(main.findViewById(id).isShown());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RadioButton yes = dialog.findViewById(R.id.RadioButtonZgodaNaSpersonalizowanaReklame);
        RadioButton no = dialog.findViewById(R.id.RadioButtonBrakZgodyNaSpersonalizowanaReklame);
        assertTrue(yes.isChecked());

        no.performClick();
        // Each getBoolean default is the opposite of the expected value, so a key that was never
        // written fails the check. The first choice alone must also clear the first-run flag.
        assertFalse(prefs.getBoolean("bCzyReklamaSpersonalizowana", true));
        assertFalse(prefs.getBoolean("bPierwszeuruchomienie", true));
        yes.performClick();
        assertTrue(prefs.getBoolean("bCzyReklamaSpersonalizowana", false));

        View next = dialog.findViewById(R.id.ButtonKontynuujSpersonalizowanaReklame);
        ((RadioGroup) yes.getParent()).clearCheck();
        // After clearCheck neither option is chosen, which is the case where Continue must only
        // show a toast and keep the dialog open.
        next.performClick();
        assertEquals(main.getString(R.string.info_personalized_fetus), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        no.setChecked(true);
        next.performClick();
        assertFalse(prefs.getBoolean("bCzyReklamaSpersonalizowana", true));
        assertFalse(dialog.isShowing());

        // The logo must open a new dialog, not the old one, with the stored "no" choice already
        // checked.
        main.findViewById(R.id.imageViewLogoymain).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertTrue(((RadioButton) again.findViewById(R.id.RadioButtonBrakZgodyNaSpersonalizowanaReklame)).isChecked());

        // The first-run flag is now false, so a second launch must leave consentDialog null, and
        // the latest dialog is still the one the logo opened.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(second.consentDialog);
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void closeTextAsksForConsentThenShowsAdProvidersOrNetworkToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View close = ShadowDialog.getLatestDialog().findViewById(R.id.ZamknijKomunikatOkreklamie);
        // The consent service now answers non-personalized; the stored flag still says personalized.
        ConsentInformation.getInstance(main).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // The stored flag said personalised, and the close text must bring it in line with the
        // service's NON_PERSONALIZED status before it shows the provider dialog with its OK
        // button.
        close.performClick();
        assertFalse(prefs.getBoolean("bCzyReklamaSpersonalizowana", true));
        AlertDialog providers = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(providers.isShowing());
        assertEquals(main.getString(R.string.OK), providers.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        providers.dismiss();

        // With no active network the same click must give only the network-error toast. The latest
        // dialog is still the dismissed provider dialog, which shows that no new one opened.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        close.performClick();
        assertEquals(main.getString(R.string.info_error_network), ShadowToast.getTextOfLatestToast());
        assertSame(providers, ShadowDialog.getLatestDialog());
    }
}
