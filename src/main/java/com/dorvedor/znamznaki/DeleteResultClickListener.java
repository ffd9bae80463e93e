/*
 * Deletes one stored result after confirmation. It then rebuilds the list from the store in the
 * saved sort order, keeping the previously checked row checked.
 */
package com.dorvedor.znamznaki;

import android.content.DialogInterface;
import android.widget.ListView;

class DeleteResultClickListener implements DialogInterface.OnClickListener {
    final ResultLongClickListener owner;
    /**
     * Holds a result id, not a list index: ResultLongClickListener passes the adapter item's
     * getId() here.
     */
    final int position;

    DeleteResultClickListener(ResultLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The checked row's result id is read before the adapter is replaced, because list
        // positions shift once a result is removed.
        int currentSelection = owner.activity.resultsList.getCheckedItemPosition();
        int selectedResultId = 0;
        if (currentSelection != ListView.INVALID_POSITION && !owner.activity.resultsAdapter.isEmpty())
            selectedResultId = (int) owner.activity.resultsAdapter.getItem(currentSelection)
                    .getId();

        owner.activity.resultsStore.deleteResult(position);
        owner.activity.resultsAdapter.notifyDataSetChanged();
        // Reloads in the order saved under "sortowanie", or order 1 when nothing is saved.
        owner.activity.results = owner.activity.resultsStore.getResults(owner.activity.prefs.getInt("sortowanie", 1));
        owner.activity.resultsAdapter = new SignStatsAdapter(owner.activity,
                owner.activity.results);
        owner.activity.resultsList.setAdapter(owner.activity.resultsAdapter);
        owner.activity.updateStats();

        // Re-checks the row whose id matches the remembered one. If the deleted result was the
        // checked one, no row matches and nothing is checked.
        for (int i = 0; i < owner.activity.results.size(); i++) {
            if (selectedResultId == owner.activity.results.get(i).getId()) {
                owner.activity.resultsList.setItemChecked(i, true);
            }
        }
    }
}
