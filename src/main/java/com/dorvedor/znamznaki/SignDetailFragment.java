/*
 * Shows the details of one sign, chosen by the index in the fragment arguments. onCreate reads
 * that index, and onCreateView inflates the layout, finds the views and measures the screen width.
 * onActivityCreated, which runs after both, fills the texts from QuizPytania's static arrays and
 * loads the picture with Glide. formatNumber turns the global sign index into its place within a
 * category.
 */
package com.dorvedor.znamznaki;

import android.support.v4.app.Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SignDetailFragment extends Fragment {
    public SignDetailFragment() {
    }

    // Position of the sign within its category, e.g. "3/42"
    private String formatNumber(int n) {
        // Start index of each category in the global sign list, led by 0; each entry of
        // categoryLengths equals the gap between neighbouring starts, e.g. 88 - 42 = 46.
        int[] categories = new int[]{0, 42, 88, 109, 177, 221, 250, 315, 324, 337, 349, 356, 384, 391, 396};
        int[] categoryLengths = new int[]{0, 42, 46, 21, 68, 44, 29, 65, 9, 13, 12, 7, 28, 7, 5};
        int category = 0;

        int i;
        // The loop picks the first start greater than n, so index 1 means the first category; n =
        // 50 stops at 88, giving category 2, and 50 - 42 + 1 yields "9/46".
        for(i = 0; i < categories.length; ++i) {
            if(n < categories[i]) {
                category = i;
                break;
            }
        }

        i = n - categories[category - 1] + 1;
        return String.valueOf(i) + "/" + String.valueOf(categoryLengths[category]);
    }

    int signNumber;
    private String title;
    TextView nameText;
    TextView numberText;
    TextView descriptionText;
    ImageView signImage;
    TextView categoryText;
    RelativeLayout rootLayout;
    boolean isSmallScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are expected to come from newInstance; a missing index key falls back to
        // sign 0.
        signNumber = this.getArguments().getInt("iNumerZnaku", 0);
        title = this.getArguments().getString("someTitle");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the view fields are already assigned; the same
        // signNumber indexes the symbols, names, descriptions and images.
        this.nameText.setText(QuizPytania.signSymbols[signNumber]);
        this.numberText.setText(formatNumber(signNumber));
        this.descriptionText.setText(QuizPytania.signNames[signNumber]);
        this.categoryText.setText(QuizPytania.signDescriptions[signNumber]);
        int picture = QuizPytania.signImages[signNumber];
        // Glide requests the image at 600 by 600 pixels instead of the view's measured size.
        Glide.with(this).load(picture)
                .apply(new RequestOptions().override(600, 600))
                .into(this.signImage);
    }

    public static SignDetailFragment newInstance(int signNumber, String title) {
        SignDetailFragment fragment = new SignDetailFragment();
        Bundle args = new Bundle();
        args.putInt("iNumerZnaku", signNumber);
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_detail, container, false);
        this.nameText = (TextView)view.findViewById(R.id.textName);
        this.numberText = (TextView)view.findViewById(R.id.textNumber);
        this.descriptionText = (TextView)view.findViewById(R.id.textDesc);
        this.signImage = (ImageView)view.findViewById(R.id.signPicture);
        this.categoryText = (TextView)view.findViewById(R.id.textCategory);
        this.rootLayout = (RelativeLayout)view.findViewById(R.id.rootLayout);
        // Screens narrower than 480 pixels count as small; if reading the display metrics throws,
        // the flag stays false.
        this.isSmallScreen = false;

        try {
            DisplayMetrics dim = this.getContext().getResources().getDisplayMetrics();
            this.isSmallScreen = dim.widthPixels < 480;
        } catch (Exception ignored) {
        }

        this.rootLayout.setOnClickListener(new SignPreviewClickListener(this));
        return view;
    }
}
