package com.renrazo.base.pagelist

import com.bytedance.frameworks.base.mvp.MvpView

/**
 * The view of a list page: told of each page its presenter's model has loaded (all rows so far,
 * whether more follow) and of a failed load.
 */
interface PageListView : MvpView {
    fun onDataLoaded(isRefresh: Boolean, hasMore: Boolean, success: Boolean, data: List<*>?)

    fun onLoadError(isRefresh: Boolean, error: Throwable?)
}
