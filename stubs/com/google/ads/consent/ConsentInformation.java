// Stand-in for Google's consent SDK ConsentInformation, kept in the app's own SharedPreferences:
// a(Context) gives it, a(String[], listener) answers the listener with the stored status (there is
// no server to ask), a(ConsentStatus) stores the status (UNKNOWN until then), e() whether the
// user may be in the EEA (not known, so true), c() the ad providers (none known without a server).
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

    public static ConsentInformation a(Context context) {
        return new ConsentInformation(context);
    }

    public void a(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.a(ConsentStatus.valueOf(prefs.getString(STATUS_KEY, ConsentStatus.UNKNOWN.name())));
    }

    public void a(ConsentStatus status) {
        prefs.edit().putString(STATUS_KEY, status.name()).apply();
    }

    public boolean e() {
        return true;
    }

    public List<AdProvider> c() {
        return new ArrayList<>();
    }
}
