package com.dorvedor.znamznaki;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a delete confirmation for the long-pressed result.
 */
class ResultLongClickListener implements AdapterView.OnItemLongClickListener {
    final DB_WynikiActivity activity;

    ResultLongClickListener(DB_WynikiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog gets the record id rather than the row position, so deletion targets that
        // record.
        int pLoc = (int) ((ResultRecord) activity.resultsAdapter.getItem(position)).getId();
        android.support.v7.app.l.Builder builder = new android.support.v7.app.l.Builder(activity);
        builder.b("Usunąć wybrany wynik?");
        builder.a("Tak",
                new DeleteResultClickListener(this, pLoc));
        builder.b("Nie", new DialogCancelClickListener(this));
        builder.b().show();
        // Returning true consumes the long press.
        return true;
    }
}
