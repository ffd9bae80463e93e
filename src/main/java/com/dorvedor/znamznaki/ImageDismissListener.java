package com.dorvedor.znamznaki;

import android.view.View;

/**
 * Tapping the enlarged image closes the zoom dialog it was created with.
 */
class ImageDismissListener implements View.OnClickListener {
    final ZoomDialogClickListener owner;
    final android.support.v7.app.AlertDialog dialog;

    ImageDismissListener(ZoomDialogClickListener owner, android.support.v7.app.AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
