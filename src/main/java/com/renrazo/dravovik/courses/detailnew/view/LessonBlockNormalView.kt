/*
 * Renders one lesson block as a horizontal row: a line, a connector and an icon beside a container
 * holding one LessonBlockNormalItemView per block item. bindBlock rebuilds the item views and
 * records each under its item type, so updateProgress and updateItemScore reach only items from
 * the latest bind. Each item view carries its schema and a status as tags; those updates overwrite
 * the tags, and the click listener reads them at click time.
 */
package com.renrazo.dravovik.courses.detailnew.view

import android.content.Context
import android.graphics.RectF
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.collection.SparseArrayCompat

import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonBlockEntity
import com.renrazo.dravovik.model.nano.LessonBlockProgressStatus
import com.ss.android.article.base.utils.TouchDelegateHelper

class LessonBlockNormalView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr), LessonBlockPlaybackListener {

    private var lineView: View? = null
    private var connectLine: View? = null
    private var iconView: ImageView? = null
    private var itemContainer: LinearLayout? = null
    // Rebuilt on every bindBlock and keyed by item type, so when two items share a type only the
    // later one gets progress and score updates.
    private var itemViewsByType: SparseArrayCompat<View>? = null
    private var blockEntity: LessonBlockEntity? = null

    var itemClickListener: OnBlockItemClickListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.fq, this, true)
        orientation = LinearLayout.HORIZONTAL
        connectLine =findViewById(R.id.xv);
        lineView = findViewById(R.id.xw)
        iconView = findViewById(R.id.xx)
        itemContainer = findViewById(R.id.xu)
    }

    // Returns the item container's bounds in screen pixels; with no container, or before layout,
    // the size is zero.
    fun getBlockRectF(): RectF {
        val posLocationOnScreen = IntArray(2)
        itemContainer?.getLocationOnScreen(posLocationOnScreen)
        val rect = RectF()
        rect.left = posLocationOnScreen[0].toFloat()
        rect.top = posLocationOnScreen[1].toFloat()
        rect.right = (posLocationOnScreen[0] + (itemContainer?.width ?: 0)).toFloat()
        rect.bottom = (posLocationOnScreen[1] + (itemContainer?.height ?: 0)).toFloat()
        return rect
    }

    fun bindBlock(block: LessonBlockEntity?, preBlock: LessonBlockEntity?, headerPosition: Int, itemClickListener: OnBlockItemClickListener?) {

        // A null block returns early and leaves the previous binding, listener and views in place.
        if (block == null) {
            return
        }
        this.blockEntity = block
        lineView?.visibility = if (headerPosition == 0) View.INVISIBLE else View.VISIBLE
        // The connector is hidden when there is no previous block or its type is 3 or 8; any other
        // previous type shows it.
        var hideConnectLine = (preBlock?.type == 3
                || preBlock?.type == 8)
                || preBlock == null
        connectLine?.visibility = if (hideConnectLine) View.GONE else View.VISIBLE
        iconView?.setImageResource(R.drawable.sg)
        // bind items
        itemContainer?.removeAllViews()
        itemViewsByType = SparseArrayCompat()
        val itemList = block.blockItems
        itemList?.forEachIndexed { i, item ->
            // Create item view

            // Bind item view
            val itemView = LessonBlockNormalItemView(context).apply {
                this.mItemClickListener = itemClickListener
                bindItem(item, headerPosition)
                setTag(R.id.akf, item.schema)
                setTag(R.id.ak8, 1)
            }
            itemContainer?.addView(itemView)
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tags are read at click time, not captured, so later updateProgress and
                    // updateItemScore calls change what is reported.
                    val schema = v?.getTag(R.id.akf) as String;
                    val status = v?.getTag(R.id.ak8) as Int;
                    // Uses this view's own listener field, assigned after the loop, while the item
                    // view itself got the parameter directly.
                    this@LessonBlockNormalView.itemClickListener?.onBlockItemClick(status, schema, block.type , item.type)
                }

            })
            itemViewsByType?.put(item.type, itemView)
            // set guide hot area
            if (i == 0) {
                // Only the first item gets its touch area widened, by 22 converted with toPxF as
                // the second of the four edge values.
                TouchDelegateHelper.of(itemView)
                        .delegate(0f, 22.toPxF(), 0f, 0f)
            }
        }
        this.itemClickListener = itemClickListener
    }

    // Resets the icon and both lines first, so a null status leaves that reset state; each entry
    // then updates the item view of its type, and entries without a view are skipped.
    override fun updateProgress(blockProgressStatus: LessonBlockProgressStatus?, preBlockProgressStatus: LessonBlockProgressStatus?) {
        // reset view
        iconView?.setImageResource(R.drawable.sg)
        lineView?.setBackgroundColor(resources.getColor(R.color.dn))
        connectLine?.setBackgroundColor(resources.getColor(R.color.dn))
        // set progress by block
        blockProgressStatus?.itemProgressList?.forEach {
            val view = itemViewsByType?.get(it.blockItemType)
            (view as? LessonBlockNormalItemView)?.updateProgressStatus(it)
            view?.setTag(R.id.ak8, it.privilegeStatus)
        }
    }

    /**
     * 更新两个位置：Item cell view中的分数；Item view中的schema
     *
     */
    fun updateItemScore(score: String, schema: String, blockItemType: Int, retry: Boolean) {
        // Does nothing when no item of blockItemType was bound; otherwise the score goes to the
        // item view and the schema replaces the tag read on click.
        val view = itemViewsByType?.get(blockItemType)
        (view as? LessonBlockNormalItemView)?.setScore(score, retry)
        view?.setTag(R.id.akf, schema)
    }

    fun updateMediaState(meta: MediaMetadataCompat?, state: PlaybackStateCompat?) {
        onMetadataChanged(meta)
        onPlaybackStateChanged(state)
    }

    override fun onMetadataChanged(meta: MediaMetadataCompat?) {

    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {

    }

    fun reset() {

    }
    interface OnBlockItemClickListener {
        fun onBlockItemClick(status: Int, blockItemSchema: String, blockType: Int, blockItemType: Int)
    }
}
