/*
 * Keeps references to a notice row's views and fills them from a CommonNoticeModule. initViews
 * must run first to capture the root view, its context and four child views. bindData then sets
 * the title and subtitle, loads the icon and arrow images, logs a cell show and sets a click
 * handler that opens the module's schema. Each method first consults PatchProxy using the static
 * changeQuickRedirect and returns early when the call is reported as supported.
 */
package com.renrazo.dravovik.home.adapter.notice

import android.content.Context
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.model.nano.CommonNoticeModule

class NoticeViewHolder {
    /**
     * These fields stay null until initViews runs. Before then, bindData's safe calls skip the
     * text and click setup.
     */
    private var rootView: View? = null
    private var context: Context? = null
    private var iconImage: EZImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var arrowImage: EZImageView? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun initViews(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 42140).isSupported) {
            return
        }
        this.rootView = view
        this.context = view.context
        this.iconImage = view.findViewById(R.id.a8g)
        this.titleView = view.findViewById(R.id.a8i)
        this.subtitleView = view.findViewById(R.id.a8f)
        this.arrowImage = view.findViewById(R.id.b38)

    }

    fun bindData(data: CommonNoticeModule?) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 42139).isSupported) {
            return
        }
        // A null module leaves the views as they were after any previous bind.
        if (data == null) {
            return
        }
        titleView?.text = data.title

        subtitleView?.text = data.subtitle

        val b = OLImageRequestBuilder(iconImage)
        // The icon is requested at 40 by 41, converted through toPx.
        val width = 40.toPx()
        val height = 41.toPx()
        ImageLoaderUtils.loadImage(b
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(width, height))
                .imageUrl(data.icon).build())

        // A non-empty arrowImgUrl is loaded from its URL, while a null or empty one falls back to
        // the bundled drawable a2l. Both are sized 28 by 28 through toPx.
        if (data.arrowImgUrl?.isNotEmpty() == true) {
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(this.arrowImage)
                    .imageUrl(data.arrowImgUrl)
                    .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(28.toPx(), 28.toPx()))
                    .build())
        } else {
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(this.arrowImage).imageResId(R.drawable.a2l)
                    .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(28.toPx(), 28.toPx()))
                    .build())
        }

        // The show is logged on every bindData call with an empty name, so rebinding the same row
        // logs it again.
        HomeEventLogger.logCellShowWithParams("", map = data.gpMap)

        // This replaces any earlier listener. The schema is opened with the context captured in
        // initViews before the click is logged, the reverse of the order used in TodayExercise.
        rootView?.setOnClickListener{
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 42138).isSupported) {
                return@setOnClickListener
            }
            SchemaHandler.openSchema(this.context, data.btn.schema)
            HomeEventLogger.logButtonClickWithParams("", map = data.gpMap)
        }
    }
}
