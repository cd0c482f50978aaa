package com.renrazo.dravovik.review.favor

import com.renrazo.base.pagelist.PageListView

/** The favourites page as its presenter sees it: the list, and the report of the tab's entry. */
interface FavorMvpView : PageListView {
    fun reportEnterTab()
}

typealias FavorView = FavorMvpView
