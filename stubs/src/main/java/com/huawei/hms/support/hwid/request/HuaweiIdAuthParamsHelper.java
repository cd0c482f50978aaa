// Stand-in for Huawei HMS Account Kit (com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper):
// builds the sign-in request.
package com.huawei.hms.support.hwid.request;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike Account Kit's helper, this one offers no profile or authorization-code requests.
 */
public class HuaweiIdAuthParamsHelper {
    private final Set<String> scopes = new LinkedHashSet<>();

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        scopes.addAll(params.getRequestScopeList());
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        scopes.add("idtoken");
        return this;
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        scopes.add("accesstoken");
        return this;
    }

    public HuaweiIdAuthParamsHelper setEmail() {
        scopes.add("email");
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(scopes);
    }
}
