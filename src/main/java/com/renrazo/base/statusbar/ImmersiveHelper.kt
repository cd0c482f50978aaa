package com.renrazo.base.statusbar

import android.view.Window

/** Pages drawn under a transparent status bar: whether the system allows it, and the bar's style. */
object ImmersiveHelper {
    @JvmStatic
    fun isSupported(): Boolean = StatusBarUtils.isTransparentSupported()

    @JvmStatic
    fun setLightStatusBar(window: Window?, light: Boolean) = StatusBarUtils.setLightStatusBar(window, light)

    @JvmStatic
    fun setTranslucentStatusBar(window: Window?, translucent: Boolean) = StatusBarUtils.setTransparent(window, translucent)
}
