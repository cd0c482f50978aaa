/*
 * Shows one image answer in a LinearLayout, with a coloured mark and an icon laid over it for a
 * right or wrong pick. The layout is inflated once in init and the image view is kept. The mark
 * views are looked up on each call through findCachedView, which memoizes findViewById per id in a
 * lazily created map. Every public method first asks PatchProxy with its own fixed id and returns
 * early when the result reports isSupported.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R

class ImageOptionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var imageView: EZImageView

    init {
        // Inflating with this as root attaches the layout's views as children, so the image view
        // can be found right away.
        this.imageView = inflate(context, R.layout.o3, this).findViewById(R.id.b7y)
    }

    fun loadImage(url: String?) {
        if (PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 51242).isSupported) {
            return
        }
        // All four corners get the same 12f radius, and a null url is passed on to the loader as
        // it is.
        ImageLoaderUtils.loadRoundImageLTRB(this.imageView, url, 12f, 12f, 12f, 12f)
    }

    /**
     * Shows both mark views with the colour and icon for a correct pick; showWrong does the same
     * with its own pair.
     */
    fun showRight() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51244).isSupported) {
            return
        }
        (findCachedView(R.id.b03) as ShapeButton?)?.visible(true)
        // ShapeButton takes its fill colour with setSolidColor.
        (findCachedView(R.id.b03) as ShapeButton?)?.setSolidColor(getColor(R.color.h8))
        (findCachedView(R.id.d9) as ImageView?)?.visible(true)
        (findCachedView(R.id.d9) as ImageView?)?.setImageResource(R.drawable.z4)
    }

    fun showWrong() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51243).isSupported) {
            return
        }
        (findCachedView(R.id.b03) as ShapeButton?)?.visible(true)
        (findCachedView(R.id.b03) as ShapeButton?)?.setSolidColor(getColor(R.color.h9))
        (findCachedView(R.id.d9) as ImageView?)?.visible(true)
        (findCachedView(R.id.d9) as ImageView?)?.setImageResource(R.drawable.z5)
    }

    /**
     * Only visibility changes, so the colour and icon stay on the views until showRight or
     * showWrong sets them again.
     */
    fun hideMarks() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51239).isSupported) {
            return
        }
        (findCachedView(R.id.b03) as ShapeButton?)?.visible(false)
        (findCachedView(R.id.d9) as ImageView?)?.visible(false)
    }

    fun setItemEnable(isClickable: Boolean) {
        if (PatchProxy.proxy(arrayOf(isClickable), this, changeQuickRedirect, false, 51240).isSupported) {
            return
        }
        // Only the enabled flag changes: a disabled row stops firing its click listener, and the
        // grid uses this to lock the other options.
        isEnabled = isClickable
    }

    companion object {

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(i: Int): View? {
        val proxy = PatchProxy.proxy(arrayOf(i), this, changeQuickRedirect, false, 51241)
        if (proxy.isSupported) {
            return (proxy.result as View)
        }
        // The map starts null and is created on the first lookup; a null from findViewById is
        // stored too, so a missing id is searched again next time.
        if (this.viewCache == null) {
            this.viewCache = HashMap<Int, View?>()
        }
        var view = this.viewCache!![i]
        if (view == null) {
            view = this.findViewById(i)
            this.viewCache!![i] = view
        }
        return view
    }
}
