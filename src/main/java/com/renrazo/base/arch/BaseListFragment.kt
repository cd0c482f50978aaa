package com.renrazo.base.arch

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.base.R
import com.renrazo.base.widget.ExceptionView

/**
 * A page that shows its presenter's list in the layout's RecyclerView (id list_view): the first
 * page replaces the rows, later pages are appended, and the adapter asks for more at the end.
 */
abstract class BaseListFragment<P : BasePresenterHost<*, *, *>?> : BaseFragment(), BaseArchView {

    lateinit var mRecyclerView: RecyclerView
    var mQuickAdapter: BaseQuickAdapter<*, *>? = null

    /** The page's loading, empty and error view (id loading_view in the layout). */
    val mLoadingView: ExceptionView
        get() = view!!.findViewById(R.id.loading_view)

    /**
     * False until the page's arguments are there to load with.
     */
    var dataReady = true

    /** The list's adapter; by default the one createAdapter makes (the form some pages write). */
    open fun getAdapter(): BaseQuickAdapter<*, *> = createAdapter()

    open fun createBasePresenter(context: Context): BasePresenterHost<*, *, *> = createDetailPresenter(context)

    /** The page's adapter, for pages that write createAdapter in place of getAdapter. */
    open fun createAdapter(): BaseQuickAdapter<*, *> =
        throw IllegalStateException("${javaClass.name} overrides neither getAdapter nor createAdapter")

    /** The page's presenter, for pages that write createDetailPresenter in place of createBasePresenter. */
    open fun createDetailPresenter(context: Context): BasePresenterHost<*, *, *> =
        throw IllegalStateException("${javaClass.name} overrides neither createBasePresenter nor createDetailPresenter")

    /** The space above the list's first row (px). */
    open fun getPageOffset(): Int = 0

    /** The list's adapter under the name some pages read it by (set in initViews). */
    @JvmField
    var listAdapter: BaseQuickAdapter<*, *>? = null

    /** The page's loading, empty and error view under the name some pages read it by (set in initViews). */
    @JvmField
    var pageStateView: ExceptionView? = null

    /** Asks the presenter for the next page (at the end of the list); with none, the load-more row ends. */
    open fun loadMore() {
        if (getPresenter()?.pageList?.hasMore == false) mQuickAdapter?.loadMoreEnd(true) else getPresenter()?.loadMore()
    }

    override fun createPresenter(context: Context): MvpPresenter<*> = createBasePresenter(context)

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): P = super.getPresenter() as P

    val presenter: P
        @JvmName("getTypedPresenter") get() = getPresenter()

    override fun initViews(contentView: View?, savedInstanceState: android.os.Bundle?) {
        super.initViews(contentView, savedInstanceState)
        mRecyclerView = contentView!!.findViewById(R.id.list_view)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = getAdapter()
        mQuickAdapter = adapter
        listAdapter = adapter
        pageStateView = contentView.findViewById(R.id.loading_view)
        pageStateView?.showLoading() // until the first load answers, as BasePageListFragment.onViewReady shows it
        if (getPageOffset() > 0) mRecyclerView.setPadding(0, getPageOffset(), 0, 0)
        adapter.setOnLoadMoreListener({ loadMore() }, mRecyclerView)
        mRecyclerView.adapter = adapter
    }

    /**
     * The list's background: the drawable, else the colour ("#RRGGBB"), else none.
     */
    open fun setHeaderBackground(drawable: Drawable?, color: String) {
        when {
            drawable != null -> mRecyclerView.background = drawable
            !TextUtils.isEmpty(color) -> mRecyclerView.setBackgroundColor(Color.parseColor(color))
            else -> mRecyclerView.background = null
        }
    }

    open fun disableLoadMore() {
        mQuickAdapter?.setEnableLoadMore(false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDataLoaded(isSuccess: Boolean, isEmpty: Boolean, hasMore: Boolean, data: MutableList<*>?) {
        val adapter = mQuickAdapter as? BaseQuickAdapter<Any?, *> ?: return
        if (isSuccess) {
            pageStateView?.dismiss() // a state view a failure showed (error, refusal) goes once the rows are there
            adapter.setNewData(data?.let { ArrayList<Any?>(it) })
            if (hasMore) adapter.loadMoreComplete() else adapter.loadMoreEnd(true)
        } else if (adapter.data.isEmpty()) {
            pageStateView?.showRetry(Handler.Callback { pageStateView?.showLoading(); getPresenter()?.loadData(); true })
        } else {
            adapter.loadMoreFail()
        }
    }
}
