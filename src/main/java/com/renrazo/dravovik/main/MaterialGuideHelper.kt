/*
 * Shows a one-time spotlight over a bottom-bar item and records in the "app_setting" preferences
 * that it has been shown. showGuide builds a rectangle around the event's view, or around the
 * "review" tab item, and switches to that tab when the user taps inside it. checkGuideForTab sets
 * the same flag when the review, course or discovery tab is picked, so once either method has run,
 * the guide does not appear again.
 */
package com.renrazo.dravovik.main

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.base.event.ViewEvent
import com.renrazo.base.widget.CoverView
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx

/**
 * The one-time guide to the learning material on the course tab: after a notice closes, the main
 * page dims all but the course tab (or the view the event names); a tap on it opens the tab.
 * Opening the course tab in any way settles the guide.
 */
object MaterialGuideHelper {
    /**
     * Preference key shared by isShown and markShown; once it is true, showGuide returns at once.
     */
    private const val KEY_SHOWN = "material_guide_shown"

    /**
     * Picking one of these three tabs also stops and hides the given animation; any other tab name
     * changes nothing.
     */
    fun checkGuideForTab(activity: MainActivity, tabName: String, intent: Intent?, lottieView: LottieAnimationView?) {
        if (tabName == "review" || tabName == "course" || tabName == "discovery") {
            markShown(activity)
            lottieView?.cancelAnimation()
            lottieView?.visibility = View.GONE
        }
    }

    fun showGuide(activity: MainActivity, event: ViewEvent, guideView: MyMaterialGuideView?) {
        if (guideView == null || isShown(activity)) return
        // The event's own view comes first, then the bottom bar's review item; with neither, the
        // guide is neither shown nor marked.
        val target = event.view ?: activity.findViewById<BottomNavigationViewEx>(R.id.arf)
                ?.getBottomNavigationItemView(MainActivity.indexOfTab("review")) ?: return
        val location = IntArray(2)
        target.getLocationInWindow(location)
        // The rectangle is in window coordinates. For example, an item at (300, 1800) sized
        // 120×140 gives (300, 1800, 420, 1940).
        val rect = RectF(location[0].toFloat(), location[1].toFloat(),
                (location[0] + target.width).toFloat(), (location[1] + target.height).toFloat())
        guideView.visibility = View.VISIBLE
        guideView.show(rect, 8.toPx().toFloat(), activity.getString(R.string.material_guide),
                object : CoverView.OnCoverClickListener {
                    override fun onClick(inside: Boolean) {
                        // Any tap hides the guide, but only a tap inside the rectangle switches
                        // the tab.
                        guideView.visibility = View.GONE
                        if (inside) {
                            activity.findViewById<BottomNavigationViewEx>(R.id.arf)
                                    ?.setCurrentItem(MainActivity.indexOfTab("review"))
                        }
                    }
                })
        // The flag is set as soon as the guide shows, not on tap, so leaving without tapping still
        // counts as shown.
        markShown(activity)
    }

    private fun isShown(context: Context): Boolean =
            SPUtils.getInstance(context, "app_setting").getBoolean(KEY_SHOWN, false)

    private fun markShown(context: Context) {
        SPUtils.getInstance(context, "app_setting").put(KEY_SHOWN, true)
    }
}
