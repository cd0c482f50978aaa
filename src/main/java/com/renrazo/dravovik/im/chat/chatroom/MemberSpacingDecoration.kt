/*
 * Gives the item at adapter position 0 a bottom gap of 24 converted with toPx, and gives every
 * other item no extra space.
 */
package com.renrazo.dravovik.im.chat.chatroom

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renrazo.doraemon.utility.toPx

class MemberSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no adapter
        // position, so such a view takes the zero branch.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.bottom = 24.toPx()
        } else {
            outRect.bottom = 0.toPx()
        }
    }
}
