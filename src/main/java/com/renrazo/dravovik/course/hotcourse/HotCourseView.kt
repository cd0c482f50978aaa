/*
 * Shows one page of hot-lesson cards as a vertical run of HotCourseItemView rows separated by
 * spacer views. bindPage compares the incoming cards with the ones last shown, and it rebuilds the
 * rows only when they differ. This lets repeated binds of an unchanged page keep the existing
 * views.
 */
package com.renrazo.dravovik.course.hotcourse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.HotLessonsCard
import com.renrazo.dravovik.model.nano.HotLessonsPage

class HotCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Used only to turn a page index into global positions for logging; it does not limit how many
     * cards are shown.
     */
    private val pageSize = 4
    private var container: LinearLayout? = null
    private var lessonCards: Array<HotLessonsCard>? = null

    init {
        inflate(context, R.layout.on, this)
        container = findViewById(R.id.a9w)
    }

    fun bindPage(pageData: HotLessonsPage, pageIndex: Int) {
        // Rebuild the items only when the cards differ from the ones shown
        if (pageData.hotLessonCard != null && (lessonCards.isNullOrEmpty() || !pageData.hotLessonCard.contentEquals(
                this@HotCourseView.lessonCards
            ))
        ) {
            this@HotCourseView.lessonCards = pageData.hotLessonCard
            container?.removeAllViews()
            lessonCards?.forEachIndexed { index, hotLessonsCard ->
                val itemView = HotCourseItemView(context)
                itemView.setData(hotLessonsCard)
                itemView.visible(true)
                // The logged position is global: page 2, index 1 gives 2 * 4 + 1 = 9.
                itemView.bindCard(hotLessonsCard, pageIndex * pageSize + index)
                container?.addView(itemView)

                val spaceView = View(context)
                // Gaps between rows are toPx(20) high, and the spacer after the last row is
                // toPx(40) high.
                if (index != (lessonCards?.size ?: 0) - 1) {
                    spaceView.layoutParams = FrameLayout.LayoutParams(toPx(10), toPx(20))
                    container?.addView(spaceView)
                } else {
                    spaceView.layoutParams = FrameLayout.LayoutParams(toPx(10), toPx(40))
                    container?.addView(spaceView)
                }
            }
        }
    }
}
