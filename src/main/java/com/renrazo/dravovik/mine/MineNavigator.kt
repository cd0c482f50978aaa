/*
 * Opens a route through ActivityRouter from the given activity, unless PatchProxy handles the call
 * first.
 */
package com.renrazo.dravovik.mine

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.router.ActivityRouter

object MineNavigator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun openActivity(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                this,
                changeQuickRedirect,
                false,
                43653
            ).isSupported
        ) {
            return
        }
        // The router receives only the calling activity, with no target or extras passed here.
        ActivityRouter.open(activity)
    }
}
