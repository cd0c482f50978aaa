package com.renrazo.dravovik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.StudyPlanItem
import kotlinx.android.synthetic.main.view_make_study_plan_a_card.view.*

class MakeStudyPlanACardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var adapter: CardPagerAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_make_study_plan_a_card, this, true)
        adapter = CardPagerAdapter()
        vp_style_card?.adapter = adapter
        indicator_vp_style_card?.setViewPager(vp_style_card)
        // Page width is the screen width minus 50dp on each side, and height is that width times
        // 1.0472727. With a 1080px screen and 50dp = 150px, that gives 780 × about 816.8.
        adapter?.pageHeight =
                (getScreenWidth() - 50.toPx() * 2) * 1.0472727f
        // The pager is sized to the computed page height.
        vp_style_card?.layoutParams?.height = adapter!!.pageHeight.toInt()
        // 请求重新布局
        vp_style_card?.requestLayout()

    }

    fun bindItems(list: List<StudyPlanItem>) {
        adapter?.setItems(list)
        indicator_vp_style_card?.setIndicatorCount(list.size)
    }

    private class CardPagerAdapter : PagerAdapter() {

        private val items: MutableList<StudyPlanItem> = arrayListOf()

        fun setItems(list: List<StudyPlanItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Return the number of views available.
         * 多于一项时返回 Integer.MAX_VALUE, 用于无限循环翻页
         */
        override fun getCount(): Int {
            if(items.isNotEmpty())
            {
                // A single item reports 1 so it does not loop onto copies of itself.
                return if(items.size == 1) 1 else Integer.MAX_VALUE
            }
            return 0
        }

        var pageHeight: Float = 0.toFloat()

        /**
         *    Create the page for the given position.The adapter is responsible
         *    for adding the view to the container given here, although it only
         *    must ensure this is done by the time it returns from
         *    {@link #finishUpdate(ViewGroup)}.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The position can run far past the list when paging loops, so it is wrapped onto a
            // real item. With 3 items, position 7 shows item 1. This is never reached with no
            // items because the count is then 0.
            val realId = position % items.size
            val view = EZImageView(container.context).apply {
                this.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // Pages use the same width as the height calculation, so they keep that ratio.
            val lp = ViewGroup.LayoutParams(
                    (getScreenWidth() - 50.toPx() * 2),
                    pageHeight.toInt())
            container.addView(view, lp)
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(view)
                    .imageUrl(items[realId].image?.url)
                    .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(lp.width, lp.height))
                    .build())
            return view
        }

        /**
         * Remove a page for the given position.  The adapter is responsible
         * for removing the view from its container, although it only must ensure
         * this is done by the time it returns from [.finishUpdate].
         */
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // The page is detached from the pager before it is released.
            container.removeView(view as View)
            KYViewUtils.release(view)
        }

        /**
         * Determines whether a page View is associated with a specific key object
         * as returned by {@link #instantiateItem(ViewGroup, int)}. This method is
         * required for a PagerAdapter to function properly.
         *
         * @param view   Page View to check for association with <code>object</code>
         * @param obj    Object to check for association with <code>view</code>
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as its key.
            return view == obj
        }
    }
}
