/*
 * Landing screen of the app. onCreate starts crash reporting and the mobile ads SDK, shows the
 * ad-consent dialog while the first-run preference is still true, asks for a consent status
 * update, and wires the logo and four buttons to their click listeners. showConsentDialog builds
 * that dialog from a layout, an inline icon and radio buttons preset from the personalization
 * preference, and keeps it in consentDialog so onDestroy can cancel it. showAdProviders lists the
 * consent SDK's ad providers as links, and isNetworkAvailable reports whether a network is up.
 */
package com.dorvedor.znamznaki;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentInformation;

import com.google.android.gms.ads.MobileAds;
import io.fabric.sdk.android.Fabric;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Read from the bPierwszeuruchomienie preference in onCreate; a missing key reads as true, so
     * a first launch shows the consent dialog.
     */
    private boolean firstRun = true;

    /**
     * Default shared preferences, assigned in onCreate before the first-run flag is read from
     * them.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Requests a fresh consent status for the listed publisher ids; the answer arrives later,
     * through the ConsentUpdateListener built with this activity.
     */
    final void requestConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener(this));
    }

    /**
     * Builds a scrolling dialog that lists every ad provider reported by ConsentInformation under
     * a header string, each as a link to its privacy policy.
     */
    final void showAdProviders() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels and apply only to views added with these params: the header and
        // the provider rows, not the first empty TextView.
        linearLayoutParams.setMargins(40, 20, 40, 20);
        TextView adProviderTextView = new TextView(MainActivity.this);
        linearLayout.addView(adProviderTextView);

        ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
        List<AdProvider> adProviders = consentInformation.getAdProviders();
        if (adProviders.size() > 0) {
            TextView textView = new TextView(MainActivity.this);
            textView.setText(getResources().getString(R.string.adproviders));
            linearLayout.addView(textView, linearLayoutParams);
            for (AdProvider adProvider : adProviders) {
                // A provider named N with policy URL u becomes <a href=u>N</a>; Html.fromHtml
                // turns it into a link span and LinkMovementMethod makes that link tappable.
                String formattedText = "<a href=" + adProvider.getPrivacyPolicyUrlString() + ">" + adProvider.getName() + "</a>";
                TextView adProviderTextViewLoop = new TextView(MainActivity.this);
                adProviderTextViewLoop.setText(Html.fromHtml(formattedText));
                adProviderTextViewLoop.setMovementMethod(LinkMovementMethod.getInstance());
                linearLayout.addView(adProviderTextViewLoop, linearLayoutParams);
            }
        }

        scrollView.addView(linearLayout);
        builder.setView(scrollView);
        // A null listener still closes the dialog, because AlertDialog buttons dismiss it by
        // default.
        builder.setPositiveButton(R.string.OK, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; no active
     * network (null) or any exception from the lookup gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;

        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception ex) {
            return false;
        }

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * setContentView must come before the findViewById calls, and the preferences are opened
     * before the first-run check reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new com.crashlytics.android.Crashlytics());
        setContentView(R.layout.activity_landpage);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        firstRun = prefs.getBoolean("bPierwszeuruchomienie", true);

        if (firstRun) {
            showConsentDialog(false);
        }

        // Runs on every launch, whether or not the consent dialog was shown.
        requestConsent();

        Button mainSettingsButton = findViewById(R.id.ButtonUstawienia);
        Button mainLearnButton = findViewById(R.id.ButtonRozpocznijNaukeMain);
        Button mainSummaryButton = findViewById(R.id.ButtonWyswietlanieProgresuNauki);
        Button mainSignsButton = findViewById(R.id.ButtonPrzeglad);

        ImageView logo = findViewById(R.id.imageViewLogoymain);
        logo.setOnClickListener(new MainLoadClickListener(this));
        mainSettingsButton.setOnClickListener(new OpenSettingsClickListener(this));
        mainLearnButton.setOnClickListener(new OpenLearningClickListener(this));
        mainSummaryButton.setOnClickListener(new OpenResultsClickListener(this));
        mainSignsButton.setOnClickListener(new OpenSignsOverviewClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Cancels a consent dialog that is still on screen, so its window does not outlive the
        // activity; if no dialog was ever created the field is null and this is skipped.
        if (consentDialog != null && consentDialog.isShowing()) {
            consentDialog.cancel();
        }

        super.onDestroy();
    }


    /**
     * The most recently created consent dialog; each showConsentDialog call replaces it, and it
     * stays null until the first call.
     */
    AlertDialog consentDialog;

    /**
     * Inflates consent_dialog, places an icon in its text, presets one of the two radio buttons
     * from the saved preference, and shows a dialog that can only be left through its own
     * controls.
     */
    public void showConsentDialog(boolean canWithdraw) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.consent_dialog, null);

        TextView consentTextView = dialogView.findViewById(R.id.TextViewOkreklamie);

        // The span range 65 to 66 below needs this string to have at least 66 characters, or
        // setSpan throws.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.tekstNIC2));
        Drawable image = getResources().getDrawable(R.drawable.ic_ikonamale);
        int lineHeight = consentTextView.getLineHeight();
        // ImageSpan draws the drawable within its bounds, which start empty; sizing it to the line
        // height makes the icon exactly one text line tall.
        image.setBounds(0, 0, lineHeight, lineHeight);
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BASELINE);

        // Puts the icon in place of the character at index 65 of the text.
        ssBuilder.setSpan(
                imageSpan,
                65,
                66,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );

        consentTextView.setText(ssBuilder, TextView.BufferType.SPANNABLE);
        builder.setView(dialogView);
        // Not cancelable, so Back or a tap outside the dialog does not close it.
        builder.setCancelable(false);

        final AppCompatRadioButton radioButton1 = dialogView.findViewById(R.id.RadioButtonZgodaNaSpersonalizowanaReklame);
        final AppCompatRadioButton radioButton2 = dialogView.findViewById(R.id.RadioButtonBrakZgodyNaSpersonalizowanaReklame);
        SharedPreferences prefs;
        prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        // A missing key reads as true, so personalized ads start out selected.
        boolean czyPersonalizowanaReklama = prefs.getBoolean("bCzyReklamaSpersonalizowana", true);

        if (czyPersonalizowanaReklama) {
            radioButton1.setChecked(true);
            radioButton2.setChecked(false);
        } else {
            radioButton1.setChecked(false);
            radioButton2.setChecked(true);
        }

        Button personalizeButton = dialogView.findViewById(R.id.ButtonKontynuujSpersonalizowanaReklame);
        // The continue button's listener is given both radio buttons, whose checked state reflects
        // the preference set above or the user's later taps.
        personalizeButton.setOnClickListener(new ConsentPersonalizeDialogClickListener(this, radioButton1, radioButton2));

        consentDialog = builder.create();
        consentDialog.show();

        radioButton1.setOnClickListener(new ConsentPersonalizedClickListener(this));
        radioButton2.setOnClickListener(new ConsentNonPersonalizedClickListener(this));

        TextView policyLinkText = dialogView.findViewById(R.id.TextViewLinkDoPolityki);
        policyLinkText.setText(Html.fromHtml("<a href=\"https://developer.example/policy/polityka_prywatnosci.html\">" + "Nasza polityka prywatno\u015bci" + "</a>"));
        policyLinkText.setMovementMethod(LinkMovementMethod.getInstance());
        policyLinkText.setTextColor(getResources().getColor(R.color.text2));

        TextView buttonDismiss = dialogView.findViewById(R.id.ZamknijKomunikatOkreklamie);
        buttonDismiss.setOnClickListener(new MainStartClickListener(this));
    }
}
