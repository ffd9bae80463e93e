/*
 * Toggles the results list between descending and ascending wrong answers. It remembers the
 * checked row's id, reloads with sort code 7 or 8, installs a new SignStatsAdapter, flips timeDesc
 * and saves the code, then checks the same result again. Only timeHeader shows an arrow, and the
 * other headers get their plain titles.
 */
package com.dorvedor.znamznaki;

import android.view.View;
import android.widget.AdapterView;

// Sortowanie po liczbie błędnych odpowiedzi w wybranym porządku
class WrongSortListener implements View.OnClickListener {

    final DB_WynikiActivity activity;

    WrongSortListener(DB_WynikiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Keeps the checked result's id instead of its position, since the reload reorders rows; 0
        // means nothing was checked.
        int position = activity.resultsList.getCheckedItemPosition();
        int selected;
        if(position != AdapterView.INVALID_POSITION && !activity.resultsAdapter.isEmpty()) {
            ResultRecord result = activity.resultsAdapter.getItem(position);
            selected = (int)result.getId();
        } else {
            selected = 0;
        }
        // Code 7 is ORDER BY zle DESC and code 8 ASC, and timeDesc is flipped so the next tap
        // reverses the order.
        if (activity.timeDesc) {
            activity.numberHeader.setText(activity.numberTitle);
            activity.questionsHeader.setText(activity.questionsTitle);
            activity.dateHeader.setText(activity.dateTitle);
            activity.percentHeader.setText(activity.percentTitle);
            activity.timeHeader.setText("↓");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(7);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.timeDesc = false;
            activity.saveSortOrder(7);
        } else {
            activity.numberHeader.setText(activity.numberTitle);
            activity.questionsHeader.setText(activity.questionsTitle);
            activity.dateHeader.setText(activity.dateTitle);
            activity.percentHeader.setText(activity.percentTitle);
            activity.timeHeader.setText("↑");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(8);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.timeDesc = true;
            activity.saveSortOrder(8);
        }
        // Checks the remembered result again at its new row, e.g. an id moved from row 2 to row 0
        // leaves row 0 checked.
        for (int i=0; i<activity.results.size(); i++) {
            if (selected == activity.results.get(i).getId()) {
                activity.resultsList.setItemChecked(i, true);
            }
        }
    }
}
