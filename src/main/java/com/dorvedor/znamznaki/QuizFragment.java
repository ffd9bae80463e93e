/*
 * Shows one quiz question: a sign picture and four named options. The sign and option indices come
 * from the fragment arguments and index QuizPytania's static image and name arrays. A tap on an
 * option reaches selectAnswer through one of four answer listeners, which colours the result,
 * stores the chosen index in QuizPytania.questionRows and starts a 500 ms NextQuestionTimer. When
 * that timer ends, the static answering flag is cleared and goToNextQuestion advances the shared
 * pager, or opens the results screen after the last question. Because the flag is static, it locks
 * taps on every question page at once.
 */
package com.dorvedor.znamznaki;

import android.support.v4.app.Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.support.v4.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

public class QuizFragment extends Fragment {
    /**
     * Set by selectAnswer and cleared by NextQuestionTimer.onFinish; each answer listener ignores
     * taps while it is true.
     */
    static boolean answering;
    View rootView;
    ImageView signImage;
    RadioButton option1Button;
    RadioButton option2Button;
    RadioButton option3Button;
    RadioButton option4Button;
    boolean answered;
    /**
     * Sign index of the option last chosen, copied from the matching option index; it stays 0
     * until an answer is picked.
     */
    int selectedIndex;
    /**
     * Index of the correct sign; an answer is right when the chosen option's index equals it.
     */
    private int signIndex;
    /**
     * Sign indices shown on the four options, used both for their labels and for grading.
     */
    private int option1Index;
    private int option2Index;
    private int option3Index;
    private int option4Index;

    // Colours the chosen option; on a wrong choice the correct option is coloured too
    void selectAnswer(int answer) {
        // A right pick turns the chosen button green. A wrong pick turns it myRed and the option
        // holding signIndex green. If no option holds signIndex, only the chosen button changes
        // colour.
        answering = true;
        // Values outside 1 to 4 match no case: no colour changes, and selectedIndex keeps its
        // previous value, which is still stored, and the timer still starts.
        switch(answer) {
            case 1:
                // Example: with signIndex 50 and options 12, 50, 7, 90, choosing 1 stores 12,
                // turns option 1 myRed and turns option 2 green.
                this.selectedIndex = this.option1Index;
                if(this.signIndex == this.selectedIndex) {
                    this.option1Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                } else {
                    this.option1Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.myRed));
                    if(this.signIndex == this.option2Index) {
                        this.option2Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }

                    if(this.signIndex == this.option3Index) {
                        this.option3Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }

                    if(this.signIndex == this.option4Index) {
                        this.option4Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }
                }
                break;
            case 2:
                this.selectedIndex = this.option2Index;
                if(this.signIndex == this.selectedIndex) {
                    this.option2Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                } else {
                    this.option2Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.myRed));
                    if(this.signIndex == this.option1Index) {
                        this.option1Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }

                    if(this.signIndex == this.option3Index) {
                        this.option3Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }

                    if(this.signIndex == this.option4Index) {
                        this.option4Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }
                }
                break;
            case 3:
                this.selectedIndex = this.option3Index;
                if(this.signIndex == this.selectedIndex) {
                    this.option3Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                } else {
                    this.option3Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.myRed));
                    if(this.signIndex == this.option1Index) {
                        this.option1Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }

                    if(this.signIndex == this.option2Index) {
                        this.option2Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }

                    if(this.signIndex == this.option4Index) {
                        this.option4Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }
                }
                break;
            case 4:
                this.selectedIndex = this.option4Index;
                if(this.signIndex == this.selectedIndex) {
                    this.option4Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                } else {
                    this.option4Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.myRed));
                    if(this.signIndex == this.option1Index) {
                        this.option1Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }

                    if(this.signIndex == this.option2Index) {
                        this.option2Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }

                    if(this.signIndex == this.option3Index) {
                        this.option3Button.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green));
                    }
                }
        }

        // Column 5 of the current question's row in the shared questionRows table receives the
        // chosen sign index, whether it is right or wrong.
        QuizPytania.questionRows[QuizPytania.currentQuestion][5] = this.selectedIndex;
        // The timer starts last, so the lock set above stays on for 500 ms while the colours are
        // visible, and then the quiz moves on.
        this.startLockTimer();
    }

    private void startLockTimer() {
        // The timer runs 500 ms with a 1 ms interval; onTick is empty, so only the end matters.
        NextQuestionTimer timer = new NextQuestionTimer(this, 500L, 1L);
        timer.start();
    }

    final void goToNextQuestion() {
        // currentQuestion is zero-based. Example: with 20 pages and currentQuestion 19, 19 + 1
        // equals 20, so the results activity opens and this one finishes; at 18 the counter
        // becomes 19 and the pager shows that page.
        int all = QuizPytania.pagerAdapter.getCount();
        if(QuizPytania.currentQuestion + 1 == all) {
            Intent intent = new Intent(this.getActivity(), RezultatActivity.class);
            this.startActivity(intent);
            this.getActivity().finish();
        } else {
            ++QuizPytania.currentQuestion;
            QuizPytania.pager.setCurrentItem(QuizPytania.currentQuestion);
        }

    }

    /**
     * The framework recreates fragments through this empty constructor, which is why the indices
     * travel in the arguments and not as constructor parameters.
     */
    public QuizFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all five indices stay 0, so every option shows sign 0 and any choice
        // counts as right.
        if(this.getArguments() != null) {
            this.signIndex = this.getArguments().getInt("param0");
            this.option1Index = this.getArguments().getInt("param1");
            this.option2Index = this.getArguments().getInt("param2");
            this.option3Index = this.getArguments().getInt("param3");
            this.option4Index = this.getArguments().getInt("param4");
        }

        this.answered = false;
    }

    /**
     * Packs the correct sign and the four option signs under keys param0 to param4, which onCreate
     * reads back with the same keys.
     */
    public static QuizFragment newInstance(int signIndex, int option1Index, int option2Index, int option3Index, int option4Index) {
        QuizFragment fragment = new QuizFragment();
        Bundle args = new Bundle();
        args.putInt("param0", signIndex);
        args.putInt("param1", option1Index);
        args.putInt("param2", option2Index);
        args.putInt("param3", option3Index);
        args.putInt("param4", option4Index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.quiz_fragment, container, false);
        this.signImage = (ImageView)this.rootView.findViewById(R.id.przykladowyZnak);
        this.option1Button = (RadioButton)this.rootView.findViewById(R.id.button_a);
        this.option2Button = (RadioButton)this.rootView.findViewById(R.id.button_b);
        this.option3Button = (RadioButton)this.rootView.findViewById(R.id.button_c);
        this.option4Button = (RadioButton)this.rootView.findViewById(R.id.button_d);
        // signIndex selects a drawable resource id from signImages, and Glide loads it scaled to
        // fit inside the ImageView.
        int picture = QuizPytania.signImages[this.signIndex];
        Glide.with(this).load(picture)
                .apply(new RequestOptions().fitCenter())
                .into(this.signImage);
        // Each option label is the name at that option's own index, so the same indices later
        // decide which button turns green.
        this.option1Button.setText(QuizPytania.signNames[this.option1Index]);
        this.option2Button.setText(QuizPytania.signNames[this.option2Index]);
        this.option3Button.setText(QuizPytania.signNames[this.option3Index]);
        this.option4Button.setText(QuizPytania.signNames[this.option4Index]);

        // New listeners are attached each time the view is created; each holds this fragment to
        // reach its buttons and selectAnswer.
        option1Button.setOnClickListener(new AnswerOneListener(this));
        option2Button.setOnClickListener(new AnswerTwoListener(this));
        option3Button.setOnClickListener(new AnswerThreeListener(this));
        option4Button.setOnClickListener(new AnswerFourListener(this));

        return this.rootView;
    }
}
