package com.renrazo.dravovik.course.vip

import com.bytedance.frameworks.base.mvp.MvpView

/** The VIP exclusive page as its presenter sees it: the header's course and VIP info. */
interface VipExclusiveView : MvpView {
    fun onVipInfoLoaded(info: VipInfo?)

    fun refreshView()
}
