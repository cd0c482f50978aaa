/*
 * Shows one lesson and its audio. The lesson comes from the local database when the intent's
 * bundle flags it as on disk, or otherwise from a network detail task that runs behind a progress
 * dialog. Once mLessonData is set, layoutSetup adds the main lesson fragment, the audio player bar
 * and the expansion tray, in that order, because the player and tray read the lesson's access flag
 * and audio paths. Sub-screens are chosen by integer ids through change and getFragment and
 * stacked on one named back stack. Opening the tray also pushes an empty entry onto that stack, so
 * back and up close the tray first. Menu and tray actions send saved and studied changes to the
 * server and apply them locally only after success, while a separate MediaPlayer plays short audio
 * samples.
 */
package com.renrazo.dravovik.screens.lesson;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.lesson.ChangeLessonStatusTask;
import com.renrazo.dravovik.asynctasks.lesson.GetCommentsCountTask;
import com.renrazo.dravovik.asynctasks.lesson.GetLessonDetailTask;
import com.renrazo.dravovik.customviews.ExpansionTray;
import com.renrazo.dravovik.customviews.OlAudioPlayer;
import com.renrazo.dravovik.data.LessonItem;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.screens.OlActivity;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.lesson.comments.CommentRepliesFragment;
import com.renrazo.dravovik.screens.lesson.comments.FullscreenCommentEntryFragment;
import com.renrazo.dravovik.screens.lesson.comments.LessonCommentsFragment;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.screens.purchase.PurchaseActivity;
import com.renrazo.dravovik.services.mediaplay.MediaPlayManager;
import com.renrazo.dravovik.utility.AudioSampleHandler;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.dravovik.utility.S;

import java.io.IOException;

import org.json.JSONException;

/**
 * 课程页面
 *
 */
public class LessonActivity extends OlActivity implements ChangeFragment, PlayerVisibilityListener, AudioSampleHandler {
    /**
     * Bundle key read by onResume and written by buildLessonFromDiskIntent; true means the lesson
     * is read from the local database instead of fetched. Both sides use this constant, so the key
     * text only has to agree with itself.
     */
    public static final String LESSON_ON_DISK = "lesson_on_disk'";
    /**
     * TAG_COURSE, TAG_DIALOGUE and TAG_VOCAB are set as view tags on the three tray audio buttons
     * in setupTray and read back in audioClick to pick which track to load.
     */
    public static final int TAG_COURSE = 1;
    /**
     * Name given to every back stack entry pushed by change and openTray, so killBackstack can pop
     * all of them at once.
     */
    private static final String sBACK_STACK = "lesson_stackin'";
    public static final int TAG_DIALOGUE = 2;
    public static final int TAG_VOCAB = 3;
    public static final int RESULT = 1;

    /**
     * 课程页面传递的bundle参数
     */
    private Bundle mArgs;
    /**
     * 当前的Fragment的id (integer from ChangeFragment)
     */
    private int mCurrentFragmentId = -1;
    /**
     * Cached in onCreate and used for every fragment transaction and back stack query in this
     * activity.
     */
    private FragmentManager mFragmentManager;

    /**
     * Lesson content
     */
    private Lesson mLessonData;
    /**
     * Read in layoutSetup to decide access when the lesson itself does not grant it.
     */
    private OlAccount mAcct;
    private int mLessonId;
    /**
     * Running lesson detail request; onResume starts a new one only when this is null or finished,
     * and onDestroy cancels it.
     */
    private GetLessonDetailTask mTask;
    /**
     * Set back to null after each dismiss so later paths such as onDestroy do not dismiss it
     * again.
     */
    private ProgressDialog mDialog;
    private OlAudioPlayer mPodcastPlayer;
    /**
     * Container holding the player bar; hidden while the tray is open and shown again when it
     * closes.
     */
    private LinearLayout mLinLayout;
    private GetCommentsCountTask mCommentCountTask;
    /**
     * Set by onCreateOptionsMenu; lessonDetailListener.onSuccess calls findItem on it, so the menu
     * must already be created when the detail request returns.
     */
    private Menu mMenu;
    private boolean mAccessRight;
    private ExpansionTray mTray;
    /**
     * Created lazily by previewAudio, reused for every sample and released in onDestroy.
     */
    MediaPlayer mSampleMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the fragment manager restores no
        // earlier fragments, so layoutSetup adds the lesson fragment afresh for each new activity
        // instance.
        super.onCreate(null);
        setContentView(R.layout.activity_lesson);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mFragmentManager = getSupportFragmentManager();
        mAcct = OlAccount.get(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The intent must carry the "lesson" bundle, as buildLessonFromDiskIntent builds it, or
        // mArgs is null. For network lessons a detail request and progress dialog start on
        // resume only while the layout is not built and no request is running.
        mArgs = getIntent().getBundleExtra("lesson");
        // The lesson id serves both as the database key and as the string argument of the detail
        // and comment count requests.
        mLessonId = mArgs.getInt("id");
        if (mArgs.getBoolean(LESSON_ON_DISK)) {
            // On-disk lessons are reloaded on every resume and replace mLessonData; after the
            // first time layoutSetup returns early because mCurrentFragmentId is no longer -1, so
            // only the stored object changes.
            mLessonData = Lesson.getLessonFromDatabase(getApplicationContext(), mLessonId);
            try {
                mArgs.putParcelable("lesson", mLessonData);
                layoutSetup(mArgs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mCurrentFragmentId == -1 && (mTask == null || mTask.getStatus() == AsyncTask.Status.FINISHED)) {
            getLessonDetail(lessonDetailListener);
        }
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(17);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("lesson", mLessonData);
    }

    /**
     * Builds the intent that onResume expects: a "lesson" bundle extra holding the on-disk flag,
     * the id and the free flag, which layoutSetup later uses to grant access.
     */
    public static Intent buildLessonFromDiskIntent(Context context, int lessonid, boolean isfreelesson){
        Bundle args = new Bundle();
        args.putBoolean(LESSON_ON_DISK, true);
        args.putInt("id", lessonid);
        args.putBoolean("isFreeLesson", isfreelesson);
        Intent mIntent = new Intent(context, LessonActivity.class);
        mIntent.putExtra("lesson", args);
        return mIntent;
    }

    private void layoutSetup(Bundle args) throws JSONException {
        // Runs once per activity instance. Setting the id to 7, LessonFragment in getFragment,
        // blocks repeat calls from later resumes; mLessonData must already be non-null.
        if (mCurrentFragmentId == -1) {
            mCurrentFragmentId = 7;
            // Forces the lesson's id to the requested one, which the comments menu and the
            // download result later read from mLessonData.id.
            mLessonData.id = mLessonId;
            // commitAllowingStateLoss does not throw if the activity state was already saved,
            // which matters because this may run from the network callback.
            mFragmentManager.beginTransaction().add(
                    R.id.content_container,
                    getFragment(7, args)).commitAllowingStateLoss();
            boolean lessonIsFree = args.getBoolean("isFreeLesson", false);
            // A true flag from the lesson is kept; otherwise access is granted for a free lesson
            // or a logged-in paying account. Example: logged out and isFreeLesson false gives
            // false, so the player runs in free mode and the tray's download button prompts for an
            // upgrade.
            if (!mLessonData.accessRight)
                mLessonData.accessRight = lessonIsFree || (mAcct.isLoggedIn() && !mAcct.isFreeUser());
            // Access must be settled before this, because addOlPlayer reads it in initAudioSource
            // and setupTray; setupClicks needs the player that addOlPlayer creates.
            addOlPlayer();
            setupClicks();
        }
    }

    @Override
    public void onBackPressed() {
        // An open tray is closed first; closeTray pops the tray's own back stack entry, so the
        // default back handling is skipped for that press. mTray is only set once setupTray has
        // run.
        if (mTray.isOpen()) {
            closeTray();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tasks keeps their result callbacks from running against a destroyed
        // activity.
        if (mTask != null)
            mTask.cancel(true);
        if (mCommentCountTask != null)
            mCommentCountTask.cancel(true);
        if (mPodcastPlayer != null)
            mPodcastPlayer.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mSampleMediaPlayer != null) {
            mSampleMediaPlayer.release();
            mSampleMediaPlayer = null;
        }
    }

    /**
     * Detail request callbacks. Success stores the lesson, updates the save icon and builds the
     * layout. Error shows a toast and finishes. A not-logged-in response opens the main activity
     * through change(1).
     */
    AsyncListener lessonDetailListener = new AsyncListener() {
        @Override
        public void onSuccess(KaiApi.ResponseV14 response) {
            mLessonData = ((Lesson)response.dataObject);
            mMenu.findItem(R.id.action_save).setIcon(mLessonData.saved ? R.drawable.ic_course_saved : R.drawable.ic_course_save);
            // The parcelled lesson is placed in the bundle that layoutSetup hands to
            // LessonFragment.
            mArgs.putParcelable("lesson", mLessonData);
            try {
                layoutSetup(mArgs);
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(KaiApi.ResponseV14 response) {
            Toast.makeText(getApplicationContext(), R.string.error_couldnt_get_lesson_details, Toast.LENGTH_LONG).show();
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            finish();
        }

        @Override
        public void onUserNotLogin() {
            super.onUserNotLogin();
            // Id 1 is handled in change by starting MainActivity with a fragment extra of 1.
            change(1, null, false);
        }
    };

    private void getLessonDetail(AsyncListener task) {
        // The dialog is shown before the task starts, so the callbacks always find a dialog to
        // dismiss.
        mDialog = buildProgressDialog();
        OlAccount acct = OlAccount.get(getApplicationContext());
        // The boolean passed to the task is true when no account is logged in.
        mTask = new GetLessonDetailTask(getApplicationContext(), !acct.isLoggedIn(), task);
        // The thread pool executor lets this request run alongside other AsyncTasks rather than
        // waiting behind them on the default serial executor.
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mLessonId + "");
    }

    private ProgressDialog buildProgressDialog() {
        final Context appCon = getApplicationContext();
        // Indeterminate and cancelable: backing out of the dialog shows a toast and finishes the
        // activity, and onDestroy then cancels the running task.
        return ProgressDialog.show(this, null, getString(R.string.progress_getting_lesson_details), true, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        Toast.makeText(appCon, R.string.feedback_lesson_download_canceled, Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }

    private void addOlPlayer(){
        // The player is built only once; the layout params give it weight 1 across the full width.
        if(mPodcastPlayer == null) {
            mLinLayout = (LinearLayout)findViewById(R.id.content_linlayout);
            mPodcastPlayer = new OlAudioPlayer(this.getBaseContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            mLinLayout.addView(mPodcastPlayer, params);
            mPodcastPlayer.setAudioStatusListener(new OlAudioPlayer.AudioStatusListener() {
                @Override
                public void onTimeUp(){
                    promptUpgrade(getString(R.string.upgrade_to_listen_more));
                    // for some reason this is necessary for the player button unreset properly
                    clearMenuAnimation();
                    invalidateOptionsMenu();
                }

                @Override
                public void onStartPlay(){
                    // for some reason this is necessary for the player button to reset
                    clearMenuAnimation();
                    invalidateOptionsMenu();
                }
            });
            // Both steps need the player just created and the loaded mLessonData.
            setupTray();
            initAudioSource();
        }
    }

    /**
     * Logged-in users get an upgrade dialog that opens PurchaseActivity; everyone else gets the
     * login prompt instead.
     */
    private void promptUpgrade(String msg){
        OlAccount acct = OlAccount.get(getApplicationContext());
        if(acct.isLoggedIn())
            new AlertDialog.Builder(this).setTitle(R.string.upgrade_account).setMessage(msg)
                    .setPositiveButton(R.string.action_upgrade, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(LessonActivity.this, PurchaseActivity.class));
                        }
                    }).setNegativeButton(android.R.string.cancel, null).show();
        else promptLogin(getString(R.string.podcast_login_prompt));
    }

    protected void promptLogin(String msg) {
        new AlertDialog.Builder(this).setMessage(msg)
                .setPositiveButton(R.string.action_login, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The login route is handed back to the calling activity as result data,
                        // and this screen then closes.
                        Intent i = new Intent();
                        i.setData(Uri.parse("dravovik:main/login"));
                        setResult(RESULT_OK, i);
                        finish();
                    }
                }).setNegativeButton(android.R.string.no, null).show();
    }

    private void initAudioSource(){
        // Free mode is on exactly when the lesson gives no access; autoplay is turned off so
        // loading the default track does not start playback.
        mPodcastPlayer.setIsFreeUser(!mLessonData.accessRight);
        mPodcastPlayer.setAutoPlayAfterSetAudioPath(false);
        // Each of the three track paths is passed to updateIfIsPlaying before the main lesson
        // track is set as the current source.
        mPodcastPlayer.updateIfIsPlaying(mLessonData.lessonMp3);
        mPodcastPlayer.updateIfIsPlaying(mLessonData.dialogueMp3);
        mPodcastPlayer.updateIfIsPlaying(mLessonData.reviewMp3);
        mPodcastPlayer.setAudioPath(mLessonData.lessonMp3, false, mLessonData, null);
    }

    private void setupClicks() {
        mPodcastPlayer.setPlayPauseListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playPause();
            }
        });
        mPodcastPlayer.setMoreBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreMenu();
            }
        });
    }

    private void playPause() {
        // The player state is read again after pause or play, so the menu is rebuilt only when the
        // state really changed. Example: if play() leaves isPlaying false, the menu is left alone.
        boolean isCurrentlyPlaying = mPodcastPlayer.isPlaying();
        boolean shouldClearAnimation = false;
        if (isCurrentlyPlaying) {
            mPodcastPlayer.pause();
            if (!mPodcastPlayer.isPlaying())
                shouldClearAnimation = true;
        } else {
            mPodcastPlayer.play();
            if (mPodcastPlayer.isPlaying())
                shouldClearAnimation = true;
        }
        if (shouldClearAnimation) {
            clearMenuAnimation();
            invalidateOptionsMenu();
        }
    }

    private void moreMenu() {
        openTray();
    }

    private void setupTray(){
        // Tags mark which track each button loads; all three share the audioClick listener.
        mTray = (ExpansionTray)findViewById(R.id.content_expansion_tray);
        mTray.setupForLesson();
        mTray.mCourse.button.setTag(TAG_COURSE);
        mTray.mDialogue.button.setTag(TAG_DIALOGUE);
        mTray.mVocab.button.setTag(TAG_VOCAB);
        mTray.mCourse.button.setOnClickListener(audioClick);
        mTray.mDialogue.button.setOnClickListener(audioClick);
        mTray.mVocab.button.setOnClickListener(audioClick);

        // The download and mark-learned listeners are chosen once, from access at setup time, and
        // are not swapped if access changes later.
        if(!mLessonData.accessRight){
            mTray.mDownload.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptUpgrade(getString(R.string.upgrade_to_access_text));
                }
            });
            mTray.mMarkLearned.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    promptUpgrade(getString(R.string.upgrade_to_access_text));
                }
            });
        }
        else{
            mTray.mDownload.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The stored row is read again on each click. Missing rows, or rows with any
                    // track path still starting with "http", count as not downloaded; only rows
                    // whose three paths are all local get the already-exists toast.
                    Lesson lessonToDownload = Lesson.getLessonFromDatabase(getApplicationContext(),mLessonId);
                    if(lessonToDownload==null || lessonToDownload.lessonMp3.startsWith("http") ||
                            lessonToDownload.dialogueMp3.startsWith("http") || lessonToDownload.reviewMp3.startsWith("http")) {
                        Lesson.insertIntoDatabase(getApplicationContext(), mLessonData);
                        mLessonData.downloadMajorFiles(getApplicationContext());
                        Intent i = new Intent();
                        // The result tells the calling activity which lesson began downloading.
                        i.putExtra("lesson_id", mLessonData.id);
                        i.putExtra("isDownloaded", true);
                        setResult(RESULT_OK, i);
                        Toast.makeText(getApplicationContext(), R.string.lesson_start_download, Toast.LENGTH_LONG).show();
                    }
                    else
                        Toast.makeText(getApplicationContext(), R.string.lesson_already_exist, Toast.LENGTH_LONG).show();
                    closeTray();
                }
            });
            mTray.mMarkLearned.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requests the opposite of the current flag; setStudiedStatus changes
                    // mLessonData.studied only after the server accepts.
                    setStudiedStatus(!mLessonData.studied);
                    closeTray();
                }
            });
        }
    }

    View.OnClickListener audioClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Autoplay is turned on, so the chosen track starts once it has loaded.
            mPodcastPlayer.setAutoPlayAfterSetAudioPath(true);
            // The tag is parsed from its string form. A tag outside the three constants leaves the
            // source unchanged, but the tray still closes and the loading toast still shows.
            switch(Integer.parseInt(view.getTag().toString())) {
                case TAG_COURSE:
                        mPodcastPlayer.setAudioPath(mLessonData.lessonMp3, true, mLessonData, null);
                    break;
                case TAG_DIALOGUE:
                        mPodcastPlayer.setAudioPath(mLessonData.dialogueMp3, true, mLessonData, null);
                    break;
                case TAG_VOCAB:
                        mPodcastPlayer.setAudioPath(mLessonData.reviewMp3, true, mLessonData, null);
                    break;
            }
            closeTray();
            Toast.makeText(getApplicationContext(), R.string.loading_audio, Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void playerStateChanged(boolean shouldShow) {
        mPodcastPlayer.setVisibility((shouldShow) ? View.VISIBLE : View.GONE );
    }

    @Override
    public void change(int fragment, Bundle b, boolean add) {
        // The keyboard is hidden and the action bar title and up icon are reset before every
        // navigation.
        S.closeKeybord(findViewById(R.id.content_container));
        getSupportActionBar()
                .setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        getSupportActionBar().setTitle(R.string.app_name);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        try{
            // -1 pops one entry and 1 leaves for MainActivity. Every other id goes through
            // getFragment and is added or replaced on one named back stack entry.
            if(fragment == -1)
                mFragmentManager.popBackStack();
            else if(fragment==1){
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment", 1);
                startActivity(intent);
            }
            else
            {
                if(add)
                    transaction.add(R.id.content_container, getFragment(fragment, b));
                else
                    transaction.replace(R.id.content_container, getFragment(fragment, b));
                transaction.addToBackStack(sBACK_STACK);
                transaction.commit();
            }
        } catch(NullPointerException e){
            throw new NullPointerException("Fragment integer wasn't specified in" +
                    "getFragment(int, Bundle)");
        }
    }

    @Override
    public void killBackstack() {
        // Popping inclusively to the first entry with this name removes every entry pushed by
        // change and openTray, leaving the lesson fragment, which was added without a back stack
        // entry.
        mFragmentManager.popBackStack(sBACK_STACK,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void registerCurrentFragmentName(int fragmentId) {
        // Fragments report their id here; any value other than -1 also stops layoutSetup and the
        // detail request in onResume from running.
        mCurrentFragmentId = fragmentId;
    }

    // If adding a Lesson Fragment, add it here.
    public Fragment getFragment(int fragNumber, Bundle b) {
        // Only the listed ids produce a fragment: 7 to 13 for lesson sections and 20 to 22 for
        // comments. Any other id, including 1 and -1, which change handles itself, returns null.
        Fragment f = null;
        switch (fragNumber) {
            case 7:
                f = LessonFragment.newInstance(b);
                break;
            case 8:
                f = DialogueFragment.newInstance(b);
                break;
            case 9:
                f = VocabularyFragment.newInstance(b);
                break;
            case 10:
                f = SampleSentencesFragment.newInstance(b);
                break;
            case 11:
                f = GrammarFragment.newInstance(b);
                break;
            case 12:
                f = CultureFragment.newInstance(b);
                break;
            case 13:
                f = WordFragment.newInstance(b);
                break;
            case 20:
                f = LessonCommentsFragment.newInstance(b);
                break;
            case 21:
                f = CommentRepliesFragment.newInstance(b);
                break;
            case 22:
                f = FullscreenCommentEntryFragment.newInstance(b);
                break;
        }
        return f;
    }

    /**
     * 回退栈为空时即在课程主Fragment上
     */
    public boolean isOnLessonFragment() {
        // The lesson fragment is added without a back stack entry, so a count of zero means it is
        // showing; the open tray's empty entry also counts here.
        return mFragmentManager.getBackStackEntryCount() == 0;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lesson, menu);
        // The menu item at position 2 is expected to have an action view holding an image and a
        // badge; its click is routed to onOptionsItemSelected.
        ImageView icon = (ImageView) menu.getItem(2).getActionView()
                .findViewById(R.id.action_item_img);
        icon.setImageResource(R.drawable.ic_comments_adj);
        // Each menu creation starts a new count request, including the rebuilds caused by
        // invalidateOptionsMenu after play and pause.
        getCommentCount(menu);
        // just triggers onOptionsItemSelected for this item.
        menu.getItem(2).getActionView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onOptionsItemSelected(menu.getItem(2));
            }
        });
        // Covers the case where the lesson loaded before the menu; lessonDetailListener sets the
        // icon when the menu came first.
        if(mLessonData != null && mLessonData.saved){
            menu.findItem(R.id.action_save).setIcon(R.drawable.ic_course_saved);
        }
        mMenu = menu;
        return true;
    }

    private void getCommentCount(final Menu menu) {
        mCommentCountTask = new GetCommentsCountTask(getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                // The badge shows the count on success and "-" on error; each view lookup is
                // null-checked before it is used.
                int commentCount = (Integer)response.dataObject;
                // Guard against missing menu items or views when this task returns.
                if (menu != null && menu.getItem(2) != null) {
                    MenuItem item = menu.getItem(2);
                    if (item.getActionView() != null) {

                        TextView badge = (TextView) item.getActionView().findViewById(R.id.action_item_badge);
                        if (badge != null)
                            badge.setText(commentCount + "");
                    }
                }
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                if (menu != null && menu.getItem(2) != null) {
                    MenuItem item = menu.getItem(2);
                    if (item.getActionView() != null) {
                        TextView badge = (TextView) item.getActionView().findViewById(R.id.action_item_badge);
                        if (badge != null)
                            badge.setText("-");
                    }
                }
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                change(1, null, false);
            }
        });
        mCommentCountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mLessonId + "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // With the tray closed, up finishes the activity when on the lesson fragment and otherwise
        // pops one entry; with the tray open, it closes the tray and falls through to the
        // superclass.
        if (id == android.R.id.home) {
            // On back arrow pull.
            if(!mTray.isOpen()) {
                if (isOnLessonFragment())
                    finish();
                else
                    mFragmentManager.popBackStack();
                return true;
            }
            else
                closeTray();
        } else if (id == R.id.action_share) {
            // On Share item pull.
            startActivity(Intent.createChooser(createShareIntent(), getString(R.string.label_share_with)));
        } else if (id == R.id.action_save) {
            // On Save Item Pull.
            boolean save = !mLessonData.saved;
            setSaveStatus(item, save);
        } else if (id == R.id.action_comments) {
            // On pull comment item.
            Bundle b = new Bundle();
            // This id equals mLessonId, because layoutSetup overwrote it.
            b.putInt("id", mLessonData.id);
            change(20, b, false);
        } else if (item.getItemId() == R.id.action_current_playing)
            MediaPlayManager.getInstance().openCurrentPlaying();
        return super.onOptionsItemSelected(item);
    }

    private void openTray(){
        // The empty committed transaction gives the tray its own back stack entry, which closeTray
        // pops; the two calls must stay paired, or a pop will remove a fragment entry instead.
        mTray.setIsOpen(true);
        mFragmentManager.beginTransaction().addToBackStack(sBACK_STACK).commit();
        mLinLayout.setVisibility(View.GONE);
    }

    private void closeTray(){
        mTray.setIsOpen(false);
        mFragmentManager.popBackStack();
        mLinLayout.setVisibility(View.VISIBLE);
    }

    private Intent createShareIntent() {
        Intent webIntent = new Intent(Intent.ACTION_SEND);
        // The shared text is the app name, the share title and the share URL, joined by spaces.
        webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        webIntent.setType("text/plain");
        webIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " "
                + mLessonData.shareTitle + " " + mLessonData.shareUrl);
        return webIntent;
    }

    private void setSaveStatus(final MenuItem item, final boolean save) {
        // The saved flag and icon change only after server success; a server message is toasted
        // when S.strchk accepts it.
        ChangeLessonStatusTask task = new ChangeLessonStatusTask(getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                mLessonData.saved = save;
                if (save) {
                    item.setIcon(R.drawable.ic_course_saved);
                } else {
                    item.setIcon(R.drawable.ic_course_save);
                }
                if (S.strchk(response.message))
                    Toast.makeText(getApplicationContext(), response.message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                Toast.makeText(getApplicationContext(), response.message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUserNotLogin() {
                change(1, null, false);
            }
        });
        // The task receives the new status word, "saved" or "unsaved", followed by the lesson id.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (save ? "saved" : "unsaved"), mLessonId + "");
    }

    private void setStudiedStatus(final boolean studied) {
        ChangeLessonStatusTask task = new ChangeLessonStatusTask(getApplicationContext(), new AsyncListener() {
            @Override
            public void onSuccess(KaiApi.ResponseV14 response) {
                // On success the flag is updated in memory and in both the Lesson and LessonItem
                // tables; the tray is closed only if it is still open.
                mLessonData.studied = studied;
                Lesson.dbUpdateStudiedStatus(getApplicationContext(), mLessonId, studied);
                LessonItem.dbUpdateStudiedStatus(getApplicationContext(), mLessonId, studied);
                Toast.makeText(getApplicationContext(), studied?R.string.lesson_marked_studied:R.string.lesson_marked_unstudied, Toast.LENGTH_LONG).show();
                if (mTray.isOpen())
                    closeTray();
            }

            @Override
            public void onError(KaiApi.ResponseV14 response) {
                if (S.strchk(response.message))
                    Toast.makeText(getApplicationContext(), response.message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUserNotLogin() {
                super.onUserNotLogin();
                change(1, null, false);
            }
        });

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (studied ? "studied" : "unstudied"), mLessonId + "");
    }

    @Override
    public void previewAudio(String resUri) {
        // One player is reused, and reset before each new source, so any sample still playing
        // stops.
        if(mSampleMediaPlayer==null)
            mSampleMediaPlayer = new MediaPlayer();
        mSampleMediaPlayer.reset();
        try {
            mSampleMediaPlayer.setDataSource(resUri);
            mSampleMediaPlayer.prepareAsync();
            mSampleMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only once async preparation finishes.
                    mSampleMediaPlayer.start();
                }
            });
            mSampleMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(getApplicationContext(), R.string.couldnt_load_audio_sample, Toast.LENGTH_LONG).show();
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // resets the player for the next sample.
                    return false;
                }
            });
            mSampleMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mSampleMediaPlayer.reset();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException here comes from setDataSource or prepareAsync and gives the same
            // toast as a playback error.
            Toast.makeText(getApplicationContext(), R.string.couldnt_load_audio_sample, Toast.LENGTH_LONG).show();
        }
    }
}
