// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): the kind of verification asked for and the activity that asks;
// its page is served by the backend host (standin.backend.BackendHost).
package com.bytedance.bdturing.strategy.type;

import android.app.Activity;

public abstract class VerifyType {
    public Activity activity;

    protected VerifyType(Activity activity) {
        this.activity = activity;
    }

    /** The name of this kind in the page's URL. */
    protected abstract String getTypeName();

    public String getVerifyUrl() {
        return standin.backend.BackendHost.get() + "/captcha/verify?type=" + getTypeName();
    }
}
