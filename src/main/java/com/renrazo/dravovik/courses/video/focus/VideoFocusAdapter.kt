/*
 * Binds sentences into rows, each with a Lottie play icon, a selectable sentence text and a source
 * text. Tapping an icon plays that sentence's audio through one shared PlaybackDelegate and points
 * playingAnimation at that icon. Meanwhile currentAudio records what is playing, so rows that are
 * rebound can restore the animating state. Completed playback and stop both run stopPlayback,
 * which clears that state.
 */
package com.renrazo.dravovik.courses.video.focus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.bytedance.common.utility.o
import com.renrazo.base.widget.lottie.LottiePlayStateListener as LottieAnimationListener
import com.renrazo.base.widget.lottie.cancelLottieAnimation
import com.renrazo.base.widget.lottie.startLottieAnimation
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.courses.CourseEventHelper as EventLogger
import com.renrazo.dravovik.courses.step.StepTracker
import com.renrazo.dravovik.courses.widget.BubbleGuideHelper
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.courses.widget.SelectionActionHelper
import com.renrazo.dravovik.courses.widget.SentenceTextView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.SentenceEntity

/**
 * context must be non-null, since the PlaybackDelegate below is built from it with !!.
 */
class VideoFocusAdapter(val context: Context?, val popupListener: BubbleListener?,
                        val audioPlayCallback: FocusAudioCallback) : BaseAdapter() {

    var lessonId: String? = null
    var playingAnimation: LottieAnimationView? = null
    var currentAudio: AudioStructEntity? = null
    /**
     * Assigning replaces the contents of the adapter's own list with the given items rather than
     * keeping the caller's list instance.
     */
    var sentences: MutableList<SentenceEntity> = mutableListOf()
        set(value) {
            field.clear()
            field.addAll(value)
        }
    var playbackDelegate = PlaybackDelegate(context!!)
    private var playCallback: PlaybackDelegate.PlayCallback =
            object : PlaybackDelegate.SimplePlayCallback() {
                override fun onCompleted(showId: String, playId: String?) {
                    stopPlayback()
                }
            }

    private var channel: String = ""

    init {
        // Completion of any play started here routes to stopPlayback.
        playbackDelegate.setPlayCallback(playCallback)
        channel = BubbleGuideHelper.currentChannel()
    }

    /**
     * Audio stops first, then the active icon is cancelled and both fields are cleared, so a later
     * rebind finds no row matching currentAudio.
     */
    private fun stopPlayback() {
        playbackDelegate.stop()
        playingAnimation?.cancelLottieAnimation(playingAnimation)
        playingAnimation = null
        currentAudio = null
    }

    /**
     * Reuses convertView through the ViewHolder in its tag, then rebinds every field for this
     * position, including the click listener, so a recycled row never keeps an earlier sentence.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        val sentence = sentences[position]
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.oa, null)
            holder.animationView = view?.findViewById<LottieAnimationView>(R.id.bv6)
            holder.textView = view?.findViewById<SentenceTextView>(R.id.b6o)
            holder.sourceView = view?.findViewById<SentenceTextView>(R.id.a1h)
            view?.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        holder.animationView?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {


                // When StepTracker reports unavailable, the tap does nothing: no log, no audio and
                // no animation change.
                if (!StepTracker.checkAvailable(v!!.context, true, 1)) {
                    return
                }

                EventLogger.logPlayAudio("keynote", lessonId ?: "")

                currentAudio = sentence.audio

                // The callback is told only when playAudio returns true; the animation swap below
                // runs either way.
                if (playbackDelegate.playAudio(sentence.audio, sentence.target, 2)) {
                    audioPlayCallback.onAudioPlay()
                }

                // The previous icon loses its pending start listener and is cancelled, so at most
                // one icon is started by taps.
                playingAnimation?.removeAllLottieOnCompositionLoadedListener()
                playingAnimation?.cancelLottieAnimation(playingAnimation)
                playingAnimation = holder.animationView
                playingAnimation?.addLottieOnCompositionLoadedListener(
                        object : LottieOnCompositionLoadedListener {
                            override fun onCompositionLoaded(composition: LottieComposition?) {
                                playingAnimation?.removeAllLottieOnCompositionLoadedListener()
                                playingAnimation?.startLottieAnimation(playingAnimation)
                            }
                        }
                )
            }
        })

        // A recycled view can still carry listeners from a former row, so they are cleared before
        // adding one that knows whether this row's audio is the current one.
        holder.animationView?.removeAllLottieOnCompositionLoadedListener()
        holder.animationView?.addLottieOnCompositionLoadedListener(LottieAnimationListener(
                holder.animationView, sentence.audio == currentAudio))
        // A row scrolled back into view while its audio plays re-points playingAnimation at the
        // new view, so stopPlayback cancels the icon actually on screen.
        if (sentence.audio == currentAudio) {
            playingAnimation = holder.animationView
        }

        holder.textView?.setPopupWindowListener(popupListener)
        holder.textView?.setText(sentence)
        holder.textView?.setOffsetY(o.b(context, 202f).toInt())
        holder.sourceView?.setText(sentence.source)
        // Each text view gets its own menu items and selection listener, built from the channel
        // read at construction.
        holder.textView?.setupSelectionMenu(
                SelectionActionHelper.buildMenuItems(),
                SelectionActionHelper.createSelectionListener(getAppContext(),
                        channel, "video"), channel)
        holder.sourceView?.setupSelectionMenu(
                SelectionActionHelper.buildMenuItems(),
                SelectionActionHelper.createSelectionListener(getAppContext(),
                        channel, "video"), channel)

        return view
    }

    override fun getItem(position: Int): Any {
        return sentences[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return sentences.size
    }

    fun stop() {
        stopPlayback()
    }

    private class ViewHolder {
        var animationView: LottieAnimationView? = null
        var textView: SentenceTextView? = null
        var sourceView: SentenceTextView? = null
    }
}
