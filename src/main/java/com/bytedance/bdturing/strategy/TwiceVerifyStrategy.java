/*
 * Bridges the generic Strategy interface to TwiceVerifyManager: isVerifyCode claims result codes 6
 * through 11, and startVerify hands the verification off to the manager's singleton. The outcome
 * comes back later through an anonymous callback that forwards success or failure to the caller's
 * VerifyHandler. startVerify itself only reports whether the hand-off happened.
 */
package com.bytedance.bdturing.strategy;

import com.bytedance.bdturing.VerifyHandler;
import com.bytedance.bdturing.strategy.type.VerifyType;
import com.bytedance.bdturing.twiceverify.TwiceVerifyManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TwiceVerifyStrategy implements Strategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isVerifyCode(int code) {
        // Only codes 6 to 11 inclusive match; for example, 5 and 12 both fall to default and
        // return false.
        switch (code) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean startVerify(final VerifyType verifyType, final VerifyHandler handler) {

        // When the patch proxy reports the call as supported, its result is returned in place of
        // this body; the same guard heads each callback method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{verifyType, handler}, this, changeQuickRedirect, false, 3618);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (!TwiceVerifyManager.getInstance().hasHandler()) {
            //未注册分端验证handler
            return false;
        }

        // Params are passed as null, and true is returned right after the hand-off, before any
        // result is known.
        TwiceVerifyManager.getInstance().startVerify(verifyType, null, new TwiceVerifyManager.VerifyCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3616).isSupported) {
                    return;
                }

                handler.onSuccess(0, null);
            }

            @Override
            public void onFailure(int errorCode, String msg) {

                if (PatchProxy.proxy(new Object[]{new Integer(errorCode), msg}, this, changeQuickRedirect, false, 3617).isSupported) {
                    return;
                }

                // Only the error code is forwarded; the message is replaced by null.
                handler.onFail(errorCode, null);
            }
        });
        return true;
    }
}
