/*
 * Drives a one- or two-step guide overlay on top of a course list RecyclerView. showGuide picks
 * the step count and the first text. Each step finds an item view in the list, converts its window
 * position into the parent's coordinates, pads the cover's layout around it and passes the
 * rectangle to CoverView's showHighlight. When the first highlight's listener finishes, it either
 * chains into the second step, which may smooth-scroll the list and wait for it to settle, or
 * dismisses the cover. Call setRecyclerView first: without a LinearLayoutManager no rectangle is
 * found and nothing is highlighted.
 */
package com.renrazo.dravovik.course.guidecover

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.widget.CoverView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R

class CourseTabGuideCover @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoverView(context, attrs, defStyleAttr) {

    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var pending = false
    private var dismissed = false
    /**
     * 2 when both guides run, so the first step's finish chains into the audio step; any other
     * value makes that finish dismiss instead.
     */
    var guideStep = 0
    /**
     * Index 0 holds the switch text and index 1 the audio text; showGuide stores only arrays with
     * at least two entries.
     */
    var texts: Array<String>? = null
    /** 停止滚动后是否执行 action */
    var autoScrollEnabled = true

    private var guideView: View? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        setDrawableGuideLine(false)
        // Because attachToRoot is true, inflate returns the root, so guideView is this cover
        // itself.
        guideView = LayoutInflater.from(context).inflate(R.layout.ok, this, true)
        setBgColor(ContextCompat.getColor(context, R.color.je))
        // Starting false means an idle state with no settling before it cannot fire a pending
        // action.
        autoScrollEnabled = false
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        this.recyclerView = recyclerView
    }

    fun showGuide(force: Boolean, texts: Array<String>, switchGuide: Boolean, audioGuide: Boolean) {
        // Also hides when given fewer than two texts, because both indexes are read later.
        if (!force || texts.size < 2) {
            hide()
            return
        }

        this.texts = texts
        // When neither flag is set, nothing is shown and the current visibility is left unchanged.
        when {
            switchGuide && audioGuide -> {
                guideStep = 2
                showSwitchText(texts[0])
            }
            switchGuide -> {
                guideStep = 1
                showSwitchText(texts[0])
            }
            audioGuide -> {
                guideStep = 1
                showAudioCourseView(texts[1])
            }
            else -> {

            }
        }
    }

    private fun showSwitchText(content: String) {
        showAudioGuideAt(1)
        showSwitchGuide()
        this.findViewById<TextView>(R.id.a5o).text = content
    }

    private fun showAudioCourseView(content: String) {
        scrollThenRun(3) {
            this.findViewById<TextView>(R.id.a5_).text = content
            showSwitchGuideAt(3)
            showAudioGuide()
            this.findViewById<TextView>(R.id.a5_).text = content
        }
    }

    /**
     * Runs action at once when isItemVisible is false, including when there is no layout manager;
     * otherwise it scrolls the list and defers action until the scroll settles.
     */
    private fun scrollThenRun(index: Int, action: () -> Unit) {
        if (isItemVisible(index)) {
            // Removes every scroll listener registered on the list, not only this cover's, before
            // registering a new one.
            recyclerView?.clearOnScrollListeners()
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // smoothScrollBy moves the list through SETTLING to IDLE. The flag is set on
                    // settling and consumed at idle, so one settle-to-idle cycle runs action once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && autoScrollEnabled) {
                        autoScrollEnabled = false
                        action()
                    } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        autoScrollEnabled = true
                    }

                }
            }
            scrollListener?.let { recyclerView?.addOnScrollListener(it) }
            recyclerView?.smoothScrollBy(0, scrollDistance)
        } else {
            action()
        }
    }

    /**
     * Returns true when index is before the first visible position or at or after the last one.
     * With first=0 and last=3: index 3 gives true, index 2 gives false, index 0 gives false.
     */
    private fun isItemVisible(index: Int): Boolean {
        val lm = layoutManager ?: return false

        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        return when {
            index <= first -> index < first || index > last  // index <= first 的情况
            else -> index >= last || (first + 1 <= index && last <= index) // index > first 的情况
        }
    }

    private fun showAudioGuideAt(index: Int) {
        // The padding uses the unexpanded bottom, placing the layout 8 (via toPx) below the item.
        // The rectangle is then grown 6 on each side and 3 above and below.
        getItemRect(index)?.let { rect ->
            setMaskViewPaddingTop(rect.bottom.toInt() + 8.toPx())

            rect.left = rect.left - 6.toPx()
            rect.right = rect.right + 6.toPx()
            rect.top = rect.top - 3.toPx()
            rect.bottom = rect.bottom + 3.toPx()
            showHighlight(rect, 20.toPxF(), "", object : CoverView.CoverListener {
                override fun onFinish(finished: Boolean) {
                    // Hides the switch panel and swaps the highlight for an empty rectangle before
                    // chaining to the audio step or dismissing.
                    this@CourseTabGuideCover.findViewById<RelativeLayout>(R.id.a5n).visible(false)
                    this@CourseTabGuideCover.showHighlight(RectF(0f, 0f, 0f, 0f),
                        0.toPxF(), "", object : CoverView.CoverListener {
                            override fun onFinish(finished: Boolean) {
                            }
                        })
                    if (guideStep == 2) {
                        texts?.get(1)?.let { showAudioCourseView(it) }
                    } else {
                        dismiss()
                    }
                }
            })
        }
    }

    private fun showSwitchGuideAt(index: Int) {
        // Pads the layout so it starts 98 (via toPx) above the item's top, keeping the panel above
        // the highlight.
        getItemRect(index)?.let { rect ->
            setMaskViewPaddingTop(rect.top.toInt() - 98.toPx())
            showHighlight(rect, 20.toPxF(), "", object : CoverView.CoverListener {
                override fun onFinish(finished: Boolean) {
                    dismiss()
                }
            })
        }
    }

    private fun getItemRect(index: Int): RectF? {
        layoutManager?.let { lm ->
            val first = lm.findFirstVisibleItemPosition()
            // Index 1 is used directly as a child index. Other indexes are shifted by the first
            // visible position, so first=2 and index=3 read child 1.
            val target: View? = if (index == 1) {
                val guideView = recyclerView?.getChildAt(index)
                guideView?.findViewById<View?>(R.id.aq5)
            } else {
                val firstVisible = recyclerView?.getChildAt(index - first)
                firstVisible?.findViewById<View?>(R.id.dz)
            }
            if (target == null) return null

            val viewLocation = IntArray(2)
            target.getLocationInWindow(viewLocation)
            val parentLocation = IntArray(2)
            (parent as? View)?.getLocationInWindow(parentLocation)
            // Subtracting the parent's window position gives coordinates relative to the parent.
            // If the parent is not a View, parentLocation stays zero and window coordinates are
            // used.
            val left = viewLocation[0] - parentLocation[0]
            val top = viewLocation[1] - parentLocation[1]

            return RectF().apply {
                this.left = left.toFloat()
                this.right = (left + target.width).toFloat()
                this.top = top.toFloat()
                this.bottom = (top + target.height).toFloat()
            }
        }
        return null
    }

    override fun setMaskViewPaddingTop(top: Int) {
        guideView.let {
            // Pads the cover itself and keeps its other paddings, which shifts the inflated
            // layout.
            setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }
    }

    private fun showSwitchGuide() {
        this.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.a5n).visible(true)
        findViewById<RelativeLayout>(R.id.a59).visible(false)
    }

    private fun showAudioGuide() {
        this.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.a5n).visible(false)
        findViewById<RelativeLayout>(R.id.a59).visible(true)
    }

    private fun dismiss() {
        dismissed = true
        // Unlike hide, this sets dismissed and clears all of the list's scroll listeners.
        recyclerView?.clearOnScrollListeners()
        this.visibility = View.GONE
    }

    fun hide() {
        // Removes only the listener this cover added and leaves dismissed unchanged.
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollListener = null
        this.visibility = View.GONE
    }

    fun reset() {
        // texts and any registered scroll listener are left as they are.
        guideStep = 0
        pending = false
        dismissed = false
    }

    /**
     * scrollDistance is the vertical offset that scrollThenRun passes to smoothScrollBy, computed
     * once through toPx.
     */
    companion object {
        /* 定义滚动距离量 */
        @JvmField
        val scrollDistance = 360.toPx()
    }
}
