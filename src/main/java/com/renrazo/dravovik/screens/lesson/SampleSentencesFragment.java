/*
 * Shows a lesson's sample sentences grouped under headers. processExpansionGroups flattens the
 * "expansion" list from the arguments into header rows and Expansion rows. The result goes to
 * GeneralItemAdapter on a vertical RecyclerView set up in capture. Audio taps play an Expansion's
 * clip through the host's AudioSampleHandler, and action taps open the words screen through
 * ChangeFragment. setup needs mArgs, set in newInstance and again in onCreate, and needs capture
 * to have run first.
 */
package com.renrazo.dravovik.screens.lesson;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.GeneralItemAdapter;
import com.renrazo.dravovik.data.lessondata.Expansion;
import com.renrazo.dravovik.data.lessondata.ItemHeader;
import com.renrazo.dravovik.data.lessondata.LanguageItem;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.utility.AudioSampleHandler;

import java.util.ArrayList;

public class SampleSentencesFragment extends Fragment {

    private GeneralItemAdapter mAdapter;
    private Bundle mArgs;
    private ChangeFragment mCallback;
    private AudioSampleHandler mAudioHandler;
    private RecyclerView mList;

    //Used in order to tell whether we should add/
    // change header to new one
    private String previousHeader = "";

    public static SampleSentencesFragment newInstance(Bundle args){
        SampleSentencesFragment frag = new SampleSentencesFragment();
        // mArgs is set directly here and set again from getArguments in onCreate. Only the
        // arguments path restores it when the framework recreates the fragment through the no-arg
        // constructor.
        frag.mArgs = args;
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (ChangeFragment) activity;
            // Both casts share one try, so a failed first cast leaves both fields null and the
            // exception is only printed.
            mAudioHandler = (AudioSampleHandler) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mArgs = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_general_recycler, container, false);
        getActivity().setTitle(R.string.title_sample_sentences);

        capture(rootView);
        setup();

        mCallback.registerCurrentFragmentName(ChangeFragment.FRAG_SAMPLE_SENTENCES);

        return rootView;
    }

    private void capture(View root){

        mList = (RecyclerView) root.findViewById(R.id.general_recycler);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void setup(){

        // If "expansion" is missing, groups is null and processExpansionGroups returns an empty
        // list, so the screen shows no rows.
        ArrayList<Expansion> groups = mArgs.getParcelableArrayList("expansion");

        // The rows are built before the adapter is created and handed to its constructor, so no
        // addAll follows.
        mAdapter = new GeneralItemAdapter(getActivity(),
                processExpansionGroups(groups),
                getActivity().getString(R.string.item_action_button_view_words),
                new GeneralItemAdapter.LanguageItemClicked() {
                    @Override
                    public void onAudioClicked(LanguageItem item) {
                        // The cast to Expansion assumes that only Expansion rows raise audio
                        // clicks, not header rows.
                        mAudioHandler.previewAudio(
                                ((Expansion) item).audio
                        );
                    }

                    @Override
                    public void onActionClicked(LanguageItem item) {
                        Bundle args = new Bundle();
                        // Uses the same "dialogue" key as the dialogue and grammar screens do when
                        // opening the words screen.
                        args.putParcelable("dialogue", item);
                        mCallback.change(ChangeFragment.FRAG_WORDS, args, false);
                    }
                });
        mList.setAdapter(mAdapter);

    }

    //Place headers where needed. Consecutive items with the same group name
    //are placed under one header
    private ArrayList<LanguageItem> processExpansionGroups(ArrayList<Expansion> groups){

        ArrayList<LanguageItem> out = new ArrayList<>();
        // Reset so each call starts grouping afresh. Otherwise a list whose first name matched the
        // previous call's last name would lose its opening header.
        previousHeader = "";

        // A null list gives an empty result rather than an exception.
        if(groups != null) {
            for (Expansion expansion : groups) {
                // Only consecutive equal names merge. For example, names A, A, B, A give header A,
                // A, A, header B, B, header A, A, which is 7 rows with A headed twice.
                if (!previousHeader.equals(expansion.name)) {
                    out.add(new ItemHeader(expansion.name));
                    previousHeader = expansion.name;
                }
                out.add(expansion);
            }
        }

        return out;

    }
}
