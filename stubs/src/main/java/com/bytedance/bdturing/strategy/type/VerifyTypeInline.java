// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): a verification shown inside the page.
package com.bytedance.bdturing.strategy.type;

import android.app.Activity;

public class VerifyTypeInline extends VerifyType {
    public VerifyTypeInline(Activity activity) {
        super(activity);
    }

    @Override
    protected String getTypeName() {
        return "inline";
    }
}
