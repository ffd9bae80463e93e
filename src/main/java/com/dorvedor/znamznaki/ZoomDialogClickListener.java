package com.dorvedor.znamznaki;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Opens a dialog with a larger image and symbol of the fragment's sign. Image and text share
 * signIndex, so both arrays must stay aligned.
 */
class ZoomDialogClickListener implements View.OnClickListener {
    final SignCardFragment fragment;

    ZoomDialogClickListener(SignCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The enlarged sign is only shown on small screens.
        if (fragment.smallScreen) {
            // On wider screens a tap on the card does nothing.
            LayoutInflater layoutInflater = LayoutInflater.from(fragment.e());
            View promptView = layoutInflater.inflate(R.layout.dialog_zoom, null);

            android.support.v7.app.l.Builder alertDialogBuilder = new android.support.v7.app.l.Builder(fragment.e());
            alertDialogBuilder.b(promptView);

            ImageView bigImage = promptView.findViewById(R.id.imageViewDialogZoom);
            TextView bigText = promptView.findViewById(R.id.textViewDialogZoom);
            bigText.setText(QuizPytania.signSymbols[fragment.signIndex]);
            b.a.a.k<Drawable> requestBuilder = b.a.a.c_2.b(fragment.e()).a(QuizPytania.signImages[fragment.signIndex]);
            requestBuilder.a(new b.a.a.g.e().a(500, 500));
            requestBuilder.a(bigImage);

            alertDialogBuilder.a("OK", new OkClickListener(this));
            // The dialog is created before the dismiss listeners so they can hold it.
            final android.support.v7.app.l alert = alertDialogBuilder.b();
            // Image and text both dismiss, so a tap anywhere on the content closes the dialog.
            bigImage.setOnClickListener(new ImageDismissListener(this, alert));
            bigText.setOnClickListener(new TextDismissListener(this, alert));

            alert.show();
        }
    }
}
