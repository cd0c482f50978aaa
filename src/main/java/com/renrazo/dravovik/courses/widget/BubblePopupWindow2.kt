/*
 * Shows a row of text options inside a BubbleLayout as a popup placed above a selected range of a
 * TextView. The builder collects PopupItem entries, and the private constructor copies them,
 * builds one view per item and sets up the window. showAnchoredToText works out a screen position
 * from the text layout and passes it to adjustPosition, which keeps the popup inside the screen
 * margins and moves the bubble's pointer so it still points at the selection. Tapping an item runs
 * its block, notifies listeners and dismisses the popup.
 */
package com.renrazo.dravovik.courses.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.doraemon.utility.getRes
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.uikit.widget.BubbleLayout

/**
 *  弹窗，背景是气泡视图
 */
class BubblePopupWindow2: PopupWindow {

    private val context: Context

    private val items = ArrayList<PopupItem>()

    /**
     * 弹窗锚点位置
     */
    var anchorX = 0

    var anchorY = 0

    private lateinit var rootView: BubbleLayout

    private var itemContainer: LinearLayout? = null

    /**
     * addListener skips null. Each listener receives the tapped item's text after that item's own
     * clickBlock has run.
     */
    val listeners = ArrayList<OnItemClickListener>()

    /**
     * Order matters here: items must be filled before buildContent reads them.
     */
    private constructor(context: Context, popupItems: List<PopupItem>): super(context) {
        this.context = context
        this.setItems(popupItems)
        this.buildContent()
        this.configurePopup()
    }

    private fun buildContent() {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.nw, null, false) as BubbleLayout
        itemContainer = rootView.findViewById(R.id.alp)

        // A divider goes before every item except the first, so n items get n - 1 dividers, each
        // toPx(1) wide, which measureContentWidth counts too.
        val dividerWidth = toPx(1)
        for ((index, item) in items.withIndex()) {
            if (index != 0) {
                val divider = View(context)
                val params = LinearLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                itemContainer?.addView(divider, params)
                divider.setBackgroundResource(R.color.p)
            }

            val textView = inflater.inflate(R.layout.nx, null, false) as TextView
            itemContainer?.addView(textView)
            textView.text = item.text
            // On each tap the item's clickBlock runs first, then the listeners in the order they
            // were added, and then the popup dismisses itself.
            textView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    item.clickBlock?.invoke()
                    if (listeners.isNotEmpty()) {
                        for (listener in listeners) {
                            listener.onItemClick(item.text)
                        }
                    }
                    dismiss()
                }

            })
        }

        setContentView(rootView)
    }

    interface OnItemClickListener {
        fun onItemClick(text: String)
    }

    fun addListener(listener: OnItemClickListener?) {
        if (listener != null) {
            listeners.add(listener)
        }
    }

    /**
     * With clipping off, the window may be placed partly beyond the screen bounds. The transparent
     * background leaves only the bubble visible.
     */
    private fun configurePopup() {
        isClippingEnabled = false
        isSplitTouchEnabled = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    private fun setItems(popupItems: List<PopupItem>) {
        items.clear()
        items.addAll(popupItems)
    }

    /**
     * Returns without showing if the TextView has no Layout yet. The popup's top sits toPx(50f)
     * above the first selected line. A one-line selection is centred on its midpoint. A selection
     * over several lines is centred on the part of the first line from the start offset to that
     * line's right edge.
     */
    fun showAnchoredToText(archView: TextView, selectStart: Int, selectEnd: Int) {
        val layout = archView.layout ?: return
        val start = layout.getPrimaryHorizontal(selectStart)
        val end = layout.getPrimaryHorizontal(selectEnd)
        val startLine = layout.getLineForOffset(selectStart)
        val endLine = layout.getLineForOffset(selectEnd)
        // Before the first show the content is unmeasured, so its width is estimated from the item
        // texts.
        val contentWidth = if (contentView.measuredWidth == 0) {
            measureContentWidth()
        } else {
            contentView.measuredWidth
        }

        val location = IntArray(2)
        archView.getLocationOnScreen(location)
        anchorX = location[0]
        anchorY = location[1] + layout.getLineTop(startLine) - toPx(50f)

        if (endLine - startLine <= 0) {
            adjustPosition((start + (end - start) / 2).toInt(), contentWidth)
        } else {
            adjustPosition((start + (layout.getLineRight(startLine) - start) / 2).toInt(), contentWidth)
        }

        if (isShowing()) {
            update(anchorX, anchorY, -2, -2)
        } else {
            showAtLocation(archView, Gravity.TOP or Gravity.START, anchorX, anchorY)
        }
    }

    /**
     * centerX is relative to the TextView's left edge, and distance is the pointer offset that
     * centres a pointer of getLookWidth() in the bubble. If the popup would cross EDGE_MARGIN, it
     * is shifted inside and the pointer is shifted back by the same amount. Example, with
     * EDGE_MARGIN 40, the view at x 0, centerX 100, width 400 and pointer 20: anchorX becomes -100
     * and distance 190. The popup moves to 40 and the pointer to 50, and 40 + 50 + 10 is still
     * 100.
     */
    private fun adjustPosition(centerX: Int, contentWidth: Int) {
        anchorX += centerX - contentWidth / 2
        val distance = contentWidth / 2 - rootView.getLookWidth() / 2

        if (anchorX >= EDGE_MARGIN && anchorX + contentWidth <= getScreenWidth() - EDGE_MARGIN) {
            rootView.setLookPosition(distance)
        } else {
            val total = anchorX
            if (total < EDGE_MARGIN) {
                rootView.setLookPosition(distance - (EDGE_MARGIN - anchorX))
                anchorX = EDGE_MARGIN
            } else {
                // The popup is pulled left to end EDGE_MARGIN from the right edge. The negative
                // shift (anchorX - total) moves the pointer right by the same amount.
                anchorX = getScreenWidth() - EDGE_MARGIN - contentWidth
                rootView.setLookPosition(distance - (anchorX - total))
            }
        }
    }

    /**
     * Each item adds its 16sp text width plus toPx(16) on both sides, and toPx(1) is added per
     * divider. Example: two texts of 100 with toPx(16) = 48 give 392 + toPx(1).
     */
    private fun measureContentWidth(): Int {
        var width = 0f
        val paint = Paint()
        paint.setTextSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16f,
                getRes().displayMetrics
            )
        )
        val horizontalPadding = toPx(16)
        for (item in items) {
            width += paint.measureText(item.text, 0, item.text.length) + horizontalPadding * 2
        }

        return (width + toPx(items.size - 1)).toInt()
    }

    fun dismissPopup() {
        dismiss()
    }

    /**
     * 弹窗数据实体
     */
    class PopupItem(val text: String, val clickBlock: (() -> Unit)? = null)

    /**
     * 建造者模式
     */
    class BubblePopupWindowBuilder {
        private val context: Context

        private val items = ArrayList<PopupItem>()

        constructor(context: Context) {
            this.context = context
        }

        fun addItems(list: List<PopupItem>): BubblePopupWindowBuilder {
            items.addAll(list)
            return this
        }

        fun build(): BubblePopupWindow2 {
            return BubblePopupWindow2(context, items)
        }
    }

    companion object {
        /**
         * The smallest gap kept between the popup and the left or right screen edge.
         */
        val EDGE_MARGIN = toPx(14)

    }

}
