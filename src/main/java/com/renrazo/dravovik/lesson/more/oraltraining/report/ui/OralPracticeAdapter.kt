/*
 * Renders the oral practice report as a multi-type list. Type 1 is a nested sentence list, type 2
 * a nested phonetic list, type 3 a title and type 4 a banner strip of special course intros. Each
 * nested list gets new adapters on every bind, with entries passed through
 * CommentConverter.convert. The banner row shows either one fixed card or a horizontal strip. The
 * strip logs each banner's impression once, through a scroll listener kept in the view's tag, so a
 * rebind replaces the old listener instead of stacking a new one.
 */
package com.renrazo.dravovik.lesson.more.oraltraining.report.ui

import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.EventLogger
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.PullLeftToLoadMoreLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CommentConverter
import com.renrazo.dravovik.entities.OralSentenceCaseEntity
import com.renrazo.dravovik.lesson.more.oraltraining.report.model.OralPracticeItem
import com.renrazo.dravovik.model.nano.SpecialCourseIntroItem

class OralPracticeAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: ReportFragment,
    data: List<OralPracticeItem>
) : BaseMultiItemQuickAdapter<OralPracticeItem, BaseViewHolder>(data) {

    init {
        // The type numbers registered here are the same ones bindItem switches on through
        // itemViewType.
        addItemType(1, R.layout.f1)
        addItemType(2, R.layout.f0)
        addItemType(3, R.layout.et)
        addItemType(4, R.layout.f2)
    }

    override fun convert(helper: BaseViewHolder, item: OralPracticeItem?) {
        bindItem(helper, item)
    }

    protected fun bindItem(baseViewHolder: BaseViewHolder, item: OralPracticeItem?) {
        when (baseViewHolder.itemViewType) {
            1 -> {
                // A null item or a null list counts as 0.
                val sentenceCount = item?.sentenceCases?.size ?: 0
                val sentenceNum: CharSequence = mContext.resources.getString(R.string.w8, sentenceCount)
                val sentenceSpan = SpannableString(sentenceNum)
                // The span covers the range [3, 4), which colors exactly one character of the
                // formatted string.
                sentenceSpan.setSpan(ForegroundColorSpan(Color.RED), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                baseViewHolder.setText(R.id.a83, sentenceSpan)
                val list = ArrayList<Any?>()
                // The list's elements are whatever CommentConverter.convert returns for each case,
                // in source order.
                item?.sentenceCases?.forEach {
                    list.add(CommentConverter.convert(it))
                }
                val sentenceLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this.mContext)
                val sentenceRecyclerView = baseViewHolder.itemView.findViewById<RecyclerView>(R.id.a80)
                sentenceRecyclerView.layoutManager = sentenceLayoutManager
                // With nested scrolling off, the inner list does not take scroll gestures meant
                // for the outer report list.
                sentenceRecyclerView.isNestedScrollingEnabled = false
                // Each bind builds a new OPRSentenceAdapter, and each one registers its own
                // stop-event observer on lifecycleOwner in its init block.
                sentenceRecyclerView.adapter = OPRSentenceAdapter(lifecycleOwner, R.layout.j_, list as MutableList<OralSentenceCaseEntity>, fragment)
            }
            2 -> {
                val phoneticCount = item?.phoneticCases?.size ?: 0
                val phoneticNum: CharSequence = mContext.resources.getString(R.string.t6, phoneticCount)
                val phoneticSpan = SpannableString(phoneticNum)
                // Here the red span covers the range [7, 8), again a single character.
                phoneticSpan.setSpan(ForegroundColorSpan(Color.RED), 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                baseViewHolder.setText(R.id.a7e, phoneticSpan)
                val list = ArrayList<Any?>()
                item?.phoneticCases?.forEach {
                    list.add(CommentConverter.convert(it))
                }
                val phoneticLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(this.mContext)
                val phoneticRecyclerView = baseViewHolder.itemView.findViewById<RecyclerView>(R.id.a7d)
                phoneticRecyclerView.layoutManager = phoneticLayoutManager
                phoneticRecyclerView.isNestedScrollingEnabled = false
                phoneticRecyclerView.adapter = OPRPhoneticAdapter(lifecycleOwner, R.layout.j6, list, fragment)
            }
            3 -> {
                baseViewHolder.setText(R.id.a6l, item?.title)
            }
            4 -> {
                val recyclerView = baseViewHolder.itemView.findViewById<RecyclerView>(R.id.a89)
                val pullLeftToLoadMoreLayout: PullLeftToLoadMoreLayout = baseViewHolder.itemView.findViewById(R.id.a87)
                val placeHolder: FrameLayout = baseViewHolder.itemView.findViewById(R.id.a8_)
                val singleBanner: CardView = baseViewHolder.itemView.findViewById(R.id.a86)
                val introItems = ArrayList<SpecialCourseIntroItem>()
                // Whether each banner's impression has already been logged
                val showItems = ArrayList<Boolean>()
                item?.specialCourseIntro?.introItem?.forEach {
                    introItems.add(it)
                    showItems.add(false)
                }
                if (showItems.isNotEmpty()) {
                    // The first banner is marked as logged in advance, so the scroll listener
                    // never logs it. With three items the flags start as [true, false, false].
                    showItems[0] = true
                }
                val adapter = SpecialCourseIntroAdapter()
                val decoration = CommonSpacingItemDecoration(6.toPx(), 6.toPx())
                val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter
                recyclerView.isNestedScrollingEnabled = false
                // The holder can be rebound, so the decoration is added only once; without this
                // check the spacing would pile up on each bind.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(decoration)
                }
                (recyclerView.getTag(R.id.a89) as? RecyclerView.OnScrollListener)?.let { recyclerView.removeOnScrollListener(it) }
                // The listener from an earlier bind, kept under tag a89, has just been removed, so
                // stale lists of flags and items no longer fire.
                val scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Only the first and last visible positions are checked on each scroll
                        // callback.
                        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                        val firstItemView = layoutManager.findViewByPosition(firstVisiblePos)
                        val lastItemView = layoutManager.findViewByPosition(lastVisiblePos)
                        // A banner is logged only when its whole view is on screen and its flag is
                        // still false; setting the flag then limits each banner to one log per
                        // bind.
                        if (null != firstItemView && !showItems[firstVisiblePos] && isViewFullyVisible(firstItemView)) {
                            EventLogger.logEvent("", "classic_oral_result", "banner", introItems[firstVisiblePos].content)
                            showItems[firstVisiblePos] = true
                        }
                        if (null != lastItemView && !showItems[lastVisiblePos] && isViewFullyVisible(lastItemView)) {
                            EventLogger.logEvent("", "classic_oral_result", "banner", introItems[lastVisiblePos].content)
                            showItems[lastVisiblePos] = true
                        }
                    }
                }
                recyclerView.addOnScrollListener(scrollListener)
                // Storing the listener in the tag lets the next bind find and remove it.
                recyclerView.setTag(R.id.a89, scrollListener)
                when {
                    // With zero items neither container's visibility is touched and the adapter
                    // gets no data.
                    introItems.size <= 1 -> {
                        if (introItems.size == 1) {
                            // A single item is shown as the fixed card, and the horizontal strip
                            // is hidden.
                            placeHolder.visibility = View.VISIBLE
                            pullLeftToLoadMoreLayout.visibility = View.GONE
                            val image = singleBanner.findViewById<EZImageView>(R.id.afn)
                            val buttonView = singleBanner.findViewById<TextView>(R.id.afo)
                            ImageLoaderUtils.loadImage(image, introItems[0].imageUrl)
                            buttonView.setOnClickListener {
                                // The button and the image open different schemas: buttonSchema
                                // for the button and schema for the image.
                                SchemaHandler.openSchema(mContext, introItems[0].buttonSchema)
                            }
                            image.setOnClickListener {
                                SchemaHandler.openSchema(mContext, introItems[0].schema)
                            }
                        }
                    }
                    else -> {
                        placeHolder.visibility = View.GONE
                        pullLeftToLoadMoreLayout.visibility = View.VISIBLE
                        // With two or more items the strip replaces the card and receives the full
                        // list.
                        pullLeftToLoadMoreLayout.setEnableSlide(true)
                        adapter.setData(introItems)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * getGlobalVisibleRect fills rect with the on-screen part of the view, and that size is
     * compared with the measured size. A view 200px wide with only 150px visible returns false.
     */
    fun isViewFullyVisible(view: View): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.width() >= view.measuredWidth && rect.height() >= view.measuredHeight
    }
}
