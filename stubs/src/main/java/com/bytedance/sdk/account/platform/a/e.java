// Stand-in for the maker's carrier one-click sign-in SDK: a carrier step that failed for a passing
// reason (renamed e): callers may start the task once more.
package com.bytedance.sdk.account.platform.a;

public class e extends b_2 {
    public e(String code, String message) {
        super(code, message);
    }
}
