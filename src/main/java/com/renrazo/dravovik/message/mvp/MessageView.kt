package com.renrazo.dravovik.message.mvp

import com.renrazo.base.pagelist.PageListView

/** The message list page as its presenter sees it. */
interface MessageView : PageListView {
    /** Logs that the page was shown, naming the list it shows and any extra parameters (JSON). */
    fun reportPageView(pageName: String, extra: String)
}
