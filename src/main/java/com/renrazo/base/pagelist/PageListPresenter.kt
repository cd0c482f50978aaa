package com.renrazo.base.pagelist

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.base.arch.BaseListLoader

/**
 * The presenter of a BasePageListFragment: its model (the subclass's BaseListLoader) loads the list
 * page after page through the subclass's request; each page's rows go to the view's onDataLoaded
 * with whether more follow, a failed load to its onLoadError.
 */
abstract class PageListPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context), BaseListLoader.LoadListener {

    private var pageModel: BaseListLoader<*, *>? = null

    open val model: BaseListLoader<*, *>?
        get() = pageModel ?: createModel().also {
            it.listener = this
            pageModel = it
        }

    abstract fun createModel(): BaseListLoader<*, *>

    /** Loads the list again from its first page. */
    open fun refresh() {
        model?.refresh()
    }

    open fun reload() = refresh()

    open fun loadMore() {
        model?.loadMore()
    }

    val isLoading: Boolean
        get() = model?.isLoading == true

    override fun onLoadFinished(isRefresh: Boolean, success: Boolean, error: Throwable?) {
        val view = mvpView as? PageListView ?: return
        val model = model ?: return
        if (success) {
            view.onDataLoaded(isRefresh, model.hasMore, true, model.items)
        } else {
            view.onLoadError(isRefresh, error)
        }
    }
}
