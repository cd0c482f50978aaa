/*
 * Shows a full-screen tinted cover that highlights two views in turn and then dismisses itself.
 * showBetween cuts a rounded hole around the first view and pushes the guide content below it.
 * Tapping that hole calls showForHistory, which swaps the texts, moves the arrow and re-cuts the
 * hole around the second view. A tap on the second hole hides the cover and calls
 * onDismissListener. Both holes use window positions read at call time, so the target views must
 * already be laid out, or their width and height are 0.
 */
package com.renrazo.masterclass.schedule.guide

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.widget.CoverView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.makeGone
import com.renrazo.doraemon.utility.makeVisible
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R

class MasterClassScheduleGuideCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoverView(context, attrs, defStyleAttr) {

    /**
     * 消失监听器
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Notified once, after the second hole is tapped and the cover is hidden; when null, nobody is
     * told.
     */
    var onDismissListener: OnDismissListener? = null

    init {
        setDrawableGuideLine(false)
        // Inflates layout p1 as children of this view, then makes the cover fill its parent.
        FrameLayout.inflate(context, R.layout.p1, this)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        setBgColor(getColor(R.color.jj))
    }
    fun showBetween(historyView: View,  materialView: View) {
        if (PatchProxy.proxy(arrayOf(historyView, materialView), this, patchRedirect, false, 51764).isSupported) {
            return
        }
        val historyLoc = IntArray(2).also { historyView.getLocationInWindow(it) }
        // Positions are taken relative to the parent; if the parent is not a View, this array
        // stays at 0,0 and window coordinates are used as they are.
        val coverLoc = IntArray(2).also { ((parent as? View)?.getLocationInWindow(it)) }
        val holeLeft = (historyLoc[0] - coverLoc[0])
        val holeTop = (historyLoc[1] - coverLoc[1])
        // The hole is the view's bounds grown by p = toPx(8) on each side. For example, a 200x80
        // view at window (100, 300) under a parent at (0, 50) gives left 100-p, top 250-p, right
        // 300+p and bottom 330+p.
        val targetPos = RectF().apply {
            left = holeLeft - toPx(8).toFloat()
            right = (holeLeft + historyView.width + toPx(8)).toFloat()
            top = holeTop - toPx(8).toFloat()
            bottom = (holeTop + historyView.height + toPx(8)).toFloat()
        }
        // Setting the top padding to the hole's bottom edge places the guide content just under
        // the highlighted view.
        findViewById<ConstraintLayout>(R.id.ace)
            .setPadding(paddingLeft, targetPos.bottom.toInt(), paddingRight, paddingBottom)

        // This listener ignores isResponseToHole and always moves on to the second step.
        this.setHole(targetPos, toPxF(8).toFloat(), "", object : CoverView.OnHoleClickListener {
            override fun onHoleClick(isResponseToHole: Boolean) {
                if (PatchProxy.proxy(arrayOf<Any?>(if (isResponseToHole) 1.toByte() else 0.toByte()), this, patchRedirect, false, 51761).isSupported) {
                    return
                }
                showForHistory(materialView)
            }
        })
        makeVisible()
    }

    /**
     * @param view 用于定位的view
     */
    private fun showForHistory(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 51767).isSupported) {
            return
        }
        findViewById<TextView>(R.id.b2c)?.text = getString(R.string.vw)
        findViewById<ShapeButton>(R.id.b2b)?.text = getString(R.string.vu)
        val ivArrow =
            findViewById<ImageView>(R.id.a4e)?.layoutParams as? ConstraintLayout.LayoutParams
        ivArrow?.setMargins(0, toPx(10), toPx(25), 0)
        // Reassigning the layout params is what makes the arrow use the changed margins.
        findViewById<ImageView>(R.id.a4e)?.layoutParams = ivArrow

        // 获取history的位置
        val historyLoc = IntArray(2).also { view.getLocationInWindow(it) }
        val coverLoc = IntArray(2).also { ((parent as? View)?.getLocationInWindow(it)) }
        val holeLeft = (historyLoc[0] - coverLoc[0])
        val holeTop = (historyLoc[1] - coverLoc[1])
        val targetPos = RectF().apply {
            left = holeLeft - toPx(8).toFloat()
            right = (holeLeft + view.width + toPx(8)).toFloat()
            top = holeTop - toPx(8).toFloat()
            bottom = (holeTop + view.height + toPx(8)).toFloat()
        }

        // The new listener replaces the first one, so the next tap ends the guide.
        this.setHole(targetPos, toPxF(8).toFloat(), "", object : CoverView.OnHoleClickListener {
            override fun onHoleClick(isResponseToHole: Boolean) {
                if (PatchProxy.proxy(arrayOf<Any?>(if (isResponseToHole) 1.toByte() else 0.toByte()), this, patchRedirect, false, 51762)
                        .isSupported
                ) {
                    return
                }

                this@MasterClassScheduleGuideCoverView.makeGone()
                onDismissListener?.onDismiss()
            }
        })
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
