package com.renrazo.dravovik.account.view;

import com.bytedance.frameworks.base.mvp.MvpView;

/**
 * An account page: shows a loading dialog while its request runs.
 */
public interface AccountView extends MvpView {
    void showLoading();

    void hideLoading();
}
