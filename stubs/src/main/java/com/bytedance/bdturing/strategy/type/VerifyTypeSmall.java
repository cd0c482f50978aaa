// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): a verification in a small sheet.
package com.bytedance.bdturing.strategy.type;

import android.app.Activity;

public class VerifyTypeSmall extends VerifyType {
    public VerifyTypeSmall(Activity activity) {
        super(activity);
    }

    @Override
    protected String getTypeName() {
        return "small";
    }
}
