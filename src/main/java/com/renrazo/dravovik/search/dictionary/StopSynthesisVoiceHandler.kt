package com.renrazo.dravovik.search.dictionary

import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import com.renrazo.dravovik.audio.AudioPlayer
import org.json.JSONObject

/** stopSynthesisVoice: stops the voice the page's player is playing. */
class StopSynthesisVoiceHandler(private val player: AudioPlayer?) : JsBridgeHandler {

    override fun handleJsMessage(message: JsMessage?, data: JSONObject?) {
        player?.stop()
        data?.put("code", 1)
    }
}
