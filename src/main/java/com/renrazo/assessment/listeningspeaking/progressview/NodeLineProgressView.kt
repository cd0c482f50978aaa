/*
 * Lays out a horizontal row of numbered step nodes joined by connector lines, marking the steps
 * before the current index as done. setProgress appends node and line pairs followed by one final
 * node, each built with initViews and given state 1 for done or 0 otherwise.
 */
package com.renrazo.assessment.listeningspeaking.progressview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx

class NodeLineProgressView : LinearLayout {
    companion object {}

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setProgress(currentNodeIndex: Int, nodeCount: Int) {
        // A single node has no line to size, since calculateLineWidth divides by nodeCount - 1, so
        // counts below two draw nothing.
        if (nodeCount <= 1 || currentNodeIndex >= nodeCount) return
        // 左右边距都是75dp，中间有nodeCount个node，nodeCount - 1个line
        val lineWidth = calculateLineWidth(nodeCount)
        for (i in 0..(nodeCount - 2)) {
            // For currentNodeIndex 1 and nodeCount 3, this gives node 1 and its line state 1, then
            // node 2 and its line state 0.
            val nodeState = if (i < currentNodeIndex) 1 else 0
            addNode(nodeState, i + 1)
            addLine(nodeState, lineWidth)
        }
        // The last node is always drawn in state 0 and is numbered nodeCount.
        addNode(0, nodeCount)
    }

    private fun addNode(state: Int, nodeNumber: Int) {
        val progressViewNode = ProgressViewNode(context)
        progressViewNode.initViews()
        progressViewNode.updateNode(state, nodeNumber.toString())
        val layoutParams = LayoutParams(20.toPx(), 20.toPx())
        addView(progressViewNode, layoutParams)
    }

    private fun addLine(state: Int, lineWidth: Int) {
        val progressViewLine = ProgressViewLine(context)
        progressViewLine.initViews()
        progressViewLine.setState(state)
        val layoutParams = LayoutParams(lineWidth, 2.toPx())
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        addView(progressViewLine, layoutParams)
    }

    private fun calculateLineWidth(nodeCount: Int) =
        ((getScreenWidth() - 75.toPx() * 2.0 - 20.toPx() * nodeCount) / (nodeCount - 1)).toInt()
}
