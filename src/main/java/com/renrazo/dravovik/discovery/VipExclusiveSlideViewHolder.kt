/*
 * Renders a titled, horizontally scrolling row of VIP items inside a host header view, and opens
 * an item's schema when it is tapped. The outer holder finds the header's title, hidden "more"
 * label and RecyclerView, and gives that list a SimpleAdapter; bindData later copies the cell's
 * item list into the adapter and refreshes it. So bindHeaderView must run before bindData. The
 * adapter binds image, title, subtitle and a click listener per row, and registers rows for
 * impressions when both impression objects are present. Every method first lets PatchProxy take
 * the call through its quickRedirect and returns at once if it does.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.article.common.impression.b_2
import com.bytedance.article.common.impression.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.RouteNavigator
import com.renrazo.base.ui.ScreenUtils
import com.renrazo.base.impression.ImpressionHelper as ImpressionGroup
import com.renrazo.base.utility.ImageLoader
import com.renrazo.dravovik.R
import com.renrazo.dravovik.common.CommonSpacingItemDecoration
import com.renrazo.dravovik.entities.VipExclusiveItemEntity
import com.renrazo.dravovik.entities.VipExclusiveCellEntity

/**
 * Both impression arguments may be null; they are passed unchanged to the adapter, which then
 * skips impression binding.
 */
class VipExclusiveSlideViewHolder(
    private val impressionHelper: ImpressionGroup?,
    private val impressionContext: b_2?
) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    private var titleView: TextView? = null
    private var moreView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SimpleAdapter? = null

    /**
     * Before this runs, the view fields and adapter are null, so bindData's safe calls do nothing.
     */
    fun bindHeaderView(headerView: View) {
        if (PatchProxy.isSupport(arrayOf(headerView), this, quickRedirect, false, 13560, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(headerView), this, quickRedirect, false, 13560, arrayOf(View::class.java), Void.TYPE)
            return
        }

        titleView = headerView.findViewById(R.id.lesson_title)
        moreView = headerView.findViewById(R.id.lesson_more)
        moreView?.visibility = View.GONE
        recyclerView = headerView.findViewById(R.id.lesson_recyclerview)

        // Items are spaced with 6dp values, and the start and end edges below get 16dp so the row
        // is inset at both ends.
        val spacingItemDecoration = CommonSpacingItemDecoration(ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(6))
        spacingItemDecoration.setIncludeStartEdge(true)
        spacingItemDecoration.setStartEdgeSize(ScreenUtils.dpToPx(16))
        spacingItemDecoration.setIncludeEndEdge(true)
        spacingItemDecoration.setEndEdgeSize(ScreenUtils.dpToPx(16))

        adapter = SimpleAdapter(impressionHelper,impressionContext)
        // A fresh adapter and decoration are made on each call, so binding the same header twice
        // adds a second spacing decoration.
        recyclerView?.run {
            addItemDecoration(spacingItemDecoration)
            // Inside run, recyclerView?.context is the same RecyclerView's own context.
            layoutManager = LinearLayoutManager(recyclerView?.context, LinearLayoutManager.HORIZONTAL, false)
            // The qualified this is needed because a bare adapter inside run refers to the
            // RecyclerView's own property.
            adapter = this@VipExclusiveSlideViewHolder.adapter
            // Nested scrolling is turned off so this horizontal list does not take part in the
            // parent's nested scroll.
            isNestedScrollingEnabled = false
        }
    }

    fun bindData(vipExclusiveCellEntity: VipExclusiveCellEntity) {
        if (PatchProxy.isSupport(arrayOf(vipExclusiveCellEntity), this, quickRedirect, false, 13561, arrayOf(VipExclusiveCellEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(vipExclusiveCellEntity), this, quickRedirect, false, 13561, arrayOf(VipExclusiveCellEntity::class.java), Void.TYPE)
            return
        }

        titleView?.text = vipExclusiveCellEntity.title
        // The adapter replaces its list, then the full refresh below redraws every row, because no
        // finer change events are sent.
        adapter?.setData(vipExclusiveCellEntity)
        adapter?.notifyDataSetChanged()
    }


    class SimpleAdapter(
        private val impressionHelper: ImpressionGroup?,
        private val impressionContext: b_2?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        private var items = ArrayList<VipExclusiveItemEntity>()

        /**
         * The cell's items list must be non-null, or the !! throws before anything is added.
         */
        fun setData(data: VipExclusiveCellEntity) {
            if (PatchProxy.isSupport(arrayOf(data), this, quickRedirect, false, 13562, arrayOf(VipExclusiveCellEntity::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(data), this, quickRedirect, false, 13562, arrayOf(VipExclusiveCellEntity::class.java), Void.TYPE)
                return
            }
            // Clearing first makes this a replace rather than an append, while duplicates in the
            // source list are kept as they are.
            items.clear()
            items.addAll(data.items!!)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (PatchProxy.isSupport(arrayOf(parent, viewType), this, quickRedirect, false, 13563, arrayOf(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parent, viewType), this, quickRedirect, false, 13563, arrayOf(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java) as RecyclerView.ViewHolder
            }
            // Only one view type exists, so viewType is ignored and every row inflates the same
            // layout without attaching it to the parent.
            return VipExclusiveViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vip_exclusive_item_layout, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (PatchProxy.isSupport(arrayOf(holder, position), this, quickRedirect, false, 13564, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(holder, position), this, quickRedirect, false, 13564, arrayOf(RecyclerView.ViewHolder::class.java, Int::class.java), Void.TYPE)
                return
            }
            val item: VipExclusiveItemEntity = items[position]


            // Register the item view for impression tracking
            if (impressionHelper != null && impressionContext != null && holder.itemView is ImpressionView) {
                impressionHelper.bindImpression(impressionContext, item as d, holder.itemView as ImpressionView)
            }
            // Rows that are not VipExclusiveViewHolder are still registered for impressions above,
            // but get no content or click handling.
            if (holder is VipExclusiveViewHolder) {
                // The same 8dp radius is passed for all four corners of the image.
                val corner = ScreenUtils.dpToPxFloat(8)
                item.apply {
                    val imageUrl = this.imageUrl
                    ImageLoader.loadImage(holder.imageView, imageUrl, corner, corner, corner, corner)
                    // A new listener is set on every bind, so a recycled view always navigates to
                    // the item it currently shows.
                    holder.itemView.setOnClickListener(ItemClickListener(holder,this))
                    holder.titleView.text = title
                    holder.subTitleView.text = subTitle
                }
            }

        }

        class ItemClickListener(private val holder: RecyclerView.ViewHolder, private val item: VipExclusiveItemEntity): View.OnClickListener {
            companion object {
                @JvmField
                var quickRedirect: ChangeQuickRedirect? = null
            }


            override fun onClick(v: View?) {
                // The click is reported to ClickAgent before the redirect check, so it is recorded
                // even when PatchProxy takes over the call.
                ClickAgent.onClick(v)
                if(PatchProxy.isSupport(arrayOf(v), this, quickRedirect, false, 13570, arrayOf(View::class.java), Void.TYPE)){
                    PatchProxy.accessDispatch(arrayOf(v), this, quickRedirect, false, 13570, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // The cast holds because this listener is only attached in onBindViewHolder when
                // the holder is a VipExclusiveViewHolder.
                RouteNavigator.navigate((holder as VipExclusiveViewHolder).context, item.schema)
            }

        }

        override fun getItemCount(): Int {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false, 13565, arrayOf<Class<*>>(), Int::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false, 13565, arrayOf<Class<*>>(), Int::class.java) as Int
            }
            return items.size
        }

        /**
         * A single constant type keeps every row in one recycling pool, which fits
         * onCreateViewHolder ignoring viewType.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        inner class VipExclusiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The item view's context is kept for the click listener, which navigates with it.
             */
            val context: Context = itemView.context
            val imageView: ImageView = itemView.findViewById(R.id.vip_lesson_image)
            val titleView: TextView = itemView.findViewById(R.id.vip_title)
            val subTitleView: TextView = itemView.findViewById(R.id.vip_sub_title)
        }

    }
}
