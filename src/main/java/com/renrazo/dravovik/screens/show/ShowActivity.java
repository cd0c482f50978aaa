/*
 * Shows one show, which it takes from the launch extras, from the local database, or from a
 * network fetch, in that order. Every path must set mShow and mArgs (holding the "show"
 * parcelable) before setup() runs. setup() then adds ShowFragment, sets the title, builds the
 * audio player and its tray, and wires the player's buttons. Opening the tray pushes an empty
 * back-stack entry and hides the player row, and closing it pops that entry, so back and up close
 * the tray first. Saving a show records it in the database, starts its media download and sets a
 * RESULT_OK result carrying the id and download flag for the calling screen.
 */
package com.renrazo.dravovik.screens.show;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.library.GetShowDetailTask;
import com.renrazo.dravovik.customviews.ExpansionTray;
import com.renrazo.dravovik.customviews.OlAudioPlayer;
import com.renrazo.dravovik.data.Show;
import com.renrazo.dravovik.screens.OlActivity;
import com.renrazo.dravovik.services.DravovikIntentService;
import com.renrazo.dravovik.services.mediaplay.MediaPlayManager;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.S;

/**
 * Screen for a single show. It accepts three launch forms: a SHOW_ARGS bundle holding a "show"
 * parcelable, a SHOW_ARGS bundle holding only an "id", or a bare int extra "show_id" as built by
 * DravovikIntentService.
 */
public class ShowActivity extends OlActivity {
    public static final String SHOW_ARGS = "show_args";
    /**
     * Name of the empty back-stack entry that openTray pushes and closeTray pops.
     */
    private static final String sBACK_STACK = "showStack!SIDNASO";

    private FragmentManager mFragManager;

    private ProgressDialog mDialog;
    private Bundle mArgs;
    private Show mShow;

    private ExpansionTray mTray;
    private FrameLayout mBase;

    private OlAudioPlayer mPlayer;
    private LinearLayout mMainLinearLayout;

    private GetShowDetailTask mTask;

    /**
     * Carries only an id, so onCreate looks the show up in the database and fetches it over the
     * network if it is not stored.
     */
    public static Intent buildShowFromDiskIntent(Context context, int showId) {
        Bundle args = new Bundle();
        args.putInt("id", showId);
        Intent showIntent = new Intent(context, ShowActivity.class);
        showIntent.putExtra(SHOW_ARGS, args);
        return showIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs before any branch, so mTray and the layouts exist even while a fetch is pending and
        // onBackPressed can still query the tray.
        capture();
        mArgs = getIntent().getBundleExtra(SHOW_ARGS);
        if (mArgs == null) {
            // -1 when the extra is absent; getShowDetails treats -1 as failure and finishes the
            // screen.
            int showId = getIntent().getIntExtra("show_id", -1);
            mShow = Show.dbGet(this, showId);
            if (mShow == null) {
                getShowDetails(showId);
            } else {
                mArgs = new Bundle();
                mArgs.putParcelable("show", mShow);
                setup();
            }
        } else {
            mShow = mArgs.getParcelable("show");
            if (mShow == null) {
                // getInt without a default returns 0 for a missing "id", but the fallback below
                // asks with a default of -1. For example, a bundle with neither "show" nor "id"
                // looks up id 0 here, then gets -1 below and finishes.
                mShow = Show.dbGet(getApplicationContext(), mArgs.getInt("id"));
                // May store null here; a successful fetch replaces mArgs entirely.
                mArgs.putParcelable("show", mShow);
            }
            if (mShow == null) {
                getShowDetails(mArgs.getInt("id", -1));
            } else {
                setup();
            }
        }
        // Clears the push notification that may have opened this screen; the id must match the one
        // DravovikIntentService posts with.
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancel the push notification.
        nm.cancel(DravovikIntentService.NOTIFICATION_ID);
    }

    private void capture() {
        mFragManager = getSupportFragmentManager();
        mTray = (ExpansionTray) findViewById(R.id.content_expansion_tray);
        mBase = (FrameLayout) findViewById(R.id.content_base);
        mMainLinearLayout = (LinearLayout) findViewById(R.id.content_linlayout);
    }

    private void setup() {
        mFragManager = getSupportFragmentManager();
        // setup can run from the fetch callback after the activity state is saved, and
        // commitAllowingStateLoss avoids the IllegalStateException that commit() would throw then.
        mFragManager.beginTransaction().add(R.id.content_container, ShowFragment.newInstance(mArgs)).commitAllowingStateLoss();
        setTitle(mShow.title);
        setupOlPlayer();
        setupClicks();
    }

    private void getShowDetails(int showId) {
        // -1 is the "no id available" value from both branches of onCreate.
        if (showId == -1) {
            Toast.makeText(getApplicationContext(), R.string.couldnt_get_show_details, Toast
                    .LENGTH_LONG).show();
            finish();
        } else {
            // If the user cancels the progress dialog, this is treated like a failed fetch and the
            // screen closes; the task itself is only cancelled in onDestroy.
            mDialog = S.buildProgressDialog(this, getString(R.string.getting_show_details),
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Toast.makeText(getApplicationContext(), R.string
                            .couldnt_get_show_details, Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
            mTask = new GetShowDetailTask(getApplicationContext(), new AsyncListener() {

                @Override
                public void onSuccess(KaiApi.ResponseV14 response) {
                    // Assumes the task puts a Show in dataObject; the fresh bundle is what
                    // ShowFragment receives.
                    mShow = (Show) response.dataObject;
                    mArgs = new Bundle();
                    mArgs.putParcelable("show", mShow);
                    setup();
                }

                @Override
                public void onError(KaiApi.ResponseV14 response) {
                    Toast.makeText(getApplicationContext(), R.string
                            .couldnt_get_show_details, Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public void onFinish() {
                    // Clearing the field here keeps onDestroy from dismissing the dialog a second
                    // time.
                    super.onFinish();
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
            });
            // The task takes the id as its string parameter, for example 42 becomes "42".
            mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "" + showId);
        }
    }

    private void setupOlPlayer() {
        // Guards against building and adding a second player if setup runs again.
        if (mPlayer == null) {
            mMainLinearLayout = (LinearLayout) findViewById(R.id.content_linlayout);
            mPlayer = new OlAudioPlayer(getBaseContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            mMainLinearLayout.addView(mPlayer, params);
            mPlayer.setAudioStatusListener(new OlAudioPlayer.AudioStatusListener() {
                // Both playback events change what the menu should show, so it is rebuilt.
                @Override
                public void onTimeUp() {
                    clearMenuAnimation();
                    invalidateOptionsMenu();
                }

                @Override
                public void onStartPlay() {
                    clearMenuAnimation();
                    invalidateOptionsMenu();
                }
            });
            // The tray is set up before the audio path is given to the player.
            setupTray();
            mPlayer.setAccessAllowed(true);
            mPlayer.updateIfIsPlaying(mShow.mp3);
            mPlayer.setAudioPath(mShow.mp3, false, null, mShow);
        }
    }

    private void setupClicks() {
        mPlayer.setPlayPauseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playPause();
            }
        });
        mPlayer.setMoreBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreMenu();
            }
        });
    }

    /**
     * The menu is refreshed only when the call really changed the state, checked after it. If
     * play() leaves isPlaying() false, nothing is redrawn.
     */
    private void playPause() {
        boolean refreshMenu = false;
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            if (!mPlayer.isPlaying()) {
                refreshMenu = true;
            }
        } else {
            mPlayer.play();
            if (mPlayer.isPlaying()) {
                refreshMenu = true;
            }
        }
        if (refreshMenu) {
            clearMenuAnimation();
            invalidateOptionsMenu();
        }
    }

    private void moreMenu() {
        openTray();
    }

    @Override
    public void onBackPressed() {
        // An open tray consumes back before the activity does, which keeps the tray and its
        // back-stack entry in step.
        if (mTray.isOpen()) {
            closeTray();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog from outliving the window of a destroyed activity.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
        if (mTask != null) {
            // cancel(true) may interrupt the fetch thread, so a slow request stops for a screen
            // that is already gone.
            mTask.cancel(true);
        }
    }

    private void setupTray() {
        mTray = (ExpansionTray) findViewById(R.id.content_expansion_tray);
        mTray.setupForShow();
        mTray.mDownload.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the stored record rather than mShow, which may come from the network or
                // the launch parcel. A stored show whose mp3 is still an "http" URL is saved and
                // downloaded again. A stored show with a local path only gets a toast, and an
                // unstored show without a URL is reported as deleted.
                Show show = Show.dbGet(getApplicationContext(), mShow.showId);
                if (show == null && mShow.mp3.startsWith("http")) {
                    // Never stored and its media is not local yet, so it is saved and downloaded.
                    saveShow(mShow);
                } else if (show == null) {
                    Toast.makeText(getApplicationContext(), R.string
                            .show_deleted, Toast.LENGTH_LONG).show();
                } else {
                    if (show.mp3.startsWith("http")) {
                        saveShow(mShow);
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.show_already_exist,
                                Toast.LENGTH_LONG).show();
                    }
                }
                // The tray closes whichever branch ran.
                closeTray();
            }
        });
    }

    private void openTray() {
        mTray.setIsOpen(true);
        // The empty transaction exists only to put an entry on the back stack, so popBackStack in
        // closeTray has something to remove.
        mFragManager.beginTransaction().addToBackStack(sBACK_STACK).commit();
        // The player row is hidden while the tray covers the screen, and closeTray shows it again.
        mMainLinearLayout.setVisibility(View.GONE);
    }

    private void closeTray() {
        mTray.setIsOpen(false);
        mFragManager.popBackStack();
        mMainLinearLayout.setVisibility(View.VISIBLE);
    }

    private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        shareIntent.setType("text/plain");
        // Shared text is the app name, share title and share URL joined by single spaces.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + mShow
                .shareTitle + " " + mShow.shareUrl);
        return Intent.createChooser(shareIntent, getString(R.string.label_share_with));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_show, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = true;
        // With the tray open, up closes it and then still goes to the superclass. Otherwise up
        // finishes the screen when the back stack is empty, or else pops one entry.
        if (item.getItemId() == android.R.id.home) {
            if (mTray.isOpen()) {
                closeTray();
                processed = super.onOptionsItemSelected(item);
            } else {
                if (mFragManager.getBackStackEntryCount() == 0) {
                    finish();
                } else {
                    mFragManager.popBackStack();
                }
            }
        } else if (item.getItemId() == R.id.action_share) {
            startActivity(createShareIntent());
        } else if (item.getItemId() == R.id.action_current_playing) {
            // Opens whatever the shared player is playing now; the event still goes to the
            // superclass afterwards.
            MediaPlayManager.getInstance().openCurrentPlaying();
            processed = super.onOptionsItemSelected(item);
        } else {
            processed = super.onOptionsItemSelected(item);
        }

        return processed;
    }

    private void saveShow(Show show) {
        Intent result = new Intent();
        // The result id comes from mShow, not from the show parameter; setupTray passes mShow, so
        // the two match there.
        result.putExtra("show_id", mShow.showId);
        result.putExtra("is_downloaded", true);
        setResult(RESULT_OK, result);
        // The record is inserted before the download starts, so later taps on the download button
        // see it in the database.
        Show.dbInsert(getApplicationContext(), show);
        show.downloadMedia(getApplicationContext());
        Toast.makeText(getApplicationContext(), R.string.show_start_download, Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Mirrors saveShow: the result carries is_downloaded=false and the record is removed from the
     * database.
     */
    private void deleteShow(Show show) {
        Intent result = new Intent();
        result.putExtra("show_id", mShow.showId);
        result.putExtra("is_downloaded", false);
        setResult(RESULT_OK, result);
        Show.dbDelete(getApplicationContext(), show);
        Toast.makeText(getApplicationContext(), R.string.show_deleted, Toast.LENGTH_LONG).show();
    }
}
