package com.renrazo.dravovik.screens.lesson.comments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.CommentAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.lesson.GetLessonCommentsTask;
import com.renrazo.dravovik.asynctasks.lesson.PostMessageTask;
import com.renrazo.dravovik.data.Comment;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.screens.fragments.RestrictedFragment;
import com.renrazo.dravovik.screens.lesson.PlayerVisibilityListener;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.Paginator;
import com.renrazo.dravovik.utility.S;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Shows one lesson's comments page by page and posts new comments or replies. The arguments bundle
 * must hold the lesson id under "id". It is also written to at runtime: "comment" holds the reply
 * target and sRETRIEVE_COUNT holds the shown item count.
 */
public class LessonCommentsFragment extends RestrictedFragment {



    /**
     * Passed as the number of records to skip when the next page should come from the pager.
     */
    private static final int sUSE_PAGINATION = -1;
    /**
     * This is the number of lines to be displayed for comments.
     */
    private static final int sNUM_LINES_COMMENTS = 10;
    /**
     * This extra tells how many comments to skip.
     * This is needed for when refreshing the list when a new comment is introduced to the front.
     */
    public static final String sRETRIEVE_COUNT = "retrieve_count";
    /**
     * This tells the fragment to refresh the list from scratch.
     * This is needed when a new comment is created.
     */
    public static final String sREFRESH_LIST = "refresh_list";
    /**
     * Main list used to display comments.
     */
    private RecyclerView mList;
    /**
     * Page loading progress bar
     */
    private ProgressBar mPagerProgress;
    /**
     * Message user input
     */
    private EditText mMessage;
    /**
     * Submit button for entering new comment.
     */
    private ImageButton mSubmit;
    /**
     * This listener is meant to change fragments.
     */
    private ChangeFragment mChangeCallback;
    /**
     * Told false in setup and true in onDestroyView, so the player is hidden only while this
     * screen's view exists.
     */
    private PlayerVisibilityListener mPlayerVis;
    /**
     * Title shown before entering this fragment, restored when leaving.
     */
    private String mEnterTitle;
    /**
     * Task used to submit the new message
     */
    private PostMessageTask mPostMessageTask;
    /**
     * Main adapter for the recycler.
     */
    private CommentAdapter mAdapter;
    /**
     * Progress dialog displayed while the first page of comments loads.
     */
    private AlertDialog mDialog;
    /**
     * This is a broadcast receiver made to update the list when a new comment is posted.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Main task used to get pages of comments.
     */
    private GetLessonCommentsTask mTask;
    /**
     * Main object manager used to load the list.
     */
    private Paginator mPager;
    /**
     * Prevent users from requesting too many pages too fast.
     */
    private boolean mWorking;
    /**
     * Total comments available.
     */
    private int mTotalComments;
    /**
     * Main Menu object
     */
    private Menu mMenu;

    /**
     * The same bundle is later changed in place ("comment", sRETRIEVE_COUNT), so the caller's
     * bundle sees those changes.
     */
    public static LessonCommentsFragment newInstance(Bundle args){
        LessonCommentsFragment frag = new LessonCommentsFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement both ChangeFragment and PlayerVisibilityListener.
            // If a cast fails, the exception is only printed and the field stays null.
            mChangeCallback = (ChangeFragment) activity;
            mPlayerVis = (PlayerVisibilityListener) activity;
        } catch (ClassCastException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and mMenu stays null.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment_list, container, false);
        capture(rootView);
        setup();
        mChangeCallback.registerCurrentFragmentName(20);
        return rootView;
    }

    private void capture(View root){
        mList = (RecyclerView) root.findViewById(R.id.general_recycler);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mPagerProgress = (ProgressBar) root.findViewById(R.id.general_progress_bar);
        mMessage = (EditText) root.findViewById(R.id.reply_edittext);
        mSubmit = (ImageButton) root.findViewById(R.id.reply_submit);
    }

    /**
     * Setup listeners for all views, observers and adapters.
     */
    private void setup(){
        //save the old title before entering the comments fragment.
        mEnterTitle = getActivity().getTitle().toString();
        // Cleared on entry; onDestroyView puts back the title saved in mEnterTitle.
        getActivity().setTitle("");
        mPlayerVis.playerStateChanged(false);

        // onCommentClicked clears the reply target, so the next post goes out as a top-level
        // comment. onReplyClicked sets it.
        mAdapter = new CommentAdapter(getActivity(), null, false, new CommentAdapter.CommentItemClick() {
            @Override
            public void onCommentClicked(Comment comment) {
                //user cancelled the reply
                getArguments().putParcelable("comment", null);
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(mMessage.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }

            @Override
            public void onReplyClicked(Comment comment) {
                //save the comment being replied to so the next posted message is sent as a reply
                getArguments().putParcelable("comment", comment);
                mMessage.requestFocus();
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(mMessage, 0);
            }
        });
        mAdapter.setMessageMaxLines(sNUM_LINES_COMMENTS);

        //create the pager responsible for pagination and its features.
        mPager = new Paginator(1, 10);
        // mTotalComments is 0 until the first response, so scrolling loads nothing before then. It
        // also stops once the adapter holds the server's total.
        mPager.setEndOfListPageLoader(mList, new Paginator.PageLoadListener() {
            @Override
            public void onNextPage() {
                if (!mWorking && mAdapter.getItemCount() < mTotalComments){
                    getNextCommentsPage(sUSE_PAGINATION, false);
                }
            }
        });
        mList.setAdapter(mAdapter);

        //load the progress dialog
        mDialog = buildProgressDialog();

        //when the user enters a new message, it is received here and the list is refreshed.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads from the first record and clears the list, so a new comment at the front
                // appears while the number already loaded is kept. With currentTotal() 20 and
                // intervalSize() 10, this requests start 0, end 30 and moves the pager to page 3.
                // It is dropped if a request is already running.
                getNextCommentsPage(mPager.currentTotal(), true);
            }
        };
        // Unregistered in onDestroyView, so refreshes only reach this fragment while its view
        // exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, new IntentFilter(sREFRESH_LIST));

        //will get comments from the server
        getNextCommentsPage(sUSE_PAGINATION, false);

        setupMessagePosting();
    }

    /**
     * This has the logic for posting to the server a new comment.
     */
    private void setupMessagePosting(){
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCommentToServer(mMessage.getText().toString());
            }
        });
    }

    /**
     * This method will trigger a new request to the server to fetch more comments.
     * @param totalRecords number of records to skip
     */
    private void getNextCommentsPage(int totalRecords, final boolean clearBeforeAdd){
        // Only one request runs at a time. Calls made while one is running are ignored, not
        // queued, and mWorking is cleared only in onFinish.
        if (!mWorking){
            mWorking = true; //wont allow other pagination requests

            mTask = new GetLessonCommentsTask(getActivity().getApplicationContext(), new AsyncListener() {
                @Override
                public void onSuccess(KaiApi.ResponseV14 response) {

                    try {
                        // If "total" is missing, mTotalComments keeps its previous value, which is
                        // 0 before any successful page.
                        mTotalComments = response.rawJson.getInt("total");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Only refreshes replace the list; paged loads append to it.
                    if (clearBeforeAdd)
                        mAdapter.clear();
                    // The unchecked cast requires the task to deliver an ArrayList<Comment> as
                    // dataObject.
                    mAdapter.addAll((ArrayList<Comment>) response.dataObject);
                }

                @Override
                public void onError(KaiApi.ResponseV14 response) {
                    Toast.makeText(getActivity().getApplicationContext(), R.string.couldnt_get_comments, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onUserNotLogin() {
                    super.onUserNotLogin();
                    mChangeCallback.change(1, null, false);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mWorking = false;
                    // Only the first load's dialog is kept in mDialog. Setting it to null keeps
                    // later pages from dismissing it again.
                    if (mDialog != null){
                        mDialog.dismiss();
                        mDialog = null;
                    }
                    mPagerProgress.setVisibility(View.GONE);
                }
            });

            mPagerProgress.setVisibility(View.VISIBLE);
            int start, end;
            // In paging mode the pager supplies the start and intervalSize() is sent as the third
            // value. Any other value means "reload everything up to here".
            if (totalRecords == sUSE_PAGINATION){
                start = mPager.next();
                end = mPager.intervalSize();
            } else { //used to display any number of records.
                start = 0;
                end = totalRecords + mPager.intervalSize();

                //adjust the pager to the pages we are now extending.
                //this is required to make pagination work properly.
                mPager.setPage(end / mPager.intervalSize());
            }
            // The task receives only strings: lesson id, start, then end.
            mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getArguments().getInt("id")+"", start+"", end+"");
        }
    }

    /**
     * Method that will actually send the message the server.
     * @param message message to be sent
     */
    private void sendCommentToServer(String message){
        // If S.strchk rejects the text, nothing is sent and the field shows an inline error.
        if (S.strchk(message)){
            // This dialog is local to this post and is dismissed on success or error. mDialog is
            // left for the first page load.
            final AlertDialog dialog = buildProgressDialog();
            final Context appCon = getActivity().getApplicationContext();
            mPostMessageTask = new PostMessageTask(appCon, new AsyncListener() {
                @Override
                public void onSuccess(KaiApi.ResponseV14 response) {
                    Toast.makeText(appCon, R.string.message_post_success, Toast.LENGTH_LONG).show();
                    dialog.dismiss();

                    //refresh the list from the beginning.
                    LocalBroadcastManager.getInstance(appCon).sendBroadcast(new Intent(sREFRESH_LIST));

                    //remove the text that existed before
                    mMessage.setText("");
                }

                @Override
                public void onError(KaiApi.ResponseV14 response) {
                    Toast.makeText(appCon, R.string.couldnt_post_message, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }

                @Override
                public void onUserNotLogin() {
                    super.onUserNotLogin();
                    dialog.dismiss();
                    mChangeCallback.change(1, null, false);
                }
            });
            // The reply target is set by onReplyClicked and cleared by onCommentClicked. An empty
            // id sends the message as a top-level comment.
            Comment currentReplyComment = getArguments().getParcelable("comment");
            String replyCommentId = "";
            if (currentReplyComment != null){
                replyCommentId = currentReplyComment.id + "";
            }
            mPostMessageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getArguments().getInt("id")+"", message, replyCommentId);
        } else {
            mMessage.setError(getString(R.string.enter_msg_to_send));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_lesson_comments, menu);
        mMenu = menu;
        // All four actions are hidden on this screen.
        menu.findItem(R.id.action_share).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);
        menu.findItem(R.id.action_comments).setVisible(false);
        menu.findItem(R.id.action_post_comment).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;

        if (item.getItemId() == R.id.action_post_comment){
            // Saves the current count into the same arguments bundle that is handed to the change
            // callback.
            getArguments().putInt(sRETRIEVE_COUNT, mAdapter.getItemCount());
            mChangeCallback.change(22, getArguments(), true);
        }
        else
            flag = super.onOptionsItemSelected(item);

        return flag;
    }

    @Override
    public void onDestroyView() {
        mMenu.findItem(R.id.action_share).setVisible(false);
        mMenu.findItem(R.id.action_save).setVisible(false);
        mMenu.findItem(R.id.action_comments).setVisible(false);
        // Undoes setup: the player is shown again, the title is restored, and the receiver is
        // removed.
        mPlayerVis.playerStateChanged(true);
        //restore the title we had before entering this fragment.
        getActivity().setTitle(mEnterTitle);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    private ProgressDialog buildProgressDialog(){
        final Context appCon = getActivity().getApplicationContext();
        // Cancelable. Cancelling leaves the screen through change(-1) and cancels a post task if
        // one exists.
        return ProgressDialog.show(getActivity(), null, getString(R.string.getting_latest_comments), true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(appCon, R.string.cancelled_get_latest_comments, Toast.LENGTH_LONG).show();
                mChangeCallback.change(-1, null, false);
                //no post task exists yet when the initial loading dialog is cancelled
                if (mPostMessageTask != null) {
                    mPostMessageTask.cancel(true);
                }
            }
        });
    }
}
