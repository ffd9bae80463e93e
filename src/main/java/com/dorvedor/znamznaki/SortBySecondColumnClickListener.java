/*
 * Toggles the results list between two percent orders, 11 and 12, on each click. It marks the
 * percent header with an arrow, reloads the results from the store in that order, swaps in a new
 * adapter, saves the order, and re-checks the row that was checked before.
 */
package com.dorvedor.znamznaki;

import android.view.View;
import android.widget.ListView;

class SortBySecondColumnClickListener implements View.OnClickListener {
    final DB_WynikiActivity activity;

    SortBySecondColumnClickListener(DB_WynikiActivity activity) {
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

        // percentDesc picks the next order. When true, the click loads order 11 with a down arrow
        // and sets the flag to false, so the next click loads order 12 with an up arrow and sets
        // it back to true.
        if (activity.percentDesc) {
            activity.numberHeader.setText(activity.numberTitle);
            activity.questionsHeader.setText(activity.questionsTitle);
            activity.dateHeader.setText(activity.dateTitle);
            activity.percentHeader.setText("\u2193" + activity.percentTitle);
            // Time and score headers are blanked and the other headers lose any arrow, so only the
            // percent column shows the active sort.
            activity.timeHeader.setText("");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(11);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.percentDesc = false;
            // Saving the order lets other reloads, such as DeleteResultClickListener reading
            // "sortowanie", keep this order.
            activity.saveSortOrder(11);
        } else {
            activity.numberHeader.setText(activity.numberTitle);
            activity.questionsHeader.setText(activity.questionsTitle);
            activity.dateHeader.setText(activity.dateTitle);
            activity.percentHeader.setText("\u2191" + activity.percentTitle);
            activity.timeHeader.setText("");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(12);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.percentDesc = true;
            activity.saveSortOrder(12);
        }

        // Checks the row whose id matches the remembered one, restoring the selection at its new
        // position after the re-sort.
        for (int i = 0; i < activity.results.size(); i++) {
            if (selectedResultId == activity.results.get(i).getId())
                activity.resultsList.setItemChecked(i, true);
        }
    }
}
