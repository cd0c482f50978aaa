/*
 * A LinearLayout that passes each size change on to one optional SizeChangedListener, after the
 * framework's own onSizeChanged has run.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SizeChangeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), SizeChangeView {

    private var sizeChangedListener: SizeChangedListener? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, changeQuickRedirect, false, 51085).isSupported) {
            return
        }

        // The superclass runs before the listener, so the listener sees the layout's new size. A
        // null listener means nothing is notified.
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChangedListener?.onSizeChanged(w, h, oldw, oldh)
    }

    override fun setOnSizeChangedListener(listener: SizeChangedListener?) {
        // Setting a listener replaces the previous one, and passing null detaches it.
        sizeChangedListener = listener
    }
}
