/*
 * Provides a full-screen text box for writing a new top-level comment and posting it. The fragment
 * inflates its own options menu, hides the post-comment item while it is shown, and handles cancel
 * and send from that menu. Sending takes the same path as the reply screen. A cancelable progress
 * dialog appears, and a PostMessageTask runs on the thread pool with the "id" argument, the text
 * and an empty parent id. On success it sends a local "refresh_list" broadcast and goes back,
 * passing the original arguments.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.asynctasks.AsyncListener;
import com.renrazo.dravovik.asynctasks.lesson.PostMessageTask;
import com.renrazo.dravovik.screens.fragments.ChangeFragment;
import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.S;

public class FullscreenCommentEntryFragment extends Fragment {
    private ChangeFragment mChangeFrag;
    private PostMessageTask mTask;
    private EditText mMessage;
    /**
     * Saved in onCreateOptionsMenu so that onDestroyView can show the post-comment item again.
     */
    private Menu mMenu;

    public static FullscreenCommentEntryFragment newInstance(Bundle args) {
        FullscreenCommentEntryFragment frag = new FullscreenCommentEntryFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ChangeFragment, or this cast throws ClassCastException.
        mChangeFrag = (ChangeFragment) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_fullscreen_edittext, container, false);
        mMessage = (EditText) view.findViewById(R.id.fullscreen_edittext);

        setup();
        // Registers screen code 22 with the host.
        mChangeFrag.registerCurrentFragmentName(22);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds this screen's menu items before the post-comment item is hidden.
        inflater.inflate(R.menu.menu_fullscreen_comment, menu);

        mMenu = menu;
        menu.findItem(R.id.action_post_comment).setVisible(false);
    }

    private void setup() {
        getActivity().setTitle(R.string.action_post_comment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the hidden item and clears the title that setup set.
        mMenu.findItem(R.id.action_post_comment).setVisible(true);
        getActivity().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel goes back without posting, and send posts the current text; every item, handled
        // or not, then falls through to the superclass, whose result is returned.
        if (item.getItemId() == R.id.action_cancel)
            mChangeFrag.change(-1, null, false);
        else if (item.getItemId() == R.id.action_send)
            sendCommentToServer(mMessage.getText().toString());

        return super.onOptionsItemSelected(item);
    }

    private void sendCommentToServer(String message) {
        // Only text that passes S.strchk is posted; any other text sets an error on the input
        // field.
        if (S.strchk(message)) {
            AlertDialog dialog = buildProgressDialog();
            final Context appCon = getActivity().getApplicationContext();

            mTask = new PostMessageTask(appCon, new AsyncListener() {
                @Override
                public void onSuccess(KaiApi.ResponseV14 responseV14) {
                    Toast.makeText(appCon, R.string.message_post_success, Toast.LENGTH_LONG).show();
                    dialog.dismiss();

                    // Tell the comment list to refresh, then go back
                    LocalBroadcastManager.getInstance(appCon).sendBroadcast(new Intent("refresh_list"));
                    // Unlike the reply screen, this return passes the fragment's own arguments
                    // along.
                    mChangeFrag.change(-1, getArguments(), false);
                }

                @Override
                public void onError(KaiApi.ResponseV14 responseV14) {
                    Toast.makeText(appCon, R.string.couldnt_post_message, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }

                @Override
                public void onUserNotLogin() {
                    super.onUserNotLogin();
                    dialog.dismiss();
                    // After the base handling, closes the dialog and switches the host to screen
                    // code 1.
                    mChangeFrag.change(1, null, false);
                }
            });
            // The third parameter is empty here, whereas the reply screen passes the parent
            // comment id in that position.
            mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getArguments().getInt("id") + "", message, "");
        }
        else mMessage.setError(getString(R.string.enter_msg_to_send));
    }

    private ProgressDialog buildProgressDialog() {
        final Context appCon = getActivity().getApplicationContext();

        // Cancelling the dialog shows a toast and calls cancel(true) on mTask, which allows the
        // running task to be interrupted.
        return ProgressDialog.show(getActivity(), null, getString(R.string.posting_message), true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(appCon, R.string.cancelled_post_message, Toast.LENGTH_LONG).show();
                mTask.cancel(true);
            }
        });
    }
}
