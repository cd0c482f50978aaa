/*
 * Shows a transparent, focusable popup whose content is inflated from R.layout.i3 and holds a
 * bubble view, a text view and an image view. Callers chain configureLayout, setText and
 * setTextMaxWidth to set up the content, then show it. Both show methods first push margins onto
 * the three views, worked out from the image width and x-offset, the arrow lengths and gravity.
 * dismissAfter schedules closing on the main handler through one shared runnable, and dismiss
 * removes that pending post.
 */
package com.renrazo.common.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrazo.common.popup.Popup
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.updateMarginLayoutParams
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.uikit.widget.BubbleLayout
import kotlin.math.max

class BubbleTipPopup(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Popup(context, attrs, defStyleAttr) {

    /**
     * The image width and x-offset stay null until set; while either is null, the margin steps
     * that need it do nothing.
     */
    private var imgWidth: Int? = null
    private var imgXOffset: Int? = null

    /**
     * Read only by the inset helpers; with CENTER, both the top and bottom arrow lengths count.
     */
    private var gravity: Int = Gravity.CENTER

    /**
     * A single instance, so removeCallbacks in dismiss can find and drop every post made by
     * dismissAfter.
     */
    private val dismissRunnable = Runnable { dismiss() }

    init {
        initView()
    }

    private fun initView() {
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = LayoutInflater.from(context).inflate(R.layout.i3, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * The block runs only if the content has the bubble view; returning this lets calls be
     * chained.
     */
    fun configureLayout(block: (BubbleLayout) -> Unit): BubbleTipPopup {
        contentView?.findViewById<BubbleLayout>(R.id.k6)?.let(block)

        return this
    }

    fun setText(sequence: CharSequence): BubbleTipPopup {
        contentView?.findViewById<TextView>(R.id.k8)?.also {
            it.visible(true)
            it.text = sequence
        }

        return this
    }

    fun setTextMaxWidth(width: Int): BubbleTipPopup {
        contentView?.findViewById<TextView>(R.id.k8)?.also {
            it.visible(true)
            it.maxWidth = width
        }

        return this
    }

    /**
     * Each call posts again without cancelling earlier posts, so the earliest delay closes the
     * popup first.
     */
    fun dismissAfter(delay: Long) {
        MainHandler.getInstance().postDelayed(dismissRunnable, delay)
    }

    companion object

    private fun computeTopInset(): Int {
        // For example, with gravity TOP the image gets the top arrow length as top margin and 0 as
        // bottom margin.
        return if (gravity != Gravity.BOTTOM) topArrowLength else 0
    }

    private fun computeBottomInset(): Int {
        return if (gravity != Gravity.TOP) bottomArrowLength else 0
    }

    private val topArrowLength: Int
        get() {
            // Counts the arrow's length only when it points up; it is 0 when the bubble view is
            // absent.
            contentView?.findViewById<BubbleLayout>(R.id.k6)?.let {
                val arrowLength = it.lookLength
                return if (it.look == BubbleLayout.Look.TOP) arrowLength else 0
            }
            return 0
        }

    private val bottomArrowLength: Int
        get() {
            contentView?.findViewById<BubbleLayout>(R.id.k6)?.let {
                return if (it.look == BubbleLayout.Look.BOTTOM) it.lookLength else 0
            }

            return 0
        }

    private val defaultSpacing: Int
        get() = 4.toPx()


    // region margin updates

    private fun applyMargins() {
        applyArrowOffset()
        applyTextMargin()
        applyImageMargin()
    }

    private fun applyArrowOffset() {
        imgXOffset?.let { offset ->
            val arrow = contentView?.findViewById<BubbleLayout>(R.id.k6) ?: return
            arrow.updateMarginLayoutParams {
                // A negative offset shifts the bubble right instead: an offset of -10 gives
                // marginStart 10, and an offset of 5 gives 0.
                marginStart = max(0.toPx(), -offset)
            }
        }
    }

    private fun applyTextMargin() {
        val width = imgWidth
        val offset = imgXOffset
        if (width != null && offset != null) {
            val text = contentView?.findViewById<TextView>(R.id.k8) ?: return
            text.updateMarginLayoutParams {
                // Places the text after the image plus a gap: width 40 and offset 8 give 48 plus
                // 4dp in pixels.
                marginStart = width + offset + defaultSpacing
            }
        }
    }

    private fun applyImageMargin() {
        imgXOffset?.let { offset ->
            val text = contentView?.findViewById<EZImageView>(R.id.k9) ?: return
            text.updateMarginLayoutParams {
                marginStart = max(0.toPx(), offset)
                topMargin = computeTopInset()
                bottomMargin = computeBottomInset()
            }
        }
    }

    // endregion


    // region show hide

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        // Margins must be set before super shows the popup, so the first layout already uses them.
        applyMargins()

        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        applyMargins()

        super.showAtLocation(parent, gravity, x, y)
    }

    override fun dismiss() {
        // Cancels any pending timed dismissal so it cannot fire after this one.
        MainHandler.getInstance().removeCallbacks(dismissRunnable)
        super.dismiss()
    }

    // endregion


}
