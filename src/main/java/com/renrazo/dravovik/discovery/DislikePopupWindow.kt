/*
 * Shows a bubble-shaped popup, anchored to a view, in which the user picks any number of text
 * reasons from a two-column grid and then confirms them. The constructor inflates the bubble,
 * finds its title, button and list, and configures one PopupWindow. Each showDislikeReasons call
 * rebuilds the adapter from a DislikeEntity, wires the confirm button, measures the bubble and
 * places it above or below the anchor. The inner adapter owns the set of selected tags and
 * rewrites the shared title and button text as that set changes. Several methods and both click
 * handlers first offer the call to PatchProxy and skip their own body when it reports support.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.m
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.widget.dislike.DislikeReasonDecoration
import com.renrazo.uikit.widget.BubbleLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.DislikeEntity
import com.renrazo.dravovik.model.nano.DislikeReason
import com.renrazo.base.utility.PopupWindowUtils as PopupUtils

/**
 * The constructor arguments are copied into fields, so one instance can be shown repeatedly
 * against the same anchor, width and listener.
 */
class DislikePopupWindow(context: Context, archView: View, width: Int, listener: OnDislikeListener) {
    private lateinit var context: Context

    private var bubbleLayout: BubbleLayout? = null

    private var titleView: TextView? = null

    private var dislikeButton: TextView? = null

    private var recyclerView: ExpandRecyclerView? = null

    private var archView: View? = null

    private var popupWindow: PopupWindow? = null

    private var adapter: DislikeAdapter? = null

    private var listener: OnDislikeListener

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        this.listener = listener
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with a null root leaves the bubble without layout params, which the next check
        // fills in on SDK 18 and below.
        bubbleLayout = layoutInflater.inflate(R.layout.dislike_dialog_layout, null) as BubbleLayout
        if (bubbleLayout?.layoutParams == null && Build.VERSION.SDK_INT <= 18) {
            bubbleLayout?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        titleView = bubbleLayout?.findViewById<TextView>(com.renrazo.dravovik.audio.R.id.title)
        dislikeButton = bubbleLayout?.findViewById<TextView>(R.id.dislike_btn)
        recyclerView = bubbleLayout?.findViewById<ExpandRecyclerView>(R.id.list)

        this.archView = archView
        this.context = context

        // The popup is built once here and reused by every show call. Turning clipping off lets
        // the window extend past the screen edges, which the negative x offset below can require.
        popupWindow = PopupWindow()
        popupWindow?.contentView = bubbleLayout
        popupWindow?.width = width
        popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isClippingEnabled = false
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @JvmOverloads
    fun showDislikeReasons(dislikeEntity: DislikeEntity?, lookPosition: Int = m.b(context, 28f).toInt()) {
        // The PatchProxy check receives the arguments and their types. When it reports support,
        // the dispatched call replaces this whole method.
        if (PatchProxy.isSupport(arrayOf(dislikeEntity, lookPosition), this, changeQuickRedirect, false, 13434, arrayOf(DislikeEntity::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dislikeEntity, lookPosition), this, changeQuickRedirect, false, 13434, arrayOf(DislikeEntity::class.java, Int::class.java), Void.TYPE)
            return
        }

        titleView?.text = dislikeEntity?.title
        // When the title is null or empty, the string resource is shown instead, and that text
        // later becomes the adapter's title to restore.
        if (dislikeEntity?.title.isNullOrEmpty()) {
            titleView?.text = context.resources?.getString(R.string.no_dislike_reasons_hint)
        }

        dislikeButton?.text = dislikeEntity?.buttonText
        // Each reason string serves as both the text and the tag id. Duplicate strings therefore
        // share one selection entry, and a null entity or a null reason list gives an empty grid.
        val data = dislikeEntity?.reasons?.map { DislikeReason().setText(it).setTagId(it) } ?: ArrayList()

        // A new adapter is created on every call, so the previous selection is discarded. The
        // current title text is passed in so it can be restored when the selection becomes empty
        // again.
        adapter = DislikeAdapter(data, dislikeButton, titleView, titleView?.text?.toString() ?: "")
        // This is a grid with 2 spans in orientation 1, the vertical orientation, that is not
        // reversed.
        recyclerView?.layoutManager = GridLayoutManager(context, 2, 1, false)
        recyclerView?.adapter = adapter
        // The same RecyclerView survives repeated show calls, so the decoration is added only the
        // first time to avoid stacking spacing.
        if (recyclerView?.itemDecorationCount == 0) {
            recyclerView?.addItemDecoration(DislikeReasonDecoration())
        }

        dislikeButton?.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 13440, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 13440, arrayOf(View::class.java), Void.TYPE)
                return@setOnClickListener
            }
            // The popup is dismissed before the listener runs. The listener gets a new list copied
            // from the selected tags, with HashSet order, or null when there is no adapter.
            popupWindow?.dismiss()
            listener.onReasonsSelected(adapter?.selectedTags?.toList())
        }

        val location = IntArray(2)
        archView?.getLocationOnScreen(location)

        // Measuring with UNSPECIFIED specs gives the bubble's natural height before the popup is
        // laid out, and the upward offset below depends on it.
        bubbleLayout?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The bubble arrow sits lookPosition px from the popup's right edge
        val popupWidth = popupWindow?.width ?: 0
        bubbleLayout?.setLookPosition(popupWidth - lookPosition)

        // With a width of 300 and a lookPosition of 60, the look position is 240 and x is -240.
        // The popup's left edge then sits 240 px left of the anchor's left edge, so the point 240
        // px into the popup lines up with the anchor.
        val x = lookPosition - popupWidth
        var y = 0

        // This compares the anchor's top edge on screen with half the value of m.b(context) to
        // pick the side.
        if (location[1] < m.b(context) / 2) {
            // under
            bubbleLayout?.setLook(BubbleLayout.Look.TOP)
        } else {
            // top
            bubbleLayout?.setLook(BubbleLayout.Look.BOTTOM)
            // showAsDropDown offsets from the anchor's bottom, so moving up by the bubble's height
            // plus m.b(context, 16f) places the bubble above that bottom edge.
            y = -(bubbleLayout?.measuredHeight ?: 0) - m.b(context, 16f).toInt()
        }

        popupWindow?.showAsDropDown(archView, x, y)

        PopupUtils.onShown(popupWindow!!)
    }

    /**
     * Receives the selected tag ids when the button is tapped. The list can be empty if nothing
     * was chosen.
     */
    interface OnDislikeListener {
        fun onReasonsSelected(reason: List<String>?)
    }

    /**
     * Its title and confirm views are the popup's own views, which the adapter rewrites directly
     * as items are toggled.
     */
    private class DislikeAdapter(val data: List<DislikeReason>, val confirmView: TextView?, val titleView: TextView?,
                                 val text: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * This is a set, so each tag id is counted once in the title's selection count.
         */
        val selectedTags = HashSet<String>()

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val context = view.context
            val textView = view as TextView
            init {
                // Each item's width is half of m.a(context) minus m.b(context, 74f), so that two
                // items fit in one row.
                textView.layoutParams.width = (m.a(context) - m.b(context, 74f).toInt()) / 2
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemViewHolder(parent, viewType)
        }

        override fun getItemCount(): Int {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 13437, arrayOf<Class<*>>(), Int::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 13437, arrayOf<Class<*>>(), Int::class.java) as Int
            }
            return data.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItemViewHolder(holder as ViewHolder, position)
        }

        private fun createItemViewHolder(parent: ViewGroup, pos: Int): ViewHolder {
            if (PatchProxy.isSupport(arrayOf(parent, pos), this, changeQuickRedirect, false, 13436, arrayOf(ViewGroup::class.java, Int::class.java), DislikePopupWindow.DislikeAdapter.ViewHolder::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(parent, pos), this, changeQuickRedirect, false, 13436, arrayOf(ViewGroup::class.java, Int::class.java), DislikePopupWindow.DislikeAdapter.ViewHolder::class.java) as ViewHolder;
            }

            val textView = LayoutInflater.from(parent.context).inflate(R.layout.dislike_item_layout, parent, false)
            return ViewHolder(textView)
        }

        private fun bindItemViewHolder(holder: ViewHolder, position: Int) {
            if (PatchProxy.isSupport(arrayOf(holder, position), this, changeQuickRedirect, false, 13438, arrayOf(ViewHolder::class.java, Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(holder, position), this, changeQuickRedirect, false, 13438, arrayOf(ViewHolder::class.java, Int::class.java), Void.TYPE);
                return
            }

            holder.textView.text = data[position].text
            // Holders are recycled, so the selected state is restored from selectedTags on every
            // bind and not kept in the view.
            holder.textView.isSelected = (selectedTags.contains(data[position].tagId))
            holder.textView.setOnClickListener {
                if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 13439, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 13439, arrayOf(View::class.java), Void.TYPE);
                    return@setOnClickListener
                }
                // Tapping toggles both the view state and the set membership, which keeps the two
                // in step.
                if (selectedTags.contains(data[position].tagId)) {
                    holder.textView.isSelected = false
                    selectedTags.remove(data[position].tagId)
                } else {
                    holder.textView.isSelected = true
                    selectedTags.add(data[position].tagId)
                }

                // An empty set restores the original title and the push_dislike button label.
                // Otherwise the title shows the count, so selecting two reasons formats
                // has_select_dislike_reasons with 2.
                if (selectedTags.isEmpty()) {
                    titleView?.text = text
                    confirmView?.text = holder.context.resources.getString(R.string.push_dislike)
                } else {
                    titleView?.text = holder.context.resources.getString(R.string.has_select_dislike_reasons, selectedTags.size)
                    confirmView?.text = holder.context.resources.getString(R.string.confirm)
                }
            }
        }
    }
}
