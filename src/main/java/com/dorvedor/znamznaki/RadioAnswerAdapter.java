/*
 * Binds one review row per question for tests whose answers are sign names. The asked sign's image
 * loads through Glide, and four read-only radio buttons carry the option names from
 * QuizPytania.signNames. The chosen option is checked and drawn dark blue, the correct one is then
 * recoloured dark green, and while hideCorrect is set, correctly answered questions collapse. Each
 * bind first restores black text, black tint and visibility, because holders are reused across
 * rows.
 */
package com.dorvedor.znamznaki;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.support.v4.content.ContextCompat;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

class RadioAnswerAdapter extends RecyclerView.Adapter<RadioAnswerAdapter.ViewHolder> {
    // wiersze: znak poprawny, cztery odpowiedzi, wybrana odpowiedź
    private final int[][] questionRows;
    /**
     * Read on each bind; ShowAnswersCheckListener passes a changed value by building a new
     * adapter.
     */
    boolean hideCorrect;
    private final Activity activity;

    public RadioAnswerAdapter(Activity activity, int[][] questionRows, boolean hideCorrectAnswer) {
        this.activity = activity;
        this.questionRows = questionRows;
        this.hideCorrect = hideCorrectAnswer;
    }

    @Override
    public RadioAnswerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the text-answer layout, inflated unattached so that RecyclerView can add it
        // itself.
        View questionLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_przeglad_test_czesc_wiersz_tekst, parent, false);
        return new ViewHolder(questionLayout);
    }

    @Override
    public void onBindViewHolder(RadioAnswerAdapter.ViewHolder holder, int position) {
        // wczytaj obraz z biblioteki na podstawie ID
        Glide.with(activity).load(QuizPytania.signImages[questionRows[position][0]])
                .apply(new RequestOptions().fitCenter())
                .into(holder.signImage);
        // ustaw numer pytania
        holder.numberText.setText("#" + (position + 1));
        // ustaw opisy do przycisków
        holder.optionA.setText(QuizPytania.signNames[questionRows[position][1]]);
        holder.optionB.setText(QuizPytania.signNames[questionRows[position][2]]);
        holder.optionC.setText(QuizPytania.signNames[questionRows[position][3]]);
        holder.optionD.setText(QuizPytania.signNames[questionRows[position][4]]);

        // The buttons are made non-clickable so the review cannot change a recorded answer; the
        // checked state comes only from column 5.
        holder.optionA.setClickable(false);
        holder.optionB.setClickable(false);
        holder.optionC.setClickable(false);
        holder.optionD.setClickable(false);

        // Black text and black button tint are the baseline that the later blue and green steps
        // override. Resetting them on each bind keeps colours from a previous row off this one.
        holder.optionA.setTextColor(Color.BLACK);
        holder.optionB.setTextColor(Color.BLACK);
        holder.optionC.setTextColor(Color.BLACK);
        holder.optionD.setTextColor(Color.BLACK);

        holder.optionA.setSupportButtonTintList(ColorStateList.valueOf(Color.BLACK));
        holder.optionB.setSupportButtonTintList(ColorStateList.valueOf(Color.BLACK));
        holder.optionC.setSupportButtonTintList(ColorStateList.valueOf(Color.BLACK));
        holder.optionD.setSupportButtonTintList(ColorStateList.valueOf(Color.BLACK));

        // pokaż wszystkie elementy wiersza
        holder.answerGroup.setVisibility(View.VISIBLE);
        // Restores the views that an earlier bind hid while hideCorrect was on.
        holder.numberText.setVisibility(View.VISIBLE);
        holder.signImage.setVisibility(View.VISIBLE);
        holder.separator.setVisibility(View.VISIBLE);

        if (questionRows[position][1] == questionRows[position][5]) {
            // Column 5 holds the chosen sign and is compared with each option's sign. A match
            // checks that button and tints it dark blue; row {12, 5, 12, 8, 3, 8} checks C.
            holder.optionA.setChecked(true);
            holder.optionA.setTextColor(ContextCompat.getColor(activity, R.color.DarkBlue));
            holder.optionA.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.DarkBlue)));
        }

        if (questionRows[position][2] == questionRows[position][5]) {
            holder.optionB.setChecked(true);
            holder.optionB.setTextColor(ContextCompat.getColor(activity, R.color.DarkBlue));
            holder.optionB.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.DarkBlue)));
        }
        if (questionRows[position][3] == questionRows[position][5]) {
            holder.optionC.setChecked(true);
            holder.optionC.setTextColor(ContextCompat.getColor(activity, R.color.DarkBlue));
            holder.optionC.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.DarkBlue)));
        }
        if (questionRows[position][4] == questionRows[position][5]) {
            holder.optionD.setChecked(true);
            holder.optionD.setTextColor(ContextCompat.getColor(activity, R.color.DarkBlue));
            holder.optionD.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.DarkBlue)));
        }

        // Green runs after blue, so a correctly chosen option stays checked but ends green, while
        // a wrong choice stays blue next to the green correct option: for {12, 5, 12, 8, 3, 8}, C
        // is blue and B is green.
        if (questionRows[position][0] == questionRows[position][1]) {
            holder.optionA.setTextColor(ContextCompat.getColor(activity, R.color.DarkGreen));
            holder.optionA.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.DarkGreen)));
        }
        if (questionRows[position][0] == questionRows[position][2]) {
            holder.optionB.setTextColor(ContextCompat.getColor(activity, R.color.DarkGreen));
            holder.optionB.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.DarkGreen)));
        }
        if (questionRows[position][0] == questionRows[position][3]) {
            holder.optionC.setTextColor(ContextCompat.getColor(activity, R.color.DarkGreen));
            holder.optionC.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.DarkGreen)));
        }
        if (questionRows[position][0] == questionRows[position][4]) {
            holder.optionD.setTextColor(ContextCompat.getColor(activity, R.color.DarkGreen));
            holder.optionD.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.DarkGreen)));
        }
        // sprawdź, czy znak ma być ukryty
        if (hideCorrect) {
            // Only rows whose chosen sign equals the correct sign are hidden; the radio group,
            // number, image and separator all collapse.
            if (questionRows[position][0] == questionRows[position][5]) {
                holder.answerGroup.setVisibility(View.GONE);
                holder.numberText.setVisibility(View.GONE);
                holder.signImage.setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One item per question row.
        return questionRows.length;
    }

    /**
     * Caches the row's views, found once at inflation. The radio buttons are cast to
     * AppCompatRadioButton so that setSupportButtonTintList can recolour them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        ImageView signImage;
        AppCompatRadioButton optionA;
        AppCompatRadioButton optionB;
        AppCompatRadioButton optionC;
        AppCompatRadioButton optionD;
        RadioGroup answerGroup;
        View separator;

        public ViewHolder(final View convertView) {
            super(convertView);
            // przypisz regiony
            numberText = (TextView) convertView.findViewById(R.id.radio_numertytul);
            signImage = (ImageView) convertView.findViewById(R.id.radio_miniatura);
            optionA = (AppCompatRadioButton) convertView.findViewById(R.id.radio_opcja_a);
            optionB = (AppCompatRadioButton) convertView.findViewById(R.id.radio_opcja_b);
            optionC = (AppCompatRadioButton) convertView.findViewById(R.id.radio_opcja_c);
            optionD = (AppCompatRadioButton) convertView.findViewById(R.id.radio_opcja_d);
            answerGroup = (RadioGroup) convertView.findViewById(R.id.radio_group);
            separator = convertView.findViewById(R.id.hr_element);
        }
    }
}
