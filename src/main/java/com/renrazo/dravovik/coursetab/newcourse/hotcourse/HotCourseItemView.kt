/*
 * Renders one hot-lesson card from a HotLessonsCard and wires up its impression logging and click
 * navigation. setData fills the inflated layout: it loads the tag, icon and lesson images, binds
 * two covers through ImageSizeLoader, starts the avatar marquee and formats the learner count.
 * bindCard then picks an unlock-state label, logs the card's display with its list position, and
 * installs a CardClickListener. That listener carries the same label and position into the click
 * log before opening the card's schema. Each method first asks PatchProxy and returns early when
 * it reports the call as supported.
 */
package com.renrazo.dravovik.coursetab.newcourse.hotcourse

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.utils.EventTracker as SchemaHandler
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.CourseTabLogger as CourseEventLogger
import com.renrazo.dravovik.course.CourseTabBlurCoverUtil as ImageSizeLoader
import com.renrazo.dravovik.model.nano.HotLessonsCard

/**
 * 热门课程单个课程
 */
class HotCourseItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr : Int = 0): ConstraintLayout(context, attributeSet, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Inflating with this view as the root attaches the qb layout's views as children, so
        // every later findViewById here resolves against them.
        inflate(context, R.layout.qb, this)
    }

    /**
     * A null card leaves the layout exactly as inflated; otherwise each block below touches only
     * the views its field controls.
     */
    fun setData(courseData: HotLessonsCard?) {
        if (PatchProxy.proxy(arrayOf(courseData), this, changeQuickRedirect, false, 34881).isSupported) {
            return
        }
        courseData?.let {
            // A null or blank tag skips both showing the view and loading the image, so the view
            // keeps whatever visibility the layout gives it.
            if(!it.lessonFreeTag.isNullOrBlank()) {
                findViewById<EZImageView>(R.id.abm).visible()
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(findViewById<EZImageView>(R.id.abm))
                        .imageUrl(courseData.lessonFreeTag)
                        .build()
                )
            }
            if(!it.lessonIcon.isNullOrBlank()) {
                findViewById<EZImageView>(R.id.abp).visible()
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(findViewById<EZImageView>(R.id.abp))
                        .imageUrl(courseData.lessonIcon)
                        .build()
                )
            }
            val ivIcon = findViewById<TextView>(R.id.abk)
            ivIcon.text = it.milestoneName
            //背景图片
            if(!it.lessonImage.isNullOrBlank()) {
                findViewById<EZImageView>(R.id.abo).visible()
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(findViewById<EZImageView>(R.id.abo))
                        .imageUrl(courseData.lessonImage)
                        .build()
                )

                // The wide cover is sized to the screen width minus 40 converted to px, by 107
                // px-converted, with scaleFactor 100. The small cover at vc below uses a fixed 68
                // by 24 with scaleFactor 24.
                val loader: ImageSizeLoader = ImageSizeLoader(getScreenWidth() - 40.toPx(), 107.toPx(), 16f.toPxF())
                findViewById<EZImageView>(R.id.v1).visible()
                loader.scaleFactor = 100f
                loader.bindCover(context, 107.toPx(), findViewById(R.id.v1), courseData.lessonImage)
            }else{
                // Without a lesson image, the abj container is hidden instead.
                findViewById<LinearLayout>(R.id.abj).visible(false)
            }

            if (!it.lessonImage.isNullOrBlank()) {
                findViewById<EZImageView>(R.id.vc).visible()
                val loader: ImageSizeLoader = ImageSizeLoader(68.toPx(), 24.toPx(), 16f.toPxF())
                loader.scaleFactor = 24f
                loader.bindCover(context, 24.toPx(), findViewById(R.id.vc), courseData.lessonImage)
            } else {
                findViewById<EZImageView>(R.id.vc).visible(false)
            }
            val ivTitle = findViewById<TextView>(R.id.abn)
            ivTitle.text = it.lessonTitle

            // The marquee is shown, given the avatars and started only when the avatar list is
            // non-null. Each step looks the view up again and does nothing if it is absent.
            it.leaningUserAvatar?.let { avatars ->
                findViewById<UserIconMarqueeView>(R.id.v2)?.let {
                    it.visible()
                }
                findViewById<UserIconMarqueeView>(R.id.v2)?.let {
                    it.setNewData(avatars)
                }
                findViewById<UserIconMarqueeView>(R.id.v2)?.let {
                    it.start()
                }
            }

            // The count is shown in units of ten thousand with one decimal, using the default
            // locale. For example, 12345 gives 1.2345, which formats to "1.2" with length 3. The
            // bold span then runs from 0 to 5, covering the number plus the first two characters
            // of string z6.
            val watchCount: Double = courseData.learningNumber / 10000.0
            val count = String.format("%.1f", watchCount)
            val num = count.length
            val spannable = SpannableString(count + getString(R.string.z6))
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), 0, num + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tvCount = findViewById<TextView>(R.id.abe)
            tvCount.text = spannable

            // Status 5 shows abh, but when a common tag is present the block below hides it again,
            // so the tag takes precedence.
            if (it.lessonStatus == 5) {
                findViewById<ImageView>(R.id.abh).visible()
            }
            if (!it.lessonCommonTag.isNullOrBlank()) {
                val ivTitle = findViewById<TextView>(R.id.abn)
                // The title is cut to one line to leave room for the tag row.
                ivTitle.maxLines = 1
                findViewById<LinearLayout>(R.id.abf).visible()
                val tvTagQuestion: TextView = findViewById(R.id.a2a)
                tvTagQuestion.text = courseData.lessonCommonTag
                findViewById<ImageView>(R.id.abh).visible(false)
            }
        }

    }
    fun bindCard(card: HotLessonsCard?, position: Int) {
        if (PatchProxy.proxy(arrayOf(card, position), this, changeQuickRedirect, false, 34884).isSupported) {
            return
        }
        // Order matters: status 2 yields "locked" whatever the tag. Otherwise a null or blank free
        // tag yields "unlocked_vip" and a present one "unlocked_free". A null card lands on
        // "unlocked_vip" and is logged with lessonId 0 and courseType -1.
        val element = when {
            card?.lessonStatus == 2 -> "locked"
            card?.lessonFreeTag.isNullOrBlank() -> "unlocked_vip"
            else -> "unlocked_free"
        }
        CourseEventLogger.logCellShow(
            "hot_course",
            "lesson_card",
            element,
            card?.lessonId ?: 0L,
            card?.courseType ?: -1,
            position
        )
        // Each call sets a new listener on abd, replacing the previous one, so clicks always
        // report the latest card and position.
        findViewById<ConstraintLayout>(R.id.abd)?.setOnClickListener(CardClickListener(card, element, position))
    }

    /**
     * Holds the card, label and position captured at bind time, so the click log matches the
     * impression logged in bindCard.
     */
    class CardClickListener(private val card: HotLessonsCard?, val element: String, private val position: Int) : View.OnClickListener {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(view: View?) {
            if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 34880).isSupported) {
                return
            }
            // With no card or no schema the click neither logs nor navigates.
            val schema = card?.schema ?:return
            CourseEventLogger.logClickButton(
                "hot_course",
                "lesson_card",
                element,
                card.lessonId,
                card.courseType,
                position
            )
            SchemaHandler.openSchema(1, schema)
        }
    }
}
