/*
 * On click, opens DB_WynikiActivity from the main activity with an explicit intent, leaving the
 * main activity on the back stack beneath it.
 */
package com.dorvedor.znamznaki;

import android.content.Intent;
import android.view.View;

class OpenResultsClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenResultsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent startResultsIntent = new Intent(activity, DB_WynikiActivity.class);
        activity.startActivity(startResultsIntent);
    }
}
