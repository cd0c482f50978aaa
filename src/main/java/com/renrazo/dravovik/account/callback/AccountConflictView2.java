package com.renrazo.dravovik.account.callback;

import com.bytedance.frameworks.base.mvp.MvpView;

/** The second account-conflict page (the signed-in account conflicts with another) as its presenter sees it. */
public interface AccountConflictView2 extends MvpView {
}
