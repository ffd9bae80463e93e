/*
 * On click, asks for consent first, then shows the ad-provider list when a network is available,
 * or a short network-error toast when it isn't.
 */
package com.dorvedor.znamznaki;

import android.view.View;
import android.widget.Toast;

class MainStartClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainStartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // requestConsent() runs even when the device is offline.
        activity.requestConsent();
        if (activity.isNetworkAvailable()) {
            activity.showAdProviders();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.info_error_network), Toast.LENGTH_SHORT).show();
        }
    }
}
