package com.bytedance.bdturing.twiceverify;

import android.app.Activity;

import java.util.HashMap;

/**
 * The app's side of a second verification: runs the inline and dialog kinds itself, and hears
 * when the verification page has opened.
 */
public interface VerifyBridge {

    /** Told of the verification's progress. */
    interface BridgeListener {
    }

    void startInlineVerify(HashMap<String, String> params, BridgeListener listener);

    void startDialogVerify(HashMap<String, String> params, BridgeListener listener);

    void onVerifyActivityCreated(Activity activity, String extra);
}
