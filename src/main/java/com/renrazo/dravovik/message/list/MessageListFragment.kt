/*
 * Shows the message list screen as a BaseListFragment backed by a MessageListPage presenter and a
 * MessageListAdapter. initViews sets up the toolbar, and initActions adds a row divider and starts
 * the first load through the presenter. onDataLoaded shows an empty state when a successful load
 * returns nothing. On every resume it clears a red dot and shows or hides a banner that asks the
 * user to turn on notifications. Views are found through a per-instance id cache, which is emptied
 * in onDestroyView so views from a destroyed layout are not reused.
 */
package com.renrazo.dravovik.message.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseListFragment
import com.renrazo.base.arch.BasePresenterHost
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.message.adapter.MessageListAdapter
import com.renrazo.dravovik.message.list2.MessageListPage
import com.renrazo.xspace.utils.RedDotManager

class MessageListFragment : BaseListFragment<MessageListPage>() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This maps view ids to found views and is created lazily by getCachedView; a null entry
     * counts as missing and is looked up again.
     */
    private var viewCache: java.util.HashMap<Int, View?>? = null
    private var toolbarLayout: CommonToolbarLayout? = null
    /**
     * This becomes false once the user closes the banner, and because it lives on the instance,
     * later resumes of the same fragment keep the banner hidden.
     */
    var showHeader = true

    /**
     * createBasePresenter and createPresenter each build a new MessageListPage, so every call
     * yields a separate instance.
     */
    override fun createBasePresenter(ctx: Context): BasePresenterHost<*, *, *> = newMessagePresenter(ctx)

    /**
     * The !! throws only if a redirected createMessageListAdapter returns null; the normal path
     * always yields a new adapter.
     */
    override fun getAdapter(): BaseQuickAdapter<*, *> = createMessageListAdapter()!!

    override fun createPresenter(context: Context): MvpPresenter<*> = newMessagePresenter(context)

    fun createMessageListAdapter(): MessageListAdapter? {
        val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 43549)
        if (result.isSupported) {
            return result.result as MessageListAdapter?
        }
        return MessageListAdapter()
    }

    fun loadData() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 43546).isSupported) {
            return
        }
        // presenter must already exist; initActions calls this after super.initActions.
        presenter!!.loadData()
    }


    fun newMessagePresenter(context: Context?): MessageListPage {
        val result = PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 43545)
        if (result.isSupported) {
            return result.result as MessageListPage
        }
        // A null context throws NullPointerException here.
        return MessageListPage(context!!)
    }


    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 43550).isSupported) {
            return
        }
        super.onResume()
        // The check runs on every resume, so coming back from the system settings with
        // notifications enabled hides the banner.
        updateHeaderVisibility()
        RedDotManager.cleanRedDot(1, "-1")
    }

    private fun updateHeaderVisibility() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 43551).isSupported) {
            return
        }
        // The header asks the user to turn on push notifications while they are disabled
        val bannerVisible = !NotificationManagerCompat.from(getAppContext()).areNotificationsEnabled() && showHeader
        // The banner is hidden when notifications are enabled or when the user has dismissed it.
        if (!bannerVisible) {
            getCachedView(R.id.ag5)?.visibility = View.GONE
            return
        }
        // These listeners are attached again on every resume where the banner is eligible; the
        // close icon hides the banner and clears showHeader so later checks keep it hidden.
        getCachedView(R.id.ag5)!!.findViewById<ImageView>(R.id.acl)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 43542).isSupported) {
                            return
                        }
                        getCachedView(R.id.ag5)?.visibility = View.GONE
                        showHeader = false
                    }
                }
                )
        getCachedView(R.id.ag5)!!.findViewById<ShapeButton>(R.id.jh).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 43543).isSupported) {
                    return
                }
                SchemaHandler.openPushSetting(context)
            }
        })
        // The banner is made visible only while the adapter has no header views, and this cast
        // requires mQuickAdapter to be a MessageListAdapter.
        if ((mQuickAdapter as MessageListAdapter).headerLayoutCount == 0) {
            getCachedView(R.id.ag5)?.visibility = View.VISIBLE
        }


    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(contentView, savedInstanceState), this, patchRedirect, false, 43552).isSupported) {
            return
        }
        super.initViews(contentView, savedInstanceState)
        toolbarLayout = contentView?.findViewById(R.id.bhi)
        toolbarLayout?.setTitle(R.string.a0v)
        toolbarLayout?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                if (PatchProxy.proxy(arrayOf(action), this, patchRedirect, false, 43544).isSupported) {
                    return
                }
                // Only action 4 is handled, and it triggers back navigation; every other action is
                // ignored.
                when (action) {
                    4 -> activity!!.onBackPressed()
                }
            }
        })

    }

    override fun initActions(contentView: View?) {
        if (PatchProxy.proxy(arrayOf(contentView), this, patchRedirect, false, 43554).isSupported) {
            return
        }
        super.initActions(contentView)
        val mDivider = DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        // Both !! operators throw if the context or the drawable is null, so this needs the
        // fragment to be attached.
        mDivider.setDrawable(context!!.resources.getDrawable(R.drawable.dq)!!)
        mRecyclerView.addItemDecoration(mDivider)
        // Loading starts only after the divider is installed, so the first rows are drawn with it.
        loadData()
    }

    fun showEmptyState(drawable: Drawable?, message: String?) {
        if (PatchProxy.proxy(arrayOf(drawable, message), this, patchRedirect, false, 43547).isSupported) {
            return
        }
        // The let cast throws if the id resolves to a view that is not an ExceptionView.
        getCachedView(R.id.message_empty_view)?.let { it as ExceptionView }?.showEmptyState(resources.getString(R.string.a1u), "", resources.getDrawable(R.drawable.zt))
    }

    /** An empty first page shows the empty state over the list. */
    override fun onDataLoaded(isSuccess: Boolean, isEmpty: Boolean, hasMore: Boolean, data: MutableList<*>?) {
        super.onDataLoaded(isSuccess, isEmpty, hasMore, data)
        // Failed loads and non-empty pages leave the empty view untouched; only a successful empty
        // result shows it.
        if (isSuccess && isEmpty) showEmptyState(null, null)
    }

    override fun getContentViewLayoutId() = R.layout.o5

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 43555).isSupported) {
            return
        }
        super.onDestroyView()
        // Clearing after super.onDestroyView drops references to the old layout, and a recreated
        // layout fills the cache again on demand.
        clearViewCache()
    }

    fun getCachedView(@IdRes res: Int): View? {
        val result = PatchProxy.proxy(arrayOf(res), this, patchRedirect, false, 43553)
        if (result.isSupported) {
            return result.result as View?
        }
        // Say R.id.acl is absent: findViewById returns null, null is stored, and the next call
        // searches again instead of trusting that entry.
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache?.get(res)
        if (view == null) {
            // Without a root view nothing is stored, so a lookup before the layout exists leaves
            // no entry in the cache.
            if (null == getView()) {
                return null
            }
            view = getView()?.findViewById(res)
            viewCache?.put(res, view)
        }
        return view
    }

    fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 43548).isSupported) {
            return
        }
        // clear keeps the map instance, so later lookups reuse it without creating a new one.
        viewCache?.clear()
    }


}
