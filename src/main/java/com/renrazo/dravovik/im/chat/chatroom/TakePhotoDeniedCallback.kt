/*
 * Permission-denied callback that ignores its argument and shows a toast saying a photo cannot be
 * taken.
 */
package com.renrazo.dravovik.im.chat.chatroom

import com.renrazo.base.BaseApplication
import com.renrazo.common.toast.ToastUtils

object TakePhotoDeniedCallback : (String) -> Unit {

    override fun invoke(permissionResult: String) {
        ToastUtils.showToast(BaseApplication.getAppContext(), "权限未授予，无法进行拍照")
    }

}
