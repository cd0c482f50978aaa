/*
 * Changes a window's status bar through two kinds of setting: system UI visibility flags on the
 * decor view, which control icon colour and drawing under the bar, and window flags with a colour,
 * which control the bar's background. Each flag update ORs in or masks out only its own bits, so
 * the other set flags survive. The many alias methods all funnel into setLightStatusBar,
 * setTranslucent, or immersive().
 */
package com.renrazo.uikit.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar look for a window: see-through (the page draws under it) and dark or light icons.
 * Dark icons need Android 6, so the immersive checks answer whether that is available.
 */
object StatusBarHelper {

    /**
     * Requires API 23, the level at which SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists; every is* check
     * returns this same result.
     */
    private fun immersive(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic fun isImmersiveSupported(): Boolean = immersive()
    @JvmStatic fun isImmersiveEnabled(): Boolean = immersive()
    @JvmStatic fun isImmersive(): Boolean = immersive()
    @JvmStatic fun isSupported(): Boolean = immersive()
    @JvmStatic fun isEnabled(): Boolean = immersive()
    @JvmStatic fun isCustomStatusBar(): Boolean = immersive()
    @JvmStatic fun isTranslucent(): Boolean = immersive()
    @JvmStatic fun isTranslucentEnabled(): Boolean = immersive()
    @JvmStatic fun isTranslucentStatusBar(): Boolean = immersive()
    @JvmStatic fun isTranslucentStatusBarSupported(): Boolean = immersive()

    /** Dark icons and text on the status bar when [dark], light ones otherwise. */
    @JvmStatic
    fun setLightStatusBar(window: Window?, dark: Boolean) {
        // Below API 23, or with no window, the icons are left unchanged.
        if (window == null || !immersive()) return
        val decor = window.decorView
        decor.systemUiVisibility = if (dark) {
            // The light-status-bar flag means dark icons, so dark = true sets it.
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Masking with the inverted flag clears only that bit and leaves the other visibility
            // flags unchanged.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic fun setDarkIcons(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)
    @JvmStatic fun setLightMode(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)
    @JvmStatic fun setStatusBarMode(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)
    @JvmStatic fun setStatusBarDarkFont(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)
    @JvmStatic fun setStatusBarStyle(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)
    @JvmStatic fun setDarkText(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)
    @JvmStatic fun setStatusBarLightMode(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)
    @JvmStatic fun setStatusBarDarkText(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)
    @JvmStatic fun setStatusBarTextDark(window: Window?, dark: Boolean) = setLightStatusBar(window, dark)

    /** Lets the page draw under a transparent status bar when [translucent], restores it otherwise. */
    @JvmStatic
    fun setTranslucent(window: Window?, translucent: Boolean) {
        if (window == null) return
        val decor = window.decorView
        val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (translucent) {
            // The translucent-status flag would overlay a system scrim; the system draws the
            // status bar background only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and that
            // background is then made transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // LAYOUT_FULLSCREEN lets content extend under the bar, and LAYOUT_STABLE keeps insets
            // steady while bars change.
            decor.systemUiVisibility = decor.systemUiVisibility or layoutFlags
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // Only the layout flags are removed; the window flags and the transparent colour set
            // earlier are left as they are.
            decor.systemUiVisibility = decor.systemUiVisibility and layoutFlags.inv()
        }
    }

    @JvmStatic fun setTranslucentStatusBar(window: Window?, translucent: Boolean) = setTranslucent(window, translucent)
    @JvmStatic fun setTransparentStatusBar(window: Window?, translucent: Boolean) = setTranslucent(window, translucent)
    @JvmStatic fun setTransparent(window: Window?, translucent: Boolean) = setTranslucent(window, translucent)

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) {
        val window = activity?.window ?: return
        // The colour only shows while the window draws its own system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** Sets the colour, with dark icons when [darkIcons]. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int, darkIcons: Boolean) {
        // The colour is set first, then the icons; below API 23 the icon step does nothing, so
        // only the colour changes.
        setStatusBarColor(activity, color)
        setLightStatusBar(activity?.window, darkIcons)
    }
}
