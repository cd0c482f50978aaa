/*
 * Runs a step-by-step guide overlay on a horizontal RecyclerView: each step takes the non-empty
 * tip at index, scrolls the list until that item is in view, draws a highlight around it and shows
 * the text in one of two inflated panels. start sets index to 0 and begins the chain. When the
 * CoverView highlight reports onFinish, nextTip moves to the next index. finish, or running past
 * the last tip, calls dismiss. attachRecyclerView and setTipLines must be called before start:
 * with no tip lines the first step dismisses at once, and with no LinearLayoutManager no item can
 * be located.
 */
package com.renrazo.dravovik.mine.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.widget.CoverView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R

/**
 * 我的页新手引导遮罩。
 *
 * 该遮罩继承 [CoverView]，依次高亮横向列表中的条目并显示对应的提示文案，
 * 可通过 [start]/[finish] 驱动提示链。
 */
class MineGuideCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoverView(context, attrs, defStyleAttr) {

    /**
     * 列表控件引用，用于监听滚动与计算定位。
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 缓存的横向 LayoutManager，便于读取可见项范围。
     */
    private var layoutManager: LinearLayoutManager? = null

    /** 是否已收到外部 start 请求。 */
    private var startRequested: Boolean = false

    /** 当前提示链是否结束。 */
    private var finished: Boolean = false

    /** 列表进入惯性滑动后，滚动停止时是否执行回调。 */
    @JvmField
    var advanceOnIdle: Boolean = true

    /**
     * 当前提示索引；从 0 开始递增。
     */
    @JvmField
    var index: Int = -1

    /**
     * 提示文案列表。
     */
    @JvmField
    var tipLines: Array<String>? = null

    /**
     * 遮罩内容 view（头部/尾部提示）。
     */
    private var contentView: View? = null

    /**
     * itemWidth is the fixed per-item stride that scrollToItem multiplies by the position to get a
     * scroll offset.
     */
    companion object {
        /** 列表项宽度。 */
        @JvmField
        val itemWidth = 199.toPx()
    }

    /**
     * Keeps index at -1 and advanceOnIdle at false, so no step runs and no scroll callback fires
     * before start.
     */
    init {
        setDrawableGuideLine(false)
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.s3, this, true)
        setBgColor(ContextCompat.getColor(context, R.color.je))
        index = -1
        advanceOnIdle = false
    }

    /** 绑定目标 RecyclerView。 */
    fun attachRecyclerView(list: RecyclerView) {
        setRecyclerView(list)
    }

    /** 设置提示语列表，数量不足时会使用空串补齐。 */
    fun setTipLines(lines: Array<String>, tipCount: Int) {
        tipLines = padTipLines(lines, tipCount)
    }

    private fun padTipLines(lines: Array<String>, tipCount: Int): Array<String> {
        // The result always has exactly tipCount entries. With lines ["a","b"] and tipCount 3 it
        // is ["a","b",""]; with tipCount 1 it is ["a"]. A negative tipCount makes Array throw.
        val padded = Array(tipCount) { lines.getOrNull(it) ?: "" }
        return padded
    }

    /** 绑定列表并缓存 LayoutManager。 */
    private fun setRecyclerView(list: RecyclerView) {
        recyclerView = list
        // This is null when the list uses another LayoutManager type. isItemHidden then treats
        // every item as visible, and getItemRect finds no view.
        layoutManager = list.layoutManager as? LinearLayoutManager
    }

    /** 请求引导开始；required=true 时记录开始请求。 */
    fun start(accumulate: Boolean, required: Boolean = false) {
        // required=true latches startRequested until reset, so later calls with required=false can
        // still start. A start also needs accumulate=true and an unfinished chain, and it returns
        // early if the first tip is already current.
        if (required) {
            startRequested = true
        }
        if (!startRequested || !accumulate || finished) return
        if (index == 0) return
        index = 0
        showCurrentTip()
    }

    /** 将指针推进至末尾，使后续步骤立即 dismiss。 */
    fun finish() {
        // MAX_VALUE is at or above any tip count, so showCurrentTip dismisses and marks the chain
        // finished.
        index = Integer.MAX_VALUE
        showCurrentTip()
    }

    /** 隐藏遮罩但不终止提示链。 */
    fun hide() {
        setVisibility(View.GONE)
    }

    /** 重置状态，允许重新从首个提示开始。 */
    fun reset() {
        startRequested = false
        finished = false
    }

    private fun showCurrentTip() {
        val count = tipLines?.size ?: run {
            dismiss()
            return
        }
        if (index >= count) {
            dismiss()
            return
        }
        var content: String? = ""
        // Skips forward over empty entries and stops at the last entry. For example, ["a","","c"]
        // at index 1 moves to index 2. If the entries up to the end are all empty, the chain
        // dismisses.
        while (true) {
            content = tipLines?.getOrNull(index)
            if (!content.isNullOrEmpty()) {
                break
            }
            if (index + 1 >= count) {
                break
            }
            index++
        }
        if (content.isNullOrEmpty()) {
            dismiss()
            return
        }
        // Every tip but the last uses the a5e text and a5d panel. The last tip, or a single tip,
        // uses a5j and a5i. With three tips, indices 0 and 1 go left and index 2 goes right.
        if ((index < count - 1) && (count > 1)) {
            scrollToItem(index) {
                findViewById<TextView>(R.id.a5e).text = tipLines?.getOrNull(index)
                highlightItem(index)
                showLeftGuide()
            }
        } else {
            scrollToItem(index) {
                findViewById<TextView>(R.id.a5j).text = tipLines?.getOrNull(index)
                highlightItem(index)
                showRightGuide()
            }
        }
    }

    /** 滚动列表使目标项回到可见区域；若已经可见则直接执行回调。 */
    private fun scrollToItem(position: Int, callback: () -> Unit) {
        if (isItemHidden(position)) {
            // Clearing first keeps only one pending callback, the one for the current step.
            recyclerView?.clearOnScrollListeners()
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The callback fires only on an IDLE state that follows a SETTLING state.
                    // Resetting the flag makes it fire once per scroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && advanceOnIdle) {
                        advanceOnIdle = false
                        callback()
                    } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        advanceOnIdle = true
                    }
                }
            })
            val recyclerViewScrollX = recyclerView?.computeHorizontalScrollOffset() ?: 0
            // Targets offset position*itemWidth-1. For example, with itemWidth 600 px, position 2
            // and current offset 300, it scrolls by 2*600-1-300 = 899 px.
            recyclerView?.smoothScrollBy(position * itemWidth - 1 - recyclerViewScrollX, 0)
        } else {
            callback()
        }
    }

    /** 使用 LayoutManager 判断目标项是否脱离可视区域。 */
    private fun isItemHidden(position: Int): Boolean {
        layoutManager?.let { layout ->
            val firstVisibleItem = layout.findFirstVisibleItemPosition()
            val lastVisibleItem = layout.findLastVisibleItemPosition()
            // A position equal to the first visible one counts as visible; otherwise only
            // positions strictly between first and last do. The last visible position counts as
            // hidden and is scrolled to.
            val isVisible =
                if (position <= firstVisibleItem) position >= firstVisibleItem && position <= lastVisibleItem
                else firstVisibleItem + 1 <= position && lastVisibleItem > position
            return !isVisible
        }
        // With no LinearLayoutManager, the item is treated as visible and the callback runs at
        // once.
        return false
    }

    /** 根据目标索引定位 View 并计算遮罩高亮框。 */
    private fun highlightItem(position: Int) {
        getItemRect(position)?.let { rect ->
            setMaskViewPaddingTop(rect.bottom.toInt() + 8.toPx())
            showHighlight(rect, 16.toPxF(), "", object : CoverView.CoverListener {
                override fun onFinish(focusIntercept: Boolean) {
                    // This highlight callback is the only thing that advances the chain. If
                    // getItemRect returns null, no highlight is set up and the chain waits.
                    nextTip()
                }
            })
        }
    }

    /** 取得可见项相对父容器的矩形区域。 */
    private fun getItemRect(position: Int): RectF? {
        layoutManager?.let { layout ->
            val childIndex = position - layout.findFirstVisibleItemPosition()
            val itemView = if (childIndex >= 0) recyclerView?.getChildAt(childIndex) else null
            if (null != itemView) {
                itemView.invalidate()
                val viewLocation = IntArray(2)
                itemView.getLocationInWindow(viewLocation)
                val contentLocation = IntArray(2)
                (parent as? View)?.getLocationInWindow(contentLocation)
                // Coordinates are taken relative to the parent. An item at (120, 400) in the
                // window with the parent at (0, 150) gives left 120 and top 250.
                val viewRelativeX = viewLocation[0] - contentLocation[0]
                val viewRelativeY = viewLocation[1] - contentLocation[1]
                return RectF().apply {
                    left = viewRelativeX.toFloat()
                    right = (viewRelativeX + itemView.width).toFloat()
                    top = viewRelativeY.toFloat()
                    bottom = (viewRelativeY + itemView.height).toFloat()
                }
            }
        }
        return null
    }

    /** 根据高亮区域底部动态调整遮罩的上内边距。 */
    override fun setMaskViewPaddingTop(top: Int) {
        // Only the top padding changes; the other sides are kept.
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }

    /** 推进到下一提示并刷新显示。 */
    private fun nextTip() {
        index++
        showCurrentTip()
    }

    /** 显示左侧提示文案。 */
    private fun showLeftGuide() {
        setVisibility(View.VISIBLE)
        findViewById<ConstraintLayout>(R.id.a5d)?.setVisibility(View.VISIBLE)
        findViewById<ConstraintLayout>(R.id.a5i)?.setVisibility(View.GONE)
    }

    /** 显示右侧提示文案。 */
    private fun showRightGuide() {
        setVisibility(View.VISIBLE)
        findViewById<ConstraintLayout>(R.id.a5d)?.setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.a5i)?.setVisibility(View.VISIBLE)
    }

    /** 结束提示链、移除滚动监听并隐藏遮罩。 */
    private fun dismiss() {
        // finished blocks start until reset. Clearing the listeners drops any scroll callback
        // still waiting.
        finished = true
        recyclerView?.clearOnScrollListeners()
        setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.a5d)?.setVisibility(View.GONE)
        findViewById<ConstraintLayout>(R.id.a5i)?.setVisibility(View.GONE)
    }
}
