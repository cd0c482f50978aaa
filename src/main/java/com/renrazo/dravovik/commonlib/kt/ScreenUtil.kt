/*
 * Top-level helpers that report the screen width and height in pixels and the display density,
 * reading res display metrics or, for height, the real display size from the WindowManager of
 * appContext. Each function first asks Robust's PatchProxy whether a patch applies and, if so,
 * returns the patched value instead.
 */
package com.renrazo.dravovik.commonlib.kt

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * All four functions share this field, each passing it along with its own numeric id.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 获取屏幕宽度
 * @return Int 获取到屏幕宽度，像素为单位
 */
fun getScreenWidth(): Int {
    if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, 14679, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
        return (PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, 14679, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int)
    }
    return res.displayMetrics.widthPixels
}

/**
 * 获取屏幕高度
 * @return Int 获取到屏幕高度，像素为单位
 */
fun getScreenHeight(): Int {
    if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, 14680, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
        return (PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, 14680, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int)
    }
    // Height uses the full physical display size, including system decorations, while width reads
    // display metrics.
    return getScreenRealHeight()
}

private fun getScreenRealHeight(): Int {
    if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, 14681, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)) {
        return (PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, 14681, arrayOf<Class<*>>(), Int::class.javaPrimitiveType) as Int)
    }
    // The as? cast gives null instead of throwing when no WindowManager comes back, and the elvis
    // then falls back to the metrics height.
    val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    return wm?.let {
        val screenPoint = Point()
        // If defaultDisplay is null, getRealSize is skipped and the Point stays at 0,0, so this
        // returns 0 rather than the fallback.
        it.defaultDisplay?.getRealSize(screenPoint)
        screenPoint.y
    } ?: res.displayMetrics.heightPixels
}

/**
 * 获取屏幕密度
 * @return Float 获取到屏幕密度
 */
fun getScreenDensity(): Float {
    if (PatchProxy.isSupport(arrayOf<Any>(), null, changeQuickRedirect, true, 14682, arrayOf<Class<*>>(), Float::class.javaPrimitiveType)) {
        return (PatchProxy.accessDispatch(arrayOf<Any>(), null, changeQuickRedirect, true, 14682, arrayOf<Class<*>>(), Float::class.javaPrimitiveType) as Float)
    }
    return res.displayMetrics.density
}
