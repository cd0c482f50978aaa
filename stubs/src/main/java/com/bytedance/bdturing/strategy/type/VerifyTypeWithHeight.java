// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): a verification in a sheet of its own height.
package com.bytedance.bdturing.strategy.type;

import android.app.Activity;

public class VerifyTypeWithHeight extends VerifyType {
    public VerifyTypeWithHeight(Activity activity) {
        super(activity);
    }

    @Override
    protected String getTypeName() {
        return "with_height";
    }
}
