/*
 * Sets horizontal gaps around vocabulary cards: the first card's left edge and the last card's
 * right edge get the value from l.b with 10F, and every other side gets spacing.
 */
package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.l
import com.renrazo.dravovik.DravovikApplication

/**
 * @Description 课程页面单词卡片与卡片之间的距离
 */
class VocabularyCardDecoration(private val spacing: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With five items, position 0 takes the first branch, 4 the second and 1 to 3 the third,
        // so neighbouring cards are 2×spacing apart; with one item, position 0 matches the first
        // branch.
        when(parent.getChildAdapterPosition(view)){
            0 -> {
                outRect.left = l.b(DravovikApplication.getAppContext() as Context, 10F).toInt()
                outRect.right = spacing
            }
            (parent.adapter?.itemCount ?: 0) - 1 -> {
                outRect.left = spacing
                outRect.right = l.b(DravovikApplication.getAppContext() as Context, 10F).toInt()
            }
            else -> {
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }

}
