/*
 * Toggles the results list between two date orders, 9 and 10, on each click. It marks the date
 * header with an arrow, reloads the results from the store in that order, swaps in a new adapter,
 * saves the order, and re-checks the row that was checked before.
 */
package com.dorvedor.znamznaki;

import android.view.View;
import android.widget.ListView;

class SortByFirstColumnClickListener implements View.OnClickListener {
    final DB_WynikiActivity activity;

    SortByFirstColumnClickListener(DB_WynikiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checked result's id is read before the adapter is replaced, since its row may move
        // under the new order. The id is 0 when no row was checked or the list was empty.
        int currentSelection = activity.resultsList.getCheckedItemPosition();
        int selectedResultId = 0;
        if (currentSelection != ListView.INVALID_POSITION && !activity.resultsAdapter.isEmpty())
            selectedResultId = (int) activity.resultsAdapter.getItem(currentSelection)
                    .getId();

        // dateDesc picks the next order. When true, the click loads order 9 with a down arrow and
        // sets the flag to false, so the next click loads order 10 with an up arrow and sets it
        // back to true.
        if (activity.dateDesc) {
            activity.numberHeader.setText(activity.numberTitle);
            activity.questionsHeader.setText(activity.questionsTitle);
            activity.dateHeader.setText("\u2193" + activity.dateTitle);
            activity.percentHeader.setText(activity.percentTitle);
            // Time and score headers are blanked and the other headers lose any arrow, so only the
            // date column shows the active sort.
            activity.timeHeader.setText("");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(9);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.dateDesc = false;
            // Saving the order lets other reloads, such as DeleteResultClickListener reading
            // "sortowanie", keep this order.
            activity.saveSortOrder(9);
        } else {
            activity.numberHeader.setText(activity.numberTitle);
            activity.questionsHeader.setText(activity.questionsTitle);
            activity.dateHeader.setText("\u2191" + activity.dateTitle);
            activity.percentHeader.setText(activity.percentTitle);
            activity.timeHeader.setText("");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(10);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.dateDesc = true;
            activity.saveSortOrder(10);
        }

        // Checks the row whose id matches the remembered one, restoring the selection at its new
        // position after the re-sort.
        for (int i = 0; i < activity.results.size(); i++) {
            if (selectedResultId == activity.results.get(i).getId())
                activity.resultsList.setItemChecked(i, true);
        }
    }
}
