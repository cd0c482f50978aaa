// Stand-in for Huawei HMS Account Kit (com.huawei.hms.support.hwid.service.HuaweiIdAuthService): the
// sign-in service. Its sign-in intent names the HMS Core sign-in action, which no installed app
// answers here, so nobody is signed in.
package com.huawei.hms.support.hwid.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

import java.util.ArrayList;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";
    public static final String EXTRA_SCOPES = "scopes";

    private final Context context;
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(Context context, HuaweiIdAuthParams params) {
        this.context = context;
        this.params = params;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage("com.huawei.hwid");
        intent.putStringArrayListExtra(EXTRA_SCOPES, new ArrayList<>(params.getRequestScopeList()));
        return intent;
    }
}
