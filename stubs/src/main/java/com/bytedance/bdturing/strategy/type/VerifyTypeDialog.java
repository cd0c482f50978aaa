// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): a verification shown as a dialog.
package com.bytedance.bdturing.strategy.type;

import android.app.Activity;

public class VerifyTypeDialog extends VerifyType {
    public VerifyTypeDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected String getTypeName() {
        return "dialog";
    }
}
