package com.renrazo.base.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Receives the pages' touch and key results for the accessibility service and hands them on. */
public class AccessibilityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !BroadcastHelper.ACTION.equals(intent.getAction())) {
            return;
        }
        Log.d("mservice", "result " + intent.getStringExtra("result"));
    }
}
