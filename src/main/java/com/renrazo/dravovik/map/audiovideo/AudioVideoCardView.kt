/*
 * Shows one audio/video map section. It has three card slots from the inflated layout, a path that
 * a CardPathDrawer draws on the embedded CourseMapPathView, and node views that are created on
 * each bind and pinned by constraints. bindVideoMap binds cards by slot, sets all icons to one
 * height and gives the path node to the drawer. It then removes the previous bind's node views
 * before placing new ones. addedViews holds only views placed by placeView, so clearing it never
 * touches the inflated children.
 */
package com.renrazo.dravovik.map.audiovideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.map.CourseMapBitmapManager
import com.renrazo.dravovik.map.CourseMapPathView
import com.renrazo.dravovik.map.config.BubbleNodeStyle
import com.renrazo.dravovik.map.config.CheckpointNodeStyle
import com.renrazo.dravovik.map.config.MapCardNode
import com.renrazo.dravovik.map.config.MapSubNode

class AudioVideoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * These fixed sizes are used to centre nodes vertically; the measured height plays no part
         * in that.
         */
        @JvmField
        val normalNodeSize = 56.toPx()
        @JvmField
        val subNodeSize = 38.toPx()
        @JvmField
        val advanceNodeSize = 56.toPx()
    }

    /**
     * Both lists get three entries in initViews, and bindCard pairs entry i of each with card i.
     */
    private val iconViews = mutableListOf<EZImageView?>()
    private val backgroundViews = mutableListOf<View?>()
    private val pathDrawer = CardPathDrawer()

    init {
        initViews()
    }

    private val addedViews = mutableListOf<View>()

    private fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 41370).isSupported) {
            return
        }
        LayoutInflater.from(context).inflate(R.layout.ln, this)
        iconViews.add(findCachedView(R.id.acz))
        iconViews.add(findCachedView(R.id.ad0))
        iconViews.add(findCachedView(R.id.ad1))
        backgroundViews.add(findCachedView(R.id.fj))
        backgroundViews.add(findCachedView(R.id.fk))
        backgroundViews.add(findCachedView(R.id.fl))
        // The drawer instance is kept in pathDrawer, so bindVideoMap can later replace its node
        // without looking the view up again.
        findCachedView<CourseMapPathView>(R.id.ayv)!!.addDrawer(pathDrawer)
    }

    fun bindVideoMap(bitmapManager: CourseMapBitmapManager, data: AudioVideoMapData) {
        if (PatchProxy.proxy(arrayOf(bitmapManager, data), this, changeQuickRedirect, false, 41372).isSupported) {
            return
        }
        var maxImageHeight = 0
        data.cards.forEachIndexed { index, n ->
            bindCard(bitmapManager, n, index)
            // Keeps the largest non-zero imageHeight among the cards. If every height is zero, all
            // icons get height 0.
            n.imageHeight.takeIf { it != 0 }?.also { maxImageHeight = maxOf(maxImageHeight, it) }
        }
        // All three slots get the height, including slots with no card; for example, image heights
        // 0, 120 and 90 give every icon 120.
        iconViews.forEach {
            it?.layoutParams?.height = maxImageHeight
        }
        pathDrawer.node = data.pathNode
        // Clearing first keeps only this bind's nodes; otherwise each bind would stack new views
        // on the old ones. Nodes of any type other than the three below match no branch and are
        // skipped.
        removeAddedViews()
        data.nodes.forEach { mapNode ->
            when (mapNode) {
                is BubbleNodeStyle -> {
                    val view = AudioVideoNormalNodeItem(context).apply { bindConfig(mapNode) }
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    // The node is centred on centerX by its measured width, and its top is centerY
                    // minus half of normalNodeSize. For example, a size of 168 px and a centerY of
                    // 400 give a top of 316.
                    placeView(
                        view,
                        (mapNode.centerX - view.measuredWidth / 2).toFloat(),
                        (mapNode.centerY - normalNodeSize / 2).toFloat()
                    )
                    // Scaling uses the default pivot at the view's centre and changes neither the
                    // layout bounds nor the constraint margins.
                    view.scaleX = 0.8f
                    view.scaleY = 0.8f
                }
                is MapSubNode -> {
                    // Sub nodes are centred with subNodeSize and, unlike the other two kinds, are
                    // not scaled.
                    val view = AudioVideoSubNodeItem(context).apply { bindConfig(mapNode) }
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    placeView(
                        view,
                        (mapNode.centerX - view.measuredWidth / 2).toFloat(),
                        (mapNode.centerY - subNodeSize / 2).toFloat()
                    )
                }
                is CheckpointNodeStyle -> {
                    val view = AudioVideoAdvanceItem(context).apply { bind(bitmapManager, mapNode) }
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    placeView(
                        view,
                        (mapNode.centerX - view.measuredWidth / 2).toFloat(),
                        (mapNode.centerY - advanceNodeSize / 2).toFloat()
                    )
                    view.scaleX = 0.8f
                    view.scaleY = 0.8f
                }
            }
        }
    }

    private fun bindCard(bitmapManager: CourseMapBitmapManager, card: MapCardNode?, index: Int) {
        if (PatchProxy.proxy(arrayOf(bitmapManager, card, index), this, changeQuickRedirect, false, 41373).isSupported) {
            return
        }
        // getOrNull turns a card past the third slot, or a null card, into a no-op.
        val iconView = iconViews.getOrNull(index)
        val backgroundView = backgroundViews.getOrNull(index)
        if (iconView != null && backgroundView != null && card != null) {
            backgroundView.setBackgroundColor(card.backgroundColor)
            bitmapManager.loadNodeImage(card, iconView, R.drawable.qb)
            // View.alpha works on a 0 to 1 scale, and imageAlpha is used on that scale directly.
            iconView.alpha = card.imageAlpha.toFloat()
        }
    }

    private fun placeView(view: View, x: Float, y: Float) {
        if (PatchProxy.proxy(arrayOf(view, x, y), this, changeQuickRedirect, false, 41374).isSupported) {
            return
        }
        // ConstraintSet addresses views by id, so each placed view needs a fresh one. The view is
        // added before clone so the cloned set includes it.
        view.id = View.generateViewId()
        addView(view)
        ConstraintSet().also {
            it.clone(this)
            // Margins from the parent's left and top edges (0 is the parent id) pin the view at x
            // and y truncated to whole pixels.
            it.connect(
                view.id,
                ConstraintSet.LEFT,
                0,
                ConstraintSet.LEFT,
                x.toInt()
            )
            it.connect(
                view.id,
                ConstraintSet.TOP,
                0,
                ConstraintSet.TOP,
                y.toInt()
            )
        }.applyTo(this)
        addedViews.add(view)
    }

    private fun removeAddedViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 41375).isSupported) {
            return
        }
        with(addedViews.iterator()) {
            while (hasNext()) {
                // Removes each view from the layout and from addedViews through the iterator,
                // which leaves the list empty.
                removeView(next())
                remove()
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun <V : View> findCachedView(viewId: Int): V? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(viewId), this, changeQuickRedirect, false, 41371)
        if (result.isSupported) {
            return result.result as V?
        }
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var v = viewCache?.get(viewId)
        // As in the item view, a cached null counts as a miss and the lookup is repeated.
        if (v == null) {
            v = findViewById(viewId)
            viewCache?.put(viewId, v)
        }
        return v as V?
    }
}
