/*
 * Shows one tab of the VIP exclusive screen as a paged list of lesson cells, with loading, pausing
 * and user-state refreshes handed to a presenter (VipPresenter, imported under the alias
 * LitePresenter). The presenter factory hooks build a presenter through createLitePresenter. The
 * adapter takes that presenter's impression binder and group, so the presenter has to exist before
 * the adapter is built. Lifecycle and visibility callbacks load or resume the presenter only while
 * this tab is the one selected in VipExclusiveFragment. Login, logout, user change, campus-join
 * events and error-view retries all end in refreshUserState. Most methods first ask PatchProxy
 * whether a patch redirect takes over; if one does, the method's own body is skipped.
 */
package com.renrazo.dravovik.course.vip.tab.lite

import android.graphics.drawable.Drawable
import android.os.Message
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.CampusJoinEvent
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.common.CommonLessonView
import com.renrazo.dravovik.course.vip.VipExclusiveFragment
import com.renrazo.dravovik.course.vip.tab.video.VipPresenter as LitePresenter
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.base.event.LessonStudyEvent

/**
 * Lesson-list tab fragment that also acts as the presenter's CommonLessonView. It receives
 * message-bus events only between registration in onCreate and unregistration in onDestroy.
 */
class LiteFragment : BasePageListFragment(), CommonLessonView {

    private var viewCache: java.util.HashMap<*, *>? = null

    companion object {

        // Robust hot-fix redirect, set when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Nullable cast, so a missing presenter gives null instead of throwing. The anonymous
         * retry callbacks use it to reach the presenter through this@LiteFragment.
         */
        fun presenterOf(fragment: LiteFragment): LitePresenter? {
            return (fragment.getPresenter() as LitePresenter?)
        }
    }

    /**
     * Builds a new presenter through createLitePresenter. createPageListPresenter does the same,
     * and nothing in the shown code makes the two calls share one instance.
     */
    public override fun createMvpPresenter(context: android.content.Context?): com.bytedance.frameworks.base.mvp.d<*> {
        return createLitePresenter(context)
    }
    public override fun createPageListPresenter(context: android.content.Context?): PageListPresenter {
        return createLitePresenter(context)
    }

    /**
     * Returns a freshly built adapter on each call, unlike getQuickAdapter, which returns the
     * stored mQuickAdapter.
     */
    public override fun getAdapter(): BaseQuickAdapter<*,*>  {
        return createAdapter()
    }

    public override fun onCreate(bundle: android.os.Bundle?): Unit {
        // When a patch redirect claims this method, accessDispatch runs in its place. The super
        // call and the bus registration are then both skipped.
        if (PatchProxy.isSupport(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 12586, arrayOf<Class<*>>(android.os.Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 12586, arrayOf<Class<*>>(android.os.Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(bundle)
            // Needed before the @Subscriber methods below can receive events. It is undone in
            // onDestroy.
            com.ss.android.messagebus.BusProvider.register(this)
        }
    }

    public override fun setUserVisibleHint(z: Boolean): Unit {
        // The boolean is placed in the argument array as a byte, 1 or 0.
        if (PatchProxy.isSupport(arrayOf<Any>((if (z) 1 else 0).toByte()), this, changeQuickRedirect, false, 12587, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (z) 1 else 0).toByte()), this, changeQuickRedirect, false, 12587, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            // Returning here keeps super.setUserVisibleHint and the presenter calls from running
            // after a patched dispatch.
            return
        }
        super.setUserVisibleHint(z)
        // No presenter calls are made while the fragment has no activity.
        if (getActivity() != null) {
            if (z) {
                // Visible alone is not enough: the tab must also be the one VipExclusiveFragment
                // reports as selected. For example, if the hint becomes true while another tab is
                // selected, nothing is loaded or unpaused. Hiding, by contrast, always pauses,
                // whichever tab is selected.
                if (VipExclusiveFragment.getSelectedTab() == (getPresenter() as LitePresenter?)?.getTabId()) {
                    (getPresenter() as LitePresenter?)?.ensureLoaded()
                    (getPresenter() as LitePresenter?)?.setPaused(false)
                }
            } else {
                (getPresenter() as LitePresenter?)?.setPaused(true)
            }
        }
    }

    public override fun onStart(): Unit {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12588, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12588, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onStart()
            // Requires both page visibility and a matching selected tab. It uses resume() here,
            // while the visibility hint path uses setPaused(false).
            if ((this.isPageVisible && VipExclusiveFragment.getSelectedTab() == (getPresenter() as LitePresenter?)?.getTabId())) {
                (getPresenter() as LitePresenter?)?.ensureLoaded()
                (getPresenter() as LitePresenter?)?.resume()
            }
        }
    }

    public override fun onStop(): Unit {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12589, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12589, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Releases the presenter on every stop, with no visibility or tab check. onStart later
            // calls ensureLoaded again.
            super.onStop()
            (getPresenter() as LitePresenter?)?.release()
        }
    }

    override fun createAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12590, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12590, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter?)!!
        } else {
            // The layout and the two string arguments are passed to the adapter unchanged.
            val commonLessonCellQuickAdapter = CommonLessonCellQuickAdapter(R.layout.common_lesson_cell_item_layout, "100003", "会员专享")
            val impressionGroup = (getPresenter() as LitePresenter?)?.impressionGroup
            // If the presenter is null, both the binder and the group arrive at bindImpression as
            // null.
            commonLessonCellQuickAdapter.bindImpression((getPresenter() as LitePresenter?)?.impressionBinder, impressionGroup)
            return commonLessonCellQuickAdapter
        }
    }

    /**
     * Uses a non-null cast, so this throws when the presenter is null or of another type, unlike
     * presenterOf.
     */
    override fun refreshData(): Unit {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12591, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12591, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            (getPresenter() as LitePresenter).refresh()
        }
    }

    fun createLitePresenter(context: android.content.Context?): LitePresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12592, arrayOf<Class<*>>(android.content.Context::class.java), LitePresenter::class.java)) {
            return (PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12592, arrayOf<Class<*>>(android.content.Context::class.java), LitePresenter::class.java) as LitePresenter?)!!
        } else {
            // Constructs the presenter directly, passing along the context even when it is null.
            return LitePresenter(context)
        }
    }

    public override fun getQuickAdapter(): CommonLessonCellQuickAdapter {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12593, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12593, arrayOf<Class<*>>(), CommonLessonCellQuickAdapter::class.java) as CommonLessonCellQuickAdapter?)!!
        } else {
            // Throws if mQuickAdapter is null or is not a CommonLessonCellQuickAdapter.
            return (mQuickAdapter as CommonLessonCellQuickAdapter)
        }
    }

    public override fun initViews(view: android.view.View?, bundle: android.os.Bundle?): Unit {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 12594, arrayOf<Class<*>>(android.view.View::class.java, android.os.Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 12594, arrayOf<Class<*>>(android.view.View::class.java, android.os.Bundle::class.java), Void.TYPE)
        } else {
            super.initViews(view, bundle)
            // getContext()!! throws if the fragment is not attached. The value returned for 100.0f
            // is truncated to Int and used as the error view's top margin.
            exceptionView.setTopMargin(com.bytedance.common.utility.m.b(getContext()!!, 100.0f).toInt())
            // The retry control starts hidden.
            exceptionView.setRetryVisible(false)
        }
    }

    public override fun onRetryClick(view: android.view.View?): Unit {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12595, arrayOf<Class<*>>(android.view.View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 12595, arrayOf<Class<*>>(android.view.View::class.java), Void.TYPE)
        } else {
            // The base retry handling runs first, then the presenter reloads.
            super.onRetryClick(view)
            (getPresenter() as LitePresenter).reload()
        }
    }

    public override fun onUserLogin(user: UserEntity): Unit {
        if (PatchProxy.isSupport(arrayOf<Any>(user), this, changeQuickRedirect, false, 12596, arrayOf<Class<*>>(com.renrazo.dravovik.entities.UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(user), this, changeQuickRedirect, false, 12596, arrayOf<Class<*>>(com.renrazo.dravovik.entities.UserEntity::class.java), Void.TYPE)
        } else {
            // Login, user change and logout all run the base handling first, then
            // refreshUserState.
            super.onUserLogin(user)
            (getPresenter() as LitePresenter).refreshUserState()
        }
    }

    public override fun onUserChanged(user: UserEntity): Unit {
        if (PatchProxy.isSupport(arrayOf<Any>(user), this, changeQuickRedirect, false, 12597, arrayOf<Class<*>>(com.renrazo.dravovik.entities.UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(user), this, changeQuickRedirect, false, 12597, arrayOf<Class<*>>(com.renrazo.dravovik.entities.UserEntity::class.java), Void.TYPE)
        } else {
            super.onUserChanged(user)
            (getPresenter() as LitePresenter).refreshUserState()
        }
    }

    public override fun onUserLogout(userEntity: UserEntity?): Unit {
        if (PatchProxy.isSupport(arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 12598, arrayOf<Class<*>>(com.renrazo.dravovik.entities.UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 12598, arrayOf<Class<*>>(com.renrazo.dravovik.entities.UserEntity::class.java), Void.TYPE)
        } else {
            super.onUserLogout(userEntity)
            (getPresenter() as LitePresenter).refreshUserState()
        }
    }

    /**
     * Ignores the event's contents. Any campus join received while registered just refreshes user
     * state.
     */
    @com.ss.android.messagebus.Subscriber
    private fun onJoinCampusSuccessEvent(campusJoinEvent: CampusJoinEvent): Unit {
        if (PatchProxy.isSupport(arrayOf<Any>(campusJoinEvent), this, changeQuickRedirect, false, 12599, arrayOf<Class<*>>(com.renrazo.base.event.CampusJoinEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(campusJoinEvent), this, changeQuickRedirect, false, 12599, arrayOf<Class<*>>(com.renrazo.base.event.CampusJoinEvent::class.java), Void.TYPE)
        } else {
            (getPresenter() as LitePresenter).refreshUserState()
        }
    }

    override fun showErrorView(drawable: Drawable?, realData: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(drawable, realData), this, changeQuickRedirect, false, 12600, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(drawable, realData), this, changeQuickRedirect, false, 12600, arrayOf<Class<*>>(Drawable::class.java, String::class.java), Void.TYPE)
        } else {
            // Does nothing if exceptionView is null. drawable and realData are not used on this
            // path; only the retry action is replaced.
            exceptionView?.setRetryCallback(object : android.os.Handler.Callback {

                // A redirect field belonging to the callback object, separate from the fragment's
                // companion field. Patches for handleMessage check this one.
                private var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun handleMessage(message: Message?): Boolean {
                    if (PatchProxy.isSupport(arrayOf<Any?>(message), this, changeQuickRedirect, false, 12607, arrayOf<Class<*>>(android.os.Message::class.java), Boolean::class.javaPrimitiveType)) {
                        return (PatchProxy.accessDispatch(arrayOf<Any?>(message), this, changeQuickRedirect, false, 12607, arrayOf<Class<*>>(android.os.Message::class.java), Boolean::class.javaPrimitiveType) as Boolean)
                    } else {
                        presenterOf(this@LiteFragment)?.refreshUserState()
                        // Returning true reports the message as handled.
                        return true
                    }
                }
            })
        }
    }

    public override fun showErrorMessage(errorMessage: String?): Unit {
        if (PatchProxy.isSupport(arrayOf<Any?>(errorMessage), this, changeQuickRedirect, false, 12601, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(errorMessage), this, changeQuickRedirect, false, 12601, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            // Sets the same refresh-on-retry callback as showErrorView, and also passes
            // errorMessage to the error view.
            exceptionView?.setRetryCallback(object : android.os.Handler.Callback {

                private var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun handleMessage(message: Message?): Boolean {
                    if (PatchProxy.isSupport(arrayOf<Any?>(message), this, changeQuickRedirect, false, 12606, arrayOf<Class<*>>(android.os.Message::class.java), Boolean::class.javaPrimitiveType)) {
                        return (PatchProxy.accessDispatch(arrayOf<Any?>(message), this, changeQuickRedirect, false, 12606, arrayOf<Class<*>>(android.os.Message::class.java), Boolean::class.javaPrimitiveType) as Boolean)
                    } else {
                        presenterOf(this@LiteFragment)?.refreshUserState()
                        return true
                    }
                }
            }, errorMessage)
        }
    }

    // Updates the study status of the first cell showing the studied lesson
    @com.ss.android.messagebus.Subscriber
    fun onLessonStudy(lessonStudyEvent: LessonStudyEvent?): Unit {
        if (PatchProxy.isSupport(arrayOf<Any?>(lessonStudyEvent), this, changeQuickRedirect, false, 12602, arrayOf<Class<*>>(LessonStudyEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(lessonStudyEvent), this, changeQuickRedirect, false, 12602, arrayOf<Class<*>>(LessonStudyEvent::class.java), Void.TYPE)
        } else if (lessonStudyEvent != null) {
            // Scans the adapter's data in order. For example, with cells holding lessons 5, 7, 5
            // and an event for lesson 5, only index 0 gets the new studyStatus.
            val commonLessonCellQuickAdapter = mQuickAdapter
            for (cellEntity in (commonLessonCellQuickAdapter as com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter).getData()) {
                // The !! calls throw if a cell has no lesson cell or no lesson.
                if (cellEntity.getLessonCell()!!.getLesson()!!.lessonId == lessonStudyEvent.lessonId) {
                    cellEntity.getLessonCell()!!.getLesson()!!.studyStatus = lessonStudyEvent.studyStatus
                    break
                }
            }
            // Refreshes the whole list even when no cell matched.
            commonLessonCellQuickAdapter.notifyDataSetChanged()
        }
    }

    public override fun onDestroy(): Unit {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12603, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12603, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onDestroy()
            // Unregisters only after super.onDestroy, ending event delivery to the subscriber
            // methods.
            com.ss.android.messagebus.BusProvider.unregister(this)
        }
    }

    /**
     * Layout inflated for this tab.
     */
    public override fun getLayoutId(): Int {
        return R.layout.vip_exclusive_tab_fragment
    }

    /**
     * Has no PatchProxy prologue; the cache is cleared after the base view teardown.
     */
    public override fun onDestroyView(): Unit {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache(): Unit {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12605, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12605, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Safe call, so a cache that was never created is left alone.
            viewCache?.clear()
        }
    }
}
