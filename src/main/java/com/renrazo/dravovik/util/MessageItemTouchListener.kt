package com.renrazo.dravovik.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the callback of a tap or a long press on a row of a RecyclerView, with the row's view and
 * adapter position. Touches are not consumed, so the rows keep their own clicks.
 */
class MessageItemTouchListener(context: Context?, private val callback: Callback?) : RecyclerView.OnItemTouchListener {

    interface Callback {
        fun onItemClick(view: android.view.View?, position: Int)

        fun onItemLongClick(view: android.view.View?, position: Int)
    }

    private var recyclerView: RecyclerView? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val rv = recyclerView ?: return false
            val child = rv.findChildViewUnder(e.x, e.y)
            callback?.onItemClick(child, if (child != null) rv.getChildAdapterPosition(child) else RecyclerView.NO_POSITION)
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            val rv = recyclerView ?: return
            val child = rv.findChildViewUnder(e.x, e.y)
            callback?.onItemLongClick(child, if (child != null) rv.getChildAdapterPosition(child) else RecyclerView.NO_POSITION)
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        recyclerView = rv
        detector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
