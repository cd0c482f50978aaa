/*
 * Shows a single flash card passed in its arguments, toggling between the origin word and its
 * translation with phonetics and part of speech. Previous, next and audio clicks are forwarded to
 * the host activity, which must implement FlashCardHandler and AudioSampleHandler. The host
 * replaces this fragment whenever the card changes, so each instance only ever shows one card.
 */
package com.renrazo.dravovik.screens.flashcards;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.data.FlashCard;
import com.renrazo.dravovik.screens.fragments.FlashCardHandler;
import com.renrazo.dravovik.utility.AudioSampleHandler;

public class FlashCardFragment extends Fragment {

    // Callbacks
    private FlashCardHandler mCallback;
    /**
     * Set to the host activity in onAttach, like mCallback.
     */
    private AudioSampleHandler mAudioHandler;

    /**
     * False shows the origin word with the audio button; true shows the translation with the
     * translated layout.
     */
    private boolean mTranslationOpen;
    private FlashCard mFlashCard;

    // Views
    private ImageButton mAudioPreview;              // Plays the card's pronunciation audio

    private TextView mTarget;                       // Displays the word or its translation
    private LinearLayout mTranslatedLayout;         // Shown while the translation is open
    private TextView mPhonetics;
    private TextView mPos;

    private ImageButton mPrevious;                  // Display the previous flashcard
    private ImageButton mTranslate;                 // Switch translation view
    private ImageButton mNext;                      // Display the next flashcard



    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Passes the card's audio value as the URI for the host's media player.
                case R.id.flash_preview : mAudioHandler.previewAudio(mFlashCard.audio); break;
                // The boolean result is ignored; when a move happens the host replaces this
                // fragment with the new card.
                case R.id.flash_prev : mCallback.prevCard(); break;
                case R.id.flash_translate : switchTranslationLayout(); break;
                case R.id.flash_next : mCallback.nextCard(); break;
            }
        }
    };


    public static FlashCardFragment newInstance(Bundle args) {
        FlashCardFragment fragment = new FlashCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Both casts need the host to implement the interfaces; on a ClassCastException the
            // trace is printed and any handler not yet assigned stays null.
            mCallback = (FlashCardHandler) activity;
            mAudioHandler = (AudioSampleHandler) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The card is read from the arguments each time the fragment is created.
        mFlashCard = getArguments().getParcelable("glossary");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flash_card, container, false);
        // capture must run first because setup fills and wires the views it looks up.
        capture(rootView);
        setup();
        return rootView;
    }

    private void capture(View root) {
        mTarget = (TextView) root.findViewById(R.id.flash_target_word);
        mAudioPreview = (ImageButton) root.findViewById(R.id.flash_preview);
        mTranslatedLayout = (LinearLayout) root.findViewById(R.id.flash_translated);
        mPhonetics = (TextView) root.findViewById(R.id.flash_phonetics);
        mPos = (TextView) root.findViewById(R.id.flash_pos);
        mPrevious = (ImageButton) root.findViewById(R.id.flash_prev);
        mTranslate = (ImageButton) root.findViewById(R.id.flash_translate);
        mNext = (ImageButton) root.findViewById(R.id.flash_next);
    }

    private void setup() {
        mTarget.setText(mFlashCard.origin);
        mPhonetics.setText(mFlashCard.phonetics);
        mPos.setText(mFlashCard.pos);
        // Each new view starts on the origin side, so the first translate click opens the
        // translation.
        mTranslationOpen = false;

        mAudioPreview.setOnClickListener(click);
        mPrevious.setOnClickListener(click);
        mTranslate.setOnClickListener(click);
        mNext.setOnClickListener(click);
    }


    private void switchTranslationLayout() {
        // Flipping first means the branch below shows the state being switched to.
        mTranslationOpen = !mTranslationOpen;
        if (mTranslationOpen) {
            mTarget.setText(mFlashCard.translation);
            mAudioPreview.setVisibility(View.GONE);
            mTranslatedLayout.setVisibility(View.VISIBLE);
        } else {
            mTarget.setText(mFlashCard.origin);
            mAudioPreview.setVisibility(View.VISIBLE);
            mTranslatedLayout.setVisibility(View.GONE);
        }
    }
}
