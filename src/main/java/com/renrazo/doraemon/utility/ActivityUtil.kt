/*
 * Reports whether a Context leads to a live Activity, one that is neither finishing nor destroyed.
 * A patch in changeQuickRedirect can supply the answer first.
 */
package com.renrazo.doraemon.utility

import android.app.Activity
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ActivityUtil {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isActivityAlive(context: Context?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(context), null, changeQuickRedirect, true, 27984)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else if (context == null) {
            false
        } else {
            // A null context counts as not alive. So does a context from which
            // KYViewUtils.getActivity returns no Activity.
            val activity: Activity? = KYViewUtils.getActivity(context)
            activity != null && !activity.isFinishing && !activity.isDestroyed
        }
    }
}
