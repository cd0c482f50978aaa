/*
 * Renders one VIP video lesson card. The constructor inflates vip_video_layout into this view and
 * caches its six child views, and bindLesson fills them from a LessonCellEntity. Because initViews
 * runs inside the constructor, the fields are set before any bind, and a missing cell leaves the
 * texts empty and the time values at zero.
 */
package com.renrazo.dravovik.course.vip.tab.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.article.common.impression.ImpressionRelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.bytedance.common.utility.UIUtils
import com.renrazo.doraemon.utility.DateFormatter as DateFormatHelper
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.base.utility.DurationFormatter as TimeFormatUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonCellEntity

class VipVideoView : ImpressionRelativeLayout {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The fields stay null until initViews runs and remain null if the layout lacks the id, so
     * every write to them goes through a safe call.
     */
    private var coverImage: ImageView? = null
    private var durationView: TextView? = null
    private var descView: TextView? = null
    /**
     * Unlike the other fields, the title view is public.
     */
    var mLessonTitle: TextView? = null
    private var levelView: TextView? = null
    private var dateView: TextView? = null

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12645, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12645, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        // Passing attachToRoot as true makes the inflated layout a child of this view.
        LayoutInflater.from(context).inflate(R.layout.vip_video_layout, this, true)
        coverImage = findViewById(R.id.lesson_image)
        durationView = findViewById(R.id.duration)
        descView = findViewById(R.id.lesson_desc)
        mLessonTitle = findViewById(R.id.lesson_title)
        levelView = findViewById(R.id.lesson_level)
        dateView = findViewById(R.id.date)
    }

    fun bindLesson(cell: LessonCellEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(cell), this, changeQuickRedirect, false, 12646, arrayOf<Class<*>>(LessonCellEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(cell), this, changeQuickRedirect, false, 12646, arrayOf<Class<*>>(LessonCellEntity::class.java), Void.TYPE)
            return
        }
        // The same 6dp radius, converted to pixels, rounds all four corners.
        val radius = UIUtils.dip2Px(context, 6f)
        // The cast gives null when the lesson_image view is not an EZImageView.
        ImageLoaderUtils.loadRoundImageLTRB(coverImage as? EZImageView, cell?.lesson()?.additionalImageUrl, radius, radius, radius, radius)
        // The stored duration is multiplied by 1000 before formatting, so 90 is passed as 90000; a
        // missing lesson or duration gives 0.
        durationView?.text = TimeFormatUtils.formatDuration((cell?.lesson()?.duration ?: 0L) * 1000L)
        descView?.text = cell?.lesson()?.description
        mLessonTitle?.text = cell?.lesson()?.title
        levelView?.text = cell?.lesson()?.levelName
        // publishTime is scaled by 1000 in the same way, and a missing value is formatted as 0.
        dateView?.text = DateFormatHelper.getInstance(context).formatDate((cell?.lesson()?.publishTime ?: 0L) * 1000L)
    }
}
