/*
 * A RecyclerView that records whether the user is touching it and can block touches or drags. On
 * each event, dispatchTouchEvent sets touchingByUser on down or move and clears it on up. It
 * swallows every event when canTouchByUser is false, and swallows only move events when
 * canScrollByUser is false.
 */
package com.renrazo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.agilelogger.ALog

class TouchableRecyclerView : RecyclerView {
    companion object {
        @JvmField
        var patchRedirect : ChangeQuickRedirect? = null
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * JvmField exposes this as a public Java field, and setTouchingByUser writes the same field.
     */
    @JvmField
    var touchingByUser: Boolean = false

    fun setTouchingByUser(touching: Boolean) {
        touchingByUser = touching
    }

    var canTouchByUser: Boolean = true

    var canScrollByUser: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // If the patch redirect handles the event, its boolean result is returned and none of the
        // logic below runs.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ev), this, TouchableRecyclerView.patchRedirect, false, 27174)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Returning true without calling super consumes the event, so neither the list nor its
        // children react, and touchingByUser keeps its previous value.
        if (!canTouchByUser) return true
        ALog.d("TouchRecyclerView", "dispatchTouchEvent:${ev?.action}")
        if (ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_MOVE) {
            setTouchingByUser(true)
        } else if (ev?.action == MotionEvent.ACTION_UP) {
            setTouchingByUser(false)
        }
        // Down and up events still reach super, so taps on items work while drags are swallowed.
        if (!canScrollByUser) {
            if (ev?.action == MotionEvent.ACTION_MOVE) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
