/*
 * Binds recommended lesson cards. On each bind it computes a card size from the screen width and
 * resizes the item and its inner layout only on narrow screens. It then fills the text labels,
 * loads the free-tag, icon, cover and completed-mask images through the image loader, and draws a
 * blurred background from the cover. The topic entity given to setRecommendEntity is read only by
 * the lesson-card log call, so it should be set before items are bound.
 */
package com.renrazo.dravovik.course.recommend

import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.CourseTabBlurCoverUtil
import com.renrazo.dravovik.course.CourseTabLogger
import com.renrazo.dravovik.course.HolderTextBinder
import com.renrazo.dravovik.model.nano.CourseTabRecommendLessonInfo

class RecommendModuleCourseAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.sh) {

    /**
     * Topic data used only for logging; it stays null until setRecommendEntity is called, and the
     * log then falls back to a blank name and position 0.
     */
    private var recommendEntity: RecommendCourseLayout.RecommendETEntity? = null

    /**
     * Result of computeLayoutParams: needReset tells bindLesson whether to overwrite the item
     * size, and width and height are pixels that also size the cover image and the blur cover.
     */
    data class ItemViewLayoutParams(val needReset: Boolean, val width: Int, val height: Int)

    override fun convert(holder: BaseViewHolder?, data: Any?) {
        /**
         * Items must be CourseTabRecommendLessonInfo or null, because any other type fails this
         * cast.
         */
        bindLesson(holder, data as CourseTabRecommendLessonInfo?)
    }

    fun bindLesson(holder: BaseViewHolder?, lessonInfo: CourseTabRecommendLessonInfo?) {
        // Recomputed on every bind, so it always follows the current screenWidth.
        val params = computeLayoutParams()
        //重置尺寸
        if(params.needReset){
            // The same size goes to the item view and its inner RelativeLayout so the two stay in
            // step, and reassigning layoutParams makes each view request a new layout.
            val itemParams = holder?.itemView?.layoutParams
            itemParams?.width = params.width
            itemParams?.height = params.height
            holder?.itemView?.layoutParams = itemParams
            val layout : RelativeLayout? = holder?.itemView?.findViewById(R.id.tp)
            val layoutParams = layout?.layoutParams
            layoutParams?.width = params.width
            layoutParams?.height = params.height
            layout?.layoutParams = layoutParams

        }

        // 标签上的文字类
        HolderTextBinder.setTextOrHide(holder, R.id.aiz, lessonInfo?.milestoneName)
        HolderTextBinder.setTextOrHide(holder, R.id.aje, lessonInfo?.lessonTitle)

        // Shown only with a non-null lesson, a non-empty milestone name and a non-empty icon.
        holder?.setVisible(R.id.ait, lessonInfo != null && !lessonInfo.milestoneName.isNullOrEmpty() && lessonInfo.icon.isNotEmpty())

        // 免费标签图片
        val imageView1 = holder?.getView<EZImageView>(R.id.ai5)
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(imageView1)
                .imageUrl(lessonInfo?.lessonFreeTag)
                .enableBlur()
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(62.toPx(), 18.toPx()))
                .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(16.toFloat(), 0f, 12.toFloat(), 0f))
                .build())


        val imageView2 = holder?.getView<EZImageView>(R.id.aj4)
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(imageView2)
                .imageUrl(lessonInfo?.icon)
                .enableBlur()
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(14.toPx(), 14.toPx()))
                .build())

        //课程卡片封面
        val imageview =  holder?.getView<EZImageView>(R.id.aiq)
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(imageview)
                .imageUrl(lessonInfo?.image)
                .enableBlur()
                .placeHolderRes(R.drawable.jw)
                .errorPlaceHolderRes(R.drawable.jw)
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(params.width, params.height))
                .cornerRadius(16.toFloat())
                .build())

        //已完成遮罩效果
        val completedFlag = holder?.getView<EZImageView>(R.id.aim)
        // Status value 5 is the only one counted as completed, and visibility is set on every bind
        // so a recycled holder does not keep the mask from an earlier lesson.
        val completed = lessonInfo?.lessonStatus == 5
        completedFlag?.visible(completed)
        if (completed) {
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(completedFlag)
                    .imageResId(R.drawable.adu)
                    .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(47.toPx(), 45.toPx()))
                    .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(0f, 16.toFloat(), 0f, 0f))
                    .build())
        }

        //字词句
        holder?.setVisible(R.id.aiy, !lessonInfo?.lessonCommonTag.isNullOrEmpty())
        // The tag text is set even when its container is hidden.
        holder?.setText(R.id.aix, lessonInfo?.lessonCommonTag)

        //背景图
        if (holder != null) {
            val backgroundImage: EZImageView? = holder.getView(R.id.aih)
            backgroundImage?.apply {
                CourseTabBlurCoverUtil(params.width, params.height, 16.toPxF())
                    .bindCover(mContext, 83.toPx(), this, lessonInfo?.image ?: "")
                // Runs on every bind, so a card that is bound again while scrolling is logged
                // again at its current adapterPosition.
                CourseTabLogger.logLessonCard(recommendEntity?.topicName ?: "", recommendEntity?.topicPos ?: 0, lessonInfo, holder.adapterPosition, true)
            }
        }
    }

    fun setRecommendEntity(recommendETEntity: RecommendCourseLayout.RecommendETEntity) {
        this.recommendEntity = recommendETEntity
    }
    
    private fun computeLayoutParams(): ItemViewLayoutParams {
        // Cards keep a fixed 140 by 205 size unless the screen is narrower than 375 units. Then
        // two cards plus 100 units of margin fill the width, and the height keeps the 205:140
        // ratio. For example, if screenWidth is 720 and 100.toPx() is 200, width = (720-200)/2 =
        // 260 and height = 260*205/140.0 = 380.7, which is truncated to 380.
        var needReset: Boolean = screenWidth < 375.toPx()
        var width: Int = 140.toPx()
        var height: Int = 205.toPx()
        if (needReset) {
            width = (screenWidth - 100.toPx()) / 2
            height = (width * 205 / 140.toDouble()).toInt()
        }
        return ItemViewLayoutParams(needReset, width, height)
    }


}
