/*
 * Handles a tap on a SignCardFragment's card by opening a dialog with the sign's symbol and its
 * image, loaded at 500x500 for the fragment's signIndex. The dialog closes through its OK button
 * or through a tap on either the image or the text.
 */
package com.dorvedor.znamznaki;

import android.support.v7.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ZoomDialogClickListener implements View.OnClickListener {
    final SignCardFragment fragment;

    ZoomDialogClickListener(SignCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The enlarged sign is only shown on small screens.
        if (fragment.smallScreen) {
            LayoutInflater layoutInflater = LayoutInflater.from(fragment.getContext());
            // A null parent is fine here because the dialog supplies its own container.
            View promptView = layoutInflater.inflate(R.layout.dialog_zoom, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
            alertDialogBuilder.setView(promptView);

            ImageView bigImage = promptView.findViewById(R.id.imageViewDialogZoom);
            TextView bigText = promptView.findViewById(R.id.textViewDialogZoom);
            bigText.setText(QuizPytania.signSymbols[fragment.signIndex]);
            Glide.with(fragment.getContext()).load(QuizPytania.signImages[fragment.signIndex])
                    .apply(new RequestOptions().override(500, 500))
                    .into(bigImage);

            // OkClickListener does no work, and the button closes the dialog by default.
            alertDialogBuilder.setPositiveButton("OK", new OkClickListener(this));
            // The dialog is created before the image and text listeners, because each of them
            // needs the AlertDialog it will dismiss.
            final AlertDialog alert = alertDialogBuilder.create();
            bigImage.setOnClickListener(new ImageDismissListener(this, alert));
            bigText.setOnClickListener(new TextDismissListener(this, alert));

            alert.show();
        }
    }
}
