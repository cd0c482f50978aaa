package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.Logger

open class ManuscriptRecyclerView : RecyclerView {
    private val tag = "LessonManuscript"
    private val delayMillis = 3000L

    open var mIsTouchDown = false

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * DOWN and MOVE set mIsTouchDown and only UP and CANCEL clear it. Other actions leave it
     * unchanged. The flag is set before the event reaches the list.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Logger.i(tag, "dispatchTouchEvent:${ev?.action}")
        if(ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_MOVE){
            mIsTouchDown = true
        }else if(ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL){
            mIsTouchDown = false
        }
        return super.dispatchTouchEvent(ev)
    }
}
