/*
 * Builds one page of hot-lesson cards inside the abg LinearLayout from layout qc. bindPage clears
 * and refills that container, creating one HotCourseItemView per card, filling it through setData
 * and then bindCard, and adding spacer views after each card. The last bound array is kept, so
 * rebinding identical content leaves the views untouched.
 */
package com.renrazo.dravovik.coursetab.newcourse.hotcourse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.HotLessonsCard
import com.renrazo.dravovik.model.nano.HotLessonsPage

class HotCourseView  @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr : Int = 0): ConstraintLayout(context, attributeSet, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var container: LinearLayout? = null
    private var cards: Array<HotLessonsCard>? = null
    /**
     * Fixed page size used to turn a page index plus an in-page index into a list-wide position.
     */
    private val itemsPerPage = 4
    init {
        inflate(context, R.layout.qc, this)
        container = findViewById(R.id.abg)
    }
    fun bindPage(page: HotLessonsPage, pageIndex: Int) {
        if (PatchProxy.proxy(arrayOf(page, pageIndex), this, changeQuickRedirect, false, 34887).isSupported) {
            return
        }
        // A page with no card array keeps the current views and the stored cards.
        val cardData = page.hotLessonCard ?:return
        // contentEquals compares the arrays element by element. An empty stored array never
        // matches, so an empty page is always re-bound.
        if (cards?.isNotEmpty() == true && cardData.contentEquals(cards!!)) return

        cards = cardData
        container?.removeAllViews()
        cards?.forEachIndexed { index, lessonCard ->
            val cardView = HotCourseItemView(context)
            cardView.setData(lessonCard)
            cardView.visible()
            // Page 2, third card (index 2) is logged as position 2 * 4 + 2 = 10.
            cardView.bindCard(lessonCard, pageIndex * itemsPerPage + index)
            container?.addView(cardView)
            val cardDivider = TextView(context)
            // Between cards, an empty View plus a 10 by 20 spacer are added. After the last card,
            // only a 10 by 40 spacer is added.
            if (index != cards!!.size - 1) {
                container?.addView(View(context))
                cardDivider.layoutParams =  FrameLayout.LayoutParams(10.toPx(), 20.toPx())
            } else {
                cardDivider.layoutParams = FrameLayout.LayoutParams(10.toPx(), 40.toPx())
            }
            container?.addView(cardDivider)
        }
    }
}
