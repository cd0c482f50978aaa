/*
 * Draws one map row as a frame of stacked children: a full-size path view with its drawer, a tips
 * column, a centred progress bar, and at most one bubble item and one plate item. Each item is
 * created on first need and then reused across binds. bind picks the item by the style's class,
 * shows only that one and requests layout. onLayout then places it and the tips at the style's
 * centre point, overriding the frame's own placement.
 */
package com.renrazo.dravovik.map

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.map.audiovideo.AudioVideoAdvanceItem
import com.renrazo.dravovik.map.audiovideo.AudioVideoNormalNodeItem
import com.renrazo.dravovik.map.config.BubbleNodeStyle
import com.renrazo.dravovik.map.config.CheckpointNodeStyle
import com.renrazo.dravovik.map.drawer.PathDrawer
import com.renrazo.dravovik.map.entities.CourseMapNodeEntity

/**
 * One row of the course map: the path through the row, the row's node placed on its centre (a
 * bubble or a plate), the node's tips above it, and a loading mark for the pull header/footer.
 * A tap on the node goes to onDataIconClickListener.
 */
class CourseMapLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Of these, this class calls onNodeClick on a tap, and onLoadStart and onLoadFinish from
     * startLoading and stopLoading; onLoadResult is not called here.
     */
    interface MapLayoutListener {
        fun onNodeClick(node: CourseMapNodeEntity?)
        fun onLoadStart()
        fun onLoadFinish()
        fun onLoadResult(isSuccess: Boolean)
    }

    var onDataIconClickListener: MapLayoutListener? = null
    var currentNode: CourseMapNodeEntity? = null
        private set
    /** The node's view, moved by the guide and the unlock animations. */
    var ivTopAdvance: View? = null
        private set

    private val pathDrawer = PathDrawer()
    private val pathView = CourseMapPathView(context).apply { addDrawer(pathDrawer) }
    private val tipsView = LinearLayout(context).apply {
        id = R.id.apt
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
    private val loadingView = ProgressBar(context).apply { visibility = View.GONE }
    private var bubbleItem: AudioVideoNormalNodeItem? = null
    private var plateItem: AudioVideoAdvanceItem? = null

    init {
        // Turned off so the node and tips, placed by centre point, can draw past the row's edges.
        clipChildren = false
        addView(pathView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(tipsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(loadingView, LayoutParams(32.toPx(), 32.toPx(), Gravity.CENTER))
    }

    fun bindNodes(index: Int, bitmapManager: CourseMapBitmapManager, nodes: List<CourseMapNodeEntity>?) {
        // An index out of range or a null list leaves the row unchanged; the last node gets a null
        // next.
        val node = nodes?.getOrNull(index) ?: return
        bind(bitmapManager, node, nodes.getOrNull(index + 1))
    }

    fun bind(bitmapManager: CourseMapBitmapManager, entity: CourseMapNodeEntity, next: CourseMapNodeEntity?) {
        currentNode = entity
        pathDrawer.node = entity.pathConfig
        val style = entity.nodeStyle
        // Any other style class yields no node view, so both items end up hidden.
        val nodeView: View? = when (style) {
            is BubbleNodeStyle -> (bubbleItem ?: AudioVideoNormalNodeItem(context).also {
                bubbleItem = it
                addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }).apply { bindConfig(style) }
            is CheckpointNodeStyle -> (plateItem ?: AudioVideoAdvanceItem(context).also {
                plateItem = it
                addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }).apply { bind(bitmapManager, style) }
            else -> null
        }
        // These are identity checks, so the item that was not picked is hidden and a reused row
        // never shows both.
        bubbleItem?.visibility = if (nodeView === bubbleItem) View.VISIBLE else View.GONE
        plateItem?.visibility = if (nodeView === plateItem) View.VISIBLE else View.GONE
        // A plate with no title (the row above the last level) shows nothing.
        if (style is CheckpointNodeStyle && style.title.isEmpty()) {
            plateItem?.visibility = View.GONE
        }
        nodeView?.setOnClickListener { onDataIconClickListener?.onNodeClick(currentNode) }
        ivTopAdvance = nodeView
        // The unlock animation fades the node out (leave) and back in (enter).
        val progress = style?.let { if (it.enterProgress > 0f) it.enterProgress else 1f - it.leaveProgress } ?: 1f
        // For example, enterProgress 0 and leaveProgress 0.3 give alpha 0.7; any positive
        // enterProgress wins over leave; a null style gives 1.
        nodeView?.alpha = progress.coerceIn(0f, 1f)
        bindTips((style as? BubbleNodeStyle)?.tips ?: emptyList())
        // Here the mark follows the entity's animation state; startLoading and stopLoading change
        // it directly.
        loadingView.visibility = if (entity.animState?.isLoading == true) View.VISIBLE else View.GONE
        requestLayout()
        pathView.invalidate()
    }

    private fun bindTips(tips: List<String>) {
        // The column is rebuilt on each bind; an empty list hides it, and onLayout then skips it.
        tipsView.removeAllViews()
        tips.forEach { tip ->
            tipsView.addView(TextView(context).apply {
                text = tip
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            })
        }
        tipsView.visibility = if (tips.isEmpty()) View.GONE else View.VISIBLE
    }

    fun startLoading() {
        loadingView.visibility = View.VISIBLE
        onDataIconClickListener?.onLoadStart()
    }

    fun stopLoading() {
        loadingView.visibility = View.GONE
        onDataIconClickListener?.onLoadFinish()
    }

    fun setLoadingFraction(fraction: Float) {
        // Only rotation changes: a fraction of 0.25 turns the mark 90 degrees, and values above 1
        // keep turning.
        loadingView.rotation = 360f * fraction
    }

    /** Puts the node on its centre point and its tips just above it. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Before the first bind there is no style or node view, so only the frame's default layout
        // applies.
        val style = currentNode?.nodeStyle ?: return
        val nodeView = ivTopAdvance ?: return
        val cx = style.centerX.toInt()
        val cy = style.centerY.toInt()
        // For example, centre (540, 120) and a 192×192 node give left 444 and top 24.
        val nodeLeft = cx - nodeView.measuredWidth / 2
        val nodeTop = cy - nodeView.measuredHeight / 2
        nodeView.layout(nodeLeft, nodeTop, nodeLeft + nodeView.measuredWidth, nodeTop + nodeView.measuredHeight)
        if (tipsView.visibility != View.GONE) {
            val tipsLeft = cx - tipsView.measuredWidth / 2
            // The tips' bottom sits 4dp above the node's top, centred on the same x.
            val tipsBottom = nodeTop - 4.toPx()
            tipsView.layout(tipsLeft, tipsBottom - tipsView.measuredHeight, tipsLeft + tipsView.measuredWidth, tipsBottom)
        }
    }
}
