/*
 * Binds course cards in a list: each row shows a card's title and subtitle, loads its background
 * image, and opens the card's schema when tapped. Items reach bindCard through convert, and every
 * non-null card logs a show event when it is bound. A course id is looked up from the card title
 * and shared by the show log and the click log.
 */
package com.renrazo.dravovik.course.specialcourse

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.utils.openSchema
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.CourseTabLogger
import com.renrazo.dravovik.model.nano.MultiLayoutCard

class SpecialCourseAdapter(val lifecycleOwner: LifecycleOwner?)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ot) {

    /**
     * Maps a card title to the course id sent with the show and click logs.
     */
    private val courseNames = mapOf("" to "pronunciation_course",
            "" to "vocabulary_course",
            "" to "reading_course",
            "" to "interview_course")

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        // A non-null item that is not a MultiLayoutCard throws here on the cast, and a null item
        // is skipped by bindCard.
        bindCard(holder, item as MultiLayoutCard?)
    }

    fun bindCard(holder: BaseViewHolder?, card: MultiLayoutCard?) {
        if (card == null) {
            return
        }
        holder?.itemView?.apply {
            val title = findViewById<TextView>(R.id.b__)
            title.text = card.title

            findViewById<TextView>(R.id.b_9).text = card.subTitle

            card.bgImg?.let { bgImg ->
                val ezImageView = findViewById<EZImageView>(R.id.b_a)
                val requestBuilder = OLImageRequestBuilder(ezImageView).apply {
                    this.imageUrl(bgImg)
                    // The request asks for a fixed 335 by 83 size, converted to pixels, whatever
                    // size the view actually has.
                    val width = 335.toPx()
                    val height = 83.toPx()

                    widthHeightParams(OLImageRequestBuilder.WidthHeightParams(width, height))
                }
                ImageLoaderUtils.loadImage(requestBuilder.build())
            }
            // A title with no entry, or an entry with a null value, gives an empty id, so logging
            // still runs.
            val courseId = when {
                courseNames.containsKey(card.title) -> (courseNames[card.title] ?: "")
                else -> ""
            }


            // A new listener replaces the old one on every bind, so a reused row always opens its
            // current card; with no schema the tap does nothing and logs nothing.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    var schema = card.schema
                    if (schema == null) {
                        return
                    }
                    CourseTabLogger.logClickButton("", courseId)
                    openSchema(1, schema)
                }


            })
            // This runs on every bind, so a row that is scrolled back into view logs another show.
            CourseTabLogger.logCellShow("", courseId)
        }
    }
}
