/*
 * This tab fills a list with the lesson's lines from its fragment arguments and marks the playing
 * line each time the page sets childState. The marked line is the last one whose begin time is at
 * or before the play position. The list scrolls to that line only while the user is not scrolling
 * it. The page's player events come in through playStateListener, which records whether the video
 * is playing and shows or hides the list.
 */
package com.renrazo.dubbing.dub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.DubSentence

/** The preview page's lines tab: the lesson's lines, the one being played marked and scrolled to. */
class DubbingLinesFragment : Fragment() {
    var recyclerView: RecyclerView? = null
    private var adapter = LinesAdapter()

    /** the play position and scroll state the page hands over */
    var childState: DubbingChildState? = null
        set(value) {
            field = value
            // A scroll is requested only when the user is not scrolling the lines, so the list
            // does not jump under their finger.
            value?.let { markLineAt(it.position, !it.userScrolling) }
        }

    /** the page's player events, as this tab takes them */
    var playStateListener: PlayStateListener? = object : PlayStateListener {
        private var playing = false

        override fun dispatchPause() {
            playing = false
        }

        override fun dispatchPlayStateChange(state: Int, isPlaying: Boolean) {
            playing = isPlaying
        }

        override fun dispatchVisibility(fromUser: Int, visible: Boolean) {
            recyclerView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        override fun isVideoPlaying(): Boolean = playing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dubbing_lines_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.dubbing_lines_list)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(PreviewData.readLesson(arguments)?.sentences?.toMutableList() ?: mutableListOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
        // A fresh adapter is made once the view is gone, so the next onViewCreated binds a new one
        // instead of reusing an adapter tied to the dropped RecyclerView. Its playing mark starts
        // again at -1.
        adapter = LinesAdapter()
    }

    private fun markLineAt(position: Int, scroll: Boolean) {
        val lines = adapter.data
        var index = -1
        // The loop stops at the first line that begins after the position. With begin times 0,
        // 1500 and 4000 and a position of 2000, index ends at 1. A position before the first line
        // leaves index at -1.
        for (i in lines.indices) {
            if (lines[i].beginTime <= position) index = i else break
        }
        // When the index is unchanged, the method returns, so each progress update does not redraw
        // every row.
        if (index < 0 || index == adapter.playing) {
            return
        }
        adapter.playing = index
        adapter.notifyDataSetChanged()
        if (scroll) {
            recyclerView?.smoothScrollToPosition(index)
        }
    }

    /** The page's player events as a tab takes them. */
    interface PlayStateListener {
        fun dispatchPause()
        fun dispatchPlayStateChange(state: Int, isPlaying: Boolean)
        fun dispatchVisibility(fromUser: Int, visible: Boolean)
        fun isVideoPlaying(): Boolean
    }

    private class LinesAdapter : BaseQuickAdapter<DubSentence, BaseViewHolder>(R.layout.dubbing_detail_line_item) {
        var playing = -1

        override fun convert(helper: BaseViewHolder, item: DubSentence?) {
            helper.setText(R.id.dubbing_line_text, item?.text ?: "")
            helper.setText(R.id.dubbing_line_translation, item?.translation ?: "")
            helper.setText(R.id.dubbing_line_score, "")
            helper.setTextColor(R.id.dubbing_line_text,
                if (helper.adapterPosition - headerLayoutCount == playing) 0xFFFF7A00.toInt() else 0xFF222222.toInt())
        }
    }
}
