/*
 * Lets a vertically scrolling list leave mostly horizontal gestures to its children. Each down
 * event resets the running distances and records the touch point. Each move adds the absolute x
 * and y steps to running totals. Once the horizontal total times 2.5 exceeds the vertical total,
 * the list declines to intercept; otherwise RecyclerView's own interception decides.
 */
package com.renrazo.common.widget.pulltozoomview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SlideRecyclerView: RecyclerView {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var totalDx: Float = 0f
    private var totalDy: Float = 0f
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor (context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 累计横向和纵向的滑动距离,横向为主时不拦截
        val patch = PatchProxy.proxy(arrayOf(ev), this, changeQuickRedirect, false, 27660)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {//一开始的触摸事件是ActionDown事件,重置累计距离
                totalDx = 0f
                totalDy = totalDx
                lastX = ev.x
                lastY = ev.y
                return super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x
                val currentY = ev.y
                totalDx+=Math.abs(currentX-lastX)
                totalDy+=Math.abs(currentY-lastY)
                lastX = currentX
                lastY = currentY
                // For example, after moves totalling 10 px across and 20 px down, 25 > 20, so the
                // gesture stays with the child. RecyclerView only gets to intercept once vertical
                // travel is more than 2.5 times the horizontal travel.
                if(totalDx*2.5>totalDy){
                    //横向滑动为主,不拦截,交给子View处理
                    return false
                }
                return super.onInterceptTouchEvent(ev)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
