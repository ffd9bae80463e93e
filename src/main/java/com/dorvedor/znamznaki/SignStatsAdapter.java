/*
 * Lists answer statistics for each sign. Each ResultRecord in the list becomes one row showing its
 * id, its data text, its correct and wrong counts, their total, and the share answered correctly
 * as a whole percent. Rows are recycled through a ViewHolder kept in each row's tag, so the view
 * lookups by id happen only when a row is first inflated.
 */
package com.dorvedor.znamznaki;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SignStatsAdapter extends ArrayAdapter<ResultRecord> {

    private Activity activity;
    /**
     * This is the same list passed to super, and getView reads its rows from this reference.
     */
    private List<ResultRecord> items;

    public class ViewHolder {
        TextView signText;
        TextView nameText;
        TextView correctCountText;
        TextView wrongCountText;
        TextView percentText;
        TextView totalCountText;
    }

    public SignStatsAdapter(Activity activity, List<ResultRecord> items) {
        super(activity, R.layout.aktywnosc_przegladzforecord, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;

        // Recycled rows carry their holder in the tag, so only new rows are inflated and searched
        // for their views.
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            v = inflater.inflate(R.layout.aktywnosc_przegladzforecord, null, true);

            holder = new ViewHolder();

            holder.signText = (TextView) v.findViewById(R.id.ZnakPrzegladLabel);
            holder.nameText = (TextView) v.findViewById(R.id.NazwaPrzegladLabel);
            holder.correctCountText = (TextView) v.findViewById(R.id.CorrectAnswersPrzegladLabel);
            holder.wrongCountText = (TextView) v.findViewById(R.id.WrongAnswersPrzegladLabel);
            holder.percentText = (TextView) v.findViewById(R.id.PercentAnswersPrzegladLabel);
            holder.totalCountText = (TextView) v.findViewById(R.id.TotalSignsDisplayedPrzegladLabel);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        ResultRecord item = items.get(position);

        holder.signText.setText(String.valueOf(item.getId()));
        holder.nameText.setText(item.getData());
        holder.totalCountText.setText(String.valueOf(item.getCorrect() + item.getWrong()));
        holder.correctCountText.setText(String.valueOf(item.getCorrect()));
        holder.wrongCountText.setText(String.valueOf(item.getWrong()));
        // The percent is truncated, not rounded: 2 correct out of 3 gives 66.67, shown as 66%.
        // With no answers, 0/0 is NaN, which the int cast turns into 0%.
        holder.percentText.setText((int)((((double)item.getCorrect()/(double)(item.getCorrect()+item.getWrong())))*100)+"%");

        return v;
    }



}
