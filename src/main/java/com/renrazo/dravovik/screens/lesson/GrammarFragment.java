/*
 * Shows a lesson's grammar points as one flat list. Each Grammar from the "grammar" argument
 * becomes a header row with its title, then the Grammar itself, then one row per example sentence.
 * newInstance stores the arguments, onCreate reads them, and setup builds the adapter after
 * capture has attached a vertical layout manager. The host activity provides navigation and audio:
 * audio taps play a sentence's source audio, and action taps open the words screen.
 */
package com.renrazo.dravovik.screens.lesson;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.GeneralItemAdapter;
import com.renrazo.dravovik.data.lessondata.Grammar;
import com.renrazo.dravovik.data.lessondata.ItemHeader;
import com.renrazo.dravovik.data.lessondata.LanguageItem;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.utility.AudioSampleHandler;

import java.util.ArrayList;

public class GrammarFragment extends Fragment {

    private Bundle mArgs;
    private GeneralItemAdapter mAdapter;
    private ChangeFragment mCallback;
    private AudioSampleHandler mAudioHandler;
    private RecyclerView mList;

    public static GrammarFragment newInstance(Bundle args){
        GrammarFragment frag = new GrammarFragment();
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
        mArgs = getArguments();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_general_recycler, container, false);
        getActivity().setTitle(R.string.title_grammar);

        capture(rootView);
        setup();

        mCallback.registerCurrentFragmentName(ChangeFragment.FRAG_GRAMMAR);

        return rootView;
    }

    private void capture(View root){

        mList = (RecyclerView) root.findViewById(R.id.general_recycler);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void setup(){

        ArrayList<Grammar> grammarList = mArgs.getParcelableArrayList("grammar");

        // Unlike DialogueFragment, the rows are built before the adapter is created and handed to
        // its constructor, so no addAll follows.
        mAdapter = new GeneralItemAdapter(getActivity(), processGrammarIntolist(grammarList),
                getString(R.string.item_action_button_view_words),
                new GeneralItemAdapter.LanguageItemClicked() {
                    @Override
                    public void onAudioClicked(LanguageItem item) {
                        // The cast to Grammar.Sentence assumes that only sentence rows raise audio
                        // clicks.
                        mAudioHandler.previewAudio(
                                ((Grammar.Sentence) item).sourceAudio
                        );
                    }

                    @Override
                    public void onActionClicked(LanguageItem item) {
                        Bundle args = new Bundle();
                        // The key stays "dialogue" even for grammar items, the same key the
                        // dialogue and sample sentence screens use for the words screen.
                        args.putParcelable("dialogue", item);
                        mCallback.change(ChangeFragment.FRAG_WORDS, args, false);
                    }
                });
        mList.setAdapter(mAdapter);

    }

    /**
     * Flattens the grammar entries in order. The title is HTML-decoded to plain text for its
     * header. For example, two entries with 2 and 1 sentences give header, grammar, sentence,
     * sentence, header, grammar, sentence, which is 7 rows.
     */
    private ArrayList<LanguageItem> processGrammarIntolist(ArrayList<Grammar> in){

        ArrayList<LanguageItem> out = new ArrayList<>();
        for(Grammar grammar : in){
            //Add the title
            out.add(new ItemHeader(Html.fromHtml(grammar.title).toString()));
            //Add the description and sentences
            out.add(grammar);
            // Sentences follow their own Grammar row, so each header groups only its own
            // description and sentences.
            for(Grammar.Sentence sentence : grammar.sentences)
                out.add(sentence);
        }
        return out;

    }

}
