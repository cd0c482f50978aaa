/*
 * Renders one lesson series as a header, with a title and a view-all link, above a vertical list
 * of lesson rows in mLessonLayout. init inflates and finds the header views; bind fills them. Each
 * bind moves the current rows into viewCache, then builds one row per lesson, reusing a pooled row
 * when one exists and inflating R.layout.h3 otherwise. Each row keeps its subviews in a ViewHolder
 * stored as a tag. It also gets two click listeners, and is tracked when both a manager and a
 * target are given.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.article.common.impression.ImpressionTarget
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.UIUtils
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.DurationFormatter
import com.renrazo.doraemon.utility.TextLayoutUtils
import com.renrazo.doraemon.utility.ViewPool
import com.renrazo.impression.ImpressionManager
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonSeriesEntity

class LessonSeriesView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet?=null, defStyleAttr:Int=0
) : LinearLayout(context, attrs, defStyleAttr){

    private lateinit var mTitleTv:TextView
    private lateinit var mLessonLayout:LinearLayout
    private lateinit var mViewAllTv: TextView
    /**
     * Holds rows detached by earlier binds under the key R.id.yq, so later binds can take them
     * back instead of inflating new ones.
     */
    private val viewCache = ViewPool<View>()

    init {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.h2, this, true)
        mTitleTv = findViewById(R.id.title)
        mLessonLayout = findViewById(R.id.yq)
        mViewAllTv = findViewById(R.id.at3)
    }


    /**
     * Caches a row's subview lookups so a reused row skips findViewById.
     */
    private class ViewHolder{
        var coverImage: EZImageView? = null
        var labelIcon:EZImageView? = null
        var durationText: TextView? = null
        var titleText: TextView? = null
        var descriptionText: TextView? = null
        var levelText: TextView? = null
        var tagsText: TextView? = null
    }


    /**
     * A null item sets both header texts to null and still clears every row, leaving the list
     * empty.
     */
    fun bind(item:LessonSeriesEntity?,impressionManager: ImpressionManager?,impressionTarget: ImpressionTarget?){
        mTitleTv.text = item?.title
        mViewAllTv.text = item?.viewAllText
        mViewAllTv.setOnClickListener {
            SchemaHandler.openSchema(context, item?.schema)
        }

        // 先回收已有的子View，再重新添加
        for (index in 0..mLessonLayout.childCount-1){
            // The range is empty when there are no children. Rows are pooled while still attached,
            // and the next line detaches them.
            viewCache.put(R.id.yq, mLessonLayout.getChildAt(index))
        }
        // Detaching here means a pooled row has no parent when addView re-adds it below; adding a
        // view that still has a parent throws.
        mLessonLayout.removeAllViews()


        // index is the lesson's position in item.lessons. The listeners use it to look the lesson
        // up again.
        item?.lessons?.mapIndexed { index, lessonItem ->
            var view = viewCache.get(R.id.yq)
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.h3,mLessonLayout,false)
                val viewHolder = ViewHolder().apply {
                    coverImage = view.findViewById(R.id.yp)
                    labelIcon = view.findViewById(R.id.aqj)
                    durationText = view.findViewById(R.id.o9)
                    titleText = view.findViewById(R.id.z5)
                    descriptionText = view.findViewById(R.id.yj)
                    levelText = view.findViewById(R.id.yr)
                    tagsText = view.findViewById(R.id.z8)
                }
                // Only freshly inflated rows get a holder here. Pooled rows already carry the one
                // set when they were first inflated.
                view.setTag(R.id.ak9,viewHolder)
            }
            // The cast holds only if every row in viewCache came through the inflation branch
            // above.
            val viewHolder = view?.getTag(R.id.ak9) as ViewHolder

            viewHolder.apply {
                ImageLoaderUtils.loadRoundImage(coverImage,lessonItem.lesson?.imageUrl,12f)
                ImageLoaderUtils.updateLabelIconLeftTopRound(labelIcon, lessonItem.labelIcon, 12f)
                // The duration label is visible only when privilegeStatus is 1 or 2. A null lesson
                // or any other status hides it.
                if (lessonItem.lesson?.privilegeStatus == 2 || lessonItem.lesson?.privilegeStatus == 1){
                    durationText?.visibility = View.VISIBLE
                    // The duration is multiplied by 1000 before formatting, so 90 becomes 90000; a
                    // missing duration formats 0.
                    durationText?.text = DurationFormatter.format((lessonItem.lesson?.duration?:0L) * 1000)
                } else {
                    durationText?.visibility = View.GONE
                }
                titleText?.text = lessonItem.lesson?.title
                descriptionText?.text = lessonItem.lesson?.description
                levelText?.text = lessonItem.lesson?.levelName
                // Each comma becomes two spaces, so "a,b" shows as "a  b".
                tagsText?.text = lessonItem.lesson?.lessonTags?.replace(",", "  ")

                //计算一下标题有几行，然后去显示简介是显示一行还是两行
                val titleTextWidth = UIUtils.getScreenWidth(context) - (coverImage?.layoutParams?.width ?: 0) - UIUtils.dip2Px(context,68f)
                // The title's available width is screen width minus cover width minus 68dp. For
                // example, 1080 − 300 − 204 (at density 3) gives 576 px. titleText!! requires
                // R.layout.h3 to contain R.id.z5.
                TextLayoutUtils.measureLineCount(
                        titleText?.text,titleText!!,
                        titleTextWidth.toInt()
                ).let {
                    // A title measured at two or more lines limits the description to one line; a
                    // one-line title allows two.
                    descriptionText?.maxLines = if (it>=2) 1 else 2
                }


            }
             // Listeners are set on every bind, which replaces those a pooled row kept from its
             // previous lesson.
             view.setOnClickListener(
                    LessonItemClickListener(
                            lessonItem, index, this, item,
                            impressionManager, impressionTarget
                    )
             )
            // A tap on the duration label goes to its own listener, not the row's, and opens with
            // the "discovery" argument.
            viewHolder.durationText?.setOnClickListener(
                    LessonItemLabelClickListener(
                            lessonItem, index,
                            this, item, impressionManager, impressionTarget
                    )
            )
            // Each row gets new params: full width, with height wrapping its content.
            val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            mLessonLayout.addView(view,params)
            if (impressionManager != null && impressionTarget != null) {
                // The cast requires the root of R.layout.h3 to implement ImpressionView, or this
                // throws ClassCastException.
                impressionManager.track(impressionTarget, lessonItem, view as ImpressionView)
            }
        }
    }

}
