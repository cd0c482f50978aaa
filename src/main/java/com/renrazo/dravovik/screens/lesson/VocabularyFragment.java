/*
 * Shows a lesson's vocabulary as one vertical list in which the user can play or save each entry.
 * The fragment reads two parcelable lists from its arguments and puts a header item before each.
 * It hands the combined list to a GeneralItemAdapter, whose callback sends audio taps to the
 * host's AudioSampleHandler and action taps to saveVocab. Saving runs a SaveVocabularyTask on the
 * thread pool and reports the result through toasts, or asks the host to change screen when the
 * user is not logged in. The host activity must implement both ChangeFragment and
 * AudioSampleHandler, because onAttach casts it to each.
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
import com.renrazo.dravovik.data.lessondata.ItemHeader;
import com.renrazo.dravovik.data.lessondata.LanguageItem;
import com.renrazo.dravovik.data.lessondata.Vocabulary;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.utility.AudioSampleHandler;
import com.renrazo.dravovik.utility.KaiApi;

import java.util.ArrayList;

public class VocabularyFragment extends Fragment {
    private RecyclerView mList;

    private GeneralItemAdapter mAdapter;
    private AudioSampleHandler mAudioHandler;
    private ChangeFragment mCallback;
    /**
     * Arguments bundle, read back in onCreate; setup expects the "key_vocab" and "sup_vocab" lists
     * in it.
     */
    private Bundle mArgs;

    public VocabularyFragment() { }

    /**
     * The args become the fragment's arguments, which onCreate reads back through getArguments.
     */
    public static VocabularyFragment newInstance(Bundle args) {
        VocabularyFragment frag = new VocabularyFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Both casts share one try block, so if the first cast fails the second is never
            // attempted.
            mCallback = (ChangeFragment) activity;
            mAudioHandler = (AudioSampleHandler) activity;
        }
        catch (ClassCastException e) { e.printStackTrace(); }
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

        // Set title
        getActivity().setTitle(R.string.title_vocabulary);

        capture(rootView);
        setup();
        // Tells the host which screen is now shown, using code 9, once the list is built.
        mCallback.registerCurrentFragmentName(9);

        return rootView;
    }

    private void capture(View root) {
        mList = (RecyclerView) root.findViewById(R.id.general_recycler);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void setup() {
        ArrayList<LanguageItem> vocabKey = mArgs.getParcelableArrayList("key_vocab");
        ArrayList<LanguageItem> vocabSup = mArgs.getParcelableArrayList("sup_vocab");

        // Resulting order is header, key items, header, supplementary items; with 3 key and 2
        // supplementary entries the adapter gets 7 rows, with the headers at positions 0 and 4.
        ArrayList<LanguageItem> toList = new ArrayList<>();
        toList.add(new ItemHeader(getActivity().getString(R.string.key_vocabulary)));
        toList.addAll(vocabKey);
        toList.add(new ItemHeader(getActivity().getString(R.string.supplementary_vocabulary)));
        toList.addAll(vocabSup);

        // The save label is passed as the action text, and both callbacks cast the clicked item to
        // Vocabulary before using it.
        mAdapter = new GeneralItemAdapter(getActivity(), toList, getActivity().getString(R.string.action_save), new GeneralItemAdapter.LanguageItemClicked() {
            @Override
            public void onAudioClicked(LanguageItem vocab) {
                mAudioHandler.previewAudio(((Vocabulary) vocab).audio);
            }

            @Override
            public void onActionClicked(LanguageItem vocab) {
                saveVocab((Vocabulary) vocab);
            }
        });
        mList.setAdapter(mAdapter);
    }

    private void saveVocab(Vocabulary vocab) {
        // The toasts use the application context, which outlives the activity, since the task's
        // callbacks may run after the fragment is gone.
        final Context appCon = getActivity().getApplicationContext();

        SaveVocabularyTask task = new SaveVocabularyTask(getActivity().getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 responseV14) {
                Toast.makeText(appCon, "Vocab saved!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(KaiApi.ResponseV14 responseV14) {
                Toast.makeText(appCon, "Couldn't save the requested vocab.", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                // After the base handling, asks the host to switch to screen code 1 with no
                // arguments.
                mCallback.change(1, null, false);
            }
        });
        // THREAD_POOL_EXECUTOR lets this save run in parallel with other AsyncTasks instead of
        // waiting in the serial default queue; the id is passed as a string, so 42 becomes "42".
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, vocab.id + "");
    }
}
