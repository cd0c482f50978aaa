package com.renrazo.dravovik.push.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.renrazo.doraemon.common.ActivityStack;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.push.PushMessage;

/**
 * Shows a push over the screen in front as a dialog (title, the time and text); its open button
 * starts the push's intent. False when no screen is in front.
 */
public class PushDialogHelper {
    public static boolean showDialog(PushMessage message, String time, Intent launchIntent) {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(message.title)
                .setMessage(time + "  " + message.text)
                .setPositiveButton(R.string.push_dialog_open, (dialog, which) -> activity.startActivity(launchIntent))
                .setNegativeButton(R.string.push_dialog_close, null)
                .show();
        return true;
    }
}
