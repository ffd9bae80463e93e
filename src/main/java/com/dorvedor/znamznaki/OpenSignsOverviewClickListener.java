/*
 * On click, opens PrzegladZnakow2Activity from the main activity with an explicit intent, leaving
 * the main activity on the back stack beneath it.
 */
package com.dorvedor.znamznaki;

import android.content.Intent;
import android.view.View;

class OpenSignsOverviewClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenSignsOverviewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent startOverviewIntent = new Intent(activity, PrzegladZnakow2Activity.class);
        activity.startActivity(startOverviewIntent);
    }
}
