// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): a callback: e() gets every answer, d() a success, a(answer, error) a
// failure, a(answer, captcha) a demand for a captcha.
package com.bytedance.sdk.account.f.b.a;

import com.bytedance.sdk.account.api.a.d;

public abstract class a_2 {
    public abstract void e(com.bytedance.sdk.account.api.a.b_2 response);

    public abstract void d(d<com.bytedance.sdk.account.f.a.a_2> response);

    public abstract void a(d<com.bytedance.sdk.account.f.a.a_2> response, int error);

    public void a(d<com.bytedance.sdk.account.f.a.a_2> response, String captcha) {
    }
}
