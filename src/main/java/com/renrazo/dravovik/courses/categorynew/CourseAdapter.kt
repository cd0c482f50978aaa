/*
 * Shows lessons as square cards in a list and opens a lesson's schema when its card is tapped. The
 * constructor computes one cell size from two values returned by o.a and o.b, and bind applies
 * that size to the card's width and height and to its image request. The adapter registers itself
 * as its own item click listener.
 */
package com.renrazo.dravovik.courses.categorynew

import android.view.View
import com.bytedance.common.utility.o
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonInfo

class CourseAdapter : BaseQuickAdapter<LessonInfo, BaseViewHolder>(R.layout.ej),
        BaseQuickAdapter.OnItemClickListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Side length of each square card in pixels, set once at construction.
     */
    private var itemWidth = 0

    init {
        this.onItemClickListener = this
        val context = BaseApplication.getAppContext()
        val screenWidth = o.a(context)
        val mEdgeMargin = o.b(context, 180f).toInt()
        // Example: with 1080 and 180, the cell is (1080 - 180) / 2 = 450; integer division drops
        // any odd remainder.
        itemWidth = (screenWidth - mEdgeMargin) / 2
    }

    /**
     * Takes nullable arguments: a null helper skips every view update, and a null item loads a
     * null URL and sets null texts.
     */
    fun bind(helper: BaseViewHolder?, item: LessonInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(helper, item), this, changeQuickRedirect, false, 33329).isSupported) {
            return
        }
        // Set item width and height
        helper?.itemView?.layoutParams?.width = itemWidth
        helper?.itemView?.layoutParams?.height = itemWidth
        // The image request uses the same square size, so the loaded image matches the cell.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(helper?.getView<EZImageView>(R.id.ue))
            .imageUrl(item?.imageUrl)
            .cornerRadius(6f)
            .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(itemWidth, itemWidth))
            .placeHolderRes(R.drawable.eh)
            .errorPlaceHolderRes(R.drawable.eh)
            .build())

        // The count label is formatted from a string resource, with lessonCount as its argument.
        helper?.setText(R.id.ui, helper.itemView.resources?.getString(R.string.mb, item?.lessonCount))
        helper?.setText(R.id.un, item?.title)
    }

    override fun convert(helper: BaseViewHolder, item: LessonInfo?) {
        bind(helper, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(adapter, view, position), this, changeQuickRedirect, false, 33330).isSupported) {
            return
        }
        // A null item passes a null schema to SchemaHandler.
        SchemaHandler.openSchema(view?.context, getItem(position)?.schema)
    }
}
