// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the callback of a sign-in with password: d() a success, a(answer,
// error) a failure, a(answer, captcha) a demand for a captcha.
package com.bytedance.sdk.account.f.b.a;

import com.bytedance.sdk.account.api.a.d;

public abstract class f {
    public abstract void d(d<com.bytedance.sdk.account.f.a.g> response);

    public abstract void a(d<com.bytedance.sdk.account.f.a.g> response, int error);

    public abstract void a(d<com.bytedance.sdk.account.f.a.g> response, String captcha);
}
