/*
 * Fragment that shows one category's signs as a vertical RecyclerView backed by SignListAdapter
 * over QuizPytania.signSymbols. newInstance stores the category in the arguments, onCreate reads
 * it, and onCreateView, which runs after onCreate, builds the list with it.
 */
package com.dorvedor.znamznaki;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SignListFragment extends Fragment {
    public android.support.v7.widget.RecyclerView recyclerView;
    private android.support.v7.widget.RecyclerView.Adapter adapter;
    private android.support.v7.widget.RecyclerView.LayoutManager layoutManager;
    private int categoryId;

    public static SignListFragment newInstance(int categoryId) {
        SignListFragment fragment = new SignListFragment();

        Bundle args = new Bundle();
        // Categories are 1-based, because the adapter reads sums[category-1].
        args.putInt("iKategoria", categoryId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Public no-argument constructor the framework uses to recreate the fragment; the category
     * then comes back from the saved arguments.
     */
    public SignListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.przeglad_znakow_lista_znakow, container, false);

        recyclerView = rootView.findViewById(R.id.TVlisaZnakow);
        // LinearLayoutManager lays the rows out vertically by default.
        layoutManager = new android.support.v7.widget.LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // A categoryId of 0, the default when the argument is missing, would make the adapter
        // index sums[-1] and throw.
        adapter = new SignListAdapter(getActivity(), QuizPytania.signSymbols, categoryId);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null unless newInstance set them, and that would throw here.
        categoryId = getArguments().getInt("iKategoria", 0);
    }
}
