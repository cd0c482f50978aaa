/*
 * Hosts a vertically scrolling RecyclerView inflated from a layout. The adapter factory stores the
 * adapter in a field, and setup attaches it once the view exists. The Bundle factory only sets
 * arguments, which setup never reads, so the list from that path has no adapter.
 */
package com.renrazo.dravovik.screens;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;

public class GeneralRecycler extends Fragment {
    RecyclerView mRecycler;
    /**
     * Stays null when the Bundle factory is used; setup then leaves the RecyclerView without an
     * adapter.
     */
    RecyclerView.Adapter mAdapter;


    public static GeneralRecycler newInstance(Bundle args) {
        GeneralRecycler f = new GeneralRecycler();
        f.setArguments(args);
        return f;
    }

    public static GeneralRecycler newInstance(RecyclerView.Adapter adapter) {
        GeneralRecycler f = new GeneralRecycler();
        f.mAdapter = adapter;
        return f;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_general_recycler, container, false);
        setup(root);
        return root;
    }

    private void setup(View root) {
        mRecycler = (RecyclerView) root.findViewById(R.id.general_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The null check covers the Bundle factory path, where no adapter was ever supplied.
        if (mAdapter != null) mRecycler.setAdapter(mAdapter);
    }
}
