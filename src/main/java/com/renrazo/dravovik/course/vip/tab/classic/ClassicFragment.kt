/*
 * Shows a paged list of lesson cells as one tab inside VipExclusiveFragment, handing every load,
 * refresh and pause decision to the presenter imported as LessonPresenter. Visibility and
 * lifecycle callbacks wake the presenter only when the tab VipExclusiveFragment reports as
 * selected matches the presenter's own tab index, and pause it when hidden. The fragment is on the
 * BusProvider bus from onCreate to onDestroy, so its two @Subscriber methods can refresh the list
 * or patch one lesson's study status in place. User changes, campus joins and error-view retries
 * all end in the presenter's refresh. Each guarded method first asks PatchProxy.isSupport and, if
 * that returns true, runs accessDispatch and skips its own body.
 */
package com.renrazo.dravovik.course.vip.tab.classic

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import com.bytedance.common.utility.m
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.CampusJoinEvent
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.common.CommonLessonView
import com.renrazo.dravovik.course.vip.VipExclusiveFragment
import com.renrazo.dravovik.course.vip.tab.video.VipPresenter as LessonPresenter
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.base.event.LessonStudyEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

import java.util.HashMap

class ClassicFragment : BasePageListFragment(), CommonLessonView {

    private var viewCache: HashMap<*, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The argument array, parameter class array and return type passed here mirror this
        // method's signature; when isSupport is true, super.onCreate and the bus registration
        // below never run.
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 12564, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 12564, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(savedInstanceState)
            // Pairs with the unregister in onDestroy; the @Subscriber methods receive events only
            // between these two calls.
            BusProvider.register(this as Any)
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The patch arguments carry the flag as a byte
        val flag: Byte = if (isVisibleToUser) 1 else 0
        // The byte flag is passed as the argument, while the declared parameter type stays the
        // primitive boolean class so the signature still matches.
        if (PatchProxy.isSupport(arrayOf<Any?>(flag), this, changeQuickRedirect, false, 12565, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(flag), this, changeQuickRedirect, false, 12565, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE)
        } else {
            super.setUserVisibleHint(isVisibleToUser)
            // Without an attached activity the hint only reaches the base class and the presenter
            // is left alone.
            if (activity != null) {
                if (isVisibleToUser) {
                    // Showing the tab resumes the presenter only if it owns the selected tab: with
                    // selected tab 1 and a presenter index of 0, nothing is resumed. Hiding the
                    // tab pauses it unconditionally.
                    val currentTab = VipExclusiveFragment.getSelectedTab()
                    val presenter = getPresenter() as LessonPresenter?
                    if (presenter != null && currentTab == presenter.getTabIndex()) {
                        (getPresenter() as LessonPresenter?)?.onTabShown()
                        (getPresenter() as LessonPresenter?)?.setPaused(false)
                    }
                } else {
                    (getPresenter() as LessonPresenter?)?.setPaused(true)
                }
            }
        }

    }

    override fun onStart() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 12566, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 12566, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onStart()
            // Repeats the selected-tab check from setUserVisibleHint, but calls onFragmentStart
            // instead of setPaused(false), so returning to the foreground restarts only the
            // visible, selected tab.
            if (mIsVisibleToUser) {
                val currentTab = VipExclusiveFragment.getSelectedTab()
                val presenter = getPresenter() as LessonPresenter?
                if (presenter != null && currentTab == presenter.getTabIndex()) {
                    (getPresenter() as LessonPresenter?)?.onTabShown()
                    (getPresenter() as LessonPresenter?)?.onFragmentStart()
                }
            }
        }

    }

    override fun onStop() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 12567, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 12567, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Unlike onStart, the presenter is told about the stop with no visibility or tab
            // check.
            super.onStop()
            (getPresenter() as LessonPresenter?)?.onFragmentStop()
        }

    }

    /**
     * Reuses the adapter the base class keeps in mQuickAdapter; the cast throws ClassCastException
     * if that adapter is of another type.
     */
    override fun getLessonAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 12571, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 12571, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter
        } else {
            return mQuickAdapter as CommonLessonCellQuickAdapter
        }
    }

    override fun getAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 12568, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 12568, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter
        } else {
            // Each call builds a new adapter from the cell layout and the two string arguments as
            // they stand, so callers get a fresh instance rather than mQuickAdapter.
            val adapter = CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, "100003", "会员专享")
            // The impression manager and group come from the presenter; if getPresenter() returns
            // null, both arguments are null.
            adapter.bindImpression((getPresenter() as LessonPresenter?)?.impressionManager, (getPresenter() as LessonPresenter?)?.impressionGroup)
            return adapter

        }

    }

    /**
     * Appends the next page; the non-null cast means the presenter must already exist, or a null
     * pointer error is thrown.
     */
    override fun loadData() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 12569, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 12569, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            (getPresenter() as LessonPresenter).loadNextPage()
        }

    }

    /**
     * Both presenter hooks route through createLessonPresenter, so the MVP side and the page-list
     * side are given the same presenter type, each call creating a new instance.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return this.createLessonPresenter(context)
    }

    override fun createPageListPresenter(context: Context?): PageListPresenter {
        return this.createLessonPresenter(context)
    }

    fun createLessonPresenter(context: Context?): LessonPresenter {
        return if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12570, arrayOf<Class<*>>(Context::class.java), LessonPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12570, arrayOf<Class<*>>(Context::class.java), LessonPresenter::class.java) as LessonPresenter
        } else {
            LessonPresenter(context)
        }
    }

    /**
     * Delegates to getAdapter, so every call constructs and binds another adapter.
     */
    override fun getQuickAdapter(): CommonLessonCellQuickAdapter {
        return this.getAdapter() as CommonLessonCellQuickAdapter
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12572, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12572, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            // The base setup runs first; after it, the exception view gets a top margin of
            // m.b(context, 100f) truncated to Int, and its background is hidden.
            super.initViews(view, savedInstanceState)
            // context!! throws if the fragment is not attached when initViews runs.
            mExceptionView.setTopMargin(m.b(context!!, 100.0F).toInt())
            mExceptionView.setBackgroundVisible(false)
        }

    }

    /**
     * The first page is requested here, while later pages come through loadData.
     */
    override fun onFirstLoad(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12573, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12573, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            super.onFirstLoad(view)
            (getPresenter() as LessonPresenter).loadFirstPage()
        }

    }

    public override fun onUserChanged(user: UserEntity) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12574, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12574, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
        } else {
            // Any change of the current user reloads the list after the base class has handled the
            // change.
            super.onUserChanged(user)
            (getPresenter() as LessonPresenter).refresh()
        }

    }

    public override fun onUserLogin(user: UserEntity) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12575, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12575, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
        } else {
            // Login refreshes in the same way as onUserChanged.
            super.onUserLogin(user)
            (getPresenter() as LessonPresenter).refresh()
        }

    }

    public override fun onUserLogout(user: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12576, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(user), this, changeQuickRedirect, false, 12576, arrayOf<Class<*>>(UserEntity::class.java), Void.TYPE)
        } else {
            // Unlike the two methods above, the user here may be null; the refresh still runs.
            super.onUserLogout(user)
            (getPresenter() as LessonPresenter).refresh()
        }

    }

    /**
     * Private, so it is reached only through the bus registration; the event's contents are
     * ignored and any campus join refreshes the whole list.
     */
    @Subscriber
    private fun onJoinCampusSuccessEvent(event: CampusJoinEvent?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12577, arrayOf<Class<*>>(CampusJoinEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12577, arrayOf<Class<*>>(CampusJoinEvent::class.java), Void.TYPE)
        } else {
            (getPresenter() as LessonPresenter).refresh()
        }

    }

    /**
     * The icon and message are ignored; the network-error view is shown with a retry callback that
     * refreshes the list.
     */
    public override fun showErrorView(icon: Drawable?, message: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(icon, message), this, changeQuickRedirect, false, 12578, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(icon, message), this, changeQuickRedirect, false, 12578, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)
        } else {
            // If the exception view is null, no error is shown and no retry is possible.
            val exceptionView = mExceptionView
            if (exceptionView != null) {
                exceptionView.showNetworkError(object : Handler.Callback {
                    // This field shadows the companion's changeQuickRedirect inside the callback,
                    // so the guard in handleMessage reads this per-object field, which starts
                    // null.
                    @JvmField
                    var changeQuickRedirect: ChangeQuickRedirect? = null

                    // Runs when the user retries from the error view.
                    override fun handleMessage(message: Message): Boolean {
                        if (PatchProxy.isSupport(arrayOf<Any?>(message), this, changeQuickRedirect, false, 12585, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType)) {
                            return PatchProxy.accessDispatch(arrayOf<Any?>(message), this, changeQuickRedirect, false, 12585, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType) as Boolean
                        }
                        val lessonPresenter = getPresenter() as LessonPresenter?
                        lessonPresenter?.refresh()
                        // Returning true tells the Handler the message was handled.
                        return true
                    }
                })
            }

        }

    }

    /**
     * Unlike showErrorView, the message text is passed on to the exception view, and the retry
     * callback likewise refreshes.
     */
    override fun showErrorMessage(message: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(message), this, changeQuickRedirect, false, 12579, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(message), this, changeQuickRedirect, false, 12579, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            val exceptionView = mExceptionView
            if (exceptionView != null) {
                exceptionView.showError(object : Handler.Callback {
                    @JvmField
                    var changeQuickRedirect: ChangeQuickRedirect? = null

                    // Same retry behaviour as the network-error callback above.
                    override fun handleMessage(msg: Message): Boolean {
                        if (PatchProxy.isSupport(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 12584, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType)) {
                            return PatchProxy.accessDispatch(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 12584, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType) as Boolean
                        }
                        val lessonPresenter = getPresenter() as LessonPresenter?
                        lessonPresenter?.refresh()
                        return true
                    }
                }, message)
            }

        }

    }

    /**
     * A null event does nothing; otherwise the adapter's data is searched linearly for the lesson
     * whose status changed.
     */
    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12580, arrayOf<Class<*>>(LessonStudyEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(event), this, changeQuickRedirect, false, 12580, arrayOf<Class<*>>(LessonStudyEvent::class.java), Void.TYPE)
        } else if (event != null) {
            // Every cell must carry a lessonCell with a lesson, or the !! operators throw before
            // the match is reached.
            for (cell in (mQuickAdapter as CommonLessonCellQuickAdapter).data) {
                if (cell.lessonCell!!.lesson!!.lessonId != event.lessonId) {
                    continue
                }
                // Only the first match is updated: with cells for lessons 5, 7 and 7 and an event
                // for lesson 7, only the second cell changes, and the loop breaks there.
                cell.lessonCell!!.lesson!!.studyStatus = event.studyStatus
                break
            }

            (mQuickAdapter as CommonLessonCellQuickAdapter).notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 12581, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 12581, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onDestroy()
            // Unregistering after super.onDestroy ends bus delivery for this instance.
            BusProvider.unregister(this as Any)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.vip_exclusive_tab_fragment
    }

    /**
     * This override has no PatchProxy guard, so the cache clear always follows the base teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.clearViewCache()
    }

    fun clearViewCache() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 12583, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 12583, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Does nothing while the map is null.
            viewCache?.clear()
        }

    }

    /**
     * Shared by every instance of the fragment and read by each guarded method except the two
     * anonymous callbacks, which use their own field.
     */
    companion object {
        // Hot-patch redirect consulted by PatchProxy
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
