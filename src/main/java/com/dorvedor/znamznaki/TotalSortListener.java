/*
 * Toggles the results list between descending and ascending total answers, dobre plus zle. It
 * remembers the checked row's id, reloads with sort code 3 or 4, installs a new SignStatsAdapter,
 * flips questionsDesc and saves the code, then checks the same result again. Only the questions
 * header gets an arrow.
 */
package com.dorvedor.znamznaki;

import android.view.View;
import android.widget.AdapterView;

// Sortowanie po sumie poprawnych i błędnych odpowiedzi w wybranym porządku
class TotalSortListener implements View.OnClickListener {

    final DB_WynikiActivity activity;

    TotalSortListener(DB_WynikiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The selection is stored as a result id because row positions change after sorting; 0
        // stands for no checked row or an empty list.
        int position = activity.resultsList.getCheckedItemPosition();
        int selected;
        if(position != AdapterView.INVALID_POSITION && !activity.resultsAdapter.isEmpty()) {
            ResultRecord result = activity.resultsAdapter.getItem(position);
            selected = (int)result.getId();
        } else {
            selected = 0;
        }
        // Code 3 orders by dobre+zle DESC and code 4 ASC. Flipping questionsDesc makes the next
        // tap reverse the order, e.g. totals 20, 15, 10 become 10, 15, 20.
        if (activity.questionsDesc) {
            activity.numberHeader.setText(activity.numberTitle);
            activity.questionsHeader.setText("↓" + activity.questionsTitle);
            activity.dateHeader.setText(activity.dateTitle);
            activity.percentHeader.setText(activity.percentTitle);
            activity.timeHeader.setText("");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(3);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.questionsDesc = false;
            activity.saveSortOrder(3);
        } else {
            activity.numberHeader.setText(activity.numberTitle);
            activity.questionsHeader.setText("↑" + activity.questionsTitle);
            activity.dateHeader.setText(activity.dateTitle);
            activity.percentHeader.setText(activity.percentTitle);
            activity.timeHeader.setText("");
            activity.scoreHeader.setText("");
            activity.results = activity.resultsStore.getResults(4);
            activity.resultsAdapter = new SignStatsAdapter(activity, activity.results);
            activity.resultsList.setAdapter(activity.resultsAdapter);
            activity.questionsDesc = true;
            activity.saveSortOrder(4);
        }
        // Checks the row holding the remembered id at its new position; id 0 matches nothing.
        for (int i=0; i<activity.results.size(); i++) {
            if (selected == activity.results.get(i).getId()) {
                activity.resultsList.setItemChecked(i, true);
            }
        }
    }
}
