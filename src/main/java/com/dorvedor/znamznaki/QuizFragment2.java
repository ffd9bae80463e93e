/*
 * Shows one quiz question: a sign name as text and four option images loaded with Glide, chosen by
 * indices read from the fragment arguments. A tap on an image reaches selectAnswer, which colours
 * the chosen image green if its index equals questionIndex, otherwise orange with the matching
 * image green. It then stores the chosen index for the current question in
 * QuizPytania.questionRows and starts a 500 ms AnswerDelayTimer. When that timer finishes, it
 * clears answerLocked and calls advanceQuestion, which moves the shared pager on or opens
 * RezultatActivity after the last page.
 */
package com.dorvedor.znamznaki;

import android.support.v4.app.Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class QuizFragment2 extends Fragment {
	
	TextView questionText;
	ImageView option1Image, option2Image, option3Image, option4Image;
	/**
	 * Holds the chosen image index, not the button number 1–4; this index is what gets stored in
	 * questionRows.
	 */
	int selectedOption;
	/**
	 * An option is correct when its image index equals questionIndex.
	 */
	private int questionIndex, option1Index, option2Index, option3Index, option4Index;
	/**
	 * Set true by AnswerButtonListener and reset to false in onCreate.
	 */
	boolean answered;
	/**
	 * Static, so one flag covers every question fragment: it is set at the start of selectAnswer
	 * and cleared in AnswerDelayTimer.onFinish, which keeps a second answer from being graded
	 * during the delay.
	 */
	static boolean answerLocked;
	View rootView;

	// Funkcja aktywująca timer opóźniający przejście do następnego pytania
	private void startDelayTimer() {
		// 500 ms in total with 1 ms ticks; onTick does nothing, so the colours stay shown for
		// about half a second before onFinish advances.
		AnswerDelayTimer delayTimer = new AnswerDelayTimer(this, 500, 1);
		delayTimer.start();
	}

	// Funkcja przechodząca do następnego pytania lub do ekranu wyników, jeśli to był ostatni
	final void advanceQuestion () {
		// currentQuestion is zero-based. The last page is reached when currentQuestion + 1 equals
		// pagerAdapter.getCount(), and then RezultatActivity is opened instead.
		if(QuizPytania.currentQuestion +1 == QuizPytania.pagerAdapter.getCount()) {
			// After the last page, e.g. currentQuestion 9 with 10 pages, the results screen opens
			// and the quiz activity is finished so it is not left beneath it.
			startActivity(new Intent(getActivity(), RezultatActivity.class));
			getActivity().finish();
		} else {
			// Incrementing before setCurrentItem keeps currentQuestion equal to the page shown,
			// e.g. from 3 the pager moves to page 4.
			QuizPytania.currentQuestion++;
			QuizPytania.pager.setCurrentItem(QuizPytania.currentQuestion);
		}
	}

	// Funkcja obsługująca zaznaczenie odpowiedzi
	public void selectAnswer(int option) {
		// Locked before grading so taps during the colouring and delay are not graded again.
		answerLocked = true;
		// option is the button number; each case takes that button's image index and compares it
		// with questionIndex. Example: questionIndex 12, options 5, 12, 30, 7 and a tap on button
		// 1: 5 differs from 12, so image 1 turns orange and image 2 green. A value outside 1–4
		// matches no case and leaves selectedOption unchanged.
		switch (option) {
			case 1:
				selectedOption = option1Index;
				if (questionIndex == selectedOption) {
					option1Image.setBackgroundResource(R.drawable.zielony_kwadrat);
				} else {
					option1Image.setBackgroundResource(R.drawable.pomaranczowy_kwadrat);
					if (questionIndex == option2Index) option2Image.setBackgroundResource(R.drawable.zielony_kwadrat);
					if (questionIndex == option3Index) option3Image.setBackgroundResource(R.drawable.zielony_kwadrat);
					if (questionIndex == option4Index) option4Image.setBackgroundResource(R.drawable.zielony_kwadrat);
				}
				break;
			case 2:
				selectedOption = option2Index;
				if (questionIndex == selectedOption) {
					option2Image.setBackgroundResource(R.drawable.zielony_kwadrat);
				} else {
					option2Image.setBackgroundResource(R.drawable.pomaranczowy_kwadrat);
					if (questionIndex == option1Index) option1Image.setBackgroundResource(R.drawable.zielony_kwadrat);
					if (questionIndex == option3Index) option3Image.setBackgroundResource(R.drawable.zielony_kwadrat);
					if (questionIndex == option4Index) option4Image.setBackgroundResource(R.drawable.zielony_kwadrat);
				}
				break;
			case 3:
				selectedOption = option3Index;
				if (questionIndex == selectedOption) {
					option3Image.setBackgroundResource(R.drawable.zielony_kwadrat);
				} else {
					option3Image.setBackgroundResource(R.drawable.pomaranczowy_kwadrat);
					if (questionIndex == option1Index) option1Image.setBackgroundResource(R.drawable.zielony_kwadrat);
					if (questionIndex == option2Index) option2Image.setBackgroundResource(R.drawable.zielony_kwadrat);
					if (questionIndex == option4Index) option4Image.setBackgroundResource(R.drawable.zielony_kwadrat);
				}
				break;
			case 4:
				selectedOption = option4Index;
				if (questionIndex == selectedOption) {
					option4Image.setBackgroundResource(R.drawable.zielony_kwadrat);
				} else {
					option4Image.setBackgroundResource(R.drawable.pomaranczowy_kwadrat);
					if (questionIndex == option1Index) option1Image.setBackgroundResource(R.drawable.zielony_kwadrat);
					if (questionIndex == option2Index) option2Image.setBackgroundResource(R.drawable.zielony_kwadrat);
					if (questionIndex == option3Index) option3Image.setBackgroundResource(R.drawable.zielony_kwadrat);
				}
		}
		// Written while currentQuestion still points at this question, because advanceQuestion
		// only increments it after the delay.
		QuizPytania.questionRows[QuizPytania.currentQuestion][5] = selectedOption;
		startDelayTimer();
	}

	@Override
	public void onCreate (Bundle state) {
		super.onCreate(state);
		// Without arguments every index stays 0, so the question text and all four images would
		// show entry 0.
		if (getArguments() != null) {
			questionIndex = getArguments().getInt("param0");
			option1Index = getArguments().getInt("param1");
			option2Index = getArguments().getInt("param2");
			option3Index = getArguments().getInt("param3");
			option4Index = getArguments().getInt("param4");
		}
		// Each new instance starts unanswered.
		answered = false;
	}

	/**
	 * Indices travel in the arguments Bundle, which Android keeps when it recreates a fragment;
	 * onCreate reads them back under the same keys.
	 */
	public static QuizFragment2 newInstance (int questionIndex, int option1Index, int option2Index, int option3Index, int option4Index) {
		QuizFragment2 fragment = new QuizFragment2();
		Bundle args = new Bundle();
		// questionIndex selects the text in signNames and the four option indices select
		// images in signImages.
		args.putInt("param0", questionIndex);
		args.putInt("param1", option1Index);
		args.putInt("param2", option2Index);
		args.putInt("param3", option3Index);
		args.putInt("param4", option4Index);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.romb2, container, false);
		questionText = (TextView) rootView.findViewById(R.id.tekst);
		option1Image = (ImageView) rootView.findViewById(R.id.obraz1);
		option2Image = (ImageView) rootView.findViewById(R.id.obraz2);
		option3Image = (ImageView) rootView.findViewById(R.id.obraz3);
		option4Image = (ImageView) rootView.findViewById(R.id.obraz4);
		// The indices are used directly as array positions, so each must be within
		// QuizPytania.signNames and signImages.
		questionText.setText(QuizPytania.signNames[questionIndex]);
		// fitCenter scales each sign image to fit inside its ImageView without cropping.
		Glide.with(this).load(QuizPytania.signImages[option1Index])
				.apply(new RequestOptions().fitCenter())
				.into(option1Image);
		Glide.with(this).load(QuizPytania.signImages[option2Index])
				.apply(new RequestOptions().fitCenter())
				.into(option2Image);
		Glide.with(this).load(QuizPytania.signImages[option3Index])
				.apply(new RequestOptions().fitCenter())
				.into(option3Image);
		Glide.with(this).load(QuizPytania.signImages[option4Index])
				.apply(new RequestOptions().fitCenter())
				.into(option4Image);


		// Each image gets its own listener so the tapped button number reaches selectAnswer.
		option1Image.setOnClickListener(new ReplyOneListener(this));
		option2Image.setOnClickListener(new ReplyTwoListener(this));
		option3Image.setOnClickListener(new ReplyThreeListener(this));
        option4Image.setOnClickListener(new AnswerButtonListener(this));

		return rootView;
	}

}
