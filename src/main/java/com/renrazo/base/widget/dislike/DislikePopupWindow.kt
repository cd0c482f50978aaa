/*
 * Shows a bubble-shaped popup anchored to a view, where the user picks one or more reasons in a
 * two-column grid and submits them. The constructor inflates the bubble and configures the
 * PopupWindow once. Each show call fills the title, button and reasons from the entity, builds a
 * fresh adapter, then places the arrow and the window relative to the anchor. The adapter keeps
 * the set of selected tag ids and rewrites the shared title and button text on each toggle. The
 * button dismisses the window and passes a list copy of that set to the listener.
 */
package com.renrazo.base.widget.dislike

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.m
import com.renrazo.base.R
import com.renrazo.base.utility.PopupWindowUtils
import com.renrazo.uikit.widget.BubbleLayout
import com.renrazo.common.widget.ExpandRecyclerView
import com.renrazo.dravovik.entities.DislikeEntity
import com.renrazo.dravovik.model.nano.DislikeReason

class DislikePopupWindow(
        private val context: Context,
        private val archView: View,
        width: Int,
        private val listener: OnSubmitListener
) {

    companion object {
        const val ARROW_DISTANCE = 28f
    }

    private var popupWindow: PopupWindow? = null
    private var title: TextView? = null
    private var dislikeBtn: TextView? = null
    private var list: ExpandRecyclerView? = null
    private var bubbleLayout: BubbleLayout? = null
    private var adapter: DislikeAdapter? = null

    init {
        bubbleLayout = LayoutInflater.from(context).inflate(R.layout.dislike_dialog_layout, null) as BubbleLayout
        // Inflating with a null parent leaves the root without layout params, so they are supplied
        // here, but only on API 18 and lower.
        if (bubbleLayout?.layoutParams == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bubbleLayout?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        title = bubbleLayout?.findViewById(R.id.title)
        dislikeBtn = bubbleLayout?.findViewById(R.id.dislike_btn)
        list = bubbleLayout?.findViewById(R.id.list)

        popupWindow = PopupWindow()
        popupWindow?.contentView = bubbleLayout
        popupWindow?.width = width
        popupWindow?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 点击外部消失
        popupWindow?.isFocusable = true
        // 设置可以点击
        popupWindow?.isOutsideTouchable = true
        // Lets the window extend past the screen edges when the negative x and y offsets from show
        // push it there.
        popupWindow?.isClippingEnabled = false
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @JvmOverloads
    fun show(info: DislikeEntity?, offset: Int = m.b(context, ARROW_DISTANCE).toInt()) {

        title?.text = info?.title
        if (info?.title.isNullOrEmpty()) {
            title?.text = context.resources.getString(R.string.no_dislike_reasons_hint)
        }
        dislikeBtn?.text = info?.buttonText

        // Each reason string is used as both text and tag id, so duplicate strings share one
        // selection entry. A null entity or null reasons gives an empty grid.
        val reasons = info?.reasons?.map { DislikeReason().setText(it).setTagId(it) } ?: ArrayList()

        // Restored as the title when every selection is cleared; with no title this is the hint.
        adapter = DislikeAdapter(reasons, dislikeBtn, title, title?.text?.toString() ?: "")
        list?.layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        list?.adapter = adapter
        // show can run many times on the same list, so the guard keeps spacing from stacking with
        // each call.
        if (list?.itemDecorationCount == 0) {
            list?.addItemDecoration(DislikeReasonDecoration())
        }
        dislikeBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                popupWindow?.dismiss()
                listener.onSubmit(adapter?.selectedTagIds?.toList())
            }
        })
        val p = intArrayOf(0, 0)
        //控件到屏幕左上角的距离
        archView.getLocationOnScreen(p)
        // Measuring with unspecified sizes gives measuredHeight before the window is shown, which
        // the upward-opening case below needs.
        bubbleLayout?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // 右上角标记
        val popupWidth = popupWindow?.width ?: 0
        // Places the arrow offset pixels in from the right edge. For example, width 600 and offset
        // 84 give a look position of 516. The xOffset of -516 then moves the window's left edge
        // 516 pixels left of the anchor, so the arrow lines up with the anchor's left edge.
        bubbleLayout?.setLookPosition(popupWidth - offset)
        //箭头所在位置距离右上角距离

        val xOffset = offset - popupWidth
        var yOffset = 0

        // The anchor's top is compared with half of m.b(context). Upper-half anchors open
        // downward; the others open upward.
        if (p[1] < m.b(context) / 2) {
            //箭头向上，上往下弹
            bubbleLayout?.setLook(BubbleLayout.Look.TOP)
        } else {
            //箭头向下，下往上弹
            bubbleLayout?.setLook(BubbleLayout.Look.BOTTOM)
            // showAsDropDown places the window below the anchor, so this moves it up by the
            // bubble's height plus m.b(context, 16f).
            yOffset = -(bubbleLayout?.measuredHeight ?: 0) - m.b(context, 16f).toInt()
        }

        popupWindow?.showAsDropDown(archView, xOffset, yOffset);
        PopupWindowUtils.onShown(popupWindow!!)
    }

    private class DislikeAdapter(val mData: List<DislikeReason>, val mDislikeBtn: TextView?, val mTitleTv: TextView?, val text: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds the tag ids of the currently highlighted cells. Its size drives the title count,
         * and its contents are what gets submitted.
         */
        val selectedTagIds: HashSet<String> = HashSet()

        private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val context: Context = view.context
            val textView: TextView = view as TextView

            init {
                // Every cell gets the same fixed width: m.a(context) minus m.b(context, 74f),
                // halved, to suit the two-column grid.
                textView.layoutParams.width = (m.a(context) - m.b(context, 74f).toInt()) / 2
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dislike_item_layout, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ViewHolder
            holder.textView.text = mData[position].text
            // Holders are recycled, so the selected state is restored from the set on every bind.
            holder.textView.isSelected = selectedTagIds.contains(mData[position].tagId)
            holder.textView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickView: View?) {
                    if (selectedTagIds.contains(mData[position].tagId)) {
                        holder.textView.isSelected = false
                        selectedTagIds.remove(mData[position].tagId)
                    } else {
                        holder.textView.isSelected = true
                        selectedTagIds.add(mData[position].tagId)
                    }
                    // With nothing selected, the title goes back to the text captured at
                    // construction and the button to its default label. Otherwise the title shows
                    // the selection count.
                    if (selectedTagIds.isEmpty()) {
                        mTitleTv?.text = text
                        mDislikeBtn?.text = holder.context.resources?.getString(R.string.push_dislike)
                    } else {
                        mTitleTv?.text = holder.context.resources?.getString(R.string.has_select_dislike_reasons, selectedTagIds.size)
                        mDislikeBtn?.text = holder.context.resources?.getString(R.string.confirm)
                    }
                }
            })
        }
    }

    interface OnSubmitListener {
        fun onSubmit(reasons: List<String>?)
    }
}
