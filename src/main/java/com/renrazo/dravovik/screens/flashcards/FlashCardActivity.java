/*
 * Shows a deck of flash cards one at a time, swapping in a new FlashCardFragment for the card at
 * mPosition in mCards. On creation it shows a cancellable progress dialog and fetches the cards in
 * the background. Fetched cards replace the local database copy; on a fetch error or a cancelled
 * dialog it falls back to the database, and with no cards it closes. The hosted fragment calls
 * back through FlashCardHandler to move between cards and through AudioSampleHandler to play
 * pronunciation audio. Shuffle, restore order and delete all edit mCards and mPosition and then
 * redraw through switchFrag.
 */
package com.renrazo.dravovik.screens.flashcards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.vocabulary.GetVocabulariesTask;
import com.renrazo.dravovik.asynctasks.vocabulary.RemoveVocabularyTask;
import com.renrazo.dravovik.asynctasks.vocabulary.SaveVocabToDiskTask;
import com.renrazo.dravovik.data.FlashCard;
import com.renrazo.dravovik.screens.OlActivity;
import com.renrazo.dravovik.screens.fragments.FlashCardHandler;
import com.renrazo.dravovik.utility.AudioSampleHandler;
import com.renrazo.dravovik.utility.KaiApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FlashCardActivity extends OlActivity
        implements FlashCardHandler, AudioSampleHandler {
    private FragmentManager mFragmentManager;
    private GetVocabulariesTask mTask; // keeps task to allow cancelling
    private ArrayList<FlashCard> mCards;
    /**
     * Index into mCards of the card on screen; navigation and deletion keep it within 0 to size
     * minus one while cards remain.
     */
    private int mPosition;
    private MediaPlayer mMediaPlayer;
    private ImageButton mOrderShuffle;
    private ImageButton mDelete;
    private Toast mToast;
    /**
     * Drives both the order/shuffle button icon and which action the next click performs.
     */
    private boolean mListShuffled;
    /**
     * Becomes false once the sync is cancelled and is never set back to true, so delete stays
     * hidden for the rest of the activity.
     */
    private boolean mCanDelete = true;

    private View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.flash_order_shuffle : onOrderShuffleClicked(); break;
                case R.id.flash_delete : onDelete(); break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup GUI and GUI elements
        setContentView(R.layout.activity_flash_card);
        mFragmentManager = getSupportFragmentManager();
        // Created before the sync starts so it is on screen while the task runs; onFinish
        // dismisses it, and cancelling it triggers the database fallback.
        final ProgressDialog downloadingDialog = buildProgressDialog();
        // Setup bottom Buttons
        setupBottomButtons();
        // Fix ActionBar
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }

        // Behavior
        syncFlashCards(getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                // Assumes the task puts an ArrayList of FlashCard into dataObject on success.
                final ArrayList<FlashCard> cards = (ArrayList<FlashCard>) response.dataObject;
                if (cards.size() > 0) {
                    setCardList(cards);
                    // Called after setCardList, so the same list object, already sorted by
                    // position, is what gets written to disk.
                    saveCardsAsync(cards);
                } else {
                    // The toast uses the application context, so it can still show after the
                    // activity finishes.
                    finish();
                    toast(R.string.no_flashcards_to_show);
                }
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                toast(R.string.flash_sync_error);
                // Offline fallback: shows whatever the last successful sync saved, while delete
                // stays enabled.
                final ArrayList<FlashCard> cards = FlashCard.getFlashCardsFromDatabase(getApplicationContext());
                if (cards.size() > 0) {
                    setCardList(cards);
                } else {
                    finish();
                    toast(R.string.no_flashcards_to_show);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                downloadingDialog.dismiss();
            }
        });
    }

    private void setupBottomButtons() {
        mOrderShuffle = (ImageButton) findViewById(R.id.flash_order_shuffle);
        mDelete = (ImageButton) findViewById(R.id.flash_delete);

        mOrderShuffle.setOnClickListener(mClick);
        mDelete.setOnClickListener(mClick);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mTask is assigned in onCreate through syncFlashCards, so it is set by the time onStop
        // runs.
        mTask.cancel(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) mMediaPlayer.release();
    }

    /**
     *
     * @param appCon                Application Context.
     * Fetch the flashcards from the server in the background.
     */
    private void syncFlashCards(Context appCon, AsyncListener listener) {
        mTask = new GetVocabulariesTask(appCon, listener);
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setCardList(ArrayList<FlashCard> cards) {
        FlashCard.setCardPosAscending(cards);
        mCards = cards;
        unshuffleCards();
        switchFrag();
    }

    private void saveCardsAsync(ArrayList<FlashCard> cards) {
        // The old rows are removed synchronously on this thread before the background task writes
        // the new list.
        FlashCard.deleteAllFromDatabase(getApplicationContext());
        SaveVocabToDiskTask task = new SaveVocabToDiskTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getApplicationContext(), cards);
    }

    private void unshuffleCards() {
        // Reordering changes which card sits at each index, so viewing restarts from the first
        // card.
        mPosition = 0;
        Collections.sort(mCards, new Comparator<FlashCard>() {
            @Override
            public int compare(FlashCard lhs, FlashCard rhs) {
                // Ascending by position, for example 2 against 5 gives -1 and 5 against 2 gives 1,
                // without subtracting the values.
                return lhs.position < rhs.position ? -1 : (lhs.position == rhs.position ? 0 : 1);
            }
        });
        setIsShuffling(false);
        switchFrag();
    }

    private void shuffleCards() {
        mPosition = 0;
        Collections.shuffle(mCards);
        setIsShuffling(true);
        switchFrag();
    }

    private void deleteVocabulary() {
        // Captured before the async call so onFinish removes this exact card even if the user
        // navigates or reorders in the meantime.
        final FlashCard currentCard = getCurrentItem();
        final RemoveVocabularyTask task = new RemoveVocabularyTask(getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both onSuccess and onError are empty, so the local removal and list update all
                // happen here.
                FlashCard.removeFromDatabase(getApplicationContext(), currentCard.glossaryId);
                int idx = mCards.indexOf(currentCard);
                // The card may no longer be in mCards, for example after the list was replaced, so
                // nothing more is done.
                if (idx < 0) return;
                mCards.remove(idx);
                // Keeps the same card in view when an earlier one is removed: with mPosition 3 and
                // idx 1, mPosition becomes 2.
                if (idx < mPosition) mPosition--;
                if (mCards.size() != 0) {
                    // Handles removal of the last card while it was shown: with 4 cards, mPosition
                    // 3 and idx 3, size becomes 3 and mPosition drops to 2.
                    if (mPosition == mCards.size()) mPosition--;
                    switchFrag();
                } else {
                    finish();
                    toast(R.string.all_flashcards_deleted_returning);
                }
            }
        });
        // The glossary id is passed to the task as a string.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "" + currentCard.glossaryId);
    }

    private void setIsShuffling(boolean isShuffling) {
        mListShuffled = isShuffling;
        if (mListShuffled) {
            // The icon shows the action the next click will take: restore order while shuffled,
            // randomize otherwise.
            mOrderShuffle.setImageResource(R.drawable.ic_flashcard_order);
        } else {
            mOrderShuffle.setImageResource(R.drawable.ic_randomize);
        }
    }

    private void setCanDelete(boolean canDelete) {
        mCanDelete = canDelete;
        // Only hides the button here; switchFrag re-applies visibility from mCanDelete, so it
        // stays hidden on later cards.
        if (!mCanDelete) mDelete.setVisibility(View.INVISIBLE);
    }

    private FlashCard getCurrentItem() {
        // Fails on an empty list or a stale index; callers only reach here with at least one card.
        if (mPosition < 0 || mPosition >= mCards.size())
            throw new UnsupportedOperationException("mPosition out of bounds for cards ArrayList");
        return mCards.get(mPosition);
    }

    private void switchFrag() {
        FragmentTransaction t = mFragmentManager.beginTransaction();
        Bundle args = new Bundle();
        // Read back under the same "glossary" key in FlashCardFragment.onCreate.
        args.putParcelable("glossary", getCurrentItem());
        t.replace(R.id.flash_container, FlashCardFragment.newInstance(args));
        mDelete.setVisibility(mCanDelete ? View.VISIBLE : View.INVISIBLE);
        t.commit();
    }

    @Override
    public boolean prevCard() {
        boolean moved = false;
        // Does nothing at the first card, and the false result tells the caller no move happened.
        if (mPosition - 1 >= 0) {
            mPosition--;
            moved = true;
            switchFrag();
        }
        return moved;
    }

    @Override
    public boolean nextCard() {
        boolean moved = false;
        // Does nothing at the last card, for example with 5 cards it stops once mPosition is 4.
        if (mPosition + 1 < mCards.size()) {
            mPosition++;
            moved = true;
            switchFrag();
        }
        return moved;
    }

    // Clicking
    public void onDelete() {
        deleteVocabulary();
    }

    public void onOrderShuffleClicked() {
        if (mListShuffled) {
            unshuffleCards();
        } else {
            shuffleCards();
        }
    }

    // Audio
    /**
     *
     * @param resUri        URI of the pronunciation audio
     */
    @Override
    public void previewAudio(String resUri) {
        // One player is created lazily and reused; reset returns it to the idle state, where
        // setDataSource is allowed, even mid-playback.
        if (mMediaPlayer == null) mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(resUri);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only after the asynchronous prepare finishes.
                    mp.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting on completion frees the player for the next preview.
                    mp.reset();
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    toast("MediaPlayer error.");
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // resets the player after an error.
                    return false;
                }
            });
            // Prepares off the calling thread, so a network URI does not block the UI.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private ProgressDialog buildProgressDialog() {
        // Indeterminate and cancellable; cancelling by back press or touch outside runs the
        // listener below.
        return ProgressDialog.show(FlashCardActivity.this, null,
                getString(R.string.sync_flashcards_with_server),
                true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the fetch means its results are dropped, so the database copy is
                // shown instead and deletion is disabled.
                mTask.cancel(true);
                setCanDelete(false);
                final ArrayList<FlashCard> cards = FlashCard.getFlashCardsFromDatabase(getApplicationContext());
                if (cards.size() > 0) {
                    setCardList(cards);
                    toast(R.string.sync_cancelled);
                } else {
                    finish();
                    toast(R.string.no_flashcards_to_show);
                }
            }
        });
    }

    public void toast(String msg) {
        // Cancels the previous toast so a new message replaces it at once instead of queueing
        // behind it.
        if (mToast != null) mToast.cancel();
        mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
        mToast.show();
    }

    public void toast(int stringResId) {
        if (mToast != null) mToast.cancel();
        mToast = Toast.makeText(getApplicationContext(), stringResId, Toast.LENGTH_LONG);
        mToast.show();
    }
}
