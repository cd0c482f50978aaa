package com.renrazo.base.utility

import android.view.View
import android.view.ViewGroup

/** Layout helpers of the app's pages. */
object ColorUtils {

    /** Keeps a margin as it is. */
    private const val KEEP = -3

    /** Sets the view's margins; a margin given as -3 keeps its value. */
    @JvmStatic
    fun updateMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(
            if (left == KEEP) params.leftMargin else left,
            if (top == KEEP) params.topMargin else top,
            if (right == KEEP) params.rightMargin else right,
            if (bottom == KEEP) params.bottomMargin else bottom
        )
        view.layoutParams = params
    }

    /** Lets go of the pictures of a page that left its pager (ImageRecycler). */
    @JvmStatic
    fun recycleView(view: View?) = ImageRecycler.recycle(view)
}
