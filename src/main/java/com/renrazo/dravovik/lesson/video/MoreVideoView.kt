/*
 * Custom layout that inflates its content on construction and fills it from a LessonItem's
 * videoType. bindData sets the cover, duration, title, description, level and publish date, then
 * limits the description to one or two lines depending on whether the title wraps.
 */
package com.renrazo.dravovik.lesson.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.renrazo.common.FontTypeUtils as FontManager
import com.renrazo.doraemon.utility.DateFormatter
import com.renrazo.doraemon.utility.DurationFormatter
import com.renrazo.doraemon.utility.TextLayoutUtils
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.base.impression.ImpressionConstraintLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonItem

class MoreVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImpressionConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        // attachToRoot is true, so the inflated views become direct children of this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.ie, this, true)

    }

    fun bindData(lessonItem: LessonItem?) {
        ImageLoaderUtils.loadRoundImage(this.findViewById<EZImageView>(R.id.xq) , lessonItem?.videoType?.additionalImageUrl , 12f)
        this.findViewById<TextView?>(R.id.o9)?.run {
            // The duration is multiplied by 1000 before formatting (for example, 90 becomes
            // 90000), and a missing value becomes 0.
            text = DurationFormatter.format(((lessonItem?.videoType?.duration?:0L) * 1000))
        }
        this.findViewById<TextView?>(R.id.title)?.run {
            text = lessonItem?.videoType?.title
            typeface = FontManager.getTypeface()
        }
        this.findViewById<TextView?>(R.id.mw)?.run{
            text = lessonItem?.videoType?.description
        }
        this.findViewById<TextView?>(R.id.yr)?.run{
            text = lessonItem?.videoType?.levelName
        }
        this.findViewById<TextView?>(R.id.mn)?.run {
            // publishTime is scaled by 1000 the same way, and a missing value becomes 0.
            text = DateFormatter.getInstance(context).formatDate(((lessonItem?.videoType?.publishTime?:0L) * 1000))
        }

        // The width budget is the screen width minus 142 converted by toPx. A title that wraps
        // past one line within it leaves the description one line, otherwise two.
        val textWidthLimit = screenWidth - 142.toPx()
        if (TextLayoutUtils.getLineCount(this.findViewById<TextView>(R.id.title).text,
                        this.findViewById<TextView?>(R.id.title) , textWidthLimit) > 1) {
            this.findViewById<TextView?>(R.id.mw)?.run{
                maxLines = 1
            }
        } else {
            this.findViewById<TextView?>(R.id.mw)?.run{
                maxLines = 2
            }
        }
    }
}
