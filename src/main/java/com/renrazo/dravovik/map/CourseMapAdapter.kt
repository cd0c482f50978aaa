/*
 * Binds each course map row to a CourseMapLayout. convert hands straight off to convert2, which
 * gives the layout the item's position, the shared bitmap manager and the whole data list, then
 * passes on the icon click listener.
 */
package com.renrazo.dravovik.map

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.dravovik.R
import com.renrazo.dravovik.map.entities.CourseMapNodeEntity

class CourseMapAdapter(private val controllerManager: CourseMapBitmapManager) :
    BaseQuickAdapter<CourseMapNodeEntity, BaseViewHolder>(R.layout.f6) {

    @JvmField
    var onDataIconClickListener: CourseMapLayout.MapLayoutListener? = null
    /**
     * Forty percent of the screen width, and also used as each row's height, so a 1080 px wide
     * screen gives rows 432 px high.
     */
    @JvmField
    var itemWidth = getScreenWidth() * 0.4f
    @JvmField
    var itemWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(itemWidth.toInt(), View.MeasureSpec.EXACTLY)


    public override fun convert(holder: BaseViewHolder?, item: CourseMapNodeEntity?) {
        convert2(holder, item)
    }

    fun convert2(holder: BaseViewHolder?, item: CourseMapNodeEntity?) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 41205).isSupported) {
            return
        }
        val index = getItemPosition(item)
        val view = holder?.getView<CourseMapLayout>(R.id.b8j)
        holder?.itemView?.layoutParams?.height = itemWidth.toInt()
        // The layout receives the full list rather than the single item, so it can use
        // neighbouring entries around index.
        view?.bindNodes(index, controllerManager, data)
        // The listener is copied at bind time, so assigning onDataIconClickListener later reaches
        // only rows bound afterwards.
        view?.apply {
            onDataIconClickListener = this@CourseMapAdapter.onDataIconClickListener
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
