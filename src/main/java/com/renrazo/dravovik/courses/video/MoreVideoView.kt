/*
 * Shows one lesson as a card: a rounded thumbnail, duration, title, description, level name and
 * publish date. The card binds from an AudioItem, or from a LessonInfo wrapped in one. Child views
 * are looked up by id once and then served from a cache. The description gets one or two lines
 * depending on whether the title wraps at the width left on screen.
 */
package com.renrazo.dravovik.courses.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.ClickGuard
import com.renrazo.doraemon.utility.TextLayoutUtils
import com.renrazo.doraemon.utility.TimeFormatter
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.base.impression.ImpressionConstraintLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioItem
import com.renrazo.dravovik.entities.LessonInfo

class MoreVideoView : ImpressionConstraintLayout {

    /**
     * Keyed by view id, this is filled lazily by findCachedView and never cleared.
     */
    private val viewCache = HashMap<Int, View>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Inflates into this view itself, so the card's children are found through its own
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.ob, this, true)
    }

    fun bindData(item: AudioItem?) {
        // A null item or lesson passes a null URL to the image loader.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(findCachedView(R.id.ahm) as EZImageView?).imageUrl(item?.lesson?.additionalImageUrl).cornerRadius(12f).build())
        // Duration and publish time are multiplied by 1000 before formatting, and a missing value
        // becomes 0; for example, a duration of 90 is formatted from 90000.
        findCachedView(R.id.z1)?.let {
            (it as TextView).text = ClickGuard.formatDuration((item?.lesson?.duration
                    ?: 0L) * 1000)
        }
        findCachedView(R.id.title)?.let {
            (it as TextView).text = item?.lesson?.title
        }
        findCachedView(R.id.title)?.let {
            (it as TextView).typeface = FontTypeUtils.sMuliBoldFontTypeface
        }
        findCachedView(R.id.vv)?.let {
            (it as TextView).text = item?.lesson?.description
        }
        findCachedView(R.id.aiv)?.let {
            (it as TextView).text = item?.lesson?.levelName
        }
        findCachedView(R.id.vk)?.let {
            (it as TextView).text = TimeFormatter.getInstance(context).formatDate((item?.lesson?.publishTime ?: 0L) * 1000)
        }
        // The title is measured against the screen width less 142 converted by toPx.
        val maxWidth = screenWidth - 142.toPx()
        // A title that wraps leaves room for only one line of description
        if (TextLayoutUtils.getLineCount((findCachedView(R.id.title) as TextView).text, (findCachedView(R.id.title) as TextView), maxWidth) > 1) {
            findCachedView(R.id.vv)?.let {
                (it as TextView).maxLines = 1
            }
        } else {
            findCachedView(R.id.vv)?.let {
                (it as TextView).maxLines = 2
            }
        }
    }

    /** The title of the lesson shown (the lesson video page colours the one it switched to). */
    val mLessonTitle: TextView?
        get() = findCachedView(R.id.title) as? TextView

    /** Binds a related lesson (a lesson of a list) the way it binds a lesson of the play queue. */
    fun bindData(info: LessonInfo?) {
        // Only the lesson is copied over; every other AudioItem field keeps its default.
        val item = AudioItem()
        item.lesson = info?.lesson
        bindData(item)
    }

    fun findCachedView(id: Int): View? {
        // The first lookup of an id searches the hierarchy and caches the view; later lookups
        // return the cached one.
        return viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }
    }

}
