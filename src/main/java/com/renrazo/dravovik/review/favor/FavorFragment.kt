/*
 * Shows the user's favorited lessons as a paged list, wiring taps, long presses and login changes
 * to a FavorPresenter that loads and deletes entries. The base page-list fragment drives the
 * lifecycle, and this class supplies the presenter, the FavorAdapter and the layout. In
 * onViewReady it registers on the message bus, then either loads data or shows a login prompt,
 * depending on account state. A tap opens a cell, or toggles its selection in edit mode; a long
 * press asks to delete, and a confirmed delete goes through deleteFavorsInternal, which updates
 * the adapter, the presenter's cells and the favor module together.
 */
package com.renrazo.dravovik.review.favor

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.common.DownloadNavigator
import com.renrazo.base.event.LessonStudyEvent
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.repository.observer.ObserverBooleanImpl
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.dravovik.commonlib.kt.toPx
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.review.R
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.common.dialog.alert.AlertDialogBuilder
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

@RouteFragment
class FavorFragment: BasePageListFragment(), FavorMvpView {

    companion object {
        /**
         * Shared by all instances. Every method below first passes its arguments and this field to
         * PatchProxy.isSupport; when that returns true, the call is dispatched with accessDispatch
         * and the method returns without running its own body.
         */
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Called by the base class to build the presenter. The rest of the fragment casts presenter to
     * FavorPresenter, so a dispatched result must be a FavorPresenter too, or those casts fail.
     */
    override fun newPresenter(context: Context): PageListPresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, quickRedirect, false, 28243, arrayOf<Class<*>>(Context::class.java), FavorPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, quickRedirect, false, 28243, arrayOf<Class<*>>(Context::class.java), FavorPresenter::class.java) as FavorPresenter
        }
        return FavorPresenter(context)
    }

    /**
     * Hands the base class a FavorAdapter; every later use of adapter in this class casts it back
     * to FavorAdapter.
     */
    override fun createAdapter(): BaseQuickAdapter<out Any, out BaseViewHolder> {
        return setupRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.favor_fragment
    }

    override fun initViews(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, quickRedirect, false, 28239, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, quickRedirect, false, 28239, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.initViews(view)
    }

    fun setupRecyclerView(): FavorAdapter {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 28240, arrayOf<Class<*>>(), FavorAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 28240, arrayOf<Class<*>>(), FavorAdapter::class.java) as FavorAdapter
        }
        // The adapter starts with null data; rows arrive later through the presenter's loads.
        return FavorAdapter(R.layout.favor_item, null)
    }

    /**
     * Forwards paging to the presenter, which pages by the offset kept in its model; refresh and
     * checkLoadMore reset that offset to 0 before loading.
     */
    override fun loadMore() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 28241, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 28241, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (presenter as FavorPresenter).loadMore()
    }

    override fun onViewReady(contentView: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(contentView), this, quickRedirect, false, 28242, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(contentView), this, quickRedirect, false, 28242, arrayOf(View::class.java), Void.TYPE)
            return
        }
        // The base setup runs first, then bus registration, so onLessonStudy can receive events,
        // and only then the first load or login prompt.
        super.onViewReady(contentView)
        // Paired with the unregister in onDestroy.
        BusProvider.register(this)
        refreshFavorState()
        // A spacing of 0 between items; with the start spacing enabled, only a start gap of 20
        // converted by toPx is added.
        var itemDecoration = CommonSpacingItemDecoration(0)
        itemDecoration.setStartSpacing(20.toPx())
        itemDecoration.setStartSpacingEnable(true)
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onViewCreated3(view: View?, bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, bundle), this, quickRedirect, false, 28244, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, bundle), this, quickRedirect, false, 28244, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.onViewCreated3(view, bundle)
        // In edit mode a tap only toggles the tapped cell's selection. Otherwise the cell is
        // opened, with the whole loaded list passed along with the tapped cell.
        this.adapter.setOnItemClickListener(object:BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                if (PatchProxy.isSupport(arrayOf(adapter, view, position), this, quickRedirect, false, 28258, arrayOf(BaseQuickAdapter::class.java, View::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(adapter, view, position), this, quickRedirect, false, 28258, arrayOf(BaseQuickAdapter::class.java, View::class.java, Int::class.javaPrimitiveType), Void.TYPE)
                    return
                }
                if ((this@FavorFragment.adapter as FavorAdapter).isEditMode) {
                    (this@FavorFragment.adapter as FavorAdapter).toggleSelect(adapter, view!!, position, (this@FavorFragment.adapter as FavorAdapter).data[position] as CellEntity)
                } else {
                    // Skips navigation when the fragment has no activity, for example after it is
                    // detached.
                    activity?.let { context ->
                        DownloadNavigator.openCell(context, (this@FavorFragment.adapter as FavorAdapter).data as List<CellEntity>, (this@FavorFragment.adapter as FavorAdapter).data[position] as CellEntity)
                    }
                }
            }
        })

        // Returns true in both modes, marking the long press as handled; the delete dialog opens
        // only outside edit mode.
        this.adapter.setOnItemLongClickListener(object: BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(adapter:BaseQuickAdapter<Any, BaseViewHolder>, view:View?, position:Int):Boolean {
                if (PatchProxy.isSupport(arrayOf(adapter, view, position), this, quickRedirect, false, 28259, arrayOf(BaseQuickAdapter::class.java, View::class.java, Int::class.javaPrimitiveType), Boolean::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any?>(adapter, view, position), this, quickRedirect, false, 28259, arrayOf(BaseQuickAdapter::class.java, View::class.java, Int::class.javaPrimitiveType), Boolean::class.java) as Boolean
                }
                return if ((this@FavorFragment.adapter as FavorAdapter).isEditMode) {
                    true
                } else {
                    this@FavorFragment.showDeleteDialog(adapter, position)
                    true
                }
            }
        })

        // Places the exception view 100 dp from the top, converted to pixels by UIUtils.dip2Px.
        // Retry is switched off, so the empty and not-logged-in states offer no retry.
        exceptionView.setTopMargin(context.let {
            UIUtils.dip2Px(it, 100f).toInt()
        })
        exceptionView.setRetryEnabled(false)
    }

    /**
     * After a login, reloads the list from the first page through checkLoadMore.
     */
    override fun handleLoginSuccess(entity: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(entity), this, quickRedirect, false, 28245, arrayOf(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(entity), this, quickRedirect, false, 28245, arrayOf(UserEntity::class.java), Void.TYPE)
            return
        }
        checkLoadMore()
    }

    /**
     * On logout, empties the list and shows the not-logged-in view. Its callback starts a login
     * with the "desk" source and returns false.
     */
    override fun handleLogout(entity: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(entity), this, quickRedirect, false, 28246, arrayOf(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(entity), this, quickRedirect, false, 28246, arrayOf(UserEntity::class.java), Void.TYPE)
            return
        }
        this.adapter.getData().clear()
        this.adapter.notifyDataSetChanged()
        if (exceptionView != null) {
            exceptionView.showNotLogin(object:Handler.Callback {
                override fun handleMessage(message: Message?): Boolean {
                    if (PatchProxy.isSupport(arrayOf<Any?>(message), this, quickRedirect, false, 28260, arrayOf(Message::class.java), Boolean::class.java)) {
                        return PatchProxy.accessDispatch(arrayOf<Any?>(message), this, quickRedirect, false, 28260, arrayOf(Message::class.java), Boolean::class.java) as Boolean
                    }
                    ModuleManager.accountModule?.login(context, "desk")
                    return false
                }
            })
        }
    }

    /**
     * On becoming visible, tells the presenter onShow and reloads, or shows the login prompt. On
     * every change, the presenter's hidden flag is set to the opposite of visibility.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (isVisibleToUser) 1 else 0).toByte()), this, quickRedirect, false, 28247, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (isVisibleToUser) 1 else 0).toByte()), this, quickRedirect, false, 28247, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The visibility hint can arrive before the presenter exists, so both presenter steps
            // are guarded against null.
            if (presenter != null) {
                (presenter as FavorPresenter).onShow()
                refreshFavorState()

            }

        }
        if (presenter != null) {
            (presenter as FavorPresenter).setHidden(!isVisibleToUser)
        }
    }

    /**
     * Sets the model offset to 0 so loading starts from the first page, then asks the presenter to
     * load through loadWithCache under the "RespOfLessonFavor" key. It does nothing when the
     * presenter is null. Called after a login and from refreshFavorState.
     */
    private fun checkLoadMore() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 28248, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 28248, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (presenter as FavorPresenter?)?.model?.offset = 0L
        (presenter as FavorPresenter?)?.loadWithCache("RespOfLessonFavor", "")
    }

    /**
     * Reloads when logged in, otherwise clears the list and prompts for login.
     */
    private fun refreshFavorState() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 28249, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 28249, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // A null account module fails the == true check, so it counts as logged out.
        if (ModuleManager.accountModule?.isLogin == true) {
            checkLoadMore()

        } else {
            // Not logged in: empty the list and offer a way to log in
            (adapter as FavorAdapter?)?.getData()?.clear()
            (adapter as FavorAdapter?)?.notifyDataSetChanged()
            if (exceptionView != null) {
                exceptionView.showNotLogin(object:Handler.Callback {
                    override fun handleMessage(message: Message?): Boolean {
                        if (PatchProxy.isSupport(arrayOf<Any?>(message), this, quickRedirect, false, 28263, arrayOf(Message::class.java), Boolean::class.java)) {
                            return PatchProxy.accessDispatch(arrayOf<Any?>(message), this, quickRedirect, false, 28263, arrayOf(Message::class.java), Boolean::class.java) as Boolean
                        }
                        // The login starts only while the fragment still has a context.
                        context?.let {
                            ModuleManager.accountModule?.login(it, "desk")
                        }
                        return false
                    }
                })
            }
        }
    }

    /**
     * Asks for confirmation before deleting a single cell; the negative button has no listener, so
     * choosing it deletes nothing.
     */
    private fun showDeleteDialog(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        if (PatchProxy.isSupport(arrayOf(adapter, position), this, quickRedirect, false, 28250, arrayOf(BaseQuickAdapter::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(adapter, position), this, quickRedirect, false, 28250, arrayOf(BaseQuickAdapter::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        val builder = AlertDialogBuilder(activity)
        builder.setTitle(R.string.dialog_delete_title)
        builder.setPositiveButton(R.string.dialog_yes, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                if (PatchProxy.isSupport(arrayOf(dialog, which), this, quickRedirect, false, 28261, arrayOf(DialogInterface::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(dialog, which), this, quickRedirect, false, 28261, arrayOf(DialogInterface::class.java, Int::class.javaPrimitiveType), Void.TYPE)
                    return
                }
                // The dialog can be answered after the fragment has lost its activity;
                // deleteFavorsInternal needs activity!!, so the click is ignored in that case.
                if (activity == null) {
                    return
                }
                // The position is the one captured when the dialog opened, and the item is read
                // from the adapter only at click time.
                val item = adapter.getItem(position) as CellEntity?
                this@FavorFragment.deleteFavorsInternal(listOf(item!!), 1)
            }
        })
        builder.setNegativeButton(R.string.dialog_no, null)
        builder.show()
    }

    /**
     * Sets the offset to 0 so paging restarts, then calls refreshData directly rather than going
     * through loadWithCache as checkLoadMore does.
     */
    override fun refresh() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 28251, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 28251, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        (presenter as FavorPresenter?)?.model?.offset = 0L
        (presenter as FavorPresenter?)?.refreshData()
    }

    /**
     * Sends the deletion through the presenter and observes the result, with the delete-success
     * and delete-fail strings handed to ObserverBooleanImpl. The type value is passed through to
     * onFavorsDeleted; the only caller here passes 1.
     */
    private fun deleteFavorsInternal(items: List<CellEntity>, type: Int) {
        if (PatchProxy.isSupport(arrayOf(items, type), this, quickRedirect, false, 28252, arrayOf(List::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(items, type), this, quickRedirect, false, 28252, arrayOf(List::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        (presenter as FavorPresenter).deleteFavors(items).observe(this, object : ObserverBooleanImpl(activity!!, R.string.base_delete_success, R.string.base_delete_fail) {
            // The steps run in this order: the presenter is told first, the offset is stepped
            // back, each lesson is marked as not favored, the rows are removed from both the
            // adapter data and the presenter's cells, the list is redrawn, the empty view is shown
            // if needed, and the favor module is notified last.
            override fun onSuccess() {
                if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 28262, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 28262, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                (this@FavorFragment.presenter as FavorPresenter).onFavorsDeleted(items, type)
                // One entry fewer on the server, so step the paging offset back
                val model = (this@FavorFragment.presenter as FavorPresenter).model!!
                // Example: after one page of 20 the offset is 20; deleting one entry sets it to
                // 19.
                model.offset = model.offset + -1L
                for (item in items) {
                    // Entries without a lessonCell or lesson are left untouched by the safe calls.
                    item.lessonCell?.lesson?.favorStatus = 0
                }
                (this@FavorFragment.adapter as FavorAdapter).data.removeAll(items)
                (this@FavorFragment.presenter as FavorPresenter).removeCells(items)
                (this@FavorFragment.adapter as FavorAdapter).notifyDataSetChanged()
                // The arguments passed here do not matter, because showEmptyView below ignores
                // them.
                if ((this@FavorFragment.adapter as FavorAdapter).data.isEmpty()) {
                    this@FavorFragment.showEmptyView(null, "")
                }
                ModuleManager.favorModule?.notifyFavorsRemoved(items)
            }
        })
    }

    /**
     * Ignores both parameters and always shows the no_favor_lesson text, with an empty second
     * string and no image.
     */
    override fun showEmptyView(drawable: Drawable?, s: String?) {
        if (PatchProxy.isSupport(arrayOf(drawable, s), this, quickRedirect, false, 28253, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(drawable, s), this, quickRedirect, false, 28253, arrayOf(Drawable::class.java, String::class.java), Void.TYPE)
            return
        }
        val string1 = resources.getString(R.string.no_favor_lesson)
        exceptionView.showEmpty(string1, "", null)
    }

    /**
     * Receives LessonStudyEvent from the bus while registered, from onViewReady until onDestroy.
     * It updates the study status of the first lesson whose id matches, then stops looking. The
     * whole list is redrawn even when nothing matched.
     */
    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent) {
        if (PatchProxy.isSupport(arrayOf(event), this, quickRedirect, false, 28254, arrayOf(LessonStudyEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(event), this, quickRedirect, false, 28254, arrayOf(LessonStudyEvent::class.java), Void.TYPE)
            return
        }
        var lessonEntities = adapter.data as List<CellEntity>
        for (lessonEntity in lessonEntities) {
            // Entries with no lessonCell or lesson are skipped.
            val lesson = lessonEntity.lessonCell?.lesson ?: continue
            val lessonId = lesson.lessonId
            // A lesson with a null id never matches an event.
            if (lessonId == null || lessonId != event.lessonId) {
                continue
            }
            lessonEntity.lessonCell?.lesson?.studyStatus = event.studyStatus
            break
        }
        (adapter as FavorAdapter?)?.notifyDataSetChanged()
    }

    /**
     * Unregisters from the bus after the base teardown, ending event delivery to onLessonStudy.
     */
    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 28255, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 28255, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        super.onDestroy()
        BusProvider.unregister(this)
    }

    /**
     * Only calls the base class, with no patch check in front.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Forwards the tab-entry report to the presenter; it does nothing when the presenter is null.
     */
    override fun reportEnterTab() {
        (presenter as FavorPresenter?)?.reportEnterTab()
    }

}
