package com.renrazo.dravovik.account.presenter;

import android.content.Context;

import com.bytedance.frameworks.base.mvp.AbsMvpPresenter;
import com.renrazo.dravovik.account.carsi.AreaCodeManager;
import com.renrazo.dravovik.account.view.AreaCodeView;

/** Loads the area codes the app ships (AreaCodeManager) into the area code list. */
public class AreaCodePresenter extends AbsMvpPresenter<AreaCodeView> {

    public AreaCodePresenter(Context context) {
        super(context);
    }

    public void loadAreaCodes() {
        if (hasMvpView()) {
            getMvpView().showAreaCodes(AreaCodeManager.INSTANCE.getAreaCodes());
        }
    }
}
