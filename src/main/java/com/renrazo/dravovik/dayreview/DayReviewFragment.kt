/*
 * Shows the day review as a web page and lets that page play and stop speech through one
 * AudioPlayer. loadPage creates the player after the base page loads and passes it to both bridge
 * handlers. onDestroyView releases it.
 */
package com.renrazo.dravovik.dayreview

import android.content.Context
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.WebPageParams
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.search.dictionary.DictionaryBridge
import com.renrazo.dravovik.search.dictionary.SpeechSynthesisVoiceHandler
import com.renrazo.dravovik.search.dictionary.StopSynthesisVoiceHandler

@RouteFragment
class DayReviewFragment : CommonWebFragment() {

    private var voicePlayer: AudioPlayer? = null

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createParams(context)
    }

    override fun createParams(context: Context?): WebPageParams {
        return DayReviewParams(context)
    }

    override fun loadPage(view: View?) {
        super.loadPage(view)
        // context!! throws if the fragment is not attached. The player must exist before the
        // handlers below capture it.
        voicePlayer = AudioPlayer(context!!)
        // Both handlers get the same player instance, so the stop handler acts on the player that
        // the speech handler uses.
        webViewWrapper?.registerHandler("speechSynthesisVoice", SpeechSynthesisVoiceHandler(context, webViewWrapper?.jsBridge, voicePlayer))
        webViewWrapper?.registerHandler("stopSynthesisVoice", StopSynthesisVoiceHandler(voicePlayer))
        webViewWrapper?.addBridge(DictionaryBridge())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. skips release when loadPage never ran and no player was created.
        voicePlayer?.release()
    }

}
