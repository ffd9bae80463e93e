/*
 * Dismisses the AlertDialog given to its constructor on each click of its view, and keeps a
 * SignPreviewClickListener as owner.
 */
package com.dorvedor.znamznaki;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ReviewCloseListener implements View.OnClickListener {
    final SignPreviewClickListener owner;
    final AlertDialog dialog;

    ReviewCloseListener(SignPreviewClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
