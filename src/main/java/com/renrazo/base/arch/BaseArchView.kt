package com.renrazo.base.arch

import com.bytedance.frameworks.base.mvp.MvpView

/**
 * The view of a list page: told when a page of its loader has arrived (or failed).
 */
interface BaseArchView : MvpView {
    fun onDataLoaded(isSuccess: Boolean, isEmpty: Boolean, hasMore: Boolean, data: MutableList<*>?)
}
