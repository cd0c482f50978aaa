/*
 * Displays a voice message as a bubble with a duration label and a Lottie icon. A Boolean tag on
 * the item view picks the dark or light layout and animation. bind reads the duration from the
 * first attachment's ext and sets the label's width through calcBubbleWidth. Tapping the bubble
 * starts the icon animation and hands the audio source to the AudioPlayListener given at
 * construction. That listener's completion callback stops the animation and resets the icon.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.base.util.ArrayUtils
import com.renrazo.dravovik.im.chat.bean.MessageItem

class VoiceMsgViewHolder(itemView: View, private val audioListener: AudioPlayListener) :
    BaseMsgViewHolder(itemView) {

    private val durationText: TextView = itemView.findViewById(R.id.bp8)
    private val contentLayout: LinearLayout = itemView.findViewById(R.id.alu)
    private val voiceIcon: LottieAnimationView = itemView.findViewById(R.id.bv_)
    /**
     * Any tag other than a Boolean true means the light variant. createContentView reads the tag
     * again.
     */
    var isDarkTheme = itemView.tag as? Boolean == true

    init {
        if (isDarkTheme) {
            voiceIcon.setAnimation("black_voice.json")
        } else {
            voiceIcon.setAnimation("white_voice.json")
        }
        // The icon starts on frame 29, the same frame onCompletion resets it to.
        voiceIcon.frame = 29
    }

    override fun createContentView(): View {
        isDarkTheme = itemView.tag as? Boolean == true
        return if (isDarkTheme) {
            LayoutInflater.from(itemView.context).inflate(R.layout.k1, itemView as ViewGroup, false)
        } else {
            LayoutInflater.from(itemView.context).inflate(R.layout.k0, itemView as ViewGroup, false)
        }
    }

    override fun bind(messageItem: MessageItem?) {
        super.bind(messageItem)
        val message = messageItem?.message
        val list = message?.attachments
        if (list.isNullOrEmpty()) return
        val attachment = list[0]
        // The duration stays 0 when ext is null or empty, so the label shows 0".
        var duration = 0
        attachment.ext.takeIf { !it.isNullOrEmpty() }?.let {
            duration = ArrayUtils.parseInt(it["s:file_ext_key_audio_duration"])
        }
        durationText.text = "$duration\""
        // The holder itself is the listener, and onClick below handles taps on contentLayout.
        contentLayout.setOnClickListener(this)
        val params = durationText.layoutParams
        params.width = calcBubbleWidth(durationText.context, duration)
        durationText.layoutParams = params
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            contentLayout -> {
                val list = message?.attachments
                if (list.isNullOrEmpty()) return
                val attachment = list[0] ?: return
                // The remote URL is preferred. The local path is used when the remote URL is null
                // or empty.
                val realUrl = if (!attachment.remoteUrl.isNullOrEmpty()) {
                    attachment.remoteUrl
                } else {
                    attachment.localPath
                }
                voiceIcon.playAnimation()
                audioListener.playAudio(realUrl, voiceIcon, object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mp: MediaPlayer?) {
                        voiceIcon.cancelAnimation()
                        voiceIcon.frame = 29
                    }
                })
            }
        }
    }

    /**
     * Maps seconds to a width in dp, then converts it to pixels. Up to 2 s gives 22 dp, each
     * further second adds 5 dp, and 180 dp is the cap. For example, 10 s gives 22 + 8 * 5 = 62 dp
     * and 33 s gives 177 dp. 34 s would give 182 dp, which is cut to 180. A null context returns
     * 0.
     */
    fun calcBubbleWidth(context: Context?, duration: Int): Int {
        context ?: return 0
        var resultDp: Int = when {
            duration <= 2 -> {
                22
            }

            duration in 2..59 -> {
                22 + (duration - 2) * 5
            }

            else -> {
                180
            }
        }
        if (resultDp > 180) {
            resultDp = 180
        }
        return resultDp.toPx()
    }

    interface AudioPlayListener {
        /**
         * The listener passed here is what stops and resets the icon, so it needs to be called
         * when playback ends.
         */
        fun playAudio(url: String, animationView: LottieAnimationView, listener: MediaPlayer.OnCompletionListener)
    }
}
