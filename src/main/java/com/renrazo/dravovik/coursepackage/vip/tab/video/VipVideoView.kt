/*
 * Compound view that inflates its child views once and then fills them from a LessonItem. Every
 * constructor funnels into the three-argument one, so initViews runs once per instance and the
 * child views exist before bindLesson is called. bindLesson accepts a null lesson or entity: text
 * fields become empty, and duration and publish time fall back to 0.
 */
package com.renrazo.dravovik.coursepackage.vip.tab.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.bytedance.article.common.impression.ImpressionRelativeLayout
import com.renrazo.doraemon.utility.DateFormatter
import com.renrazo.doraemon.utility.DurationFormatter
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonItem

class VipVideoView : ImpressionRelativeLayout {

    private var coverImage: EZImageView? = null
    private var durationView: TextView? = null
    private var descriptionView: TextView? = null
    var mLessonTitle: TextView? = null
    private var levelView: TextView? = null
    private var publishTimeView: TextView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int):super(context, attrs, defStyle){
        initViews()
    }

    private fun initViews() {
        // With attachToRoot set to true, the inflated children are added directly under this view.
        LayoutInflater.from(context).inflate(R.layout.coursepackage_vip_video_view, this, true) // R.layout.ou is the course tab's item
        coverImage = findViewById(R.id.yp)
        durationView = findViewById(R.id.o9)
        descriptionView = findViewById(R.id.yj)
        mLessonTitle = findViewById(R.id.z5)
        levelView = findViewById(R.id.yr)
        publishTimeView = findViewById(R.id.mn)
    }


    fun bindLesson(lesson: LessonItem?) {
        ImageLoaderUtils.loadRoundImage(coverImage, lesson?.entity?.additionalImageUrl, 6f)
        // Duration is scaled by 1000 before formatting, so 90 becomes 90000 ms.
        val duration = lesson?.entity?.duration ?: 0L
        durationView?.text = DurationFormatter.format(duration * 1000)
        descriptionView?.text = lesson?.entity?.description
        mLessonTitle?.text = lesson?.entity?.title
        levelView?.text = lesson?.entity?.levelName
        // A missing publish time is still formatted as 0 rather than left blank, and its value is
        // also scaled by 1000.
        val publishTs = lesson?.entity?.publishTime ?: 0L
        publishTimeView?.text = DateFormatter.from(context).format(publishTs * 1000)
    }

}
