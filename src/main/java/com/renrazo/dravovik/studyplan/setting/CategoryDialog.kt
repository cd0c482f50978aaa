/*
 * Builds the view tree once in init: a white vertical layout of title, tag flow and confirm text.
 * bindData may be called again, and each call replaces the adapter and the confirm listener, so
 * the last binding wins. setCallback can come before or after bindData, because the listener reads
 * the field only at click time.
 */
package com.renrazo.dravovik.studyplan.setting

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ChangeMyCategoryItem
import com.renrazo.dravovik.model.nano.Label
import com.renrazo.dravovik.search.flowlayout.FlowLayout
import com.renrazo.dravovik.search.flowlayout.TagAdapter
import com.renrazo.dravovik.search.flowlayout.TagFlowLayout

/**
 * Lets the user pick the plan's categories among the item's labels (those flagged selected start
 * picked). The confirm button hands the picked label ids, as an ArrayList<String> in Message.obj,
 * to the callback and closes the dialog.
 */
class CategoryDialog(activity: Activity) : Dialog(activity) {

    private var callback: Handler.Callback? = null
    private val titleView = TextView(activity)
    private val flow = TagFlowLayout(activity)
    private val confirmView = TextView(activity)

    init {
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(40, 40, 40, 40)
        titleView.textSize = 18f
        confirmView.textSize = 16f
        root.addView(titleView)
        root.addView(flow)
        root.addView(confirmView)
        setContentView(root)
    }

    fun setCallback(callback: Handler.Callback) {
        this.callback = callback
    }

    fun bindData(item: ChangeMyCategoryItem?, confirmText: String?) {
        titleView.text = item?.title
        confirmView.text = confirmText
        val labels: List<Label> = item?.labels?.toList() ?: emptyList()
        val adapter = object : TagAdapter<Label>(labels) {
            override fun getView(parent: FlowLayout, position: Int, t: Label): View {
                val tag = LayoutInflater.from(context).inflate(R.layout.study_plan_topic_tag_item, parent, false) as TextView
                tag.text = t.labelName
                return tag
            }
        }
        // Starts the selection from the labels' own flags, e.g. labels [A, B(selected),
        // C(selected)] give positions {1, 2}.
        adapter.setSelectedPositions(labels.indices.filter { labels[it].selected }.toSet())
        flow.adapter = adapter
        confirmView.setOnClickListener {
            val ids = ArrayList<String>()
            // Sorting keeps the ids in label order whatever order the taps came in, e.g. selected
            // {2, 0} sends [A's id, C's id]. Positions outside the list are dropped, and an empty
            // selection sends an empty list.
            flow.selectedList.sorted().forEach { if (it in labels.indices) ids.add(labels[it].labelId) }
            val msg = Message.obtain()
            msg.obj = ids
            // With no callback set nothing is reported, yet the dialog still closes.
            callback?.handleMessage(msg)
            dismiss()
        }
    }
}
