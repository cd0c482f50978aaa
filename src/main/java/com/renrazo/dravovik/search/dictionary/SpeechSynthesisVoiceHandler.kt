package com.renrazo.dravovik.search.dictionary

import android.content.Context
import com.renrazo.base.web.JsBridge
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import com.renrazo.dravovik.audio.AudioListener
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.entities.AudioStructEntity
import org.json.JSONObject

/**
 * speechSynthesisVoice {url}: plays a word's voice on the page's player; answers {"code": 1} when
 * it starts (0 with no url or player), and tells the page "speechSynthesisVoiceEnd" {url} when it
 * has played.
 */
class SpeechSynthesisVoiceHandler(
    private val context: Context?,
    private val jsBridge: JsBridge?,
    private val player: AudioPlayer?
) : JsBridgeHandler {

    override fun handleJsMessage(message: JsMessage?, data: JSONObject?) {
        val url = message?.params?.optString("url").orEmpty()
        if (url.isEmpty() || player == null) {
            data?.put("code", 0)
            return
        }
        player.setAudioListener(object : AudioListener {
            override fun onPlayEnd(url: String?, audioKey: String?) {
                jsBridge?.sendEvent("speechSynthesisVoiceEnd", JSONObject().put("url", url ?: ""))
            }
        })
        player.play(AudioStructEntity("", url), url, 0)
        data?.put("code", 1)
    }
}
