/*
 * Hosts the dictionary detail web page and wires native speech playback and vocabulary-collect
 * events into it. When the page loads, the fragment registers on the message bus, creates one
 * AudioPlayer and hands it to both speech handlers, then adds the dictionary bridge. It also scans
 * the activity stack for an earlier detail page. If it finds one, it shows a close button that
 * finishes every activity above that page. onDestroy releases the player and unregisters from the
 * bus, which undoes the setup done in loadPage.
 */
package com.renrazo.dravovik.search.dictionary

import android.app.Activity
import android.content.Context
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.arch.CommonActivity
import com.renrazo.base.common.ActivityCounter
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.WebPageParams
import com.renrazo.bridge_js.vocabulary.VocabularyCollectBridge
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.search.R
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

@RouteFragment
class DictionaryDetailFragment : CommonWebFragment() {
    /**
     * Created in loadPage and shared by both speech handlers, so stopping playback acts on the
     * same player that started it.
     */
    private var audioPlayer : AudioPlayer ?= null
    /**
     * Written only by updateNavIcon; the close button finishes every activity whose index is above
     * this value.
     */
    private var targetActivityIndex = 0

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        // The params object is itself used as the presenter, so both calls build the same kind of
        // object.
        return createParams(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.dictionary_detail_layout
    }

    override fun createParams(context: Context?): WebPageParams {
        // Throws if the fragment is not attached to a context.
        return DictionaryDetailParams(context!!)
    }

    override fun loadPage(view: View?) {
        super.loadPage(view)

        toolbarLayout?.setupStyle()
        // Needed so onVocabularyFollow receives events; it is paired with the unregister call in
        // onDestroy.
        BusProvider.register(this)
        audioPlayer = AudioPlayer(context!!)

        // These names are what the page's script calls, so they must match the web side exactly.
        webViewWrapper?.registerHandler("speechSynthesisVoice", SpeechSynthesisVoiceHandler(context, webViewWrapper?.getJsBridge(), audioPlayer) as JsBridgeHandler)
        webViewWrapper?.registerHandler("stopSynthesisVoice", StopSynthesisVoiceHandler(audioPlayer) as JsBridgeHandler)
        webViewWrapper?.addBridge(DictionaryBridge())

        if (updateNavIcon()) {
            toolbarLayout?.setActionButton(R.drawable.ic_linear_top_bar_close, View.OnClickListener { clickedView ->
                ClickAgent.onClick(clickedView)
                val activities = ActivityCounter.getActivities()
                // Finishes every activity after the earliest detail page, including the current
                // one, which returns the user to that page.
                activities.forEachIndexed { index, activity ->
                    if (index > this.targetActivityIndex) {
                        activity?.finish()
                    }
                }
            })
        } else {
            toolbarLayout?.hideActionButton()
        }
    }

    // 查找上一页及之前的页面中是否有字典详情页，有则记录其索引
    private fun updateNavIcon(): Boolean {
        val activities = ActivityCounter.getActivities()
        val index = ActivityCounter.getCount() - 2  // 上一个Activity的索引
        if (index < 0) {
            return false
        } else {
            // Scans from the oldest activity up to the previous one, so it records the earliest
            // match, not the nearest. For example, with 4 activities it checks indices 0 to 2, and
            // with detail pages at 1 and 2 the target is 1. With a single activity, index is -1,
            // and the close button is hidden.
            for (i in 0 until index + 1) {
                val activity = activities[i]
                if (isDetailActivity(activity)) {
                    targetActivityIndex = i
                    return true
                }
            }
            return false
        }
    }

    private fun isDetailActivity(activity: Activity): Boolean {
        // Activities that are not CommonActivity give an empty path, which never matches.
        val path = (activity as? CommonActivity)?.getPresenterTitle() ?: ""
        return path == "//dictionary/detail"
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.release()
        BusProvider.unregister(this)
    }

    override fun canGoBack(): Boolean {
        // Removes the hosting activity from the counter's list on every call, before the base
        // class decides whether the web view can go back.
        activity?.let { ActivityCounter.getActivityList().remove(it) }
        return super.canGoBack()
    }

    @Subscriber
    private fun onVocabularyFollow(event: VocabularyCollectBridge.CollectEvent) {
        // Wraps the bus event's params under the type the page listens for, then pushes it into
        // the web view.
        val callBack = JSONObject()
        callBack.put("type", "vocabularyCollect")
        callBack.put("params", event.params)
        webViewWrapper?.sendEvent(callBack)
    }
}
