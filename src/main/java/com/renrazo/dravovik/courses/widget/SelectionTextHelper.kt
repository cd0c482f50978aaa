/*
 * Adds word selection to a TextView. A long press selects the word under the last touch-down point
 * and highlights it with a background span. It then shows an action bubble and two draggable
 * handle popups at the ends of the range. The helper and its inner handle views share one
 * SelectionInfo, the spannable text and a single highlight span. Dragging a handle turns the
 * finger position into a text offset and moves that end of the range, and picking a bubble item
 * reports the selection to the callback. A tap, a scroll, detaching from the window or a
 * ClosePopEvent clears the highlight and dismisses every popup.
 */
package com.renrazo.dravovik.courses.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.base.web.event.ClosePopEvent
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

/**
 * Building the helper replaces the TextView's touch and long-click listeners and re-sets its text,
 * so it should be created once per TextView.
 */
class SelectionTextHelper(
    private val textView: TextView,
    private val operationPopupWindow: BubblePopupWindow2,
    private val actionCallback: SelectionListener?
) {

    /**
     * 选择信息
     */
    data class SelectionInfo(
        var startIndex: Int,
        var endIndex: Int,
        var selectedText: String? = null
    )

    /**
     * 选择回调
     */
    interface VisibilityListener {

        /**
         * Fired after a long press has made a selection.
         */
        fun onShown()

        /**
         * Fired when a tap, a scroll or a bubble item click ends the selection, but not when a
         * ClosePopEvent or release() ends it.
         */
        fun onDismissed()
    }

    /**
     * 动作回调
     */
    interface SelectionListener {

        /**
         * Receives the helper's live selection object, not a copy; clearHighlight() sets
         * selectedText to null right after this returns, so read it during the call.
         */
        fun onTextSelected(info: SelectionInfo, textView: TextView, itemText: String)
    }

    companion object {

        /**
         * onDraw, onTouchEvent and showAt test handleType against the literal 0, which matches
         * SELECT_START.
         */
        private const val SELECT_END = 1
        private const val SELECT_START = 0
    }

    /**
     * Kept from the last ACTION_DOWN in view coordinates, because OnLongClickListener gets no
     * coordinates.
     */
    private var touchX = 0F
    private var touchY = 0F

    @JvmField
    var visibilityListener: VisibilityListener? = null

    private var selectionSpannable: Spannable? = null
    private var highlightSpan: BackgroundColorSpan? = null

    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var attachListener: View.OnAttachStateChangeListener? = null

    /**
     * -1 means nothing is selected yet; clampSelection ignores negative inputs and keeps the
     * earlier index.
     */
    val selection = SelectionInfo(-1, -1)
    var startHandle: SelectionHandleView? = null
    var endHandle: SelectionHandleView? = null
    private var highlightColor: Int = 0

    /**
     * The handles are made here, so ensureHandles only recreates them after they have been set to
     * null, as release() does.
     */
    init {
        startHandle = SelectionHandleView(textView.context, handleType = SELECT_START)
        endHandle = SelectionHandleView(textView.context, handleType = SELECT_END)
        highlightColor = textView.context.resources.getColor(R.color.fq)
        operationPopupWindow.addListener(object : BubblePopupWindow2.OnItemClickListener {
            override fun onItemClick(itemText: String) {
                actionCallback?.onTextSelected(selection, textView, itemText)
                visibilityListener?.onDismissed()
                clearHighlight()
                hideSelection()
            }
        })
        setupTouchListeners()
        setupListeners()

        // Re-setting the text as SPANNABLE makes textView.text a Spannable; startSelection returns
        // without selecting if it is not one.
        textView.setText(textView.text, TextView.BufferType.SPANNABLE)
    }

    private fun setupTouchListeners() {
        // Returns false so TextView still handles the touch itself; its long-click detection
        // depends on that.
        textView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        touchX = event.x
                        touchY = event.y
                        // A tap while the handles are showing cancels the selection.
                        if (endHandle?.isShowing() == true) {
                            clearHighlight()
                            hideSelection()
                            visibilityListener?.onDismissed()
                        }
                    }

                    else -> {
                    }
                }
                return false
            }
        })
        textView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // Tells other bus subscribers to close their popups before this selection opens.
                BusProvider.post(ClosePopEvent())
                clearHighlight()
                selectAt(touchX, touchY)
                visibilityListener?.onShown()
                return true
            }
        })
    }

    private fun setupListeners() {
        // The null checks let startSelection call this again after release() has removed and
        // cleared both listeners, without adding duplicates.
        if (attachListener == null) {
            attachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Detaching the view tears down the popups and listeners.
                    release()
                }
            }
            textView.addOnAttachStateChangeListener(attachListener)
        }
        if (scrollListener == null) {
            scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    // Any scroll in the view tree ends the selection, since the popups are placed
                    // at fixed window positions and do not follow the text.
                    if (startHandle?.isShowing() == true) {
                        clearHighlight()
                        hideSelection()
                        visibilityListener?.onDismissed()
                    }
                }
            }
            textView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
    }

    fun selectAt(x: Float, y: Float) {
        // Maps the view-local point to a character offset, then widens it to a word range.
        val offset = LessonWidgetUtils.getOffsetForPoint(textView, x.toInt(), y.toInt())
        val result = wordRangeAt(offset)
        result?.let {
            startSelection(it.first, it.second)
        }

    }

    /**
     * 查找word range
     */
    private fun wordRangeAt(offset: Int): Pair<Int, Int>? {
        // Example with "it's 42!": offset 2 is the apostrophe, a word character, so the range is
        // (0, 4), "it's". Offset 4 is a space, giving (4, 5). Offset 8 equals the length and the
        // char before it is '!', so the range is the empty (8, 8); clampSelection then turns it
        // into (7, 8).
        var result: Pair<Int, Int>? = null
        val textLength = textView.text.length
        if (textLength == 0) {
            return result
        }
        var textOffset = offset
        // Clamps offsets outside the text to its bounds.
        if (textOffset > textLength) {
            textOffset = textLength
        } else if (textOffset < 0) {
            textOffset = 0
        }
        if (textOffset == textLength) {
            val start = wordStart(textOffset)
            result = Pair(start, textOffset)
        } else {
            val char = textView.text[textOffset]
            if (isWordChar(char)) {
                val start = wordStart(textOffset)
                val end = wordEnd(textOffset)
                // wordEnd returns the index of the last word character, so adding 1 makes the end
                // exclusive.
                result = Pair(start, end + 1)
            } else {
                // A non-word character, such as a space, punctuation or a CJK character, is
                // selected on its own.
                result = Pair(textOffset, textOffset + 1)
            }
        }
        return result
    }

    /**
     * 获取word起始坐标
     */
    private fun wordStart(offset: Int): Int {
        // Walks left while the characters are word characters and returns the first one. If the
        // character before offset is not a word character, the result is offset itself.
        var start = offset
        loop@
        while (true) {
            start--
            if (start < 0 || start >= textView.text.length) {
                break@loop
            } else {
                if (isWordChar(textView.text[start])) {
                } else {
                    break@loop
                }
            }
        }
        return start + 1
    }

    /**
     * 获取word末尾坐标
     */
    private fun wordEnd(offset: Int): Int {
        // Walks right from offset and returns the index of the last consecutive word character,
        // stopping at the end of the text.
        var end = offset
        loop@
        while (true) {
            end++
            if (end >= textView.text.length) {
                end--
                break@loop
            }
            if (isWordChar(textView.text[end])) {
                continue@loop
            } else {
                end--
                break@loop
            }
        }
        return end
    }

    /**
     * 是否属于word
     */
    private fun isWordChar(char: Char): Boolean {
        // Word characters are ASCII letters, the apostrophe and any character Character.isDigit
        // accepts. All other characters, CJK included, count as separate one-character units.
        if ('A' <= char && 'Z' >= char || 'a' <= char && 'z' >= char || char == '\''
            || Character.isDigit(char)
        ) {
            return true
        }
        return false
    }

    private fun startSelection(start: Int, end: Int) {
        // There is no layout before the view has been measured, so the handles could not be
        // placed.
        if (textView.layout == null) return
        ensureHandles()
        setupListeners()

        val text = this.textView.text
        // Stored so that setSelection and clearHighlight can add and remove the span on it.
        selectionSpannable = if (text is Spannable) text else null

        if (selectionSpannable == null) return

        setSelection(start, end, false)
        // Dismisses any earlier popups and unregisters from the bus before showing; register below
        // restores the bus registration.
        hideSelection()
        operationPopupWindow.showAnchoredToText(textView, selection.startIndex, selection.endIndex)
        // Both handles are hidden at this point, so refresh() shows them at the new range.
        updateHandles()

        BusProvider.register(this)
    }

    private fun updateHandles() {
        if (startHandle == null || endHandle == null) return
        // Either branch ends in showAt with the current range, which moves a showing handle or
        // shows a hidden one.
        if (startHandle!!.isShowing()) {
            startHandle!!.showAt(selection.startIndex, selection.endIndex)
        } else {
            startHandle!!.refresh()
        }
        if (endHandle!!.isShowing()) {
            endHandle!!.showAt(selection.startIndex, selection.endIndex)
        } else {
            endHandle!!.refresh()
        }

    }

    private fun ensureHandles() {
        if (this.startHandle == null) {
            this.startHandle = SelectionHandleView(textView.context, handleType = SELECT_START)
            // Only the recreated start handle gets this listener; dismissing it unregisters the
            // helper from the bus.
            this.startHandle!!.popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener{
                override fun onDismiss() {
                    BusProvider.unregister(this@SelectionTextHelper)
                }
            })
        }

        if (endHandle == null) {
            endHandle = SelectionHandleView(textView.context, handleType = SELECT_END)
        }
    }

    /**
     * 设置选择值
     */
    fun setSelection(start: Int, end: Int, moveStart: Boolean) {
        // The range is clamped first, so the span and selectedText use the stored, corrected
        // indices.
        clampSelection(start, end, moveStart)
        selectionSpannable?.let {
            if (highlightSpan == null) {
                // One span instance is reused; calling setSpan again on an attached span moves it
                // instead of adding a second highlight.
                highlightSpan = BackgroundColorSpan(highlightColor)
            }
            it.setSpan(highlightSpan, selection.startIndex, selection.endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            selection.selectedText = it.subSequence(selection.startIndex, selection.endIndex).toString()

        }
    }

    /**
     * Rules: empty text or start > end leaves the selection unchanged, and negative values keep
     * the old index. The start is capped at len-1 and the end at len. Example with len 10 and (12,
     * 15): the result is (9, 10). A collapsed (5, 5) becomes (4, 5) when moveStart is true and (5,
     * 6) when it is false.
     */
    private fun clampSelection(start: Int, end: Int, moveStart: Boolean) {
        val text = this.textView.text
        if (text == null) return
        val len = text.length
        if (len != 0) {
            if (start > end) return
            if (start > -1) selection.startIndex = start
            if (end > -1) selection.endIndex = end
            if (selection.startIndex > len - 1) {
                selection.startIndex = len - 1
            }
            if (selection.endIndex > len) {
                selection.endIndex = len
            }
            // Keeps at least one character selected, growing on the side opposite the handle being
            // dragged.
            if (selection.startIndex >= selection.endIndex) {
                if (moveStart) {
                    if (selection.endIndex > 0) {
                        selection.startIndex = selection.endIndex - 1
                    }

                } else if (selection.endIndex < len) {
                    selection.endIndex = selection.startIndex + 1
                }
            }
        }
    }


    /**
     * Delivered only while the helper is registered, that is between startSelection and
     * hideSelection.
     */
    @Subscriber
    private fun onClosePop(event: ClosePopEvent) {
        clearHighlight()
        hideSelection()
    }

    /**
     * 隐藏选择
     */
    fun hideSelection() {
        startHandle?.dismiss()
        endHandle?.dismiss()
        operationPopupWindow.dismiss()

        // Also runs after a touch-down when the helper may not be registered.
        BusProvider.unregister(this)
    }

    /**
     * 清除选择
     */
    fun clearHighlight() {
        // The indices stay as they are. The span object is only detached, so setSelection can
        // attach it again.
        selection.selectedText = null
        selectionSpannable?.removeSpan(highlightSpan)
    }

    /**
     * 释放资源
     */
    fun release() {
        // After release the handles are null; a later long press recreates them through
        // ensureHandles and re-adds the listeners through setupListeners.
        clearHighlight()
        hideSelection()
        endHandle = null
        startHandle = null
        textView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        scrollListener = null
        textView.removeOnAttachStateChangeListener(attachListener)
        attachListener = null
    }

    /**
     * One handle is drawn by this View inside its own PopupWindow; the popup's top is placed at
     * the top of the offset's line.
     */
    inner class SelectionHandleView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val handleType: Int
    ) : View(context, attrs, defStyleAttr) {


        private var lineHeight: Int = 0
        /**
         * Size values are in pixels converted from dp: the handle is 26 wide, the knob 15 across,
         * and the knob sits 6 from the edge.
         */
        private var handleWidth = 26.toPxF()
        /**
         * lineHeight is still 0 here, so the height starts as the width until updateHeight runs.
         */
        private var handleHeight = handleWidth + lineHeight

        private val radius = 15.toPxF() / 2
        private val inset = 6.toPxF()

        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * Filled by getLocationInWindow in showAt and dragTo; extraX and extraY read whatever it
         * last held.
         */
        private val location = IntArray(2)
        val popupWindow = PopupWindow(this)

        private var touchOffsetX = 0f
        private var touchOffsetY = 0f

        init {
            paint.color = context.resources.getColor(R.color.dj)
            paint.style = Paint.Style.FILL_AND_STROKE
            this.popupWindow.isClippingEnabled = false
            this.popupWindow.isSplitTouchEnabled = true
            this.popupWindow.width = handleWidth.toInt()
            updateHeight()
        }

        val extraX: Int
            get() = location[0] + textView.paddingLeft

        val extraY: Int
            get() = location[1] + textView.paddingTop

        val drawTranslateY: Int
            get() = lineHeight

        fun isShowing(): Boolean {
            return popupWindow.isShowing
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.save()
            // Moves the knob down by one line height so it hangs below the selected line rather
            // than over it.
            canvas.translate(0f, drawTranslateY.toFloat())
            canvas.drawCircle(inset + radius, radius, radius, paint)
            if (handleType == 0) {
                // Worked in dp: the circle spans 6 to 21. The start handle's rect fills 13 to 20,
                // squaring the knob's upper right, while the end handle's rect fills 6 to 13,
                // squaring its upper left.
                canvas.drawRect(handleWidth / 2, 0f, handleWidth - inset, radius, paint)
            } else {
                canvas.drawRect(inset, 0f, handleWidth / 2, radius, paint)
            }
            canvas.restore()
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Remembers where inside the handle the finger landed, so that rawX -
                    // touchOffsetX gives the popup's left edge.
                    touchOffsetX = event.getX()
                    touchOffsetY = event.getY()
                }
                MotionEvent.ACTION_MOVE -> {
                    operationPopupWindow.dismiss()
                    if (handleType == 0) {
                        // Adding handleWidth - inset to the start handle's left edge gives roughly
                        // the text x it marks. That is the inverse of showAt's offset of inset
                        // plus the knob diameter, in dp -6 - 15 + 26 - 6 = -1.
                        dragTo(
                            event.rawX - touchOffsetX + handleWidth - inset,
                            event.rawY - touchOffsetY
                        )
                    } else {
                        dragTo(event.rawX - touchOffsetX + inset, event.rawY - touchOffsetY)
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // The bubble is hidden while dragging and shown again at the new range once
                    // the finger lifts.
                    operationPopupWindow.showAnchoredToText(textView, selection.startIndex, selection.endIndex)
                }
                else -> {
                }
            }
            // Consuming every event keeps the MOVE and UP events coming to this handle.
            return true
        }

        /**
         * 拖动修改范围
         */
        private fun dragTo(rawX: Float, rawY: Float) {
            val layout = textView.layout ?: return
            textView.getLocationInWindow(location)
            val isSelectStart = (handleType == SELECT_START)
            val line: Int
            val oldOffset = if (isSelectStart) {
                selection.startIndex
            } else {
                selection.endIndex
            }
            val currentX = rawX - location[0]
            val currentY = rawY - location[1]
            var updateOffset = if (isSelectStart) {
                LessonWidgetUtils.getOffsetForPoint(textView, currentX.toInt(), currentY.toInt())
            } else {
                LessonWidgetUtils.getOffsetForPoint(textView, currentX.toInt(), currentY.toInt(), oldOffset)
            }
            if (isSelectStart) {
                if(updateOffset > selection.endIndex){
                    // A start handle dragged past the end is moved back onto the end's line by
                    // using that line's vertical middle. The end handle does the same with the
                    // start below.
                    line = getLineMiddle(layout, selection.endIndex)

                    updateOffset = LessonWidgetUtils.getOffsetForPoint(textView, currentX.toInt(), line)
                }
            } else {
                if (updateOffset < selection.startIndex) {
                    line = getLineMiddle(layout, selection.startIndex)
                    updateOffset = LessonWidgetUtils.getOffsetForPoint(textView, currentX.toInt(), line)
                }
            }
            // The highlight and popup are redrawn only when the offset actually changed. Only the
            // dragged handle moves; the other keeps its place.
            if (oldOffset != updateOffset) {
                clearHighlight()
                if (isSelectStart) {
                    // moveStart=true makes a collapsed range shrink from the start side, so the
                    // end the user did not drag stays fixed.
                    setSelection(updateOffset, selection.endIndex, true)
                } else {
                    setSelection(selection.startIndex, updateOffset, false)
                }
                this.showAt(selection.startIndex, selection.endIndex)
            }
        }

        /**
         * 获取中线
         */
        private fun getLineMiddle(layout: Layout, offset: Int): Int {
            // Example: a line whose top is 100 and bottom is 140 gives 120.
            val line = layout.getLineForOffset(offset)
            val startY = layout.getLineTop(line)
            return startY + (layout.getLineBottom(line) - startY) / 2
        }

        fun dismiss() {
            popupWindow.dismiss()
        }

        fun refresh() {
            showAt(selection.startIndex, selection.endIndex)
        }

        /**
         * X comes from the offset's horizontal position and Y from the top of its line, both moved
         * into window coordinates with the view's location and padding.
         */
        fun showAt(startIndex: Int, endIndex: Int) {
            val layout = textView.layout ?: return
            this.updateHeight()
            textView.getLocationInWindow(location)
            val offset = if (handleType == 0) startIndex else endIndex
            val currentX = layout.getPrimaryHorizontal(offset)
            val currentY = layout.getLineTop(layout.getLineForOffset(offset))
            if (handleType == 0) {
                if (this.popupWindow.isShowing) {
                    // The width and height of -1 keep the popup's current size when it moves.
                    this.popupWindow.update(
                        (currentX - (inset + radius * 2) + extraX).toInt(),
                        (currentY + extraY).toInt(),
                        -1, -1
                    )
                } else {
                    // Placing the popup's left at x - (inset + diameter) puts the knob's right
                    // edge on the start offset.
                    this.popupWindow.showAtLocation(
                        this@SelectionTextHelper.textView, Gravity.NO_GRAVITY,
                        (currentX - (inset + radius * 2) + extraX).toInt(),
                        (currentY + extraY).toInt()
                    )
                }
            } else {
                if (this.popupWindow.isShowing) {
                    // Placing the popup's left at x - inset puts the knob's left edge on the end
                    // offset.
                    this.popupWindow.update((currentX - inset + extraX).toInt(), (currentY + extraY).toInt(), -1, -1)
                } else {
                    this.popupWindow.showAtLocation(
                        this@SelectionTextHelper.textView, Gravity.NO_GRAVITY,
                        (currentX - inset + extraX).toInt(),
                        (currentY + extraY).toInt()
                    )
                }
            }
        }


        /**
         * 更新高度
         */
        private fun updateHeight() {
            val layout = textView.layout ?: return
            val bounds = Rect()
            layout.getLineBounds(0, bounds)
            lineHeight = bounds.height()
            handleHeight = handleWidth + lineHeight
            // Makes the popup tall enough to hold the knob after onDraw's shift by one line.
            popupWindow.height = handleHeight.toInt()
        }
    }

}
