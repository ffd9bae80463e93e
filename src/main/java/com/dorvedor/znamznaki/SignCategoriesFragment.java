/*
 * Lets the user toggle fourteen sign category tiles, keeping each choice both as a boolean flag
 * and as that category's index into numbers, with the flags persisted in the default shared
 * preferences. onCreateView finds the tiles, then initialize reloads the flags, highlights the
 * selected tiles and totals their signs into the static actualNumber. Each click toggles one tile
 * or handles the add button, recomputes actualNumber, resizes QuizSettingsFragment's static
 * question count seek bar through setLimits, and writes all fourteen flags back.
 * QuestionCountSeekBarListener reads actualNumber to turn progress into a question count.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

public class SignCategoriesFragment extends Fragment implements View.OnClickListener {
    /**
     * The inflated layout. findTileViews reads every tile from it, so it must be set first.
     */
    View rootView;
    /**
     * Selection state per category. It is loaded from preferences by getpreferences and written
     * back after every click.
     */
    boolean warningCategorySelected, prohibitionCategorySelected, mandatoryCategorySelected, informationCategorySelected, directionCategorySelected, supplementaryCategorySelected, signboardCategorySelected, crossingCategorySelected, tramwayCategorySelected, bicycleCategorySelected, militaryCategorySelected, levelRailwayCategorySelected, lightCategorySelected, operatorCategorySelected;
    RelativeLayout warning, prohibition, mandatory, information, direction, supplementary, signboard, crossing, tramway, bicycle, military, levelRailway, light, operator;
    /**
     * Each field holds 0 when its category is unselected, or that category's fixed index (1 to 14)
     * into numbers when selected. For example, warningNumber is 1 and operatorNumber is 14 when
     * both are selected.
     */
    int warningNumber = 0, prohibitionNumber = 0, mandatoryNumber = 0, informationNumber = 0, directionNumber = 0, supplementaryNumber = 0, signboardNumber = 0, crossingNumber = 0, tramwayNumber = 0, bicycleNumber = 0, militaryNumber = 0, levelRailwayNumber = 0, lightNumber = 0, operatorNumber = 0;
    /**
     * The last nonzero seek bar progress seen by setLimits; it starts at 0.
     */
    int lastProgress;
    /**
     * Set by getpreferences and reused by onClick to write the flags, so onClick relies on
     * initialize having run.
     */
    SharedPreferences prefs;
    Button add;
    /**
     * actualNumber is the number of signs in all selected categories, shared statically with
     * QuestionCountSeekBarListener. savedNumberMax caps the question count at 40.
     */
    static int actualNumber = 0, savedNumberMax = 40;
    // number of signs in each category, indexed by category number
    static final int[] numbers = new int[] {0, 42, 46, 21, 68, 44, 29, 65, 9, 13, 12, 7, 28, 7, 5};
    /**
     * Running totals of numbers: each entry is the sum of numbers up to that index. For example,
     * sums[3] = 42 + 46 + 21 = 109, and sums[14] = 396 covers every category.
     */
    static final int[] sums = new int[] {0, 42, 88, 109, 177, 221, 250, 315, 324, 337, 349, 356, 384, 391, 396};

    /**
     * Creates a fragment with no arguments bundle attached.
     */
    public static SignCategoriesFragment newInstance(String param) {
        SignCategoriesFragment fragment = new SignCategoriesFragment();
        return fragment;
    }

    /**
     * Rebuilds the selection state from preferences. Every index and actualNumber are zeroed
     * first, because displayCheckedCategories only sets the indices of selected categories and
     * never clears the others; without this reset, a category deselected earlier would still be
     * counted. The steps run in order: read the flags, apply them to indices and tiles, then sum.
     */
    private void initialize() {
        warningNumber = 0;
        prohibitionNumber = 0;
        mandatoryNumber = 0;
        informationNumber = 0;
        directionNumber = 0;
        supplementaryNumber = 0;
        signboardNumber = 0;
        crossingNumber = 0;
        tramwayNumber = 0;
        bicycleNumber = 0;
        militaryNumber = 0;
        levelRailwayNumber = 0;
        lightNumber = 0;
        operatorNumber = 0;
        actualNumber = 0;
        getpreferences();
        displayCheckedCategories();
        sumSigns();
    }

    /**
     * Reads the fourteen flags. With nothing saved, only warning, prohibition and mandatory
     * default to selected, which gives actualNumber = 42 + 46 + 21 = 109.
     */
    private void getpreferences() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        warningCategorySelected = prefs.getBoolean("kat_Ostrzegawcze", true);
        prohibitionCategorySelected = prefs.getBoolean("kat_Zakazu", true);
        mandatoryCategorySelected = prefs.getBoolean("kat_Nakazu", true);
        informationCategorySelected = prefs.getBoolean("kat_Informacyjne", false);
        directionCategorySelected = prefs.getBoolean("kat_Kierunku", false);
        supplementaryCategorySelected = prefs.getBoolean("kat_Uzupelniajace", false);
        signboardCategorySelected = prefs.getBoolean("kat_Tabliczki", false);
        crossingCategorySelected = prefs.getBoolean("kat_Przed_przejazdami", false);
        tramwayCategorySelected = prefs.getBoolean("kat_Tramwaje", false);
        bicycleCategorySelected = prefs.getBoolean("kat_Rowerzyści", false);
        militaryCategorySelected = prefs.getBoolean("kat_Wojskowi", false);
        levelRailwayCategorySelected = prefs.getBoolean("kat_Poziome", false);
        lightCategorySelected = prefs.getBoolean("kat_Swietlne", false);
        operatorCategorySelected = prefs.getBoolean("kat_przewoznicy", false);
    }

    /**
     * Sets each selected category's index and gives its tile the selection background; unselected
     * tiles and indices are left untouched. The tiles must already be found, so findTileViews has
     * to run first.
     */
    private void displayCheckedCategories() {
        // Each index written here must match the category's position in numbers, and onClick uses
        // the same values.
        if (warningCategorySelected == true) {
            warningNumber = 1;
            warning.setBackgroundResource(2131231712);
        }

        if (prohibitionCategorySelected == true) {
            prohibitionNumber = 2;
            prohibition.setBackgroundResource(2131231712);
        }

        if (mandatoryCategorySelected == true) {
            mandatoryNumber = 3;
            mandatory.setBackgroundResource(2131231712);
        }

        if (informationCategorySelected == true) {
            informationNumber = 4;
            information.setBackgroundResource(2131231712);
        }

        if (directionCategorySelected == true) {
            directionNumber = 5;
            direction.setBackgroundResource(2131231712);
        }

        if (supplementaryCategorySelected == true) {
            supplementaryNumber = 6;
            supplementary.setBackgroundResource(2131231712);
        }

        if (signboardCategorySelected == true) {
            signboardNumber = 7;
            signboard.setBackgroundResource(2131231712);
        }

        if (crossingCategorySelected == true) {
            crossingNumber = 8;
            crossing.setBackgroundResource(2131231712);
        }

        if (tramwayCategorySelected == true) {
            tramwayNumber = 9;
            tramway.setBackgroundResource(2131231712);
        }

        if (bicycleCategorySelected == true) {
            bicycleNumber = 10;
            bicycle.setBackgroundResource(2131231712);
        }

        if (militaryCategorySelected == true) {
            militaryNumber = 11;
            military.setBackgroundResource(2131231712);
        }

        if (levelRailwayCategorySelected == true) {
            levelRailwayNumber = 12;
            levelRailway.setBackgroundResource(2131231712);
        }

        if (lightCategorySelected == true) {
            lightNumber = 13;
            light.setBackgroundResource(2131231712);
        }

        if (operatorCategorySelected == true) {
            operatorNumber = 14;
            operator.setBackgroundResource(2131231712);
        }
    }

    /**
     * Looks up the fourteen tiles and the add button. This must run before initialize and before
     * the listeners are attached, since both use these fields.
     */
    private void findTileViews() {
        warning = (RelativeLayout) rootView.findViewById(R.id.RLK_Ostrzegawcze);
        prohibition = (RelativeLayout) rootView.findViewById(R.id.RLK_Zakazu);
        mandatory = (RelativeLayout) rootView.findViewById(R.id.RLK_Nakazu);
        information = (RelativeLayout) rootView.findViewById(R.id.RLK_Informacyjne);
        direction = (RelativeLayout) rootView.findViewById(R.id.RLK_Kierunku);
        supplementary = (RelativeLayout) rootView.findViewById(R.id.RLK_Uzupelniajace);
        signboard = (RelativeLayout) rootView.findViewById(R.id.RLK_Tabliczki);
        crossing = (RelativeLayout) rootView.findViewById(R.id.RLK_Przed_przejazdami);
        tramway = (RelativeLayout) rootView.findViewById(R.id.RLK_Tramwaje);
        bicycle = (RelativeLayout) rootView.findViewById(R.id.RLK_Rowerzyści);
        military = (RelativeLayout) rootView.findViewById(R.id.RLK_wojskowi);
        levelRailway = (RelativeLayout) rootView.findViewById(R.id.RLK_Poziome);
        light = (RelativeLayout) rootView.findViewById(R.id.RLK_Swietlne);
        operator = (RelativeLayout) rootView.findViewById(R.id.RLK_przewoznicy);
        add = (Button) rootView.findViewById(R.id.pWybor);
    }

    // the question count seek bar starts at 4 questions
    private void setLimits() {
        // Keep the last nonzero progress in lastProgress. A progress of 0 leaves the previous value, so it
        // can be restored below.
        if (QuizSettingsFragment.countSeekBar.getProgress() > 0) {
            lastProgress = QuizSettingsFragment.countSeekBar.getProgress();
        }

        // Relies on QuizSettingsFragment's static countSeekBar, infoText and maxText already being
        // set. With no signs selected, the bar is deactivated and its labels and maximum are set
        // to 0, so QuestionCountSeekBarListener yields a count of 0.
        if (actualNumber == 0) {
            QuizSettingsFragment.infoText.setText("0");
            QuizSettingsFragment.maxText.setText("0");
            QuizSettingsFragment.countSeekBar.setActivated(false);
            QuizSettingsFragment.countSeekBar.setMax(0);
        } else {
            QuizSettingsFragment.infoText.setText(String.valueOf(4));

            // The max label shows the smaller of actualNumber and savedNumberMax. For example, 109
            // signs show 40, while mandatory alone (21 signs) shows 21.
            if (actualNumber >= savedNumberMax) {
                QuizSettingsFragment.maxText.setText(String.valueOf(savedNumberMax));
            } else {
                QuizSettingsFragment.maxText.setText(String.valueOf(actualNumber));
            }

            // This test is the same as actualNumber >= savedNumberMax. The bar's maximum is the
            // label maximum minus 4 because progress is offset by 4: 109 signs give a maximum of
            // 36, and 21 signs give 17. A nonzero actualNumber is at least 5 (the smallest
            // category has 5 signs), so the maximum is at least 1.
            if ((actualNumber - 4) >= (savedNumberMax - 4)) {
                QuizSettingsFragment.countSeekBar.setMax(savedNumberMax - 4);
            } else {
                QuizSettingsFragment.countSeekBar.setMax(actualNumber - 4);
            }

            // Restores lastProgress unless it exceeds actualNumber + 4. The SeekBar clamps either value to
            // the maximum just set.
            if (actualNumber + 4 < lastProgress) {
                // For example, with only the crossing category selected, actualNumber is 9 and the
                // maximum is 5. A lastProgress of 20 sets progress to 13, which the bar then
                // clamps to 5.
                QuizSettingsFragment.countSeekBar.setProgress(actualNumber + 4);
            } else {
                QuizSettingsFragment.countSeekBar.setProgress(lastProgress);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout resource. The tiles are found before initialize because initialize
        // sets their backgrounds.
        rootView = inflater.inflate(2131427409, container, false);
        findTileViews();
        // initialize totals actualNumber without calling setLimits. Within this fragment, the seek
        // bar range is adjusted only from onClick.
        initialize();
        // The fragment handles clicks for every tile and the add button itself, dispatching by
        // view id in onClick.
        warning.setOnClickListener(this);
        prohibition.setOnClickListener(this);
        mandatory.setOnClickListener(this);
        information.setOnClickListener(this);
        direction.setOnClickListener(this);
        supplementary.setOnClickListener(this);
        signboard.setOnClickListener(this);
        crossing.setOnClickListener(this);
        tramway.setOnClickListener(this);
        bicycle.setOnClickListener(this);
        military.setOnClickListener(this);
        levelRailway.setOnClickListener(this);
        light.setOnClickListener(this);
        operator.setOnClickListener(this);
        add.setOnClickListener(this);
        return rootView;
    }

    /**
     * Adds numbers at each category's index. Unselected categories have index 0 and numbers[0] is
     * 0, so they add nothing. For example, warning (index 1) plus tramway (index 9) gives 42 + 13
     * = 55.
     */
    public void sumSigns() {
        actualNumber = numbers[warningNumber] + numbers[prohibitionNumber] + numbers[mandatoryNumber] + numbers[informationNumber] + numbers[directionNumber] + numbers[supplementaryNumber] + numbers[signboardNumber] + numbers[crossingNumber] + numbers[tramwayNumber] + numbers[bicycleNumber] + numbers[militaryNumber] + numbers[levelRailwayNumber] + numbers[lightNumber] + numbers[operatorNumber];
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Each tile case flips its flag, background and index together so the three stay in step. The
     * index set on selection is the same one displayCheckedCategories uses.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.RLK_Ostrzegawcze:
                // Deselecting clears the background and sets the index to 0, so sumSigns drops
                // this category's signs.
                if (warningCategorySelected == true) {
                    warning.setBackgroundResource(0);
                    warningCategorySelected = false;
                    warningNumber = 0;
                } else {
                    warning.setBackgroundResource(2131231712);
                    warningCategorySelected = true;
                    warningNumber = 1;
                }

                break;

            case R.id.RLK_Zakazu:
                if (prohibitionCategorySelected == true) {
                    prohibition.setBackgroundResource(0);
                    prohibitionCategorySelected = false;
                    prohibitionNumber = 0;
                } else {
                    prohibition.setBackgroundResource(2131231712);
                    prohibitionCategorySelected = true;
                    prohibitionNumber = 2;
                }

                break;

            case R.id.RLK_Nakazu:
                if (mandatoryCategorySelected == true) {
                    mandatory.setBackgroundResource(0);
                    mandatoryCategorySelected = false;
                    mandatoryNumber = 0;
                } else {
                    mandatory.setBackgroundResource(2131231712);
                    mandatoryCategorySelected = true;
                    mandatoryNumber = 3;
                }

                break;

            case R.id.RLK_Informacyjne:
                if (informationCategorySelected == true) {
                    information.setBackgroundResource(0);
                    informationCategorySelected = false;
                    informationNumber = 0;
                } else {
                    information.setBackgroundResource(2131231712);
                    informationCategorySelected = true;
                    informationNumber = 4;
                }

                break;

            case R.id.RLK_Kierunku:
                if (directionCategorySelected == true) {
                    direction.setBackgroundResource(0);
                    directionCategorySelected = false;
                    directionNumber = 0;
                } else {
                    direction.setBackgroundResource(2131231712);
                    directionCategorySelected = true;
                    directionNumber = 5;
                }

                break;

            case R.id.RLK_Uzupelniajace:
                if (supplementaryCategorySelected == true) {
                    supplementary.setBackgroundResource(0);
                    supplementaryCategorySelected = false;
                    supplementaryNumber = 0;
                } else {
                    supplementary.setBackgroundResource(2131231712);
                    supplementaryCategorySelected = true;
                    supplementaryNumber = 6;
                }

                break;

            case R.id.RLK_Tabliczki:
                if (signboardCategorySelected == true) {
                    signboard.setBackgroundResource(0);
                    signboardCategorySelected = false;
                    signboardNumber = 0;
                } else {
                    signboard.setBackgroundResource(2131231712);
                    signboardCategorySelected = true;
                    signboardNumber = 7;
                }

                break;

            case R.id.RLK_Przed_przejazdami:
                if (crossingCategorySelected == true) {
                    crossing.setBackgroundResource(0);
                    crossingCategorySelected = false;
                    crossingNumber = 0;
                } else {
                    crossing.setBackgroundResource(2131231712);
                    crossingCategorySelected = true;
                    crossingNumber = 8;
                }

                break;

            case R.id.RLK_Tramwaje:
                if (tramwayCategorySelected == true) {
                    tramway.setBackgroundResource(0);
                    tramwayCategorySelected = false;
                    tramwayNumber = 0;
                } else {
                    tramway.setBackgroundResource(2131231712);
                    tramwayCategorySelected = true;
                    tramwayNumber = 9;
                }

                break;

            case R.id.RLK_Rowerzyści:
                if (bicycleCategorySelected == true) {
                    bicycle.setBackgroundResource(0);
                    bicycleCategorySelected = false;
                    bicycleNumber = 0;
                } else {
                    bicycle.setBackgroundResource(2131231712);
                    bicycleCategorySelected = true;
                    bicycleNumber = 10;
                }

                break;

            case R.id.RLK_wojskowi:
                if (militaryCategorySelected == true) {
                    military.setBackgroundResource(0);
                    militaryCategorySelected = false;
                    militaryNumber = 0;
                } else {
                    military.setBackgroundResource(2131231712);
                    militaryCategorySelected = true;
                    militaryNumber = 11;
                }

                break;

            case R.id.RLK_Poziome:
                if (levelRailwayCategorySelected == true) {
                    levelRailway.setBackgroundResource(0);
                    levelRailwayCategorySelected = false;
                    levelRailwayNumber = 0;
                } else {
                    levelRailway.setBackgroundResource(2131231712);
                    levelRailwayCategorySelected = true;
                    levelRailwayNumber = 12;
                }

                break;

            case R.id.RLK_Swietlne:
                if (lightCategorySelected == true) {
                    light.setBackgroundResource(0);
                    lightCategorySelected = false;
                    lightNumber = 0;
                } else {
                    light.setBackgroundResource(2131231712);
                    lightCategorySelected = true;
                    lightNumber = 13;
                }

                break;

            case R.id.RLK_przewoznicy:
                if (operatorCategorySelected == true) {
                    operator.setBackgroundResource(0);
                    operatorCategorySelected = false;
                    operatorNumber = 0;
                } else {
                    operator.setBackgroundResource(2131231712);
                    operatorCategorySelected = true;
                    operatorNumber = 14;
                }

                break;

            case R.id.pWybor:
                // Indices are never negative, so their sum is 0 only when no category is selected.
                // In that case a short toast is shown instead of moving to page 1.
                if (warningNumber + prohibitionNumber + mandatoryNumber + informationNumber + directionNumber + supplementaryNumber + signboardNumber + crossingNumber + tramwayNumber + bicycleNumber + militaryNumber + levelRailwayNumber + lightNumber + operatorNumber == 0) {
                    Toast.makeText(getActivity(), "Wybierz przynajmniej jedną kategorię znaków", Toast.LENGTH_SHORT).show();
                } else {
                    ((UstawieniaActivity) getActivity()).setCurrentPage(1, true);
                }

                break;
        }

        // Runs after every click, including the add button, so after any click actualNumber, the
        // seek bar range and the saved flags reflect the current tiles. sumSigns must run before
        // setLimits, which reads actualNumber.
        sumSigns();
        setLimits();
        // All fourteen flags are written with one apply, under the same keys getpreferences reads,
        // so the next initialize restores this selection.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("kat_Ostrzegawcze", warningCategorySelected);
        editor.putBoolean("kat_Zakazu", prohibitionCategorySelected);
        editor.putBoolean("kat_Nakazu", mandatoryCategorySelected);
        editor.putBoolean("kat_Informacyjne", informationCategorySelected);
        editor.putBoolean("kat_Kierunku", directionCategorySelected);
        editor.putBoolean("kat_Uzupelniajace", supplementaryCategorySelected);
        editor.putBoolean("kat_Tabliczki", signboardCategorySelected);
        editor.putBoolean("kat_Przed_przejazdami", crossingCategorySelected);
        editor.putBoolean("kat_Tramwaje", tramwayCategorySelected);
        editor.putBoolean("kat_Rowerzyści", bicycleCategorySelected);
        editor.putBoolean("kat_Wojskowi", militaryCategorySelected);
        editor.putBoolean("kat_Poziome", levelRailwayCategorySelected);
        editor.putBoolean("kat_Swietlne", lightCategorySelected);
        editor.putBoolean("kat_przewoznicy", operatorCategorySelected);
        editor.apply();
    }
}
