/*
 * A RecyclerView that passes each size change on to an optional listener once the framework has
 * handled it, and that measures its height against a very large AT_MOST bound so it can grow to
 * its full content height instead of being capped by its parent. The listener is set through the
 * SizeChangeView interface and is read on every onSizeChanged call. In each override, when
 * PatchProxy.proxy reports the call as supported, the method returns before running its own body.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SizeChangeRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr), SizeChangeView {

    private var sizeChangedListener: SizedChangedListener? = null

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A supported patch result skips both the super call and the listener.
        if (PatchProxy.proxy(arrayOf(w, h, Integer.valueOf(oldw), Integer.valueOf(oldh)), this, quickRedirect, false, 51089).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The field is read once into a local so the null check and the call see the same
        // listener.
        val sizedChangedListener = sizeChangedListener
        if (sizedChangedListener != null) {
            sizedChangedListener.onSizeChanged(w, h, oldw, oldh)
        }
    }

    override fun setOnSizeChangedListener(listener: SizedChangedListener?) {
        this.sizeChangedListener = listener
    }

    /**
     * MeasureSpec keeps the mode in the top two bits and the size in the lower 30, so
     * Integer.MAX_VALUE shr 2 is the largest size that still fits; a larger value would spill into
     * the mode bits.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)), this, quickRedirect, false, 51088).isSupported) {
            return
        }
        // Measure with an effectively unbounded height so the list takes its full content height
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }

    /**
     * One quickRedirect is shared by all instances and is passed to every PatchProxy.proxy call in
     * the class, each with its own method id.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
