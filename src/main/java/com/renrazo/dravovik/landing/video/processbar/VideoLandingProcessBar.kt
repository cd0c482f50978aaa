/*
 * Draws a row of numbered circle nodes joined by line segments and drives their progress from
 * ProcessBarData. setNodeCount must be called first, because it builds the alternating circle and
 * line children once and fixes their sizes. setData then stores the data and either fills every
 * line before data.part or animates the current line, while resetting the circles already passed.
 * Special part-stage data does not replace the stored data: it only advances the circle at the
 * stored part, and only when the stored data is a first stage. Both child lists are read with
 * getOrNull, so indices outside the built range are ignored.
 */
package com.renrazo.dravovik.landing.video.processbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.widget.CircleTextProgressBar
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.video.model.ProcessBarData
import kotlin.collections.getOrNull

class VideoLandingProcessBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Every PatchProxy.proxy call in this class receives this field. When that call reports
     * isSupported, the method returns at once, with the proxy's result where it has a return
     * value, and skips its own body.
     */
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val sideMargin = 32.toPx()
    /**
     * nodeSpacing equals the circle width in circleNodeLp, so computeLineItemLength subtracts
     * exactly one circle width per node.
     */
    private val nodeSpacing = 20.toPx()
    /**
     * Stays 0 until setNodeCount receives a positive count, and computeLineItemLength divides by
     * it minus one.
     */
    private var nodeCount = 0

    private var cachedLineItemLength: Int? = null
    /**
     * Both lists are kept in child order: circleItems[i] carries label i+1, and lineItems[i] joins
     * circle i to circle i+1. For n nodes there are n circles and n-1 lines.
     */
    private val circleItems = mutableListOf<VideoLandingProcessBarCircleItem>()
    private val lineItems = mutableListOf<VideoLandingProcessBarLineItem>()
    /**
     * Holds the last non-special data passed to setData; updateCircleProgress reads its part and
     * isFirstStage.
     */
    private var progressData: ProcessBarData? = null

    /**
     * One LayoutParams instance is shared by every circle child.
     */
    private val circleNodeLp = LinearLayout.LayoutParams(20.toPx(), 20.toPx())
    /**
     * Built on first access, which happens in the first addLineItem after nodeCount is set, so the
     * width uses the real node count. Every line child then shares this single instance.
     */
    private val lineNodeLpDelegate =  unsafeLazy{
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBar, changeQuickRedirect, false, 43136);
        if (methodProxy.isSupported) {
            return@unsafeLazy methodProxy.result as LinearLayout.LayoutParams;
        }
        LinearLayout.LayoutParams(getLineItemLength(), 2.toPx()).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Starts gone; only setNodeCount changes its visibility.
     */
    init {
        hideBar()
    }
    private fun hideBar(){
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBar, changeQuickRedirect, false, 43137);
        if (methodProxy.isSupported) {
            return;
        }
        setGone(this)
    }

    private var initialized = false
    fun setNodeCount(nodeCount:Int){
        val methodProxy = PatchProxy.proxy(arrayOf(nodeCount), this@VideoLandingProcessBar, changeQuickRedirect, false, 43142);
        if (methodProxy.isSupported) {
            return;
        }
        // Only the first call does anything. Later calls are ignored even with a different count,
        // so a first call with 0 leaves the bar gone and empty for good.
        if (initialized) return
        initialized = true
        // A single node has nothing to connect, so visibility is tied to having two or more nodes.
        visible(this, nodeCount > 1)
        if (nodeCount > 0) {
            this.nodeCount = nodeCount
            createNodes()
        }
    }

    fun setData(data: ProcessBarData){
        val methodProxy = PatchProxy.proxy(arrayOf(data), this@VideoLandingProcessBar, changeQuickRedirect, false, 43140);
        if (methodProxy.isSupported) {
            return;
        }
        if (!data.isValid) return
        // Special part-stage data goes straight to the circle and is not stored, so progressData
        // keeps the part set by earlier data.
        if (data.isSpecialPartStage) {
            updateCircleProgress(data.partStageIndex, data.partStageTotal)
        } else {
            progressData = data
            if (data.isFirstStage) {
                showCompletedState()
            } else {
                showCurrentState()
            }
        }
    }

    /**
     * Changes something only when the stored data is a first stage. The circle at the stored part
     * gets completed/total, and reaching total switches it to its animation. Example: with stored
     * part 1, (3, 3) finishes the circle labelled 2.
     */
    fun updateCircleProgress(completed: Int, total: Int) {
        val methodProxy = PatchProxy.proxy(arrayOf(completed, total), this@VideoLandingProcessBar, changeQuickRedirect, false, 43146);
        if (methodProxy.isSupported) {
            return;
        }
        progressData?.let {
            if (it.isFirstStage) {
                circleItems.getOrNull(progressData?.part?:-1)?.updateProgress(completed, total)
            }
        }
    }

    private fun showCompletedState() {
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBar, changeQuickRedirect, false, 43151);
        if (methodProxy.isSupported) {
            return;
        }
        progressData?.let {
            // 线条节点展示完成状态
            repeat(it.part) { i -> lineItems.getOrNull(i)?.updateProgress(1, 1) }
            repeat(lineItems.size - it.part) { i -> lineItems.getOrNull(it.part + i)?.updateProgress(0, 1) }

            // Circles before part are reset to their finished, still state; circles after part are
            // left as they are.
            repeat(it.part) { i -> circleItems.getOrNull(i)?.reset() }
            circleItems.getOrNull(it.part)?.updateProgress(0, 100)
        }

    }

    private fun showCurrentState() {
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBar, changeQuickRedirect, false, 43147);
        if (methodProxy.isSupported) {
            return;
        }
        progressData?.let {
            // 更新此时的线条节点进度
            repeat(it.part) { i -> lineItems.getOrNull(i)?.updateProgress(1, 1) }
            lineItems.getOrNull(it.part)?.updateProgress(it.partStageIndex, it.partStageTotal)

            // 更新此时的圆点节点进度
            for (i in 0..it.part) {
                circleItems.getOrNull(i)?.reset()
            }
        }
    }

    private fun createNodes() {
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBar, changeQuickRedirect, false, 43145);
        if (methodProxy.isSupported) {
            return;
        }
        if (nodeCount >= 1) {
            // nodeCount 3 adds circle "1", a line, circle "2", a line, then circle "3"; labels
            // start at 1.
            for (i in 1 until nodeCount) {
                addCircleItem(i.toString())
                addLineItem()
            }
            addCircleItem(nodeCount.toString())
        }
    }

    private fun addCircleItem(nodeText: String) {
        val methodProxy = PatchProxy.proxy(arrayOf(nodeText), this@VideoLandingProcessBar, changeQuickRedirect, false, 43149);
        if (methodProxy.isSupported) {
            return;
        }
        val circleItemView = VideoLandingProcessBarCircleItem(context)
        circleItemView.findViewById<CircleTextProgressBar>(R.id.n2)?.setCenterText(nodeText)
        addView(circleItemView, circleNodeLp)
        // New circles start at 0 of 100, which shows the progress ring rather than the animation.
        circleItemView.updateProgress(0, 100)
        circleItems.add(circleItemView)
    }

    private fun addLineItem() {
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBar, changeQuickRedirect, false, 43138);
        if (methodProxy.isSupported) {
            return;
        }
        val width = getLineItemLength()
        val lineItemView = VideoLandingProcessBarLineItem(context,itemWidth = width)
        addView(lineItemView, getLineNodeLp())
        lineItemView.updateProgress(0, 1)
        lineItems.add(lineItemView)
    }

    private fun getLineItemLength(): Int {
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBar, changeQuickRedirect, false, 43143);
        if (methodProxy.isSupported) {
            return methodProxy.result as Int;
        }
        // Falls back to computing the length on each call while no cached value is held.
        return cachedLineItemLength ?: computeLineItemLength()
    }


    private fun computeLineItemLength(): Int {
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBar, changeQuickRedirect, false, 43144);
        if (methodProxy.isSupported) {
            return methodProxy.result as Int;
        }
        // Example: if 32.toPx() is 96 and 20.toPx() is 60, a 1080 px screen with 3 nodes gives
        // (1080 - 96 - 180) / 2 = 402 px per line. This is only reached with two or more nodes,
        // since one node creates no line.
        val totalWidth = getScreenWidth() - sideMargin
        val totalSpacing = nodeSpacing * nodeCount
        return ((totalWidth - totalSpacing).toFloat() / (nodeCount - 1)).toInt()
    }

    private fun getLineNodeLp(): LinearLayout.LayoutParams {
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBar, changeQuickRedirect, false, 43150);
        if (methodProxy.isSupported) {
            return methodProxy.result as LinearLayout.LayoutParams;
        }
        return lineNodeLpDelegate.value
    }
}
