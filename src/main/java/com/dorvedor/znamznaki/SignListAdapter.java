/*
 * RecyclerView adapter for the signs of one category. Row n shows the image, symbol and name
 * stored at n + sums[category-1] in the shared arrays, and numbers[category] gives the row count.
 * Tapping a row starts the detail activity for a result, passing the row position and the
 * category.
 */
package com.dorvedor.znamznaki;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.ViewHolder> {
    private final Activity activity;
    private final int category;
    private final String[] names;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconImage;
        public TextView titleText;
        public TextView descText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.znak);
            titleText = itemView.findViewById(R.id.NazwaZnaku);
            descText = itemView.findViewById(R.id.OpisZnaku);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(view.getContext(), PrzegladZnakow2Activity_szczegolyZnaku.class);
            // getAdapterPosition is the row within the category, not the global array index, and
            // it can be NO_POSITION (-1) while the row's data is being changed.
            intent.putExtra("pozycja", getAdapterPosition());
            intent.putExtra("kategoria", category);
            // Request code 1 is the value the calling activity sees in onActivityResult.
            activity.startActivityForResult(intent, 1);
        }
    }

    public SignListAdapter(Activity activity, String[] names, int category) {
        this.activity = activity;
        this.names = names;
        this.category = category;
    }

    @Override
    public SignListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.przeglad_znakow_karta_znaku, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // sums is indexed by category minus one. For category 2, row 0 maps to the
        // index stored at sums[1].
        Glide.with(activity).load(PrzegladZnakow2Activity.signImageIds[position+ SignCategoriesFragment.sums[category-1]])
                .apply(new RequestOptions().fitCenter())
                .into(holder.iconImage);
        // The same offset index feeds the image, symbol and name, so the three arrays must stay
        // parallel; for example, row 3 of category 2 reads index 3 + sums[1] in each.
        holder.titleText.setText(QuizPytania.signSymbols[position+ SignCategoriesFragment.sums[category-1]]);
        holder.descText.setText(QuizPytania.signNames[position+ SignCategoriesFragment.sums[category-1]]);
    }

    @Override
    public int getItemCount() {
        // Unlike sums, numbers is read at the category number itself, not
        // minus one.
        return SignCategoriesFragment.numbers[category];
    }
}
