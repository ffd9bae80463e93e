// Stand-in for Google's consent SDK ConsentInformation, kept in the app's own SharedPreferences:
// requestConsentInfoUpdate answers the listener with the stored status (there is no server to
// ask), setConsentStatus stores the status (UNKNOWN until then), isRequestLocationInEeaOrUnknown
// is true (the location is not known), getAdProviders is empty (none known without a server).
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {
    private static final String STATUS_KEY = "consent_status";
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Answered at once, and never through onFailedToUpdateConsentInfo, unlike the SDK, which
        // can report a failed request.
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(prefs.getString(STATUS_KEY, ConsentStatus.UNKNOWN.name())));
    }

    public void setConsentStatus(ConsentStatus status) {
        prefs.edit().putString(STATUS_KEY, status.name()).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public List<AdProvider> getAdProviders() {
        return new ArrayList<>();
    }
}
