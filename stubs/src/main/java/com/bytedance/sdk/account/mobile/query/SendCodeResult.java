// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the result of a code sent: errorTip.
package com.bytedance.sdk.account.mobile.query;

public class SendCodeResult extends com.bytedance.sdk.account.f.a.m {
    public String errorTip;

    public String getErrorTip() {
        return errorTip;
    }
}
