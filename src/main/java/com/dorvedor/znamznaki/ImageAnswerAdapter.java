/*
 * Binds one review row per test question for tests whose answers are sign images. The title shows
 * the asked sign's name, and four image options load through Glide from QuizPytania.signImages.
 * The chosen option gets a blue frame and the correct one a green frame, and while hideCorrect is
 * set, correctly answered questions collapse. Every bind first resets backgrounds and visibility,
 * because RecyclerView reuses holders from other rows.
 */
package com.dorvedor.znamznaki;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

class ImageAnswerAdapter extends RecyclerView.Adapter<ImageAnswerAdapter.ViewHolder> {
    // wiersze: znak poprawny, cztery odpowiedzi, wybrana odpowiedź
    private final int[][] questionRows;
    /**
     * Read on every bind; a changed value reaches rows already on screen only through a new
     * adapter.
     */
    Boolean hideCorrect;
    private final Activity activity;

    public ImageAnswerAdapter(Activity activity, int[][] questionRows, boolean hideCorrectAnswer) {
        this.activity = activity;
        this.questionRows = questionRows;
        this.hideCorrect = hideCorrectAnswer;
    }

    @Override
    public ImageAnswerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View questionLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_przeglad_test_czesc_wiersz_obraz, parent, false);
        return new ViewHolder(questionLayout);
    }

    @Override
    public void onBindViewHolder(ImageAnswerAdapter.ViewHolder holder, int position) {
        // ustaw tytuł
        holder.titleText.setText(QuizPytania.signNames[questionRows[position][0]]);
        // wczytaj obraz do odpowiedzi a
        Glide.with(activity).load(QuizPytania.signImages[questionRows[position][1]])
                .apply(new RequestOptions().fitCenter())
                .into(holder.optionA);
        // wczytaj odpowiedź b
        Glide.with(activity).load(QuizPytania.signImages[questionRows[position][2]])
                .apply(new RequestOptions().fitCenter())
                .into(holder.optionB);
        // wczytaj odpowiedź c
        Glide.with(activity).load(QuizPytania.signImages[questionRows[position][3]])
                .apply(new RequestOptions().fitCenter())
                .into(holder.optionC);
        // wczytaj odpowiedź d
        Glide.with(activity).load(QuizPytania.signImages[questionRows[position][4]])
                .apply(new RequestOptions().fitCenter())
                .into(holder.optionD);
        // ustaw numer, wyczyść tła i pokaż elementy
        holder.numberText.setText("#" + (position + 1));

        // Clearing to resource 0 removes any frame left from the row this holder showed before;
        // without it a recycled holder would keep old blue or green frames.
        holder.optionA.setBackgroundResource(0);
        holder.optionB.setBackgroundResource(0);
        holder.optionC.setBackgroundResource(0);
        holder.optionD.setBackgroundResource(0);

        // Every view is made visible again as well, since the holder may come from a hidden,
        // correctly answered row.
        holder.numberText.setVisibility(View.VISIBLE);
        holder.titleText.setVisibility(View.VISIBLE);
        holder.optionA.setVisibility(View.VISIBLE);
        holder.optionB.setVisibility(View.VISIBLE);
        holder.optionC.setVisibility(View.VISIBLE);
        holder.optionD.setVisibility(View.VISIBLE);
        holder.separator.setVisibility(View.VISIBLE);
        // zaznacz obrazy, na które użytkownik kliknął
        if (questionRows[position][1] == questionRows[position][5]) {
            // Blue is applied before green, so when the chosen option is the correct one the later
            // green frame replaces the blue. For row {12, 5, 12, 8, 3, 12} option B ends green;
            // for {12, 5, 12, 8, 3, 8} C is blue and B is green.
            holder.optionA.setBackgroundResource(R.drawable.round_corner_blue);
        }
        if (questionRows[position][2] == questionRows[position][5]) {
            holder.optionB.setBackgroundResource(R.drawable.round_corner_blue);
        }
        if (questionRows[position][3] == questionRows[position][5]) {
            holder.optionC.setBackgroundResource(R.drawable.round_corner_blue);
        }
        if (questionRows[position][4] == questionRows[position][5]) {
            holder.optionD.setBackgroundResource(R.drawable.round_corner_blue);
        }
        // zaznacz poprawną odpowiedź
        if (questionRows[position][0] == questionRows[position][1]) {
            holder.optionA.setBackgroundResource(R.drawable.round_corner_green);
        }
        if (questionRows[position][0] == questionRows[position][2]) {
            holder.optionB.setBackgroundResource(R.drawable.round_corner_green);
        }
        if (questionRows[position][0] == questionRows[position][3]) {
            holder.optionC.setBackgroundResource(R.drawable.round_corner_green);
        }
        if (questionRows[position][0] == questionRows[position][4]) {
            holder.optionD.setBackgroundResource(R.drawable.round_corner_green);
        }
        // sprawdź, czy pytanie ma być ukryte
        if (hideCorrect) {
            if (questionRows[position][0] == questionRows[position][5]) {
                // A correct answer hides the whole row including its separator; the item still
                // counts in getItemCount but takes no space.
                holder.numberText.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.optionA.setVisibility(View.GONE);
                holder.optionB.setVisibility(View.GONE);
                holder.optionC.setVisibility(View.GONE);
                holder.optionD.setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One item per question row; an empty array shows nothing.
        return questionRows.length;
    }

    /**
     * Holds the row's views, looked up once when the row layout is inflated so that binds avoid
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        TextView titleText;
        ImageView optionA;
        ImageView optionB;
        ImageView optionC;
        ImageView optionD;
        View separator;

        public ViewHolder(final View convertView) {
            super(convertView);
            // przypisz region
            numberText = (TextView) convertView.findViewById(R.id.obraz_numertytul);
            titleText = (TextView) convertView.findViewById(R.id.znak_tytul);
            optionA = (ImageView) convertView.findViewById(R.id.obraz_opcja1);
            optionB = (ImageView) convertView.findViewById(R.id.obraz_opcja2);
            optionC = (ImageView) convertView.findViewById(R.id.obraz_opcja3);
            optionD = (ImageView) convertView.findViewById(R.id.obraz_opcja4);
            separator = convertView.findViewById(R.id.obraz_hr_element);
        }
    }
}
