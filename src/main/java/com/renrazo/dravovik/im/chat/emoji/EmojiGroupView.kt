/*
 * Emoji picker that splits the emoji list into pages of 21 cells, 20 emojis and a delete entry,
 * and shows each page as a seven-column grid inside a ViewPager with a page indicator.
 * Construction runs setupViews once, which fills emojiPages and then builds one grid per page. A
 * click is mapped back to its page's list through the grid's tag and passed to the registered
 * EmojiClickListener.
 */
package com.renrazo.dravovik.im.chat.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bytedance.im.a.b_2
import com.bytedance.im.a.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.indicator.CirclePageIndicator
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R

class EmojiGroupView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), AdapterView.OnItemClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var viewPager: ViewPager? = null
    private var emojiPagerAdapter: EmojiPagerAdapter? = null

    private var emojiClickListener: com.renrazo.dravovik.im.chat.emoji.EmojiGroupView.EmojiClickListener? = null

    /**
     * Maps page index to that page's entries. populatePages fills it in order, so keys run from 0
     * with no gaps, which the 0-until-size loop in buildPages relies on.
     */
    private val emojiPages: MutableMap<Int, MutableList<b_2>> = HashMap()

    init {
        setupViews()
    }

    /**
     * Only affects later clicks. With no listener set, onItemClick does nothing.
     */
    fun setEmojiClickListener(emojiClickListener: com.renrazo.dravovik.im.chat.emoji.EmojiGroupView.EmojiClickListener?) {
        this.emojiClickListener = emojiClickListener
    }

    private fun setupViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42577).isSupported) {
        } else {
            LinearLayout.inflate(context, R.layout.jp, this)
            // The adapter must exist before buildPages, which hands it the grids through a
            // non-null assertion.
            this.viewPager = findViewById<View>(R.id.bud) as ViewPager?
            this.emojiPagerAdapter = EmojiPagerAdapter()
            (this.findViewById<View>(R.id.bud) as ViewPager?)?.adapter = this.emojiPagerAdapter
            // Must run before buildPages, which counts pages from emojiPages.
            populatePages()
            buildPages()
        }
    }

    private fun populatePages() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42583).isSupported) {
        } else {
            // Copies the returned list so that inserting delete entries leaves the source list
            // unchanged.
            val emojiInfoList: MutableList<b_2> = ArrayList(c.a().a(context))
            insertDeleteButtons(emojiInfoList as ArrayList<b_2>)
            val len = emojiInfoList.size
            for (i in 0 until len) {
                // Index 20 is the last cell of page 0 and index 21 the first cell of page 1. For
                // example, entry 41 goes to page 1 and entry 42 to page 2.
                val idx = i / 21
                var infoList: MutableList<b_2>? = this.emojiPages[idx]
                if (infoList == null) {
                    infoList = ArrayList()
                    emojiPages[idx] = infoList
                }
                infoList.add(emojiInfoList[i])
            }
        }
    }

    // Each page holds 20 emojis followed by a delete key
    private fun insertDeleteButtons(emojiInfoList: ArrayList<b_2>) {
        if (PatchProxy.proxy(arrayOf<Any>(emojiInfoList), this, changeQuickRedirect, false, 42582).isSupported) {
        } else {
            // Taken from the size before any insertion. For 45 emojis it is 5: delete entries go
            // in at 20 and 41, then one more is appended. That gives 48 entries: two full pages
            // and a last page of 5 emojis plus delete.
            val firstLen = emojiInfoList.size % 20

            var i = 20
            // The bound is read again on each pass. With exactly 40 emojis, the second delete
            // entry lands at index 41, the end of the list. An empty list gets none.
            while (i <= emojiInfoList.size) {
                val emojiInfo = b_2()
                emojiInfo.b = -10000
                emojiInfo.c = R.drawable.abv
                emojiInfo.a = "[删除]"
                emojiInfoList.add(i, emojiInfo)
                i += 21
            }

            // Only a partial last page needs a trailing delete entry, because full pages got one
            // in the loop.
            if (firstLen != 0) {
                val emojiInfo = b_2()
                emojiInfo.b = -10000
                emojiInfo.c = R.drawable.abv
                emojiInfo.a = "[删除]"
                emojiInfoList.add(emojiInfoList.size, emojiInfo)
            }
        }
    }

    private fun buildPages() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42580).isSupported) {
        } else {
            val pageCnt = emojiPages.size
            val context = this.context

            // With no pages, the pager gets no views and the indicator is left as inflated.
            if (pageCnt != 0 && context != null) {
                val abssViews: MutableList<View> = ArrayList()

                val factory = LayoutInflater.from(context)

                for (i in 0 until pageCnt) {
                    val gridView: GridView = factory.inflate(R.layout.hw, null) as GridView
                    gridView.setNumColumns(7)
                    gridView.setOnItemClickListener(this)

                    val adapter = EmojiAdapter(context)
                    gridView.adapter = adapter
                    adapter.setItems(this.emojiPages[i])
                    // onItemClick reads this tag to find the grid's page.
                    gridView.tag = i
                    abssViews.add(gridView)
                }

                this.emojiPagerAdapter!!.setViews(abssViews)
                (this.findViewById<View>(R.id.zy) as CirclePageIndicator?)?.setViewPager(this.viewPager)
                (this.findViewById<View>(R.id.zy) as CirclePageIndicator?)?.setIndicatorCount(this.emojiPagerAdapter?.count ?: 0)
                (this.findViewById<View>(R.id.zy) as CirclePageIndicator?)?.let { visible(it, (this.emojiPagerAdapter?.count ?: 0) > 1) }
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
        if (PatchProxy.proxy(arrayOf(parent, v, java.lang.Integer.valueOf(position), java.lang.Long.valueOf(id)), this, changeQuickRedirect, false, 42581).isSupported) {
        } else {
            if (this.emojiClickListener != null) {

                val pageIndex = parent.tag as Int

                val emojiInfos = emojiPages[pageIndex]
                if (emojiInfos != null && !emojiInfos.isEmpty()) {
                    var emojiInfo: b_2? = null
                    // A position outside the page sends null to the listener. A missing or empty
                    // page sends nothing.
                    if (position >= 0 && position < emojiInfos.size) {
                        emojiInfo = emojiInfos[position]
                    }

                    emojiClickListener!!.onEmojiClick(emojiInfo)
                }
            }
        }
    }

    interface EmojiClickListener {
        fun onEmojiClick(emojiInfo: b_2?)
    }
}
