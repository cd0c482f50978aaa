/*
 * Binds a free-lesson module onto an inflated view. bindView must run first: it stores the
 * context, looks up the child views, sets a two-row horizontal grid with a new FreeCourseAdapter,
 * and adds a pull-left listener that opens the review tab. bindModule then fills the title,
 * subtitle and card list, and shows either the buy-lesson action or the empty view. context is
 * lateinit, so opening the review tab or tapping the action before bindView would throw.
 */
package com.renrazo.dravovik.home.adapter.freecourse

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.PullLeftToLoadMoreLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.model.nano.CommonMiniModule
import com.renrazo.dravovik.model.nano.FreeLessonCard
import com.renrazo.dravovik.model.nano.FreeLessonModule

class FreeCourseHolder {

    companion object {
        val patchRedirect: ChangeQuickRedirect? = null
    }

    private var rootView: View? = null
    /**
     * Assigned only in bindView.
     */
    lateinit var context: Context
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: FreeCourseAdapter? = null
    private var loadMoreLayout: PullLeftToLoadMoreLayout? = null
    private var emptyView: View? = null
    private var actionView: View? = null
    private var descView: TextView? = null
    private var iconView: EZImageView? = null

    fun bindView(view: View, lifecycleOwner: LifecycleOwner?) {
        if (PatchProxy.proxy(arrayOf(view, lifecycleOwner), this, patchRedirect, false, 42133).isSupported) {
            return
        }
        this.rootView = view
        // The non-null assertion throws if the view has no context.
        this.context = rootView?.context!!
        titleView = rootView?.findViewById(R.id.a8b)
        subtitleView = rootView?.findViewById(R.id.a8a)
        recyclerView = rootView?.findViewById(R.id.a8_)
        loadMoreLayout = rootView?.findViewById(R.id.a89)
        emptyView = rootView?.findViewById(R.id.a7y)
        actionView = rootView?.findViewById(R.id.a8d)
        descView = rootView?.findViewById(R.id.a8e)
        iconView = rootView?.findViewById(R.id.a8c)

        // Pulling the card row past its left end logs a "more" click and opens the review tab.
        loadMoreLayout?.run {
            setEnableSlide(true)
            setOnLoadMoreListener(object : PullLeftToLoadMoreLayout.OnLoadMoreListener {

                var patchRedirect: ChangeQuickRedirect? = null

                override fun onLoadMore() {
                    if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 42132).isSupported) {
                       return
                    }
                    openReviewTab()
                }
            })
        }

        // A span count of 2 with HORIZONTAL orientation lays the cards out in two rows that scroll
        // sideways.
        recyclerView?.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        // A new adapter is made on each bindView call; lifecycleOwner is passed through and may be
        // null.
        adapter = FreeCourseAdapter(lifecycleOwner)
        recyclerView?.adapter = adapter
    }

    fun bindModule(model: FreeLessonModule?) {
        if (PatchProxy.proxy(arrayOf(model), this, patchRedirect, false, 42134).isSupported) {
            return
        }

        // A null module leaves whatever was bound before on screen.
        if (model == null) {
            return
        }
        titleView?.text = model.title
        subtitleView?.text = model.subtitle

        val newDataList = ArrayList<FreeLessonCard>()
        newDataList.clear()
        // A null cardList gives the adapter an empty list, which clears the cards shown earlier.
        model.cardList?.forEach { item ->
            newDataList.add(item)
        }
        adapter?.setNewData(newDataList)

        bindBuyGuide(model.buyLessonGuide)
    }


    private fun openReviewTab() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 42135).isSupported) {
            return
        }
        HomeEventLogger.logButtonClick("study_free", "more")
        SchemaHandler.openSchema(context, "ollocal://main?tab_name=review")
    }


    // Shows the buy-lesson guide when it carries a schema, otherwise the fallback view
    private fun bindBuyGuide(model: CommonMiniModule?) {
        if (PatchProxy.proxy(arrayOf(model), this, patchRedirect, false, 42137).isSupported) {
            return
        }

        // True when the module is null or its schema is null or empty; for example, schema ""
        // shows the empty view.
        val empty = model?.schema.isNullOrEmpty()
        if (empty) {
            emptyView?.visibility = View.VISIBLE
            actionView?.visibility = View.GONE
        } else {
            // A show event with the module's gdMap is logged on every bind that shows the action.
            HomeEventLogger.logCellShowWithParams("", map = model?.gdMap)
            emptyView?.visibility = View.GONE
            actionView?.visibility = View.VISIBLE
            descView?.text = model?.desc
            // The icon is requested at 24.toPx() for both width and height.
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(iconView)
                    .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(24.toPx(), 24.toPx()))
                    .imageUrl(model?.icon)
                    .build())

            // The listener is replaced on each bind and captures that bind's model.
            actionView?.setOnClickListener(object:View.OnClickListener {
                var patchRedirect :ChangeQuickRedirect? = null
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 42131).isSupported) {
                        return
                    }
                    // Opens the module's schema first, then logs the click with its gdMap.
                    SchemaHandler.openSchema(context, model?.schema)
                    HomeEventLogger.logButtonClickWithParams("", map = model?.gdMap)
                }

            })

        }
    }
}
