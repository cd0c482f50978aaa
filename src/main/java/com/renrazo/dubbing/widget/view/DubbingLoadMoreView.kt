/*
 * Supplies the layout the load-more row inflates and the ids of its child views for the loading,
 * failed and ended states.
 */
package com.renrazo.dubbing.widget.view

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.renrazo.dravovik.R

/** The dubbing list's load-more row (loading, failed, no more). */
class DubbingLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.dubbing_load_more

    override fun getLoadingViewId(): Int = R.id.dubbing_load_more_loading

    override fun getLoadFailViewId(): Int = R.id.dubbing_load_more_fail

    override fun getLoadEndViewId(): Int = R.id.dubbing_load_more_end
}
