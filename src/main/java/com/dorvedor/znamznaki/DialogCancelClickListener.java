/*
 * Cancels the dialog when its negative button is pressed; no result is touched and nothing else
 * runs.
 */
package com.dorvedor.znamznaki;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {
    final ResultLongClickListener owner;

    DialogCancelClickListener(ResultLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
