/*
 * Reads and writes one persisted flag, whether the app runs in basic function mode, kept under
 * is_basic_function_mode in the app_function_mode store. Both accessors are static for Java
 * callers and look the store up from the app context on each call; an unset flag reads as false.
 */
package com.renrazo.xspace.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext

object FunctionMode {
    @JvmStatic
    fun isBasicMode(): Boolean {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            null,
            changeQuickRedirect,
            true,
            68291
        )
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        return SPUtils.getInstance(getAppContext(), "app_function_mode")
            .getBoolean("is_basic_function_mode", false)
    }

    @JvmStatic
    fun setBasicMode(isBasicMode: Boolean) {
        // The flag reaches the patch proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(
                arrayOf<Any>(if (isBasicMode) 1.toByte() else 0.toByte()),
                null,
                changeQuickRedirect,
                true,
                68292
            ).isSupported
        ) {
            return
        }
        SPUtils.getInstance(getAppContext(), "app_function_mode")
            .put("is_basic_function_mode", isBasicMode)
    }

    var changeQuickRedirect: ChangeQuickRedirect? = null
}
