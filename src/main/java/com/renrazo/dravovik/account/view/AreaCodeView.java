package com.renrazo.dravovik.account.view;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.renrazo.dravovik.account.model.AreaCode;

import java.util.ArrayList;

/** The area code list as its presenter fills it. */
public interface AreaCodeView extends MvpView {
    void showAreaCodes(ArrayList<AreaCode> codes);
}
