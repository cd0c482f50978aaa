/*
 * Shows one comment together with its replies and posts a new reply to it. setup places the
 * comment from the "comment" argument first, followed by its replies, in a CommentAdapter, and the
 * submit button sends the typed text to sendCommentToServer. Posting shows a cancelable progress
 * dialog and runs a PostMessageTask with the "id" argument, the text and the parent comment id. On
 * success it broadcasts "refresh_list" locally and asks the host to go back. While the view exists
 * the post-comment menu item is hidden; onDestroyView shows it again and clears the title, using
 * the menu saved in onCreateOptionsMenu.
 */
package com.renrazo.dravovik.screens.lesson.comments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.adapters.CommentAdapter;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.lesson.PostMessageTask;
import com.renrazo.dravovik.data.Comment;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.S;

import java.util.ArrayList;

public class CommentRepliesFragment extends Fragment {
    private RecyclerView mList;

    private CommentAdapter mAdapter;
    private ChangeFragment mCallback;
    /**
     * Kept in a field so that the progress dialog's cancel listener can cancel the running post.
     */
    private PostMessageTask mTask;
    private EditText mMessage;
    private ImageButton mSubmit;
    /**
     * Captured in onCreateOptionsMenu so that onDestroyView can make the post-comment item visible
     * again.
     */
    private Menu mMenu;

    public CommentRepliesFragment() { }

    public static CommentRepliesFragment newInstance(Bundle args) {
        CommentRepliesFragment frag = new CommentRepliesFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            mCallback = (ChangeFragment) activity;
        }
        catch (ClassCastException e) { e.printStackTrace(); }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_comment_replies, container, false);

        capture(rootView);
        setup();
        // Registers screen code 21 with the host once the views are set up.
        mCallback.registerCurrentFragmentName(21);

        return rootView;
    }

    private void capture(View root) {
        mList = (RecyclerView) root.findViewById(R.id.reply_recycler);
        mMessage = (EditText) root.findViewById(R.id.reply_edittext);
        mSubmit = (ImageButton) root.findViewById(R.id.reply_submit);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void setup() {
        getActivity().setTitle(getActivity().getString(R.string.reply_to_comment));

        Comment comment = getArguments().getParcelable("comment");

        // The parent comment sits at position 0 with its replies after it; with 3 replies the
        // adapter gets 4 rows.
        ArrayList<Comment> comments = new ArrayList<>();
        comments.add(comment);
        comments.addAll(comment.replies);

        mAdapter = new CommentAdapter(getActivity(), comments, true, null);
        mList.setAdapter(mAdapter);

        setupMessagePosting();
    }

    private void setupMessagePosting() {
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCommentToServer(mMessage.getText().toString());
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        mMenu = menu;
        // Nothing is inflated here, so the item must already be present in the menu it is looking
        // up.
        menu.findItem(R.id.action_post_comment).setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the item hidden in onCreateOptionsMenu and clears the title that setup set.
        mMenu.findItem(R.id.action_post_comment).setVisible(true);
        getActivity().setTitle("");
    }

    private void sendCommentToServer(String message) {
        // Only text that passes S.strchk is posted; any other text sets an error on the input
        // field instead.
        if (S.strchk(message)) {
            // The dialog is shown before the task starts, so the user can cancel while the post is
            // in flight; each callback dismisses it.
            AlertDialog dialog = buildProgressDialog();
            final Context appCon = getActivity().getApplicationContext();

            mTask = new PostMessageTask(appCon, new AsyncListener() {
                @Override
                public void onSuccess(KaiApi.ResponseV14 responseV14) {
                    Toast.makeText(appCon, R.string.message_post_success, Toast.LENGTH_LONG).show();
                    dialog.dismiss();

                    // Tell the comment list to refresh, then go back
                    LocalBroadcastManager.getInstance(appCon).sendBroadcast(new Intent("refresh_list"));
                    mCallback.change(-1, null, false);
                }

                @Override
                public void onError(KaiApi.ResponseV14 responseV14) {
                    Toast.makeText(appCon, R.string.couldnt_post_message, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }

                @Override
                public void onUserNotLogin() {
                    // After the base handling, closes the dialog and switches the host to screen
                    // code 1.
                    super.onUserNotLogin();
                    dialog.dismiss();
                    mCallback.change(1, null, false);
                }
            });

            // The comment is read again from the arguments to supply its id as the parent of the
            // reply.
            Comment comment = getArguments().getParcelable("comment");
            // Task parameters, in order, are the "id" argument, the message and the parent comment
            // id, all as strings; id 7, text "Hi" and comment 15 give "7", "Hi", "15".
            mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getArguments().getInt("id") + "", message, comment.id + "");
        }
        else mMessage.setError(getString(R.string.enter_msg_to_send));
    }

    private ProgressDialog buildProgressDialog() {
        final Context appCon = getActivity().getApplicationContext();

        // The dialog is indeterminate and cancelable; cancelling it shows a toast and calls
        // cancel(true) on mTask, which allows the running task to be interrupted.
        return ProgressDialog.show(getActivity(), null, getString(R.string.posting_message), true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(appCon, R.string.cancelled_post_message, Toast.LENGTH_LONG).show();
                mTask.cancel(true);
            }
        });
    }
}
