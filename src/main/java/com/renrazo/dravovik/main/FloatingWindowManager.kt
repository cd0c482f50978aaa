/*
 * Keeps at most one meeting popup and one course-tips popup above MainActivity's bottom
 * navigation, held as shared state in this object. Each show call builds or refreshes its popup on
 * the caller's thread, then posts a Runnable to the UI thread that anchors the popup and hides or
 * removes the fragment tagged "study_plan" through the home module. The dismiss listeners undo
 * that fragment change and clear the field, so the next show call builds a new popup. The meeting
 * popup takes priority: tips requests are dropped while it shows, and its show callback dismisses
 * any tips popup.
 */
package com.renrazo.dravovik.main

import android.widget.PopupWindow
import androidx.fragment.app.FragmentManager
import com.renrazo.base.arch.Analytics
import com.renrazo.base.event.WeMeetEvent
import com.renrazo.base.event.WeMeetFloatingWindowCloseEvent
import com.renrazo.dravovik.R
import com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx
import com.renrazo.dravovik.model.nano.BottomTips
import com.renrazo.dravovik.popupwindow.CourseTipsPopup
import com.renrazo.dravovik.popupwindow.WeMeetPopup
import com.renrazo.dravovik.wschannelhandler.WsChannelHandler
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IHomeModule
import com.ss.android.agilelogger.ALog

object FloatingWindowManager {
    /**
     * Non-null from creation in showWeMeetFloatingWindow until its dismiss listener runs;
     * showBottomTips checks it to suppress tips.
     */
    private var weMeetPopup: WeMeetPopup? = null
    private var bottomTipsPopup: CourseTipsPopup? = null
    /**
     * Resolved once, when the object is first used; if it is null, every fragment hide or remove
     * step is skipped.
     */
    private val studyPlanModule: IHomeModule? = ModuleManager.getHomeModule()

    fun showWeMeetFloatingWindow(
        activity: MainActivity,
        bottomNav: BottomNavigationViewEx?,
        reverseTab: Boolean,
        event: WeMeetEvent
    ) {
        ALog.d("WeMeetFloatingWindowEvent", "MainActivity.showWeMeetFloatingWindow")
        val manager = activity.supportFragmentManager
        // A popup that is already showing gets the new data in place, keeping its listener and
        // animation; otherwise a new popup replaces the field.
        if (weMeetPopup?.isShowing == true) {
            weMeetPopup?.updateData(event.weMeetData)
        } else {
            weMeetPopup = WeMeetPopup(activity, event.weMeetData)
            weMeetPopup?.animationStyle = R.anim.bs
            weMeetPopup?.setOnDismissListener(WeMeetDismissListener(manager))
        }
        // Showing is posted to the UI thread; runOnUiThread runs it at once when the caller is
        // already on that thread.
        activity.runOnUiThread(WeMeetShower(bottomNav, reverseTab, manager))
    }

    fun dismissWeMeetFloatingWindow(activity: MainActivity, event: WeMeetFloatingWindowCloseEvent) {
        ALog.d("WeMeetFloatingWindowCloseEvent", "MainActivity.dismissWeMeetFloatingWindow")
        // Dismissing fires WeMeetDismissListener, which releases the channel handler and clears
        // the field.
        activity.runOnUiThread(WeMeetDismisser)
    }

    fun setBottomTipsLayoutEnabled(enabled: Boolean) {
        bottomTipsPopup?.animateSlide(enabled)
    }

    fun setWeMeetVisible(visible: Boolean) {
        weMeetPopup?.setVisibleAndTouchable(visible)
    }

    fun setBottomTipsEnabled(enabled: Boolean) {
        bottomTipsPopup?.setVisibleAndTouchable(enabled)
    }

    // Unless updateDataOnly is set, any existing tips popup is discarded and a new one is created.
    fun showBottomTips(activity: MainActivity, bottomNav: BottomNavigationViewEx?, reverseTab: Boolean, bottomTips: BottomTips, updateDataOnly: Boolean = false) {
        // Tips are never shown over the meeting popup; the request is dropped, not queued.
        if (weMeetPopup?.isShowing == true) {
            return
        }
        val manager = activity.supportFragmentManager
        if (!updateDataOnly) {
            // The listener is detached first so that dismissing the old popup does not run
            // BottomTipsDismissListener, which would restore the study plan fragment.
            bottomTipsPopup?.setOnDismissListener(null)
            bottomTipsPopup?.dismiss()
            bottomTipsPopup = null
        }
        // An existing popup reaches this check only when updateDataOnly is true; a showing one
        // then just receives the new tips.
        if (bottomTipsPopup?.isShowing == true) {
            bottomTipsPopup?.setTips(bottomTips)
        } else {
            bottomTipsPopup = CourseTipsPopup(activity, bottomTips)
            bottomTipsPopup?.animationStyle = R.anim.bs
            bottomTipsPopup?.setOnDismissListener(BottomTipsDismissListener(manager))
        }
        activity.runOnUiThread(BottomTipsShower(bottomNav, reverseTab, manager, bottomTips))
    }

    fun dismissBottomTips() {
        bottomTipsPopup?.dismiss()
    }

    private class WeMeetShower(val bottomNav: BottomNavigationViewEx?, val reverseTab: Boolean, val manager: FragmentManager) : Runnable {
        override fun run() {
            // The trailing lambda is passed to showAtAnchor; it hides the study plan fragment and
            // closes any tips popup.
            weMeetPopup?.showAtAnchor(bottomNav, reverseTab) {
                val fragment = manager.findFragmentByTag("study_plan")
                studyPlanModule?.hideFragment(fragment, true)
                dismissBottomTips()
            }
        }
    }

    private class BottomTipsShower(val bottomNav: BottomNavigationViewEx?, val reverseTab: Boolean, val manager: FragmentManager, val tips: BottomTips): Runnable {
        override fun run() {
            bottomTipsPopup?.showAtAnchor(bottomNav, reverseTab)
            val fragment = manager.findFragmentByTag("study_plan")
            // The show event is logged on every run, including when an already showing popup only
            // had its tips updated.
            studyPlanModule?.removeFragment(fragment, true)
            Analytics.logShow(tips.gdMap)
        }
    }

    private object WeMeetDismisser : Runnable {
        override fun run() {
            weMeetPopup?.dismiss()
        }
    }

    private class WeMeetDismissListener(val manager: FragmentManager) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            // Closing the meeting popup releases the channel handler instance, if there is one,
            // and reverses the hide done in WeMeetShower.
            WsChannelHandler.getInstance()?.release()
            val fragment = manager.findFragmentByTag("study_plan")
            studyPlanModule?.hideFragment(fragment, false)
            weMeetPopup = null
        }
    }

    private class BottomTipsDismissListener(val manager: FragmentManager) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            val fragment = manager.findFragmentByTag("study_plan")
            studyPlanModule?.removeFragment(fragment, false)
            // Clearing the field makes the next showBottomTips build a fresh popup.
            bottomTipsPopup = null
        }
    }
}
