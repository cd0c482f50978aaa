/*
 * Makes a RecyclerView hold back from intercepting gestures that are mostly horizontal, leaving
 * them to its children. Each down resets two running totals of absolute x and y movement. Each
 * move adds to them and declines interception while the x total, weighted by 2.5, exceeds the y
 * total.
 */
package com.renrazo.base.widget.pulltozoomview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class SlideRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()

    private var distanceX: Float = 0.toFloat()
    private var distanceY: Float = 0.toFloat()

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                distanceY = 0f
                distanceX = distanceY
                lastX = event.getX()
                lastY = event.getY()
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = event.getX()
                val curY = event.getY()
                distanceX += Math.abs(curX - lastX)
                distanceY += Math.abs(curY - lastY)
                lastX = curX
                lastY = curY

                // Example: 10 px across and 20 px down gives 25 > 20, so interception is refused.
                // Only once y passes 25 does the base class decide.
                if (distanceX * 2.5 > distanceY) {
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
