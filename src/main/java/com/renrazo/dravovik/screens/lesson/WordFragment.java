/*
 * Lists the words of one lesson item, which may be a dialogue line, an expansion or a grammar
 * sentence, beneath a header copy of that item, with play and save actions on each row. setup
 * reads the item from the "dialogue" argument and picks a branch by its runtime type. That branch
 * fills the list with the item's words and then inserts the header at position 0. Audio taps go to
 * the host's AudioSampleHandler using the audio field that fits the item's type, and action taps
 * go to saveWord, which posts the word id through SaveVocabularyTask. The host activity must
 * implement ChangeFragment and AudioSampleHandler.
 */
package com.renrazo.dravovik.screens.lesson;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.GeneralItemAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.vocabulary.SaveVocabularyTask;
import com.renrazo.dravovik.data.lessondata.Dialogue;
import com.renrazo.dravovik.data.lessondata.Expansion;
import com.renrazo.dravovik.data.lessondata.Grammar;
import com.renrazo.dravovik.data.lessondata.LanguageItem;
import com.renrazo.dravovik.data.lessondata.Word;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.utility.AudioSampleHandler;
import com.renrazo.dravovik.utility.KaiApi;

import java.util.ArrayList;

public class WordFragment extends Fragment {
    private RecyclerView mList;

    private GeneralItemAdapter mAdapter;
    private AudioSampleHandler mAudioHandler;
    private ChangeFragment mCallback;
    /**
     * Assigned in newInstance and assigned again from getArguments in onCreate, which runs before
     * setup reads it.
     */
    private Bundle mArgs;

    public WordFragment() { }

    public static WordFragment newInstance(Bundle args) {
        WordFragment frag = new WordFragment();
        frag.mArgs = args;
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            mCallback = (ChangeFragment) activity;
            mAudioHandler = (AudioSampleHandler) activity;
        }
        catch (ClassCastException e) { e.printStackTrace(); }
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

        // Set title
        getActivity().setTitle(R.string.title_vocabulary);

        capture(rootView);
        setup();
        // Registers screen code 13 with the host; the title is the same vocabulary title that
        // VocabularyFragment uses.
        mCallback.registerCurrentFragmentName(13);

        return rootView;
    }

    private void capture(View root) {
        mList = (RecyclerView) root.findViewById(R.id.general_recycler);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void setup() {
        LanguageItem langItem = mArgs.getParcelable("dialogue");

        ArrayList<LanguageItem> lessonWords = new ArrayList<>();

        // The three type checks exclude each other; if the argument matches none of them, the list
        // handed to the adapter stays empty.
        if (langItem instanceof Dialogue) {
            // Words are added first and the header is inserted at index 0 afterwards, which shifts
            // them down; a dialogue with 4 words yields 5 rows with the header first.
            lessonWords.addAll(getWords((Dialogue) langItem));
            // A new copy of the item, built with flag false, is marked as the header, not the
            // argument object itself; setHeaderItem's return value is what gets inserted.
            lessonWords.add(0, new Dialogue((Dialogue) langItem, false).setHeaderItem(true));
        }

        else if (langItem instanceof Expansion) {
            lessonWords.addAll(getWords((Expansion) langItem));
            lessonWords.add(0, new Expansion((Expansion) langItem, false).setHeaderItem(true));
        }

        else if (langItem instanceof Grammar.Sentence) {
            lessonWords.addAll(getWords((Grammar.Sentence) langItem));
            lessonWords.add(0, new Grammar.Sentence((Grammar.Sentence) langItem, false).setHeaderItem(true));
        }

        mAdapter = new GeneralItemAdapter(getActivity(), lessonWords, getActivity().getString(R.string.action_save), new GeneralItemAdapter.LanguageItemClicked() {
            @Override
            public void onAudioClicked(LanguageItem item) {
                try {
                    // Grammar.Sentence plays its sourceAudio field, while the other three types
                    // play their audio field; an item of any other type plays nothing.
                    if (item instanceof Dialogue) mAudioHandler.previewAudio(((Dialogue) item).audio);

                    else if (item instanceof Expansion) mAudioHandler.previewAudio(((Expansion) item).audio);

                    else if (item instanceof Grammar.Sentence) mAudioHandler.previewAudio(((Grammar.Sentence) item).sourceAudio);

                    else if (item instanceof Word) mAudioHandler.previewAudio(((Word) item).audio);
                }
                catch (ClassCastException e) { e.printStackTrace(); }
            }

            @Override
            public void onActionClicked(LanguageItem item) {
                // The clicked item is cast to Word before it is saved.
                saveWord((Word) item);
            }
        });
        mList.setAdapter(mAdapter);
    }

    private void saveWord(Word word) {
        // The application context is captured for the toasts, because the task may finish after
        // the activity is gone.
        final Context appCon = getActivity().getApplicationContext();

        SaveVocabularyTask task = new SaveVocabularyTask(getActivity().getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 responseV14) {
                Toast.makeText(appCon, "Word saved!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(KaiApi.ResponseV14 responseV14) {
                Toast.makeText(appCon, "Couldn't save the requested word.", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                // After the base handling, switches the host to screen code 1 with no arguments.
                mCallback.change(1, null, false);
            }
        });
        // Words are saved through the same SaveVocabularyTask as vocabulary, keyed by the word id
        // as a string and run on the thread pool.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, word.id + "");
    }

    /**
     * Three overloads let each branch of setup fetch the words list of its own type.
     */
    private ArrayList<Word> getWords(Dialogue dialogue) {
        return dialogue.words;
    }

    private ArrayList<Word> getWords(Expansion expansion) {
        return expansion.words;
    }

    private ArrayList<Word> getWords(Grammar.Sentence sentence) {
        return sentence.words;
    }
}
