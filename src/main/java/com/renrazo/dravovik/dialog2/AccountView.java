/*
 * Methods AccountPresenter calls on its view, only while one is attached, to deliver avatar, load,
 * user-detail and bind-state results.
 */
package com.renrazo.dravovik.dialog2;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.renrazo.dravovik.entities.UserEntity;

public interface AccountView extends MvpView {
    void onAvatarUploaded(String url);

    void onLoadFailed();

    void onUserDetailLoaded(UserEntity userEntity);

    void onWeixinBindChanged(String key, boolean visible);
}
