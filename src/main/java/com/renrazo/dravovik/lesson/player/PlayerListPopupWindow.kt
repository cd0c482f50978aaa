/*
 * Shows the current play queue in a bottom popup. From it the user can start an item, remove one,
 * or pick a repeat mode, which is written to playerLayout.repeatMode. The window and its listeners
 * are built on the first show and reused after that. Each show rebuilds the list adapter from
 * AudioPlaybackController's play list, resyncs the mode labels and reports the show and dismiss
 * events to playerLayout.mOperateListener. initList has to run before updateModeViews, because the
 * mode labels use the adapter's item count.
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
import com.renrazo.dravovik.audio.AudioEventTracker
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.audio.LessonCellPlayItem
import com.renrazo.dravovik.lesson.LessonOperateListener

class PlayerListPopupWindow(
        val context: Context,
        val playerLayout: LessonPlayerLayout
) {
    /**
     * These views are set only during the first show, so they stay null until then and every use
     * is null-safe.
     */
    private var recyclerView: RecyclerView? = null
    private var loopAllText: TextView? = null
    private var shuffleText: TextView? = null
    private var singleRepeatText: TextView? = null

    /**
     * Created once and kept, so later shows reuse the same window and its listeners.
     */
    var popupWindow: PopupWindow? = null

    fun show(parent: View) {
        // Later calls skip inflation and listener setup and only refresh the data and the
        // selection.
        if (popupWindow == null) {
            val popView = LayoutInflater.from(context).inflate(R.layout.gv, null)
            popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            recyclerView = popView.findViewById<RecyclerView>(R.id.a9v)
            loopAllText = popView.findViewById<TextView>(R.id.a_2)
            shuffleText = popView.findViewById<TextView>(R.id.a_1)
            singleRepeatText = popView.findViewById<TextView>(R.id.a_3)
            // All three mode buttons log the same "play_mode" click and then map to a mode:
            // loopAllText to 0, shuffleText to 2 and singleRepeatText to 1, the same numbers the
            // when in updateModeViews checks.
            loopAllText?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AudioEventTracker.instance.trackClick("play_mode")
                    onModeSelected(0)
                }
            })
            shuffleText?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AudioEventTracker.instance.trackClick("play_mode")
                    onModeSelected(2)
                }
            })
            singleRepeatText?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AudioEventTracker.instance.trackClick("play_mode")
                    onModeSelected(1)
                }
            })
            val closeView = popView.findViewById(R.id.gi) as TextView
            closeView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow?.dismiss()
                }
            })
            // The window is not focusable. With a transparent background and outside touch
            // enabled, a touch outside the window dismisses it.
            popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            popupWindow?.animationStyle = R.style.kd
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow?.isOutsideTouchable = true
        }
        // This must come before updateModeViews, because the labels format the new adapter's item
        // count; on the first show there would otherwise be no adapter and the count would be 0.
        initList()
        updateModeViews(playerLayout.repeatMode)
        popupWindow?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        // The listener is set again on each show and replaces the previous one, so each dismissal
        // reports once.
        popupWindow?.setOnDismissListener { playerLayout.mOperateListener?.onOperate(LessonOperateListener.instance.getPopupDismissType()) }
        playerLayout.mOperateListener?.onOperate(LessonOperateListener.instance.getPopupShowType())
        // The null branch can't be reached, because the block above has already created the
        // window.
        PopupWindowUtils.Companion.afterShow(popupWindow ?: throw NullPointerException())
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * Only a visible popup is refreshed; a hidden one reloads its list through initList on its
     * next show.
     */
    fun refreshList() {
        if (popupWindow?.isShowing == true) {
            recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    private fun initList() {
        val list = AudioPlaybackController.instance.getPlayList()
        val adapter: PlayListAdapter = PlayListAdapter(R.layout.jf)
        @Suppress("UNCHECKED_CAST")
        adapter.setNewData(list as MutableList<Any>?)
        recyclerView?.let {
            RecyclerViewUtils.prepare(it)
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

        // Scrolls so the current item is visible; it is skipped when nothing matches or the list
        // is null.
        val position = indexOfCurrentItem(list)
        if (position >= 0) {
            recyclerView?.scrollToPosition(position)
        }
    }

    /**
     * Does a linear search for the first entry whose key equals
     * playerLayout.getCurrentMediaItemId(). For example, keys [a, b, c] with current b give 1. A
     * null queue or no match gives -1.
     */
    private fun indexOfCurrentItem(queue: ArrayList<LessonCellPlayItem>?): Int {
        if (queue == null) {
            return -1
        }
        var position = -1
        for (i in 0 until queue.size) {
            if (queue[i].key == playerLayout.getCurrentMediaItemId()) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * All three are cleared first, so an unknown mode leaves none selected. The loop-all and
     * shuffle labels are formatted with the count (5 rows gives 5 in both); the single-repeat
     * label has no count.
     */
    fun updateModeViews(mode: Int) {
        val count = recyclerView?.adapter?.itemCount ?: 0
        loopAllText?.isSelected = false
        shuffleText?.isSelected = false
        singleRepeatText?.isSelected = false

        singleRepeatText?.text = context.resources.getString(R.string.tm)
        shuffleText?.text = context.resources.getString(R.string.tj, count)
        loopAllText?.text = context.resources.getString(R.string.tl, count)

        when (mode) {
            0 -> {
                loopAllText?.isSelected = true
            }
            2 -> {
                shuffleText?.isSelected = true
            }
            1 -> {
                singleRepeatText?.isSelected = true
            }
        }
    }

    /**
     * The views update before playerLayout.repeatMode is written, and the popup stays open.
     */
    fun onModeSelected(repeatMode: Int) {
        updateModeViews(repeatMode)
        playerLayout.repeatMode = repeatMode
    }

    fun getListItemCount(): Int {
        return recyclerView?.adapter?.itemCount ?: 0
    }

    /**
     * As an inner class it can reach playerLayout, dismiss and updateModeViews. It registers
     * itself for both row clicks and child clicks.
     */
    inner class PlayListAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId),
            BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

        init {
            setOnItemClickListener(this)
            setOnItemChildClickListener(this)
        }

        override fun convert(helper: BaseViewHolder?, item: Any?) {
            bindItem(helper, item as LessonCellPlayItem?)
        }

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            when (view?.id) {
                // a9x is the child view registered in bindItem. If the removed row is playing, the
                // popup closes and playback moves to the next row, or wraps to the first row when
                // the removed row is the last one.
                R.id.a9x -> {
                    if (position < mData.size) {
                        if (playerLayout.isMediaItemPlaying((mData[position] as LessonCellPlayItem).key)) {
                            dismiss()
                            if (position < mData.size - 1) {
                                playerLayout.playMediaItem((mData[position + 1] as LessonCellPlayItem).key, "manual", "detail")
                            } else {
                                val item = mData.first() as LessonCellPlayItem?
                                if (item != null) {
                                    playerLayout.playMediaItem(item.key, "manual", "detail")
                                }
                            }
                        }
                        // The item is removed from the player and from the adapter data. The mode
                        // labels are then recomputed, because their count drops, for example from
                        // 5 to 4.
                        playerLayout.removeMediaItem((mData[position] as LessonCellPlayItem).key)
                        mData.removeAt(position)
                        updateModeViews(playerLayout.repeatMode)
                        notifyDataSetChanged()
                    }
                    // This check runs even when the position was out of range, so an emptied list
                    // always releases the player.
                    if (mData.size == 0) {
                        playerLayout.releasePlayer()
                    }
                }
            }
        }

        /**
         * Tapping a row that isn't playing closes the popup and plays it; tapping the row that is
         * playing does nothing. The bounds check guards against stale positions.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            if (position < mData.size && position >= 0) {
                val key = (mData[position] as LessonCellPlayItem).key
                if (!playerLayout.isMediaItemPlaying(key)) {
                    dismiss()
                    playerLayout.playMediaItem(key, "manual", "detail")
                }
            }
        }

        /**
         * The remove button is registered on every row. The playing row gets a7 set gone and its
         * title colored gv; the other rows show a7 and use g2. Rows with a null key skip this
         * step.
         */
        protected fun bindItem(helper: BaseViewHolder?, item: LessonCellPlayItem?) {
            helper?.setText(R.id.a9z, item?.title)
            helper?.addOnClickListener(R.id.a9x)
            item?.key?.let {
                if (playerLayout.isMediaItemPlaying(it)) {
                    helper?.setGone(R.id.a_7, true)
                    helper?.setTextColor(R.id.a9z, context.resources.getColor(R.color.gv))
                } else {
                    helper?.setGone(R.id.a_7, false)
                    helper?.setTextColor(R.id.a9z, context.resources.getColor(R.color.g2))
                }
            }
        }
    }
}
