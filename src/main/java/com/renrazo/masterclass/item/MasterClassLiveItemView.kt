/*
 * Renders one live-lesson row, with its layout inflated once in init. Each bind first clears the
 * click handler and hides or stops the status-specific views. It then fills the title and time
 * range and shows parts according to lessonStatus. Status 6 shows the live badge, starts the
 * animations and makes the whole row track a "join_live" event and then open the lesson's schema;
 * statuses 5 and 7 only show the button text. Because every bind resets that state first, one row
 * can be rebound to a different lesson.
 */
package com.renrazo.masterclass.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrazo.base.SchemaHandler
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.MasterClassLessonMeta
import com.renrazo.masterclass.utils.TimeRangeUtils

class MasterClassLiveItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.oi, this)
    }

    /**
     * A null lesson returns before the reset, so the row keeps the previous lesson's texts,
     * visible views and click listener.
     */
    fun bindLesson(lesson: MasterClassLessonMeta?, pageName: String) {
        if (lesson == null) {
            return
        }

        // 先移除监听器并恢复UI
        setOnClickListener(null)
        // Without this reset, a row that once showed a status-6 lesson would keep its badge,
        // running animations and click action after being rebound to a status-5 or status-7
        // lesson.
        resetViews()
        findViewById<TextView>(R.id.aj1)?.text = lesson.title
        findViewById<TextView>(R.id.aj0)?.text = TimeRangeUtils.formatRange(lesson.liveStartTime, lesson.liveEndTime)

        // Any status other than 5, 6 or 7 shows only the title and time, because resetViews has
        // already hidden every other part.
        when (lesson.lessonStatus) {
            5 -> {
                findViewById<TextView>(R.id.aiz)?.visible(true)
                findViewById<TextView>(R.id.aiz)?.text = lesson.buttonText
            }
            6 -> {
                // 直播中
                findViewById<ShapeConstraintLayout>(R.id.aiv)?.visible(true)
                findViewById<KYLottieAnimationView>(R.id.aiy)?.visible(true)
                findViewById<KYLottieAnimationView>(R.id.aiy)?.setAnimation("playing_white.json")
                findViewById<KYLottieAnimationView>(R.id.aiy)?.playAnimation()
                findViewById<TextView>(R.id.aix)?.visible(true)
                findViewById<TextView>(R.id.aix)?.text = lesson.buttonText
                findViewById<KYLottieAnimationView>(R.id.aj2)?.visible()
                findViewById<KYLottieAnimationView>(R.id.aj2)?.playAnimation()

                // The listener captures this lesson and pageName, so a tap tracks and opens the
                // most recently bound live lesson; the next bind clears it before anything else
                // runs.
                setOnClickListener {
                    LessonEventTracker.trackEvent(
                            pageName,
                            lesson.title,
                            "join_live"
                    )
                    SchemaHandler.openSchema(this.context, lesson.schema)
                }
            }
            7 -> {
                findViewById<TextView>(R.id.aiz)?.visible()
                findViewById<TextView>(R.id.aiz)?.text = lesson.buttonText
            }
        }
    }

    private fun resetViews() {
        findViewById<ShapeConstraintLayout>(R.id.aiv)?.gone()
        findViewById<KYLottieAnimationView>(R.id.aiy)?.gone()
        // Hiding alone would not stop an animation started by an earlier status-6 bind, so it is
        // also cancelled here.
        findViewById<KYLottieAnimationView>(R.id.aiy)?.cancelAnimation()
        findViewById<TextView>(R.id.aix)?.gone()
        findViewById<KYLottieAnimationView>(R.id.aj2)?.gone()
        findViewById<KYLottieAnimationView>(R.id.aj2)?.cancelAnimation()
        findViewById<TextView>(R.id.aiz)?.gone()
    }
}
