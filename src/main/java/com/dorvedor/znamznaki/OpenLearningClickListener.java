/*
 * On click, opens NaukaActivity3 from the main activity with an explicit intent, leaving the main
 * activity on the back stack beneath it.
 */
package com.dorvedor.znamznaki;

import android.content.Intent;
import android.view.View;

class OpenLearningClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenLearningClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent startLearningIntent = new Intent(activity, NaukaActivity3.class);
        activity.startActivity(startLearningIntent);
    }
}
