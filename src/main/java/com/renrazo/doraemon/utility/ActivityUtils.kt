/*
 * Kotlin entry points that pass each call unchanged to KYViewUtils, so the lookups and the margin
 * update follow its rules, including KEEP for a side left as it is.
 */
package com.renrazo.doraemon.utility

import android.app.Activity
import android.content.Context
import android.view.View

/** Finding the activity behind a view or context. */
object ActivityUtils {

    @JvmStatic
    fun getActivity(view: View?): Activity? = KYViewUtils.getActivity(view)

    @JvmStatic
    fun getActivity(context: Context?): Activity? = KYViewUtils.getActivity(context)

    @JvmStatic
    fun findActivity(context: Context?): Activity? = KYViewUtils.getActivity(context)

    @JvmStatic
    fun updateLayoutMargin(view: View?, left: Int, top: Int, right: Int, bottom: Int) =
        KYViewUtils.updateLayoutMargin(view, left, top, right, bottom)
}
