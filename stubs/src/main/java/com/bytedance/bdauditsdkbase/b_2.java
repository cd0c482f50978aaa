// Stand-in for the maker's privacy-audit SDK: its policy (renamed b_2). The one installed through
// a_2 is kept in b; until then a policy that intercepts nothing.
package com.bytedance.bdauditsdkbase;

import android.util.Log;

public abstract class b_2 {
    public static volatile b_2 b = new b_2() {
    };

    /** Whether the audit is on. */
    public boolean a() {
        return false;
    }

    /** Reports an error. */
    public void a(Throwable throwable) {
        Log.e("BdAudit", "audit error", throwable);
    }

    /** Whether a named check is allowed. */
    public boolean a(String name) {
        return false;
    }

    /** Whether a guarded call is intercepted. */
    public boolean b() {
        return false;
    }

    /** Writes an audit log line. */
    public void b(String message) {
        Log.i("BdAudit", String.valueOf(message));
    }

    public boolean c() {
        return false;
    }

    /** Whether intercepted calls are logged. */
    public boolean e() {
        return false;
    }
}
