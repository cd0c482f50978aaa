package com.renrazo.base.swipeback

import android.app.Activity
import com.renrazo.uikit.swipeback.SwipeBackHelper as UikitSwipeBackHelper

/**
 * Swipe-back of the base pages, done by com.renrazo.uikit.swipeback.SwipeBackHelper: attach wraps
 * the page in its swipe layout; a page that is shown again may be swiped, a hidden one may not.
 */
object SwipeBackHelper {

    @JvmStatic
    fun attach(activity: Activity?) {
        UikitSwipeBackHelper.setup(activity)
    }

    @JvmStatic
    fun configure(activity: Activity?) = attach(activity)

    @JvmStatic
    fun setupSwipeBack(activity: Activity?) = attach(activity)

    @JvmStatic
    fun disableSwipeBack(activity: Activity?) = UikitSwipeBackHelper.disableSwipeBack(activity)

    @JvmStatic
    fun onPageShown(activity: Activity?) = UikitSwipeBackHelper.enableSwipeBack(activity)

    @JvmStatic
    fun onPageHidden(activity: Activity?) = UikitSwipeBackHelper.disableSwipeBack(activity)
}
