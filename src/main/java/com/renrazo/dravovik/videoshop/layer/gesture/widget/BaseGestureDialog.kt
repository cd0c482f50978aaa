/*
 * A base top-anchored overlay dialog for gesture feedback, which shows an icon and a progress bar.
 * Subclasses set progress and max before the dialog is created. initView copies them into the bar
 * after inflating the landscape or portrait layout. The window does not take touches or focus, and
 * it is placed at the top of the screen. updateOrientation re-inflates only when the screen's
 * orientation no longer matches the layout in use.
 */
package com.renrazo.dravovik.videoshop.layer.gesture.widget

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import com.renrazo.common.dialog.SafeDialog
import com.renrazo.doraemon.utility.screenHeight
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R

abstract class BaseGestureDialog(private val activity: Activity, theme: Int) : SafeDialog(activity, theme) {
    /**
     * Read by initView, so a value set before onCreate or before a re-inflation is what the bar
     * shows.
     */
    @JvmField
    var progress:Int = 0

    @JvmField
    var max = 0

    /**
     * Becomes false once the owning activity is finishing, and subclasses use it to skip work.
     */
    fun isActivityAlive() = !activity.isFinishing

    @JvmField
    var icon: ImageView? = null

    @JvmField
    var progressBar: ProgressBar? = null

    /**
     * Orientation of the layout currently inflated, which updateOrientation compares against.
     */
    private var landscape = false

    /**
     * Screen size decides orientation: 1920 wide by 1080 high counts as landscape, and a square
     * screen counts as portrait.
     */
    private fun isLandscape() = screenHeight < screenWidth

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Reruns on orientation change, so icon and progressBar are replaced with the new layout's
     * views and lose anything set only on the old ones.
     */
    private fun initView() {
        landscape = isLandscape()
        if (landscape) {
            setContentView(R.layout.wd)
        } else {
            setContentView(R.layout.wc)
        }
        applyWindowLayout()
        progressBar = findViewById(R.id.btf)
        progressBar?.max = max
        progressBar?.progress = progress
        icon = findViewById(R.id.btg)
    }

    fun updateOrientation() {
        if (landscape != isLandscape()) {
            initView()
        }
    }

    private fun applyWindowLayout() {
        window?.apply {
            // These flags keep the dialog from blocking touches and input to the player window
            // beneath it.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // Landscape spans the full width, while portrait wraps the content; height always
            // wraps.
            setLayout(if (landscape) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }, ViewGroup.LayoutParams.WRAP_CONTENT)
            (attributes as WindowManager.LayoutParams).run {
                gravity = Gravity.TOP
                // In portrait the dialog sits 28.toPx() below the top edge, and in landscape it
                // sits flush with the top.
                y = if (!landscape) {
                    28.toPx()
                } else {
                    0
                }
                flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                // The edited attributes only take effect once they are written back to the window.
                setAttributes(this)
            }
        }
    }
}
