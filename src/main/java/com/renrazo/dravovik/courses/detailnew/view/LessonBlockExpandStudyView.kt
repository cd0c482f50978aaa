/*
 * Shows a titled card with up to three block-item tiles taken from a LessonBlockEntity. bindData
 * sets which tiles are visible from the item count and binds each tile. Binding styles the tile by
 * item type, stores the item's schema and a privilege status in view tags, and sends clicks to
 * clickListener with those tag values. Tiles are indexed by item type in blockViews, so
 * updateProgress can rewrite each tile's privilege-status tag, which the next click reads.
 * bindData must run before updateProgress has any effect, because blockViews is null until the
 * first bind.
 */
package com.renrazo.dravovik.courses.detailnew.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.SparseArrayCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonBlockEntity
import com.renrazo.dravovik.model.nano.LessonBlockProgressStatus

class LessonBlockExpandStudyView : ConstraintLayout, LessonBlockPlaybackListener {
    /**
     * The metadata and playback-state callbacks are empty, so updateProgress is the only listener
     * method that changes this view.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {

    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {

    }

    private var titleView: TextView? = null

    /**
     * These are three fixed tile containers from the inflated layout. Tile n shows blockItems[n -
     * 1] and is bound only when the list holds at least n items.
     */
    private var firstBlockView: View? = null
    private var secondBlockView: View? = null
    private var thirdBlockView: View? = null

    // 按条目类型索引的条目视图
    private var blockViews: SparseArrayCompat<View>? = null

    /**
     * bindData overwrites this listener on each call, so a listener set directly is replaced by
     * the next bind.
     */
    var clickListener: LessonBlockNormalView.OnBlockItemClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every constructor ends here, so the layout is inflated and the child views are looked up
     * before any bind can run.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(context, attrs, defStyleAttrs) {
        initViews()
    }

    private fun initViews() {
        // Inflating with attachToRoot true adds the layout's children to this view, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.dx, this, true)
        firstBlockView = findViewById(R.id.aho)
        secondBlockView = findViewById(R.id.ahp)
        thirdBlockView = findViewById(R.id.ahq)

        titleView = findViewById(R.id.title)
    }

    /**
     * A null entity returns at once and leaves the previous binding untouched. Otherwise a new
     * blockViews map is created, so progress updates reach only tiles bound by this call.
     */
    fun bindData(entity: LessonBlockEntity?, blockitemClickListener: LessonBlockNormalView.OnBlockItemClickListener?) {
        if (entity == null) return
        blockViews = SparseArrayCompat()
        clickListener = blockitemClickListener
        titleView?.text = entity.title

        // Only sizes 1, 2 and 3 match a branch. A null, empty or longer list changes neither
        // visibility nor tile bindings, but blockViews is left empty.
        when (entity.blockItems?.size) {
            1 -> {
                firstBlockView?.visibility = View.VISIBLE
                secondBlockView?.visibility = View.GONE
                thirdBlockView?.visibility = View.GONE

                bindFirstBlock(entity)
            }
            2 -> {
                firstBlockView?.visibility = View.VISIBLE
                secondBlockView?.visibility = View.VISIBLE
                thirdBlockView?.visibility = View.GONE

                bindFirstBlock(entity)
                bindSecondBlock(entity)
            }
            3 -> {
                firstBlockView?.visibility = View.VISIBLE
                secondBlockView?.visibility = View.VISIBLE
                thirdBlockView?.visibility = View.VISIBLE

                bindFirstBlock(entity)
                bindSecondBlock(entity)
                bindThirdBlock(entity)
            }
        }
    }

    private fun applyBlockStyle(
        singleLeftView: ImageView?,
        singleCenterView: ImageView?,
        singleRightView: ImageView?,
        singleView: View?,
        type: Int
    ) {
        // The left image gets rounded left corners and the right image gets rounded right corners,
        // each with an 8 radius converted by toPxF. The three images then read as one strip with
        // rounded outer ends.
        val round = 8.toPxF()
        val rightBitmap = (resources.getDrawable(R.drawable.xh) as? BitmapDrawable)?.bitmap
        singleRightView?.setImageDrawable(
            BitmapDrawable(
                createRoundedBitmap(rightBitmap, 0.0f, 0.0f, round, round)
            )
        )
        val leftBitmap = (resources.getDrawable(R.drawable.xg) as? BitmapDrawable)?.bitmap
        singleLeftView?.setImageDrawable(
            BitmapDrawable(
                createRoundedBitmap(leftBitmap, round, round, 0.0f, 0.0f)
            )
        )

        // Item types 3, 4 and 7 each pick a tile background and a centre icon. Any other type
        // keeps whatever the tile showed before.
        when (type) {
            3 -> {
                singleView?.background = resources.getDrawable(R.drawable.dw)
                singleCenterView?.setImageDrawable(resources.getDrawable(R.drawable.wr))
            }

            4 -> {
                singleView?.background = resources.getDrawable(R.drawable.ho)
                singleCenterView?.setImageDrawable(resources.getDrawable(R.drawable.wm))
            }

            7 -> {
                singleView?.background = resources.getDrawable(R.drawable.cq)
                singleCenterView?.setImageDrawable(resources.getDrawable(R.drawable.wq))
            }
        }
    }

    private fun bindFirstBlock(entity: LessonBlockEntity?) {
        val singleRightView = firstBlockView?.findViewById<ImageView>(R.id.uh)
        val singleLeftView = firstBlockView?.findViewById<ImageView>(R.id.uf)
        val singleCenterView = firstBlockView?.findViewById<ImageView>(R.id.ug)
        // Index 0 is present here because bindData calls this only when the list has at least one
        // item.
        val item = entity?.blockItems?.get(0)
        applyBlockStyle(singleLeftView, singleCenterView, singleRightView, firstBlockView, item?.type ?: 0)

        // A missing schema is stored as an empty string. The privilege status starts at 1 until
        // updateProgress replaces it for this item type.
        firstBlockView?.setTag(R.id.akf, item?.schema ?: "")
        firstBlockView?.setTag(R.id.ak8, 1)

        // The tags are read when the click happens, so any status written later by updateProgress
        // is picked up. The casts rely on the tags holding a String and an Int.
        firstBlockView?.setOnClickListener {
            val schema = it.getTag(R.id.akf) as String
            val privilegeStatus = it.getTag(R.id.ak8) as Int
            clickListener?.onBlockItemClick(privilegeStatus, schema, entity?.type ?: 0, item?.type ?: 0)
        }

        // The map is keyed by item type, and a null item type gives key 0. If two items share a
        // type, the later put wins, and updateProgress then reaches only that tile.
        blockViews?.put(item?.type ?: 0, firstBlockView)
    }

    private fun bindSecondBlock(entity: LessonBlockEntity?) {
        val singleRightView = secondBlockView?.findViewById<ImageView>(R.id.uk)
        val singleLeftView = secondBlockView?.findViewById<ImageView>(R.id.ui)
        val singleCenterView = secondBlockView?.findViewById<ImageView>(R.id.uj)
        // This binds the same way as bindFirstBlock, but for the second item and the second tile's
        // image ids.
        val item = entity?.blockItems?.get(1)
        applyBlockStyle(singleLeftView, singleCenterView, singleRightView, secondBlockView, item?.type ?: 0)

        secondBlockView?.setTag(R.id.akf, item?.schema ?: "")
        secondBlockView?.setTag(R.id.ak8, 1)

        secondBlockView?.setOnClickListener {
            val schema = it.getTag(R.id.akf) as String
            val privilegeStatus = it.getTag(R.id.ak8) as Int
            clickListener?.onBlockItemClick(privilegeStatus, schema, entity?.type ?: 0, item?.type ?: 0)
        }

        blockViews?.put(item?.type ?: 0, secondBlockView)
    }

    private fun bindThirdBlock(entity: LessonBlockEntity?) {
        val singleRightView = thirdBlockView?.findViewById<ImageView>(R.id.un)
        val singleLeftView = thirdBlockView?.findViewById<ImageView>(R.id.ul)
        val singleCenterView = thirdBlockView?.findViewById<ImageView>(R.id.um)
        // This binds the same way as bindFirstBlock, but for the third item and the third tile's
        // image ids.
        val item = entity?.blockItems?.get(2)
        applyBlockStyle(singleLeftView, singleCenterView, singleRightView, thirdBlockView, item?.type ?: 0)

        thirdBlockView?.setTag(R.id.akf, item?.schema ?: "")
        thirdBlockView?.setTag(R.id.ak8, 1)

        thirdBlockView?.setOnClickListener {
            val schema = it.getTag(R.id.akf) as String
            val privilegeStatus = it.getTag(R.id.ak8) as Int
            clickListener?.onBlockItemClick(privilegeStatus, schema, entity?.type ?: 0, item?.type ?: 0)
        }

        blockViews?.put(item?.type ?: 0, thirdBlockView)
    }

    /**
     * Progress entries whose blockItemType has no tile are skipped, because get returns null. Only
     * the privilege-status tag changes; the tile's look stays the same.
     */
    override fun updateProgress(status: LessonBlockProgressStatus?, otherStatus: LessonBlockProgressStatus?) {
        status?.itemProgressList?.forEach {
            blockViews?.get(it.blockItemType)?.setTag(R.id.ak8, it.privilegeStatus)
        }
    }

    /**
     * Returns a same-sized ARGB_8888 copy of the bitmap that is painted only inside a rounded
     * rectangle. The new bitmap starts transparent, so the cut-off corners stay transparent. A
     * null input returns null.
     */
    private fun createRoundedBitmap(
        bitmap: Bitmap?,
        leftTop: Float,
        leftBottom: Float,
        rightTop: Float,
        rightBottom: Float
    ): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val width = bitmap.width
        val height = bitmap.height
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setHasAlpha(true)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0.0F, 0.0F, width.toFloat(), height.toFloat())
        // addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. For example, (round, round, 0, 0) gives [8, 8, 0, 0, 0, 0, 8, 8] in px,
        // which rounds only the two left corners.
        val r = floatArrayOf(
            leftTop, leftTop,
            rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom
        )
        val path = Path()
        path.addRoundRect(rect, r, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return output
    }
}
