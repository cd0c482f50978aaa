/*
 * Draws the top bar of the exercise screen, with a close control and a progress bar whose width
 * grows with the current question index. The constructor inflates R.layout.o8 into this view, and
 * views inside it are then reached through findCachedView. On attach, the bar adjusts itself for
 * the status bar when adjustBar is true, so that flag must be set before the view is attached.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bytedance.common.utility.l
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.renrazo.uikit.statusbar.StatusBarSizeUtil

import java.util.HashMap

class MasterClassExerciseTopProcessBar @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    // Read only in onAttachedToWindow, so changing it has no effect until the next attach.
    var adjustBar: Boolean = true

    var closeClick: OnCloseClickListener? = null

    interface OnCloseClickListener {
        fun onClose()
    }

    init {
        // A click on R.id.qj reads closeClick at click time, so the listener can be assigned after
        // construction.
        inflate(context, R.layout.o8, this)
        findCachedView(R.id.qj)?.setOnClickListener {
            closeClick?.onClose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (adjustBar) {
            adjustForStatusBar()
        }
    }

    fun setProgress(currentQuestionIndex: Int, totalQuestionCount: Int) {
        findCachedView(R.id.aw1)?.apply {
            visible(true)
        }
        // A count of zero or less is treated as one, so the division below never divides by zero.
        var total = 1
        if (totalQuestionCount > 0) total = totalQuestionCount
        val params = findCachedView(R.id.aw1)?.layoutParams
        // The available width is the screen width minus 56 dp, divided before multiplying in whole
        // numbers. On a 1080 px screen at 3x density that is 912, so question 2 of 4 gives 912 / 4
        // * 2 = 456. With 5 questions the remainder is dropped, so all 5 give 182 * 5 = 910.
        params?.width = (getScreenWidth() - 32.toPx() - 24.toPx()) / total * (currentQuestionIndex)
        findCachedView(R.id.aw1)?.layoutParams = params
    }

    fun applyIconTint() {
        val context = this.context
        val drawable = ContextCompat.getDrawable(context, R.drawable.a0h)
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not change other
            // drawables loaded from the same resource.
            val tintDrawable: Drawable = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(tintDrawable, ContextCompat.getColor(context, R.color.q))
            (findCachedView(R.id.qj) as? ImageView)?.setImageDrawable(tintDrawable)
        }
    }


    private fun adjustForStatusBar() {
        // In immersive mode the status bar height is added both to the R.dimen.ko size passed to
        // l.a and to the current top padding, and the host activity's status bar is set light.
        if (StatusBarHelper.isImmersive()) {
            val statusBarHeight: Int = StatusBarSizeUtil.getStatusBarHeight(context)
            l.a(
                this,
                -3,
                resources.getDimensionPixelSize(R.dimen.ko) + statusBarHeight
            )

            KYViewUtils.setViewPadding(
                this, -3,
                statusBarHeight + paddingTop,
                -3,
                -3
            )

            val activity: Activity = KYViewUtils.getActivity(this)
            StatusBarHelper.setLightStatusBar(activity.window, true)
        } else {
            l.a(
                this,
                -3,
                resources.getDimensionPixelSize(R.dimen.ko)
            )
        }

    }

    private var viewCache: HashMap<Int, View>? = null

    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // A null lookup is cached as null and retried on the next call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

}
