/*
 * Binds each LatestAudioCourseInfo row of a list: a 60×60 cover image loaded through
 * ImageLoaderUtils, the lesson title, and a meta line. The meta line joins the lessonMeta entries
 * with "|" bars, and each bar is covered by a small drawable span; a colored label is appended
 * when the lesson is latest. convert hands each row to bindItem. bindItem also installs an
 * ItemClickListener on the row view and logs a cell-show event when gdMap is present. The listener
 * keeps the row's info and holder, logs a click with gdMap and opens the info's schema using the
 * row view's context.
 */
package com.renrazo.dravovik.course.audio

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.article.common.impression.ImpressionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.DrawableSpan
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.impression.DravovikImpressionManager
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.CourseTabLogger
import com.renrazo.dravovik.model.nano.LatestAudioCourseInfo

/**
 * Every item uses the row layout R.layout.s9; holder and item arrive nullable, and each step in
 * bindItem checks them on its own.
 */
class AudioCourseAdapter constructor(
    private val impressionTracker: DravovikImpressionManager?,
    private val impressionLogger: ImpressionListener?
) : BaseQuickAdapter<LatestAudioCourseInfo, BaseViewHolder>(R.layout.s9) {

    /**
     * Captures the info and holder given at bind time, so each call to bindItem attaches a fresh
     * listener carrying that row's current data.
     */
    class ItemClickListener(private val info: LatestAudioCourseInfo?, private val holder: BaseViewHolder) :
        SafeClickListener() {

        override fun onSafeClick(view: View?) {
            // When PatchProxy reports the call as supported, the rest of the body is skipped; the
            // same guard opens every method in both files.
            if (PatchProxy.proxy(arrayOf<Any?>(view), this, patchRedirect, false, 32809).isSupported) {
                return
            }
            if (this.info?.gdMap != null) {
                CourseTabLogger.logClickButtonMap(this.info.gdMap)
            }

            val itemView = this.holder.itemView
            val context = itemView.context
            // A null info passes a null schema on to SchemaHandler.
            SchemaHandler.openSchema(context, this.info?.schema)
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    public override fun convert(holder: BaseViewHolder?, item: LatestAudioCourseInfo?) {
        this.bindItem(holder, item)
    }

    /**
     * A null holder or info does not stop the method early; each step just works with a null view
     * or value, so the image request is still built even with no image view.
     */
    fun bindItem(holder: BaseViewHolder?, info: LatestAudioCourseInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, info), this, patchRedirect, false, 32810).isSupported) {
            return
        }
        var image: EZImageView? = null
        if (holder != null) {
            image = holder.getView(R.id.ad_)
        }

        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(image).imageUrl(if (info != null) info.image else null)
                .widthHeightParams(
                    OLImageRequestBuilder.WidthHeightParams(
                        60.toPx(),
                        60.toPx()
                    )
                )
                .build()
        )
        var titleView: TextView? = null

        if (holder != null) {
            titleView = holder.getView(R.id.bp2)
        }

        if (titleView != null) {
            titleView.setText(if (info != null) info.lessonTitle else null)
        }

        // Each meta entry is appended, and the current length is recorded before a bar is added,
        // except after the last entry. Example: ["A","BC"] gives "A|BC" with one divider at 1.
        var metaText = ""
        val dividerPositions = ArrayList<Int>()
        if (info != null) {
            if (info.lessonMeta.isNotEmpty()) {
                val lessonMeta = info.lessonMeta
                var index = 0

                for (meta in lessonMeta) {
                    val nextIndex = index + 1

                    metaText = metaText + meta
                    if (index < info.lessonMeta.size - 1) {
                        dividerPositions.add(metaText.length)
                        metaText = metaText + "|"
                    }

                    index = nextIndex
                }
            }
        }

        // The bar before the latest label is added even when lessonMeta is empty, so the text then
        // starts with a divider at position 0.
        if (info != null) {
            if (info.isLatest) {
                dividerPositions.add(metaText.length)
                metaText = metaText + "|"

                metaText = "$metaText${mContext?.getString(R.string.a19)}"
            }
        }

        var metaView: TextView? = null

        if (holder != null) {
            metaView = holder.getView(R.id.bfg)
        }

        val spannable = SpannableString(metaText)
        // With no meta view or no drawable, no spans are set and the bars stay visible as plain
        // "|" characters.
        val divider: Drawable? = metaView?.context?.getDrawable(R.drawable.bf)

        if (divider != null) {
            // Bounds are set to the intrinsic size before each span applies its own 6-unit width
            // and height.
            divider.setBounds(0, 0, divider.intrinsicWidth, divider.intrinsicHeight)
        }

        if (divider != null) {
            for (position in dividerPositions) {
                val span = DrawableSpan(divider)
                span.width = 6.toPx()
                span.height = 6.toPx()
                // Each span covers exactly the one "|" character at its recorded position, which
                // is why positions are taken just before the bar is appended.
                spannable.setSpan(span, position, position + 1, 0)
            }
        }

        if (info != null) {
            if (info.isLatest) {
                // the "latest" label is the last four characters of the text
                val start = metaText.length - 4
                val end = metaText.length
                val color = ContextCompat.getColor(mContext, R.color.u2)
                spannable.setSpan(ForegroundColorSpan(color), start, end, 0)
            }
        }

        metaView?.setText(spannable)

        if (holder != null) {
            holder.itemView?.setOnClickListener(ItemClickListener(info, holder))
        }

        // This runs on every bind, so a row that is bound again is logged again.
        if (info?.gdMap != null) {
            CourseTabLogger.logCellShowMap(info.gdMap)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
