/*
 * A home banner carousel. bindBanners hides the view for an empty list. Otherwise it shows the
 * view, builds a BannerPagerAdapter for the auto-scrolling pager, wires the circle indicator to
 * the pager and starts scrolling. It also installs a BannerPageListener that logs a banner show on
 * each page selection. Child views are looked up through findViewByIdCached, which memoises
 * findViewById per id in viewCache. setAutoScrollEnabled lets the host pause and resume scrolling.
 */
package com.renrazo.dravovik.learn.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BannerPagerAdapter
import com.renrazo.base.arch.Analytics as EventReporter
import com.renrazo.common.widget.AutoScrollViewPager
import com.renrazo.common.widget.indicator.CirclePageIndicator
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.show
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.BannerStruct

class LearnHomeBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // height-to-width ratio of the rotating banner
    const val PATTERN = 0.34626865671641793
  }

  private var viewCache: HashMap<Int, View>? = null

  /**
   * Holds the listener added by the latest bindBanners call, so the next call can remove it before
   * adding its own.
   */
  private var pageListener: BannerPageListener? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.ly, this)
  }

  fun bindBanners(banners: List<BannerStruct>, pageName: String = "study_tab",
      rotation: Boolean = false) {

    if (PatchProxy.proxy(
            arrayOf(banners, pageName, (if (rotation) 1 else 0).toByte()), this,
            changeQuickRedirect, false, 40845).isSupported) {
      return
    }

    // Returning here also keeps an empty list from ever reaching BannerPageListener, whose modulo
    // would divide by zero.
    if (banners.isEmpty()) {
      gone()
      return
    }
    show()

    if (rotation) {
      val params: ViewGroup.LayoutParams? =
          (findViewByIdCached(R.id.c3d) as AutoScrollViewPager?)?.layoutParams
      // Only in rotation mode is the pager height reset to screen width minus 40dp, times PATTERN.
      // For example, with a 1080px screen and 40.toPx() giving 120, (1080 - 120) * PATTERN is
      // about 332.4, which truncates to 332px. Without rotation the layout's own height stays.
      params?.height = ((getScreenWidth() - 40.toPx()) * PATTERN).toInt()
      (findViewByIdCached(R.id.c3d) as AutoScrollViewPager?)?.layoutParams = params
    }
    val adapter = BannerPagerAdapter(banners, pageName, rotation)
    (findViewByIdCached(R.id.c3d) as AutoScrollViewPager?)?.let {
      it.adapter = adapter
    }
    (findViewByIdCached(R.id.fp) as CirclePageIndicator?)?.let {
      it.setViewPager(findViewByIdCached(R.id.c3d) as AutoScrollViewPager?)
    }
    (findViewByIdCached(R.id.fp) as CirclePageIndicator?)?.let {
      it.setIndicatorCount(banners.size)
    }
    (findViewByIdCached(R.id.fp) as CirclePageIndicator?)?.let {
      // The indicator is hidden unless the adapter reports more than one real page, so a single
      // banner shows no dots.
      it.visible(adapter.realCount > 1)
    }
    (findViewByIdCached(R.id.c3d) as AutoScrollViewPager?)?.startAutoScroll()
    (findViewByIdCached(R.id.c3d) as AutoScrollViewPager?)?.let {
      // The listener of an earlier bindBanners call is removed, so each page change reports once.
      pageListener?.let { old -> it.removeOnPageChangeListener(old) }
      pageListener = BannerPageListener(banners, pageName)
      it.addOnPageChangeListener(pageListener!!)
    }
  }

  fun setAutoScrollEnabled(enabled: Boolean) {
    if (PatchProxy.proxy(
            arrayOf<Any?>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false,
            40843).isSupported) {
      return
    }

    if (enabled) {
      (findViewByIdCached(R.id.c3d) as AutoScrollViewPager?)?.startAutoScroll()
    } else {
      (findViewByIdCached(R.id.c3d) as AutoScrollViewPager?)?.stopAutoScroll()
    }
  }

  fun findViewByIdCached(resId: Int): View? {
    val result = PatchProxy.proxy(arrayOf<Any?>(resId), this, changeQuickRedirect, false, 40844)
    if (result.isSupported) {
      return result.result as View?
    }

    if (viewCache == null) {
      viewCache = HashMap()
    }
    // getOrPut treats a stored null as absent. An id not found in the layout is therefore looked
    // up again on every call rather than cached.
    return viewCache?.getOrPut(resId, { findViewById<View>(resId) })
  }

  class BannerPageListener(val list: List<BannerStruct>,
      val pageName: String) : ViewPager.OnPageChangeListener {

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float,
        positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
      if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 40841).isSupported) {
        return
      }

      // The modulo maps pager positions beyond the list back onto it. For example, with 3 banners,
      // position 7 logs banner 1.
      list[position % list.size].let {
        EventReporter.logBannerShow(it.schema, pageName, it.content, it.content)
      }
    }
  }
}
