/*
 * Shows one sign as a full-size card: symbol and name, description, an n/total counter and the
 * image. newInstance stores the sign index, total and position as arguments; onCreate reads them
 * back, onCreateView finds the views and checks the screen width, and onActivityCreated, which
 * runs after both, fills the views. A tap on the card goes to ZoomDialogClickListener, which reads
 * signIndex and smallScreen from this fragment.
 */
package com.dorvedor.znamznaki;

import android.support.v4.app.Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SignCardFragment extends Fragment {

    /**
     * Index into the parallel QuizPytania arrays signSymbols, signNames, signDescriptions and
     * signImages.
     */
    int signIndex;
    int position;
    int totalCount;

    TextView counterView;
    TextView nameView;
    TextView descView;
    ImageView imageView;
    RelativeLayout cardLayout;
    boolean smallScreen;

    public static SignCardFragment newInstance(int signIndex, int totalCount, int position) {
        SignCardFragment fragment = new SignCardFragment();

        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate(). A missing key reads back as 0.
        args.putInt("iNumerZnakuNauka", signIndex);
        args.putInt("lacznaIlosc", totalCount);
        args.putInt("ktoryZlaczenjIlosci", position);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null for a fragment not built through newInstance, and that would
        // throw here.
        signIndex = getArguments().getInt("iNumerZnakuNauka", 0);
        totalCount = getArguments().getInt("lacznaIlosc", 0);
        position = getArguments().getInt("ktoryZlaczenjIlosci", 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        nameView.setText(QuizPytania.signSymbols[signIndex] + ": " + QuizPytania.signNames[signIndex]);
        descView.setText(QuizPytania.signDescriptions[signIndex]);
        // For position 3 of 12 this shows 3/12.
        counterView.setText(position + "/" + totalCount);
        // override(600, 600) asks Glide for a 600x600 target size instead of the ImageView's
        // measured size.
        Glide.with(this).load(QuizPytania.signImages[signIndex])
                .apply(new RequestOptions().override(600, 600))
                .into(imageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.znak_w_pelnym_rozmiarze, container, false);
        counterView = rootView.findViewById(R.id.TVwyswietlaczPozycjiZnaku);
        nameView = rootView.findViewById(R.id.TVnazwaZnaku);
        imageView = rootView.findViewById(R.id.IVznakZnaku);
        descView = rootView.findViewById(R.id.TVopisZnaku);
        cardLayout = rootView.findViewById(R.id.TLwynikTlokartyimalna);

        smallScreen = false;
        // Any exception while reading the width leaves smallScreen false, so the card never zooms;
        // widthPixels is in physical pixels, not dp.
        try {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            if (screenWidth < 480) {
                smallScreen = true;
            }
        } catch (Exception e) {

        }

        cardLayout.setOnClickListener(new ZoomDialogClickListener(this));

        return rootView;
    }
}
