/*
 * Positive-button handler that does nothing; the AlertDialog still closes itself when the button
 * is pressed.
 */
package com.dorvedor.znamznaki;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final ZoomDialogClickListener owner;

    OkClickListener(ZoomDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dlg, int choice) {
    }
}
