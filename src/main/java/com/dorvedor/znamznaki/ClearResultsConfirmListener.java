/*
 * Handles the confirm dialog for clearing results. On the positive button it empties the results
 * store, resets the test database table, empties the list adapter and refreshes the stats.
 */
package com.dorvedor.znamznaki;

import android.content.DialogInterface;

class ClearResultsConfirmListener implements DialogInterface.OnClickListener {
    final DB_WynikiActivity activity;

    ClearResultsConfirmListener(DB_WynikiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button has a case, so any other button closes the dialog without
        // changing anything.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.resultsStore.clearResults();

                TestDatabaseHelper testDb = new TestDatabaseHelper(activity);
                testDb.resetTable();

                activity.resultsAdapter.clear();
                activity.resultsAdapter.notifyDataSetChanged();
                activity.updateStats();
                break;
        }
    }
}
