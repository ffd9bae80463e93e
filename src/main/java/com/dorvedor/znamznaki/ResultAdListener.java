package com.dorvedor.znamznaki;

import com.google.android.gms.ads.AdListener;

// Obsługa reklamy pojawiającej się przed ekranem wyników
class ResultAdListener extends AdListener {

    final RezultatActivity activity;

    ResultAdListener(RezultatActivity activity) {
        this.activity = activity;
    }

    // Zdarzenie reklamy z kodem: wyświetlenie okna wyników
    @Override
    public void onAdFailedToLoad(int code) {
        // Both callbacks lead to openNextScreen, so the results appear whichever one fires.
        activity.openNextScreen();
    }

    // Zdarzenie reklamy bez parametrów: również wyświetlenie okna wyników
    @Override
    public void onAdClosed() {
        activity.openNextScreen();
    }
}
