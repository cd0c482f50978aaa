/*
 * Shows a carousel of banners that scrolls on its own, with a dot indicator, and hides itself when
 * there are no banners. bindBanners sizes the pager from the screen width and installs a
 * BannerPagerAdapter. It then links the indicator, starts auto-scroll and swaps in a page listener
 * that reports each selected banner. setAutoScrollEnabled lets the host pause and resume
 * scrolling. Child views are looked up by id through findCachedView.
 */
package com.renrazo.dravovik.activity.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.renrazo.base.BannerPagerAdapter
import com.renrazo.base.arch.Analytics
import com.renrazo.common.widget.AutoScrollViewPager
import com.renrazo.common.widget.indicator.CirclePageIndicator
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.BannerStruct

/**
 * 活动 tab 的轮播 banner
 */
class ActivityTabBanner @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created on the first findCachedView call and maps a view id to the view found for it; a
     * stored null is looked up again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Kept so a rebind can detach the previous listener; without that, listeners would stack and
     * one selection would be reported once per bind.
     */
    private var pageChangeListener: BannerPageChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.b8, this)
    }

    /**
     * Can be called again with new data; an empty list only hides the view and returns, leaving
     * the earlier adapter and listener attached.
     */
    fun bindBanners(bannerList: List<BannerStruct>, pageName: String) {
        if (bannerList.isEmpty()) {
            setGone()
            return
        }

        visible()
        // Height is (screen width minus 40 passed through toPx) times the fixed factor, truncated;
        // a 1000 px difference gives 346 px. The params are assigned back so the new height takes
        // effect.
        val params = ((findCachedView(R.id.bva)) as AutoScrollViewPager?)?.layoutParams
        params?.height = (((getScreenWidth() - 40.toPx()) * 0.34626865671641793).toInt())
        ((findCachedView(R.id.bva)) as AutoScrollViewPager?)?.layoutParams = params

        val adapter = BannerPagerAdapter(bannerList, pageName, true)

        (findCachedView(R.id.bva) as AutoScrollViewPager?)?.adapter = adapter
        (findCachedView(R.id.fl) as CirclePageIndicator?)?.setViewPager((findCachedView(R.id.bva) as AutoScrollViewPager?))
        (findCachedView(R.id.fl) as CirclePageIndicator?)?.setIndicatorCount(bannerList.size)
        (findCachedView(R.id.fl) as CirclePageIndicator?)?.visible(adapter.banners.size > 1)
        (findCachedView(R.id.bva) as AutoScrollViewPager?)?.startAutoScroll()
        // Detach the listener from the previous bind before adding the new one.
        pageChangeListener?.let { (findCachedView(R.id.bva) as AutoScrollViewPager?)?.removeOnPageChangeListener(it) }
        val listener = BannerPageChangeListener(bannerList)
        pageChangeListener = listener
        (findCachedView(R.id.bva) as AutoScrollViewPager?)?.addOnPageChangeListener(listener)
    }

    /**
     * Lets the host pause or resume paging without rebinding.
     */
    fun setAutoScrollEnabled(autoScrollEnabled: Boolean) {
        if (autoScrollEnabled) {
            (findCachedView(R.id.bva) as AutoScrollViewPager?)?.startAutoScroll()
        } else {
            (findCachedView(R.id.bva) as AutoScrollViewPager?)?.stopAutoScroll()
        }
    }

    /**
     * Lazily builds the cache and falls back to findViewById on a miss.
     */
    fun findCachedView(@IdRes id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    class BannerPageChangeListener(private val bannerList: List<BannerStruct>) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * The modulo keeps any reported position inside the list; with 3 banners, position 7 maps
         * to index 1 and is reported as slot 2, because the report is 1-based.
         */
        override fun onPageSelected(position: Int) {
            val realPosition = position % bannerList.size

            val pair = bannerList[realPosition]
            Analytics.reportBannerShow(pair.gdMap,realPosition + 1)
        }

    }
}
