// Stand-in for the maker's privacy-audit SDK (renamed a_2): takes the app's policy; the thread pools
// are not needed, as nothing is audited off a device.
package com.bytedance.bdauditsdkbase;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(c pools) {
    }

    public void a(b_2 policy) {
        if (policy != null) b_2.b = policy;
    }
}
