/*
 * Guide panel with three tabs that jump to three content sections inside a NestedScrollView, and
 * that are highlighted as the user scrolls. A tab click smooth-scrolls to a section anchor's top
 * and selects that tab at once. The scroll listener compares the current scrollY with the bottoms
 * of the section content views to pick the highlighted tab. selectTab is the one place that
 * changes currentTab and recolours the tabs, and it skips repeats. Callers can replace the close
 * action, the date, the section texts and the background bitmap.
 */
package com.renrazo.wemeet.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.renrazo.dravovik.R

class WeMeetGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var closeBtn: ImageView? = null
    private var timeText: TextView? = null
    private var catTab: TextView? = null
    private var catTabTwo: TextView? = null
    private var catTabOne: TextView? = null

    private var sectionOneTitle: TextView? = null
    private var sectionTwoTitle: TextView? = null
    private var sectionTwoAnchor: TextView? = null
    private var sectionOneAnchor: TextView? = null
    private var sectionThreeAnchor: TextView? = null
    private var sectionThreeTitle: TextView? = null

    var scrollView: NestedScrollView? = null

    /**
     * Starts at 0, so calling selectTab(0) before any other tab does nothing, and the colours stay
     * as the layout set them.
     */
    private var currentTab: Int = 0
    /**
     * True only while the scroll listener runs; scrollToSection ignores calls made during that
     * window.
     */
    var isScrolling = false

    private var rootView: View? = null
    private var totalBg: View? = null

    private val GREY_COLOR = Color.parseColor("#7fffffff")

    init { initViews() }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.wemeet_tips_layout, this, true)
        rootView = view
        closeBtn = view.findViewById(R.id.wemeet_tips_close_btn)
        timeText = view.findViewById(R.id.wemeet_tips_date)
        catTabOne = view.findViewById(R.id.wemeet_tips_tab_one)
        catTabTwo = view.findViewById(R.id.wemeet_tips_tab_two)
        catTab = view.findViewById(R.id.wemeet_tips_tab_three)
        scrollView = view.findViewById(R.id.wemeet_tips_scroll_view)
        sectionOneAnchor = view.findViewById(R.id.see_each_other_answer_title)
        sectionOneTitle = view.findViewById(R.id.see_each_other_answer_content)
        sectionTwoAnchor = view.findViewById(R.id.see_each_other_answer_correcting)
        sectionTwoTitle = view.findViewById(R.id.see_each_other_answer_correcting_content)
        sectionThreeAnchor = view.findViewById(R.id.time_line_tag)
        sectionThreeTitle = view.findViewById(R.id.time_line_content)
        totalBg = view.findViewById(R.id.wemeet_tips_bg)

        setupClickListeners()
        bindTitles()
    }

    private fun setupClickListeners() {
        catTabOne?.setOnClickListener {
            // Anchor tops are read at click time, after layout, instead of being cached at
            // inflation, when they would still be 0.
            scrollToSection(0, sectionOneAnchor?.top ?: 0)
        }

        catTabTwo?.setOnClickListener {
            scrollToSection(1, sectionTwoAnchor?.top ?: 0)
        }

        catTab?.setOnClickListener {
            scrollToSection(2, sectionThreeAnchor?.top ?: 0)
        }

        scrollView?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            isScrolling = true

            // With sectionOneTitle.bottom at 400 and sectionTwoTitle.bottom at 900, scrollY 300
            // selects tab 0, 650 selects tab 1 and 1000 selects tab 2; a missing view counts as 0.
            when {
                // 滑动到第一个板块, 设置第一个tab高亮
                scrollY <= (sectionOneTitle?.bottom ?: 0) -> selectTab(0)
                // 滑动到第二个板块, 设置第二个tab高亮
                scrollY <= (sectionTwoTitle?.bottom ?: 0) -> selectTab(1)
                // 滑动到第三个板块, 设置第三个tab高亮
                scrollY > (sectionTwoTitle?.bottom ?: 0) -> selectTab(2)
            }

            isScrolling = false
        }
    }

    private fun bindTitles() {
        sectionOneTitle?.text = context.resources.getString(R.string.ol_wemeet_word_see_each_answer)
        sectionTwoTitle?.text = context.resources.getString(R.string.ol_wemeet_word_after_answer_correcting)
        sectionThreeTitle?.text = context.resources.getString(R.string.ol_wemeet_word_timeline_description)
    }

    fun scrollToSection(tab: Int, bottom: Int) {
        if (!isScrolling) {
            // Posting defers the scroll to a later main-thread pass, while the tab highlight
            // changes immediately. bottom is the y offset to scroll to, and the callers pass an
            // anchor's top.
            scrollView?.post { scrollView?.smoothScrollTo(0, bottom) }
            selectTab(tab)
        }
    }

    fun setOnCloseClick(OnCloseClick: () -> Unit) {
        closeBtn?.setOnClickListener { OnCloseClick.invoke() }
    }

    fun setTimeText(time: String) {
        timeText?.text = time
    }

    fun setSectionTitles(sectionOne: String?, sectionTwo: String?, sectionThree: String?) {
        // Replaces the default texts set by bindTitles; a null argument leaves that title empty.
        sectionOneTitle?.text = sectionOne
        sectionTwoTitle?.text = sectionTwo
        sectionThreeTitle?.text = sectionThree

        invalidate()
    }

    /**
     * Indices other than 0 to 2 still become currentTab but change no colours.
     */
    fun selectTab(canTab: Int) {
        if (currentTab != canTab) {
            currentTab = canTab
            updateTabColors(canTab)
        }
    }

    private fun updateTabColors(tabIndex: Int) {
        // The selected tab turns white, and the other two use GREY_COLOR, a half-transparent
        // white.
        when (tabIndex) {
            0 -> {
                catTabOne?.setTextColor(context.resources.getColor(R.color.white))
                catTabTwo?.setTextColor(GREY_COLOR)
                catTab?.setTextColor(GREY_COLOR)
            }
            1 -> {
                catTabOne?.setTextColor(GREY_COLOR)
                catTabTwo?.setTextColor(context.resources.getColor(R.color.white))
                catTab?.setTextColor(GREY_COLOR)
            }
            2 -> {
                catTabOne?.setTextColor(GREY_COLOR)
                catTabTwo?.setTextColor(GREY_COLOR)
                catTab?.setTextColor(context.resources.getColor(R.color.white))
            }
        }
    }

    fun setContentBackground(bitmap: Bitmap?) {
        // A null or recycled bitmap is ignored, and the current background is kept.
        if (bitmap != null && bitmap.isRecycled.not()) {
            val resource = context.resources
            totalBg?.background = BitmapDrawable(resource, bitmap)
        }
    }
}
