// Stand-in for the maker's privacy-audit SDK entry: nothing to audit outside a device.
package com.bytedance.bdauditsdkbase;

import android.content.Context;

public class BdSecAuditManager {
    private static final BdSecAuditManager INSTANCE = new BdSecAuditManager();

    public static BdSecAuditManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
