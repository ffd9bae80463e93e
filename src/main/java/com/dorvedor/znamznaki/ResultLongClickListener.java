/*
 * On a long press on a result row, asks for confirmation before deleting it. The positive button
 * hands the row's result id to DeleteResultClickListener, and the negative button cancels the
 * dialog.
 */
package com.dorvedor.znamznaki;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ResultLongClickListener implements AdapterView.OnItemLongClickListener {
    final DB_WynikiActivity activity;

    ResultLongClickListener(DB_WynikiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is taken from the adapter item rather than the position, so the delete targets
        // the stored result even after the list is rebuilt.
        int resultId = (int) activity.resultsAdapter.getItem(position).getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Usunąć wybrany wynik?");
        builder.setPositiveButton("Tak",
                new DeleteResultClickListener(this, resultId));
        builder.setNegativeButton("Nie", new DialogCancelClickListener(this));
        builder.create().show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
