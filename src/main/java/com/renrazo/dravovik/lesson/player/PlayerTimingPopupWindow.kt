/*
 * Shows a list of timing choices in a bottom popup, taken from a string array resource, and
 * highlights the row whose index equals the given timingMode. Tapping a row forwards the click to
 * itemClickListener and then closes the popup. The window is built on the first show and reused;
 * the adapter is rebuilt on each show so it carries the new timingMode.
 */
package com.renrazo.dravovik.lesson.player

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.RecyclerViewUtils
import com.renrazo.doraemon.utility.PopupWindowUtils
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager

class PlayerTimingPopupWindow(val context: Context) {
    private var recyclerView: RecyclerView? = null
    var popupWindow: PopupWindow? = null
    /**
     * Can be set directly or through setOnItemClickListener; while it is null, a tap only closes
     * the popup.
     */
    var itemClickListener: BaseQuickAdapter.OnItemClickListener? = null

    fun show(parent: View, timingMode: Int) {
        if (popupWindow == null) {
            val popView = LayoutInflater.from(context).inflate(R.layout.gt, null)
            popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            recyclerView = popView.findViewById<RecyclerView>(R.id.a9v)
            val closeView = popView.findViewById(R.id.gi) as TextView
            closeView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow?.dismiss()
                }
            })
            popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            popupWindow?.animationStyle = R.style.kd
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow?.isOutsideTouchable = true
        }
        // The list is rebuilt before the window shows, so the highlighted row matches this call's
        // timingMode.
        initList(timingMode)
        popupWindow?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        PopupWindowUtils.Companion.afterShow(popupWindow ?: throw NullPointerException())
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
        itemClickListener = listener
    }

    private fun initList(timingMode: Int) {
        val list = context.resources.getStringArray(getTimingArrayResId())
        val adapter = TimingListAdapter(R.layout.jg, timingMode)
        adapter.setNewData(list.asList() as MutableList<Any>)
        recyclerView?.let {
            RecyclerViewUtils.prepare(it)
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }

    /**
     * Uses R.array.f only when the project model exists and isEnabled() is true; a null model or
     * false gives R.array.d.
     */
    private fun getTimingArrayResId(): Int {
        var id: Int = R.array.d
        if (ModuleManager.getProjectModel()?.isEnabled() == true) {
            id = R.array.f
        }
        return id
    }

    inner class TimingListAdapter(layoutResId: Int, currentTimingMode: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId),
            BaseQuickAdapter.OnItemClickListener {

        /**
         * Fixed when the adapter is built; a different mode needs the new adapter that the next
         * show creates.
         */
        private val timingMode: Int

        init {
            timingMode = currentTimingMode
            setOnItemClickListener(this)
        }

        override fun convert(helper: BaseViewHolder?, item: Any?) {
            bindItem(helper, item as String?)
        }

        /**
         * The caller receives this adapter and the raw position, so it can map the position to an
         * entry of the same array. The listener runs before the popup is dismissed.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            itemClickListener?.onItemClick(adapter, view, position)
            popupWindow?.dismiss()
        }

        protected fun bindItem(helper: BaseViewHolder?, time: String?) {
            helper?.setText(R.id.a_d, time)
            // The row's adapter position is compared with timingMode, so timingMode 2 colors the
            // third row gv and the others g2. The position is also stored as a tag on itemView
            // under akk.
            val position = helper?.adapterPosition ?: 0
            helper?.setTextColor(R.id.a_d, context.resources.getColor(if (timingMode == position) R.color.gv else R.color.g2))
            helper?.itemView?.setTag(R.id.akk, position)
        }
    }
}
