/*
 * Base fragment that asks the hosting OlActivity to clear its menu animation whenever the fragment
 * pauses.
 */
package com.renrazo.dravovik.screens.fragments;

import androidx.fragment.app.Fragment;

import com.renrazo.dravovik.screens.OlActivity;

public abstract class OlFragment extends Fragment {

    public OlFragment(){}

    @Override
    public void onPause() {
        super.onPause();
        ((OlActivity) getActivity()).clearMenuAnimation();
    }
}
