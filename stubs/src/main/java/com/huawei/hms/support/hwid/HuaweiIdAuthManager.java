// Stand-in for Huawei HMS Account Kit (com.huawei.hms.support.hwid.HuaweiIdAuthManager): a plain
// sign-in stand-in that signs nobody in; every sign-in result parses to a failed task.
package com.huawei.hms.support.hwid;

import android.content.Context;
import android.content.Intent;

import com.huawei.a.a.f;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {

    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(context, params);
    }

    public static f<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        return f.failed(new Exception("Huawei ID sign-in is not available: nobody is signed in"));
    }
}
