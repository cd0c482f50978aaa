/*
 * Binds a home-feed card that shows a title above a horizontally scrolling row of purchased lesson
 * cards. bind must run first. It finds the title and list views in the item view. It then gives
 * the list a horizontal layout manager, an adapter built from the lifecycle owner and guide
 * helper, and a SnapOffsetHelper. bindModule fills that state from a StudyCardModule. If
 * bindModule is called before bind it changes nothing, because every view and adapter access is a
 * safe call on a null field.
 */
package com.renrazo.dravovik.home.adapter.purchasedcourse

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.helper.HomeGuideHelper
import com.renrazo.dravovik.home.helper.SnapOffsetHelper
import com.renrazo.dravovik.model.nano.StudyCardModule

class PurchasedCourseBinder {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var rootView: View? = null

    private var context: Context? = null
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: PurchasedCourseAdapter? = null
    private var recyclerHelper: SnapOffsetHelper? = null

    fun bind(itemView: View, lifecycleOwner: LifecycleOwner, guideHelper: HomeGuideHelper?) {
        // Each method first offers the call to PatchProxy. When isSupported is true, the patched
        // code has handled it and this body is skipped.
        if (PatchProxy.proxy(arrayOf(itemView, lifecycleOwner, guideHelper), this, changeQuickRedirect, false, 42151).isSupported) {
            return
        }

        rootView = itemView
        context = itemView.context
        titleView = itemView.findViewById(R.id.aym)
        recyclerView = itemView.findViewById(R.id.a95)

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.layoutManager = layoutManager

        adapter = PurchasedCourseAdapter(lifecycleOwner, guideHelper)
        recyclerView?.adapter = adapter

        recyclerHelper = SnapOffsetHelper()
        recyclerHelper?.attachToRecyclerView(recyclerView)
    }

    fun bindModule(studyCardModule: StudyCardModule?) {
        if (PatchProxy.proxy(arrayOf(studyCardModule), this, changeQuickRedirect, false, 42152).isSupported) {
            return
        }

        if (studyCardModule == null) return

        titleView?.text = studyCardModule.title
        // The module's lessonCards array becomes the adapter's list, and a null array passes null
        // on to setNewData.
        adapter?.setNewData(studyCardModule.lessonCards?.asList())
    }
}
