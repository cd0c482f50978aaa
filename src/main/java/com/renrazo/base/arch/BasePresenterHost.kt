package com.renrazo.base.arch

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter

/**
 * The presenter of a list page: owns the page's loader (pageList) and the page's state
 * (viewState), and hands each loaded page to the view.
 */
abstract class BasePresenterHost<MVPVIEW : BaseArchView, PAGELIST : BaseListLoader<*, *>, MODEL>(context: Context) :
    AbsMvpPresenter<MVPVIEW>(context), BaseListLoader.LoadListener {

    val pageList: PAGELIST by lazy { createPageList().also { it.listener = this } }

    var viewState: MODEL? = null

    abstract fun createPageList(): PAGELIST

    open fun loadData() = pageList.refresh()

    open fun loadMore() = pageList.loadMore()

    override fun onLoadFinished(isRefresh: Boolean, success: Boolean, error: Throwable?) {
        if (!hasMvpView()) return
        mvpView.onDataLoaded(success, pageList.items.isEmpty(), pageList.hasMore, pageList.items)
    }
}
