/*
 * Reopens the consent dialog on click by calling showConsentDialog(false) on the main activity.
 */
package com.dorvedor.znamznaki;

import android.view.View;

class MainLoadClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainLoadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showConsentDialog(false);
    }
}
