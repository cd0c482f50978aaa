/*
 * Lets a line chart share drags with its parent view. Each non-null event claims the gesture on
 * finger down, then on a move compares its step from the previous event to decide whether the
 * parent may intercept. It then stores its position in the two last-touch fields and always goes
 * on to LineChart's normal dispatch.
 */
package com.renrazo.dravovik.learning_data

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import kotlin.math.abs

class LearningDataLineChart @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
)
    : LineChart(context, set, defStyle) {
    
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            run {
                if (ev.action == MotionEvent.ACTION_DOWN) { //告诉父view，我的单击事件我自行处理，不要阻碍我。
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (ev.action == MotionEvent.ACTION_MOVE) {
                    
                    val deltaX = ev.x - lastTouchX
                    val deltaY = ev.y - lastTouchY
                    
                    // A step with more vertical than horizontal travel, such as dx 3 and dy -12,
                    // hands the gesture back to the parent.
                    if (abs(deltaX) < abs(deltaY)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        //往左划
                        if (deltaX < 0) {
                            // The 0.001 margin lets a float that lands just short of data.h()
                            // still count as reaching it.
                            if (highestVisibleX + 0.001 >= data.h()) {
                                parent.requestDisallowInterceptTouchEvent(false)
                                return@run
                            }
                        }
                        
                        if (deltaX > 0) {
                            if (highestVisibleX <= data.g() + 4) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
            
            lastTouchX = ev.x
            lastTouchY = ev.y
        }
        return super.dispatchTouchEvent(ev)
    }

    private var lastTouchX = 0f
    private var lastTouchY = 0f
}
