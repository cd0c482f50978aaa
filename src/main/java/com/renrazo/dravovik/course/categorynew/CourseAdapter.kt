/*
 * Shows courses as a two-column grid of square cards, each with a rounded, center-cropped cover
 * image, a lesson-count label and a name, and opens the course's schema through RouteNavigator
 * when a card is tapped. The card size is computed once at construction from the screen width and
 * reused for both the item view's layout params and the image load size, so every card and its
 * requested bitmap share one dimension. The adapter registers itself as its own click listener,
 * and convert simply delegates to bindItem.
 */
package com.renrazo.dravovik.course.categorynew

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.common.utility.UIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.BaseApplication
import com.renrazo.base.RouteNavigator
import com.renrazo.base.utility.ImageLoader
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CourseEntity

class CourseAdapter : BaseQuickAdapter<CourseEntity, BaseViewHolder>(R.layout.course_list_item),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Side length in pixels of every card, fixed once in init for the adapter's lifetime.
     */
    private var itemWidth: Int = 0

    init {
        setOnItemClickListener(this)
        val context: Context = BaseApplication.getApp()
        // two square items per row, minus the horizontal spacing
        itemWidth = (UIUtils.getScreenWidth(context) - UIUtils.dip2Px(context, 180f).toInt()) / 2
    }

    public override fun convert(helper: BaseViewHolder?, item: CourseEntity?) {
        bindItem(helper, item)
    }

    fun bindItem(holder: BaseViewHolder?, item: CourseEntity?) {
        // Width and height are both set to itemWidth so the card is square whatever size the
        // layout file gives it.
        holder?.itemView?.layoutParams?.width = itemWidth
        holder?.itemView?.layoutParams?.height = itemWidth
        // CenterCrop runs before RoundedCorners, so the 6 dp corners are cut on the already
        // cropped square.
        val requestOptions = RequestOptions().transforms(
            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            RoundedCorners(UIUtils.dip2Px(holder?.itemView?.context, 6f).toInt())
        )
        ImageLoader.loadImage(
            holder?.getView<ImageView>(R.id.course_img), item?.imageUrl, true, itemWidth, itemWidth,
            requestOptions, R.drawable.default_loader_image_r6, R.drawable.default_loader_image_r6
        )
        holder?.setText(
            R.id.course_lesson_num,
            holder.itemView?.resources?.getString(R.string.course_lesson_num_format, item?.lessonNum)
        )
        holder?.setText(R.id.course_name, item?.name)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val context = view?.context
        val item = getItem(position)
        RouteNavigator.open(context, item?.schema)
    }
}
