/*
 * Opens a preview dialog with the current sign's name and image, but only when the fragment
 * reports a small screen; otherwise a click does nothing. Both name and image come from
 * QuizPytania, indexed by the fragment's signNumber, and Glide loads the image at 500×500. The OK
 * button, the image and the text each get their own listener holding this object, and the image
 * and text listeners also hold the dialog.
 */
package com.dorvedor.znamznaki;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

class SignPreviewClickListener implements View.OnClickListener {
    final SignDetailFragment fragment;

    SignPreviewClickListener(SignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.isSmallScreen) {
            LayoutInflater inflater = LayoutInflater.from(this.fragment.getContext());
            // The root is null because the inflated layout becomes the dialog's content, not a
            // child of an existing view.
            View dialogLayout = inflater.inflate(R.layout.sign_preview, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
            builder.setView(dialogLayout);

            ImageView dialogImage = (ImageView) dialogLayout.findViewById(R.id.ivSignPreview);
            TextView dialogText = (TextView) dialogLayout.findViewById(R.id.tvSignDescPreview);
            // signNumber indexes both signNames and signImages, so the two arrays must stay
            // aligned entry for entry.
            dialogText.setText(QuizPytania.signNames[this.fragment.signNumber]);

            Glide.with(fragment.getContext()).load(QuizPytania.signImages[this.fragment.signNumber])
                    .apply(new RequestOptions().override(500, 500))
                    .into(dialogImage);

            builder.setPositiveButton("OK", new DismissDialogListener(this));
            AlertDialog dialog = builder.create();

            // The listeners are attached after create(), because they need the dialog instance
            // itself.
            dialogImage.setOnClickListener(new ReviewDismissListener(this, dialog));
            dialogText.setOnClickListener(new ReviewCloseListener(this, dialog));

            dialog.show();
        }
    }
}
