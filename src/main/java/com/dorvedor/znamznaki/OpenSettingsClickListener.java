/*
 * On click, opens UstawieniaActivity from the main activity with an explicit intent, leaving the
 * main activity on the back stack beneath it.
 */
package com.dorvedor.znamznaki;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenSettingsClickListener (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent startSettingsIntent = new Intent(activity, UstawieniaActivity.class);
        activity.startActivity(startSettingsIntent);
    }
}
