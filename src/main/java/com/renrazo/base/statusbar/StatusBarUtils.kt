package com.renrazo.base.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * The status bar of the pages: a transparent bar the page draws under, or a coloured one, and
 * dark ("light status bar") or light icons.
 */
object StatusBarUtils {

    @JvmStatic
    fun isTransparentSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun isSupported(): Boolean = isTransparentSupported()

    @JvmStatic
    fun isStatusBarTransparent(): Boolean = isTransparentSupported()

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: return 0).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Lets the page draw under a transparent status bar (or gives the bar back). */
    @JvmStatic
    fun setTransparent(window: Window?, transparent: Boolean) {
        window ?: return
        val decor = window.decorView
        if (transparent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            decor.systemUiVisibility = decor.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }
    }

    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity?, translucent: Boolean) = setTransparent(activity?.window, translucent)

    @JvmStatic
    fun setStatusBarTranslucent(window: Window?, translucent: Boolean) = setTransparent(window, translucent)

    /** Colours the status bar; darkIcons: dark icons on a light colour. */
    @JvmStatic
    fun setColor(activity: Activity?, color: Int, darkIcons: Boolean) {
        val window = activity?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        setLightStatusBar(window, darkIcons)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int, darkIcons: Boolean) = setColor(activity, color, darkIcons)

    /** Dark icons (for a light bar) when light is true, light icons otherwise. */
    @JvmStatic
    fun setLightStatusBar(window: Window?, light: Boolean) {
        val decor = window?.decorView ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setStatusBarLightMode(window: Window?, light: Boolean) = setLightStatusBar(window, light)

    @JvmStatic
    fun setStatusBarStyle(window: Window?, light: Boolean) = setLightStatusBar(window, light)

    @JvmStatic
    fun applyStatusBarStyle(window: Window?, light: Boolean) = setLightStatusBar(window, light)

    /** Dark mode: dark icons on the bar. */
    @JvmStatic
    fun setDarkMode(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)

    /** Light mode: dark icons for a light bar. */
    @JvmStatic
    fun setLightMode(window: Window?, light: Boolean) = setLightStatusBar(window, light)

    /** Whether pages can draw under a transparent status bar. */
    @JvmStatic
    fun supportsImmersiveStatusBar(): Boolean = isTransparentSupported()
}
