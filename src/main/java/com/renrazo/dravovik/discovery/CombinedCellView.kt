/*
 * Renders one discovery feed cell: a header with a title and a "view all" link, one featured
 * course card, and a row of up to three lesson items. The views are inflated once when the cell is
 * built, and bindData then fills them and can be called again to rebind the same cell. Lesson item
 * views are put into a pool keyed by R.id.yq and taken from it on later binds. Each item keeps its
 * child views in a ViewHolder stored as a tag. Clicks open schemas or lessons, and the course card
 * and each lesson are registered with the impression manager when one is supplied.
 */
package com.renrazo.dravovik.discovery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.article.common.impression.ImpressionItem
import com.bytedance.article.common.impression.ImpressionLinearLayout
import com.bytedance.article.common.impression.ImpressionRelativeLayout
import com.bytedance.article.common.impression.ImpressionTarget
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.UIUtils
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.DurationFormatter
import com.renrazo.doraemon.utility.TextLayoutUtils
import com.renrazo.doraemon.utility.ViewPool
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.impression.ImpressionLogger
import com.renrazo.impression.ImpressionManager
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CourseEntity
import com.renrazo.dravovik.entities.LessonItem

class CombinedCellView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the child views of one lesson item so a reused item skips the findViewById lookups.
     */
    private class ViewHolder {
        var coverIcon: EZImageView? = null
        var titleTv: TextView? = null
        var levelTv: TextView? = null
        var durationTv: TextView? = null
        var labelIcon: EZImageView? = null
        var actionTv: TextView? = null
    }

    /**
     * Keeps lesson item views between binds so a rebind reuses them instead of inflating new ones.
     */
    private val viewPool = ViewPool<View>()

    private lateinit var mTitleTv: TextView
    private lateinit var mViewAll: TextView
    private lateinit var mCourseIcon: EZImageView
    private lateinit var mCourseTitle: TextView
    private lateinit var mCourseDesc: TextView
    private lateinit var mCourseNum: TextView
    private lateinit var mLessonLayout: LinearLayout
    private lateinit var mCourseLayout: ImpressionLinearLayout

    /**
     * Runs once per instance, so every lateinit view is assigned before bindData can be called.
     */
    init {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.bs, this, true)
        mCourseIcon = findViewById(R.id.ld)
        mCourseTitle = findViewById(R.id.m3)
        mCourseDesc = findViewById(R.id.l6)
        mCourseNum = findViewById(R.id.lz)
        mLessonLayout = findViewById(R.id.z7)
        mTitleTv = findViewById(R.id.title)
        mViewAll = findViewById(R.id.at3)
        mCourseLayout = findViewById(R.id.ll)
    }

    /**
     * Every argument may be null: text fields become null, the lesson row is hidden, and
     * impression binding is skipped.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(
            course: CourseEntity?,
            impressionManager: ImpressionManager?,
            impressionTarget: ImpressionTarget?
    ) {
        mTitleTv.text = course?.title
        mViewAll.text = course?.viewAll
        // The listener reads course when clicked, so a null course passes a null schema to
        // openSchema.
        mViewAll.setOnClickListener {
            SchemaHandler.openSchema(context, course?.schema)
        }

        // Only the first entry of courseList feeds the card. If the list is null or empty, or that
        // entry has no schema, the click schema is the empty string.
        val openOICAS = (if (course?.courseList != null && course.courseList!!.isNotEmpty()) course.courseList!![0]?.schema else "") ?: ""
        val info = if (course?.courseList != null && course.courseList!!.isNotEmpty()) course.courseList!![0]?.courseInfo else null
        ImageLoaderUtils.loadRoundImage(mCourseIcon, info?.coverUrl, 6f)
        mCourseTitle.text = info?.title
        mCourseDesc.text = info?.desc
        mCourseNum.text = context.getString(R.string.i6, info?.lessonNum)
        // Width in pixels left for the title, e.g. screen 1080 minus icon width 300 minus 68dp at
        // density 3 (204) gives 576.
        val dpMeasure = (UIUtils.getScreenWidth(context) - mCourseIcon.layoutParams.width - UIUtils.dip2Px(
                context,
                68f
        )).toInt()
        // Show a single description line when the title already wraps to two or more lines
        mCourseDesc.maxLines = if (TextLayoutUtils.countLines(
                        mCourseTitle.text,
                        mCourseTitle, dpMeasure
                ) >= 2
        ) 1 else 2

        mCourseLayout.setOnClickListener {
            SchemaHandler.openSchema(
                    context,
                    openOICAS
            )
        }

        // The card's impression is registered only when course info exists and both impression
        // arguments are given.
        if (info != null && impressionTarget != null && impressionManager != null) {
            impressionManager.bindImpression(impressionTarget, info as ImpressionItem, mCourseLayout as ImpressionView)
        }

        // Caps the row at three lessons. With five lessons, only indices 0 to 2 are shown.
        val lessons: List<LessonItem>? = if ((course?.lessons?.size ?: 0) > 3) course?.lessons?.subList(
                0,
                3
        ) else course?.lessons

        mLessonLayout.visibility =
                if (lessons != null && lessons.isNotEmpty()) View.VISIBLE else View.GONE

        // Recycle the current lesson views before rebuilding the list
        for (i in 0 until mLessonLayout.childCount) {
            viewPool.put(R.id.yq, mLessonLayout.getChildAt(i))
        }

        // Detaches the pooled views so they can be added again below, since a view that still has
        // a parent cannot be added to another.
        mLessonLayout.removeAllViews()

        // mapIndexed is used only to get the index, and its result is discarded.
        lessons?.mapIndexed { index, lesson ->
            var itemView = viewPool.get(R.id.yq)
            // A new item is inflated only when the pool returns null. Its holder is created once
            // here and kept as a tag under R.id.ak9.
            if (itemView == null) {
                itemView =
                        LayoutInflater.from(context).inflate(R.layout.ga, mLessonLayout, false) as ImpressionRelativeLayout
                val holder = ViewHolder()
                holder.coverIcon = itemView.findViewById(R.id.yo)
                holder.titleTv = itemView.findViewById(R.id.z5)
                holder.levelTv = itemView.findViewById(R.id.yr)
                holder.durationTv = itemView.findViewById(R.id.ym)
                holder.labelIcon = itemView.findViewById(R.id.aqj)
                holder.actionTv = itemView.findViewById(R.id.aqm)
                itemView.setTag(R.id.ak9, holder)
            }
            val viewHolder = itemView.getTag(R.id.ak9) as ViewHolder

            ImageLoaderUtils.loadRoundImage(
                viewHolder.coverIcon,
                lesson.lesson?.imageUrl,
                6f
            )
            ImageLoaderUtils.updateLabelIconLeftTopRound(viewHolder.labelIcon, lesson.labelUrl,
                6f
            )
            viewHolder.titleTv?.text =
                lesson.lesson?.title
            // The duration is multiplied by 1000 before formatting, e.g. 90 becomes 90000, and a
            // missing duration formats as 0.
            viewHolder.durationTv?.text =
                "时长 " + DurationFormatter.format((lesson.lesson?.duration ?: 0L) * 1000)
            viewHolder.levelTv?.text = lesson.lesson?.levelName

            // The index matches course.lessons because the shown lessons are its first three
            // entries in order.
            itemView.setOnClickListener {
                ImpressionLogger.logClick(course?.lessons?.get(index)?.logExtra ?: "")

                LessonRouter.openLesson(context, course?.lessons, course?.lessons?.get(index))
            }

            // Logs the same click as the item listener but adds the "discovery" argument when
            // opening the lesson.
            viewHolder.actionTv?.setOnClickListener {
                ImpressionLogger.logClick(course?.lessons?.get(index)?.logExtra ?: "")

                LessonRouter.openLesson(context, course?.lessons, course?.lessons?.get(index) ,"discovery")
            }

            // Each item gets a fixed 114dp width and a layout weight of 1.
            mLessonLayout.addView(
                    itemView,
                    LinearLayout.LayoutParams(
                            UIUtils.dip2Px(context, 114f).toInt(), LayoutParams.WRAP_CONTENT, 1f
                    )
            )

            // Each lesson view is registered again on every bind, including views taken from the
            // pool.
            if (impressionTarget != null && impressionManager != null) {
                impressionManager.bindImpression(impressionTarget, lesson as ImpressionItem, itemView as ImpressionView)
            }

        }

    }

}
