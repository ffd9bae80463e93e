/*
 * Dismisses the AlertDialog it was given when its view is clicked; ZoomDialogClickListener sets it
 * on the enlarged sign's text.
 */
package com.dorvedor.znamznaki;

import android.support.v7.app.AlertDialog;
import android.view.View;

class TextDismissListener implements View.OnClickListener {
    final ZoomDialogClickListener owner;
    final AlertDialog dialog;

    TextDismissListener(ZoomDialogClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
