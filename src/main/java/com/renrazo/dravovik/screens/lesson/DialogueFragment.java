/*
 * Shows a lesson's dialogue lines in a vertical list. newInstance stores the arguments, onCreate
 * reads them back, and onCreateView wires the RecyclerView in capture and fills it in setup before
 * reporting FRAG_DIALOGUE to the host. The host activity supplies both navigation (ChangeFragment)
 * and audio playback (AudioSampleHandler). Tapping a line's audio plays its clip, and its action
 * button opens the words screen for that line.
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
import com.renrazo.dravovik.data.lessondata.Dialogue;
import com.renrazo.dravovik.data.lessondata.LanguageItem;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.utility.AudioSampleHandler;

import java.util.ArrayList;

public class DialogueFragment extends Fragment {

    private Bundle mArgs;
    private ChangeFragment mCallback;
    private AudioSampleHandler mAudioHandler;
    private GeneralItemAdapter mAdapter;
    private RecyclerView mList;

    public static DialogueFragment newInstance(Bundle args){
        DialogueFragment frag = new DialogueFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts share one try, so if the first cast fails the audio handler is not set
        // either. The exception is only printed and the fields stay null.
        try {
            mCallback = (ChangeFragment) activity;
            mAudioHandler = (AudioSampleHandler) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // setup reads mArgs, so it depends on onCreate having run before onCreateView, which the
        // fragment lifecycle ensures.
        mArgs = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_general_recycler, container, false);
        getActivity().setTitle(R.string.title_dialogue);

        capture(rootView);
        setup();

        mCallback.registerCurrentFragmentName(ChangeFragment.FRAG_DIALOGUE);

        return rootView;
    }

    private void capture(View root){

        mList = (RecyclerView) root.findViewById(R.id.general_recycler);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void setup(){

        // Read from the "dialogue" key, which is where LessonFragment puts lesson.dialogue.
        ArrayList<LanguageItem> d = mArgs.getParcelableArrayList("dialogue");

        // The adapter starts with a null item list and a resource label for each row's action
        // button. Rows are added by addAll once the adapter is attached.
        mAdapter = new GeneralItemAdapter(getActivity(), null, getActivity().getString(R.string.item_action_button_view_words),
                new GeneralItemAdapter.LanguageItemClicked() {
                    @Override
                    public void onAudioClicked(LanguageItem dialogue) {
                        // The cast to Dialogue holds because only the dialogue list is added to
                        // this adapter.
                        mAudioHandler.previewAudio(
                                ((Dialogue) dialogue).audio
                        );
                    }

                    @Override
                    public void onActionClicked(LanguageItem dialogue) {
                        Bundle args = new Bundle();
                        // The clicked line goes to the words screen under the "dialogue" key, and
                        // addToBackStack is passed as false.
                        args.putParcelable("dialogue", dialogue);
                        mCallback.change(ChangeFragment.FRAG_WORDS, args, false);
                    }
                });
        mList.setAdapter(mAdapter);

        mAdapter.addAll(d);

    }

}
