package com.renrazo.doraemon.utility

import android.view.View

/** Fades the view in (alpha 0 to 1). */
fun View.animateAlpha(duration: Long = 200L) {
    alpha = 0f
    animate().alpha(1f).setDuration(duration).start()
}

/** Lets the view take the width of its content, at most maxWidth. */
fun updateLayoutParam(view: View?, maxWidth: Int) {
    view ?: return
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(spec, spec)
    val params = view.layoutParams ?: return
    params.width = if (view.measuredWidth > maxWidth) maxWidth else android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    view.layoutParams = params
}
