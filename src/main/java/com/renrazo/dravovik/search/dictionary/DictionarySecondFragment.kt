/*
 * Hosts the secondary dictionary web page with the same native speech handlers, dictionary bridge
 * and vocabulary-collect forwarding as the detail page, but with no close button. loadPage
 * registers on the bus and creates one AudioPlayer shared by both speech handlers. onDestroy
 * releases that player and unregisters.
 */
package com.renrazo.dravovik.search.dictionary

import android.content.Context
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.WebPageParams
import com.renrazo.bridge_js.vocabulary.VocabularyCollectBridge
import com.renrazo.dravovik.audio.AudioPlayer
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

@RouteFragment
class DictionarySecondFragment : CommonWebFragment() {

    private var audioPlayer : AudioPlayer?=null

    override fun createPresenter(context: Context?): MvpPresenter<*> {
       // The params object doubles as the presenter.
       return createParams(context)
    }

    override fun createParams(context: Context?): WebPageParams {
        // Throws if the fragment has no context.
        return DictionarySecondParams(context!!)
    }

    override fun loadPage(view: View?) {
        super.loadPage(view)

        BusProvider.register(this)
        toolbarLayout?.setupStyle()
        audioPlayer = AudioPlayer(context!!)

        // The start and stop handlers get the same player, so a stop request can end playback
        // started through the page.
        webViewWrapper?.registerHandler("speechSynthesisVoice", SpeechSynthesisVoiceHandler(context, webViewWrapper?.getJsBridge(), audioPlayer) as JsBridgeHandler)
        webViewWrapper?.registerHandler("stopSynthesisVoice", StopSynthesisVoiceHandler(audioPlayer) as JsBridgeHandler)
        webViewWrapper?.addBridge(DictionaryBridge())
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.release()
        BusProvider.unregister(this)
    }

    @Subscriber
    private fun onVocabularyFollow(event: VocabularyCollectBridge.CollectEvent) {
        // Sends the event's params to the page under the "vocabularyCollect" type, matching what
        // the detail page sends.
        val callBack = JSONObject()
        callBack.put("type", "vocabularyCollect")
        callBack.put("params", event.params)
        webViewWrapper?.sendEvent(callBack)
    }
}
