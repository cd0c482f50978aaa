/*
 * Holds one shared TwiceVerifyManager that routes a verification request either to the registered
 * VerifyBridge, for inline and dialog types, or to TwiceVerifyWebActivity for every other type.
 * startVerify stores the callback first, so the activity can later report through it. The activity
 * reads verifyType, handler and config back from these public fields and calls reset when it is
 * destroyed.
 */
package com.bytedance.bdturing.twiceverify;

import android.content.Intent;

import com.bytedance.bdturing.strategy.type.VerifyType;
import com.bytedance.bdturing.strategy.type.VerifyTypeDialog;
import com.bytedance.bdturing.strategy.type.VerifyTypeInline;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class TwiceVerifyManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private volatile static TwiceVerifyManager instance = null;

    public VerifyType verifyType;
    public VerifyBridge handler;
    public VerifyCallback callback;
    public VerifyConfig config;

    private VerifyBridge.BridgeListener listener = new VerifyBridge.BridgeListener() {
    };

    public interface VerifyCallback {
        void onSuccess();
        void onFailure(int code, String msg);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, unless a
     * patch supplies the result.
     */
    public static TwiceVerifyManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3591);
        if (result.isSupported) {
            return (TwiceVerifyManager) result.result;
        }

        if (instance == null) {
            synchronized (TwiceVerifyManager.class) {
                instance = new TwiceVerifyManager();
            }
        }
        return instance;
    }

    public void startVerify(VerifyType verifyType, HashMap<String, String> params, VerifyCallback callback) {

        if (PatchProxy.proxy(new Object[]{verifyType, params, callback}, this, changeQuickRedirect, false, 3592).isSupported) {
            return;
        }

        this.callback = callback;
        if (verifyType instanceof VerifyTypeInline) {
            // Both bridge branches return without storing verifyType, and they pass params through
            // unchanged, which may be null.
            handler.startInlineVerify(params, listener);
            return;
        }
        if (verifyType instanceof VerifyTypeDialog) {
            handler.startDialogVerify(params, listener);
            return;
        }
        // verifyType must be set before startActivity, since TwiceVerifyWebActivity reads it in
        // onCreate to build its URL and choose its height.
        this.verifyType = verifyType;
        Intent intent = new Intent();
        intent.setClass(verifyType.activity, TwiceVerifyWebActivity.class);
        verifyType.activity.startActivity(intent);
    }

    public boolean hasHandler() {
        return handler != null;
    }

    /**
     * Clears only the per-request state; handler and config stay registered across requests.
     */
    public void reset() {
        this.callback = null;
        this.verifyType = null;
    }
}
