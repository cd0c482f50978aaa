/*
 * Fills one hot-lesson card view from a HotLessonsCard and reports its show and click events. The
 * layout is inflated into this view once at construction, and every child is then reached through
 * findCachedView, which remembers each lookup by id. setData sets images, blurred covers, texts
 * and tag rows from the card's fields, while bindCard logs the show event and installs the click
 * handler. The two calls are independent, and the list view calls setData before bindCard.
 */
package com.renrazo.dravovik.course.hotcourse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renrazo.base.utils.EventTracker
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.CourseTabBlurCoverUtil
import com.renrazo.dravovik.course.CourseTabLogger
import com.renrazo.dravovik.model.nano.HotLessonsCard

import java.util.HashMap

class HotCourseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates straight into this view, so the ids used below resolve with findViewById on
        // this view.
        inflate(context, R.layout.om, this)
    }

    /**
     * A null card leaves the view untouched. Each image slot is shown only when its URL is
     * non-blank; otherwise only the a9z row and the tq cover are hidden explicitly.
     */
    fun setData(courseData: HotLessonsCard?) {
        if (courseData == null) return
        if (!courseData.lessonFreeTag.isNullOrBlank()) {
            findCachedView<EZImageView>(R.id.a_2).visible(true)
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(findCachedView<EZImageView>(R.id.a_2))
                    .imageUrl(courseData.lessonFreeTag).build()
            )
        }
        if (!courseData.lessonIcon.isNullOrBlank()) {
            findCachedView<EZImageView>(R.id.a_5).visible(true)
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(findCachedView<EZImageView>(R.id.a_5))
                    .imageUrl(courseData.lessonIcon).build()
            )
        }
        findCachedView<TextView>(R.id.a_0).text = courseData.milestoneName
        if (!courseData.lessonImage.isNullOrBlank()) {
            findCachedView<EZImageView>(R.id.a_4).visible(true)
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(findCachedView<EZImageView>(R.id.a_4))
                    .imageUrl(courseData.lessonImage).build()
            )
            // The large blurred cover is built from the screen width less toPx(40) and a height of
            // toPx(107), with scaleFactor 100 set before bindCover runs.
            CourseTabBlurCoverUtil(
                getScreenWidth() - toPx(40),
                toPx(107),
                toPxF(16f)
            ).apply {
                findCachedView<EZImageView>(R.id.tf).visible(true)
                scaleFactor = 100f
                bindCover(
                    context,
                    toPx(107),
                    findCachedView<EZImageView>(R.id.tf),
                    courseData.lessonImage
                )
            }
        } else {
            findCachedView<LinearLayout>(R.id.a9z).visible(false)
        }
        // A second, smaller blurred cover of toPx(68) by toPx(24) is built from the same
        // lessonImage, using scaleFactor 24.
        if (!courseData.lessonImage.isNullOrBlank()) {
            findCachedView<EZImageView>(R.id.tq).visible(true)
            CourseTabBlurCoverUtil(
                toPx(68),
                toPx(24),
                toPxF(16f)
            ).apply {
                scaleFactor = 24f
                bindCover(
                    context,
                    toPx(24),
                    findCachedView<EZImageView>(R.id.tq),
                    courseData.lessonImage
                )
            }
        } else {
            findCachedView<EZImageView>(R.id.tq).visible(false)
        }

        findCachedView<TextView>(R.id.a_3).text = courseData.lessonTitle
        // Status 5 shows the a9x marker, but a non-blank common tag below hides it again, so the
        // tag row wins when both apply.
        if (courseData.lessonStatus == 5) {
            findCachedView<ImageView>(R.id.a9x).visible(true)
        }
        if (!courseData.lessonCommonTag.isNullOrBlank()) {
            // With a tag row shown, the title is limited to one line.
            findCachedView<TextView>(R.id.a_3).maxLines = 1
            findCachedView<LinearLayout>(R.id.a9v).visible(true)
            findCachedView<TextView>(R.id.a09).text = courseData.lessonCommonTag
            findCachedView<ImageView>(R.id.a9x).visible(false)
        }
    }

    fun bindCard(card: HotLessonsCard?, position: Int) {
        // The first matching rule wins. Status 2 gives "locked" even when a free tag is present. A
        // null card has a null free tag and so logs "unlocked_vip", with lessonId 0 and courseType
        // -1.
        val showType: String = when {
            card != null && card.lessonStatus == 2 -> "locked"
            card?.lessonFreeTag.isNullOrBlank() -> "unlocked_vip"
            else -> "unlocked_free"
        }
        CourseTabLogger.logCellShow(
            "hot_course",
            "lesson_card",
            showType,
            card?.lessonId ?: 0L,
            card?.courseType ?: -1,
            position
        )
        // The safe call skips the listener when the a9u view is not found.
        findCachedView<ConstraintLayout>(R.id.a9u)?.setOnClickListener {
            // A click on a null card, or on a card without a schema, does nothing. Otherwise it
            // logs the click with the same showType and position as the show event, then opens the
            // schema.
            if (card != null) {
                card.schema?.let {
                    CourseTabLogger.logClickButton(
                        "hot_course",
                        "lesson_card",
                        showType,
                        card.lessonId,
                        card.courseType,
                        position
                    )
                    EventTracker.openSchema(1, it)
                }
            }
        }
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * The map is created on the first call. A miss falls back to findViewById and stores the
     * result, even when that result is null, so a null entry is looked up again on the next call.
     * The cast to T is unchecked.
     */
    fun <T : View?> findCachedView(id: Int): T {
        var cacheView: View? = null
        if (viewCache == null) {
            viewCache = HashMap()
        }
        if (viewCache != null) {
            cacheView = viewCache!![id]
        }
        if (cacheView == null) {
            cacheView = findViewById(id)
            if (viewCache != null) {
                viewCache!![id] = cacheView
            }
        }
        return cacheView as T
    }
}
