package com.renrazo.base.pagetrace

import android.view.View
import com.renrazo.base.R

/** Marks a page's root view with the page's name (its tag), so the page a view belongs to is known. */
object PageTraceViewWrapper {
    @JvmStatic
    fun wrap(page: String, view: View?): View? {
        view?.setTag(R.id.page_trace_name, page)
        return view
    }
}
