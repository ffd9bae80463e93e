/*
 * Toggles the results list between descending and ascending quiz number. It remembers the checked
 * row's id, reloads with sort code 1 or 2, installs a new SignStatsAdapter, flips numberDesc and
 * saves the code, then checks the same result again. Only the number header gets an arrow; the
 * others are reset.
 */
package com.dorvedor.znamznaki;

import android.view.View;
import android.widget.AdapterView;

// Sortowanie po numerze quizu w wybranym porządku
class IdSortListener implements View.OnClickListener {

    final DB_WynikiActivity activity;

    IdSortListener(DB_WynikiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checked row is remembered by its result id, because its position changes after
        // re-sorting; 0 means nothing was checked or the list was empty.
        int position = activity.resultsList.getCheckedItemPosition();
        int selected;
        if(position != AdapterView.INVALID_POSITION && !activity.resultsAdapter.isEmpty()) {
            ResultRecord result = activity.resultsAdapter.getItem(position);
            selected = (int)result.getId();
        } else {
            selected = 0;
        }
        // Code 1 falls to the default branch of getResults, ORDER BY id DESC, and code 2 is id
        // ASC; numberDesc is flipped so the next tap reverses the order.
        if (activity.numberDesc) {
            activity.numberHeader.setText("↓" + activity.numberTitle);
            activity.questionsHeader.setText(activity.questionsTitle);
            activity.dateHeader.setText(activity.dateTitle);
            activity.percentHeader.setText(activity.percentTitle);
            activity.timeHeader.setText("");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(1);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.numberDesc = false;
            activity.saveSortOrder(1);
        } else {
            activity.numberHeader.setText("↑" + activity.numberTitle);
            activity.questionsHeader.setText(activity.questionsTitle);
            activity.dateHeader.setText(activity.dateTitle);
            activity.percentHeader.setText(activity.percentTitle);
            activity.timeHeader.setText("");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(2);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.numberDesc = true;
            activity.saveSortOrder(2);
        }
        // Checks the row whose id equals the remembered one, wherever the new order placed it.
        for (int i=0; i<activity.results.size(); i++) {
            if (selected == activity.results.get(i).getId()) {
                activity.resultsList.setItemChecked(i, true);
            }
        }
    }
}
