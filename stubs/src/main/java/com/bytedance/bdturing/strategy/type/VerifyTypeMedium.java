// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): a verification in a medium sheet.
package com.bytedance.bdturing.strategy.type;

import android.app.Activity;

public class VerifyTypeMedium extends VerifyType {
    public VerifyTypeMedium(Activity activity) {
        super(activity);
    }

    @Override
    protected String getTypeName() {
        return "medium";
    }
}
