/*
 * Builds the quiz setup page. It loads the display mode and the saved question count from the
 * default shared preferences, binds the layout's views, and sizes a slider that sets how many
 * questions to ask. The count is limited by SignCategoriesFragment.actualNumber and
 * savedNumberMax, and the slider uses an offset of 4, so position p stands for p+4 questions.
 * onCreateView runs loadPreferences, initViews and updateSeekBar in that order before it attaches
 * the listeners, which share state through the package-visible fields and the static views.
 */
package com.dorvedor.znamznaki;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class QuizSettingsFragment extends Fragment {
    private int mode;
    View rootView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * questionCount is the count shown and placed on the slider; categoryCount is the value
     * QuizStartClickListener checks against 0 before it starts the quiz.
     */
    int questionCount, categoryCount;
    /**
     * loadPreferences sets these two as opposites.
     */
    boolean showDescription, hideDescription;

    /**
     * These are static, so all instances share them, and initViews reassigns them each time a view
     * is created.
     */
    static TextView maxText, infoText;
    static SeekBar countSeekBar;

    TextView countText;
    Button startButton;
    LinearLayout leftOption;
    LinearLayout rightOption;

    public static QuizSettingsFragment newInstance(String title) {
        QuizSettingsFragment fragment = new QuizSettingsFragment();
        Bundle args = new Bundle();
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        leftOption = (LinearLayout) rootView.findViewById(R.id.SignModeOption);
        rightOption = (LinearLayout) rootView.findViewById(R.id.DescriptionModeOption);

        infoText = (TextView) rootView.findViewById(R.id.TestInfoLabel);
        maxText = (TextView) rootView.findViewById(R.id.TestMaxLabel);
        countSeekBar = (SeekBar) rootView.findViewById(R.id.QuizQuestionCountSeekBar);
        countText = (TextView) rootView.findViewById(R.id.QuestionCountTextView);
        startButton = (Button) rootView.findViewById(R.id.QuizStartBTN);

        // When no signs are selected, the count shows 0 and the info label shows a prompt instead.
        if (SignCategoriesFragment.actualNumber == 0) {
            countText.setText("0");
            infoText.setText("Wybierz kategorie znaków");
        } else if (questionCount == 0) {
            countText.setText(String.valueOf(countSeekBar.getProgress()+4));
        } else {
            countText.setText(String.valueOf(questionCount));
        }

        // The active background marks the current mode: the right option when showDescription is
        // true, otherwise the left one.
        if (showDescription) {
            rightOption.setBackgroundResource(R.drawable.bg_option_shadow_simple_active);
        } else {
            leftOption.setBackgroundResource(R.drawable.bg_option_shadow_simple_active);
        }

        rightOption.setOnClickListener(new QuestionDescriptionModeListener(this));
        leftOption.setOnClickListener(new QuestionSignModeListener(this));
    }

    private void loadPreferences() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        showDescription = prefs.getBoolean("bPytanieOopis", true);

        if (showDescription) {
            hideDescription = false;
        } else {
            hideDescription = true;
        }

        // The saved count, default 4, is capped at actualNumber: saved 20 with 12 signs gives 12.
        if (prefs.getInt("iIlePytanWtescie", 4)>=SignCategoriesFragment.actualNumber) {
            categoryCount = SignCategoriesFragment.actualNumber;
            questionCount = categoryCount;
        } else {
            categoryCount = prefs.getInt("iIlePytanWtescie", 4);
            questionCount = categoryCount;
        }
    }

    private void updateSeekBar() {

        // Any slider position above 0 replaces questionCount with the raw position.
        if (countSeekBar.getProgress() > 0) {
            questionCount = countSeekBar.getProgress();
        }

        // With no selected signs, the slider gets max 0 and is set to not activated.
        if (SignCategoriesFragment.actualNumber == 0) {
            infoText.setText("Wybierz kategorie znaków");
            maxText.setText("0");
            countSeekBar.setActivated(false);
            countSeekBar.setMax(0);
        } else {
            infoText.setText(String.valueOf(4));
            if (SignCategoriesFragment.actualNumber >= SignCategoriesFragment.savedNumberMax) {
                maxText.setText(String.valueOf(SignCategoriesFragment.savedNumberMax));
            } else {
                maxText.setText(String.valueOf((SignCategoriesFragment.actualNumber)));
            }

            // The slider range is min(actualNumber, savedNumberMax) minus 4: 10 signs with a cap of 30
            // gives max 6, covering 4 to 10 questions.
            if (SignCategoriesFragment.actualNumber-4 >= SignCategoriesFragment.savedNumberMax-4) {
                countSeekBar.setMax(SignCategoriesFragment.savedNumberMax-4);
            } else {
                countSeekBar.setMax(SignCategoriesFragment.actualNumber-4);
            }


            // Unless questionCount exceeds actualNumber+4, progress is questionCount minus 4, so
            // 10 questions give position 6.
            if (SignCategoriesFragment.actualNumber+4 < questionCount) {
                countSeekBar.setProgress((SignCategoriesFragment.actualNumber+4));
            } else {
                countSeekBar.setProgress(questionCount-4);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the int stored under "ABC" in the arguments, or 0 if it is absent; getArguments()
        // is non-null when the fragment was built through newInstance.
        mode = this.getArguments().getInt("ABC", 0);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.aktywnosc_settings_quiz, container, false);

        // loadPreferences fills the questionCount and showDescription that initViews reads, and
        // initViews binds the countSeekBar that updateSeekBar uses; running them in another order
        // would read default values or stale or null views.
        loadPreferences();
        initViews();
        updateSeekBar();

        // The listener is attached after updateSeekBar, so the setMax and setProgress calls made
        // during setup reach no listener.
        countSeekBar.setOnSeekBarChangeListener(new QuestionCountSeekBarListener((this)));

        startButton.setOnClickListener(new QuizStartClickListener(this));

        return rootView;
    }
}
