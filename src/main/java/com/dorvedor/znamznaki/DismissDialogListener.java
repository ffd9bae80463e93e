/*
 * Handles the positive button of the sign preview dialog. It keeps the preview listener that built
 * it and does nothing on click, so pressing the button only closes the dialog.
 */
package com.dorvedor.znamznaki;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SignPreviewClickListener previewListener;

    DismissDialogListener(SignPreviewClickListener previewListener) {
        this.previewListener = previewListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action needed on click
    }
}
