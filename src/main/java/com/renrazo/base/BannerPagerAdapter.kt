/*
 * Supplies the pages of a banner ViewPager, one inflated view per banner, and loops swiping by
 * reporting a huge page count when there are two or more banners. instantiateItem maps the pager
 * position to a banner by modulo, inflates either the activity or the plain layout, loads its
 * images and attaches a BannerClickListener. The returned view is itself the page key:
 * isViewFromObject matches it by identity, and destroyItem removes and releases it. Every override
 * first asks PatchProxy and returns at once if PatchProxy reports the call as supported.
 */
package com.renrazo.base

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.inflateLayout
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.BannerStruct

/**
 * activityBanner selects the activity layout, which adds a blurred background image and sizes both
 * images from the screen width minus 40.toPx().
 */
class BannerPagerAdapter(
        val banners: List<BannerStruct>,
        private val pageName:String,
        private val activityBanner: Boolean = false) : PagerAdapter() {
    /** The number of banners (getCount reports more pages so that swiping loops). */
    val realCount: Int
        get() = banners.size

    /**
     * With zero or one banner the real count is reported, so a single banner does not loop; with
     * two or more the pager sees Integer.MAX_VALUE pages.
     */
    override fun getCount(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24565)
        if (proxy.isSupported){
            return proxy.result as Int
        }
        if (banners.isEmpty()) {
            return 0
        } else if (banners.size == 1) {
            return 1
        }
        return Integer.MAX_VALUE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val proxy = PatchProxy.proxy(arrayOf(container, position), this, changeQuickRedirect, false, 24566)
        if (proxy.isSupported){
            return proxy.result
        }
        // Maps any pager position back onto the list: with 3 banners, position 7 gives 7 % 3 = 1,
        // the second banner.
        val pos = position % (if (banners.isNotEmpty()) banners.size else 1)
        val item = banners[pos]
        val view = if (activityBanner)
            inflateLayout(R.layout.item_activity_banner)
        else inflateLayout(R.layout.item_banner)
        val imageIv = view.findViewById<EZImageView>(R.id.banner_image)
        val height: Int
        val width: Int
        if (activityBanner) {
            // 活动banner额外加载背景图
            width = getScreenWidth() - 40.toPx()
            // For a width of 1000 px this gives a height of 346 px for the main image, and the
            // background below is requested at 1000 by 280.
            height = (width * 0.34626865671641793).toInt()
            val backgroundIv = view.findViewById<EZImageView>(R.id.banner_background)
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(backgroundIv).enableBlur()
                    .imageUrl(item.imageUrl)
                    .cornerRadius(20f)
                    .placeHolderRes(R.drawable.banner_placeholder)
                    .errorPlaceHolderRes(R.drawable.banner_placeholder)
                    .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(
                            width,
                            (width * 0.28059701492537314).toInt())
                    )
                    .build())
        } else {
            height = 105.toPx()
            width = getScreenWidth()
        }
        // The main image loads maskImageUrl, while the activity background above loads imageUrl.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(imageIv).enableBlur()
                .imageUrl(item.maskImageUrl)
                .cornerRadius(20f)
                .placeHolderRes(R.drawable.banner_placeholder)
                .errorPlaceHolderRes(R.drawable.banner_placeholder)
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(width, height))
                .build())
        // The listener receives the container so that it can open the schema with the container's
        // context.
        view.setOnClickListener(BannerClickListener(item, container))
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (PatchProxy.proxy(arrayOf(container, position, obj), this, changeQuickRedirect, false, 24564).isSupported){
            return
        }
        // obj is the view that instantiateItem returned for this position, so it can be removed
        // directly before it is released.
        val view = obj as View
        container.removeView(view)
        KYViewUtils.releaseView(view)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(view, obj), this, changeQuickRedirect, false, 24567)
        if (proxy.isSupported){
            return proxy.result as Boolean
        }
        return view === obj
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
