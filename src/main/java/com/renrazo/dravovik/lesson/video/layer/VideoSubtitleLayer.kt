/*
 * Shows the subtitle line for the current playback position inside a player layer, using a target
 * and a source text view. buildLayers inflates the views once and looks up the VideoContext.
 * handleVideoEvent shows or hides the root view for codes 300 and 102. For code 200 it looks up a
 * line with findEntryAt and fills both text views. Bus events set the display mode through
 * setDisplayMode, which changes the views at once, and each later 200 event reapplies that mode.
 */
package com.renrazo.dravovik.lesson.video.layer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.SubtitleContentEntity
import com.renrazo.dravovik.courses.video.SubtitleType as SubtitleChangeEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.d.h as e
import com.ss.android.videoshop.d.m as j
import com.ss.android.videoshop.event.VideoEvent
import com.ss.android.videoshop.layer.LayerHost
import com.ss.android.videoshop.layer.base.VideoLayerBase
import android.util.Pair

/**
 * The list is held as given and must be ordered by time for findEntryAt. With a null or empty list
 * no line is found, so each 200 event that reaches the lookup hides the root view.
 */
class VideoSubtitleLayer(subtitleLineList: List<SubtitleContentEntity.SubtitleLineEntity>?) : VideoLayerBase() {

    private var rootView: View? = null

    private var targetTextView: TextView? = null

    private var sourceTextView: TextView? = null

    private var videoContext: VideoContext? = null

    private var subtitleLines: List<SubtitleContentEntity.SubtitleLineEntity>? = subtitleLineList

    /**
     * Starts at 0, the target line only. setDisplayMode is the only writer. Values other than 0, 1
     * and 2 are stored but change no view.
     */
    private var displayMode: Int? = 0

    companion object {
        @Retention(AnnotationRetention.SOURCE)
        annotation class SubtitleType
    }

    override fun getLayerId(): Int {
        return 0
    }

    /** The layer's order among the player's layers (the old layer API's c()). */
    fun zIndex(): Int {
        return 0
    }

    /**
     * Returns the same three codes that handleVideoEvent branches on.
     */
    override fun getKeyCodes(): ArrayList<Int> {
        return object : ArrayList<Int>() {
            init {
                add(200)
                add(102)
                add(300)
            }
        }
    }

    override fun buildLayers(context: Context, inflater: LayoutInflater): List<Pair<View, RelativeLayout.LayoutParams>> {
        // The views are inflated and the VideoContext looked up only on the first call, and later
        // calls return the same rootView.
        if (rootView == null) {
            // R.layout.ol is another page's layout (a list row); the subtitle views have their own.
            rootView = LayoutInflater.from(context).inflate(R.layout.video_subtitle_layer, null)
            rootView?.let {
                targetTextView = it.findViewById(R.id.aj1)
                sourceTextView = it.findViewById(R.id.aj0)
            }
            videoContext = VideoContext.Keeper.KEEPER.getVideoContext(context)
        }
        val p = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        return listOf(Pair(rootView!!, p))
    }

    override fun handleVideoEvent(event: VideoEvent): Boolean {
        Logger.i("VideoToolbarLayer", "handleVideoEvent：" + event?.a())
        // Every branch ends by returning the superclass result. The 200 branch returns it early
        // when it leaves the views untouched.
        when (event?.a()) {
            300 -> {
                if ((event as e).a) {
                    UIUtils.setViewVisibility(rootView, View.VISIBLE)
                } else {
                    UIUtils.setViewVisibility(rootView, View.GONE)
                }
            }
            200 -> {
                val bindVideoContext = videoContext
                // Text changes only when a VideoContext was found and its r() returns true.
                // Otherwise the event is passed on with no view change.
                if (bindVideoContext != null && bindVideoContext.r()) {
                    // In mode 2 both text views are already gone, so the lookup is skipped and the
                    // root view keeps its current visibility.
                    if (displayMode == 2) {
                        return super.handleVideoEvent(event)
                    }
                    val event = (event as j)
                    // The cast event's field a is passed as the time that findEntryAt compares
                    // with each line's begin and end.
                    val subtitleLine = findEntryAt(event.a)
                    if (subtitleLine == null) {
                        UIUtils.setViewVisibility(rootView, View.GONE)
                    } else {
                        // Reapplying the stored mode keeps the text views' visibility in step with
                        // it before the root view is shown.
                        setDisplayMode(displayMode ?: 0)
                        targetTextView?.text = subtitleLine.target
                        sourceTextView?.text = subtitleLine.source
                        UIUtils.setViewVisibility(rootView, View.VISIBLE)
                    }
                } else {
                    return super.handleVideoEvent(event)
                }
            }
            102 -> {
                UIUtils.setViewVisibility(rootView, View.GONE)
            }
        }
        return super.handleVideoEvent(event)
    }

    // 0: target line only, 1: target and source lines, 2: no subtitles
    private fun setDisplayMode(displayMode: Int) {
        when (displayMode) {
            0 -> {
                UIUtils.setViewVisibility(targetTextView, View.VISIBLE)
                UIUtils.setViewVisibility(sourceTextView, View.GONE)
            }
            1 -> {
                UIUtils.setViewVisibility(targetTextView, View.VISIBLE)
                UIUtils.setViewVisibility(sourceTextView, View.VISIBLE)
            }
            2 -> {
                UIUtils.setViewVisibility(targetTextView, View.GONE)
                UIUtils.setViewVisibility(sourceTextView, View.GONE)
            }
        }
        this.displayMode = displayMode
    }

    override fun a(host: com.ss.android.videoshop.e.b_2?) {
        super.a(host)
        BusProvider.register(this)
    }

    override fun onUnregister(host: LayerHost?) {
        super.onUnregister(host)
        BusProvider.unregister(this)
    }

    /**
     * Delivered through BusProvider while this layer is registered. A null event or a null
     * subtitleType falls back to mode 0.
     */
    @Subscriber
    private fun onSubtitleChangeEvent(event: SubtitleChangeEvent?) {
        val displayMode: Int = event?.subtitleType ?: 0
        setDisplayMode(displayMode)
    }

    // Binary search over the time-ordered lines for the one covering the given time
    private fun findEntryAt(time: Long): SubtitleContentEntity.SubtitleLineEntity? {
        val list = subtitleLines
        if (!list.isNullOrEmpty()) {
            var l = 0
            var h = list.size - 1
            while (l <= h) {
                // ushr 1 halves the sum as an unsigned value, so a sum above Int.MAX_VALUE still
                // gives a valid middle index.
                val mid = (l + h) ushr 1
                val entry = list[mid]
                when {
                    entry.endTime < time -> l = mid + 1
                    entry.beginTime > time -> h = mid - 1
                    // When neither earlier test holds, this one always does, so every pass either
                    // returns or narrows the range.
                    entry.endTime >= time && entry.beginTime <= time -> return entry
                }
            }
        }
        return null
    }
}
