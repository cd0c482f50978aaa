/*
 * Drives the dictionary search tab: it fetches trending words and words of the day, throttled
 * vocabulary suggestions and the local search history, and hands each result to the attached
 * SearchView. It also logs analytics: a click when the tab is opened from the word-search
 * notification link, an enter event and stay timing each time a tab change arrives on the message
 * bus, and stay time on stop. onCreate registers with the bus and onDestroy unregisters, so tab
 * events reach it only between those two calls.
 */
package com.renrazo.dravovik.search.dictionary

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import bolts.Task
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.BaseApplication
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.BaseArchPresenter
import com.renrazo.base.event.search.SearchTabChangeEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.settings.AppTimeIntervalSettings
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.SearchTipEntity
import com.renrazo.dravovik.model.nano.RespOfSearchTip
import com.renrazo.dravovik.model.nano.RespOfSuggestVocabulary
import com.renrazo.network.NetRequestProxy
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Callable

class SearchTabPresenter(context: Context) : BaseArchPresenter<SearchView>(context) {

    /**
     * Time in ms of the last suggestion request sent, or 0 when no throttle window is active; only
     * requestSuggestions sets it to a real time.
     */
    private var lastSuggestTime: Long = 0L

    /**
     * onSelectTab updates these together, so previousTabName always holds the value currentTabName
     * had before the latest tab event; both start empty.
     */
    private var currentTabName: String = ""
    private var previousTabName: String = ""

    private val searchTabName = "word_search_tab"

    /**
     * Failure reports to the view directly, while success converts both lists on a background
     * thread and then posts the result through the application handler.
     */
    private val searchTipCallback = object : Callback<RespOfSearchTip> {
        override fun onFailure(call: Call<RespOfSearchTip>, t: Throwable) {
            mvpView?.onHotWordsLoaded(false, null, null)
        }

        override fun onResponse(call: Call<RespOfSearchTip>, response: SsResponse<RespOfSearchTip>?) {
            val tipResult = response?.body()
            val c = tipResult?.data
            Task.callInBackground(object : Callable<Unit> {
                override fun call() = buildResults()

                private fun buildResults() {
                    // Both lists come from the same response body; a null body makes c null for
                    // both conversions.
                    val hotWords = Converter.toSearchTipEntities(c?.trending) as ArrayList<SearchTipEntity>
                    val wordsOfDay = Converter.toSearchTipEntities(c?.words) as ArrayList<SearchTipEntity>
                    BaseApplication.sApplicationHandler.post { mvpView?.onHotWordsLoaded(true, hotWords, wordsOfDay) }
                }
            })
        }
    }

    private val suggestCallback = object : Callback<RespOfSuggestVocabulary> {
        override fun onFailure(call: Call<RespOfSuggestVocabulary>, t: Throwable) {
            mvpView?.onSuggestResult(null)
        }

        override fun onResponse(call: Call<RespOfSuggestVocabulary>, response: SsResponse<RespOfSuggestVocabulary>?) {
            mvpView?.onSuggestResult(response?.body())
        }
    }

    override fun getStayEventName(): String {
        return "stay_sub_tab"
    }

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        BusProvider.register(this)

        // A missing or non-String extra gives "". The notification service puts "word_search_tab"
        // here for its search link, so opening from that link logs the tool click.
        val reportTabName: String = extras?.get("extra_word_notification") as? String?: ""
        if (reportTabName == searchTabName) {
            Analytics.logEvent("click", "search_word_tool", "app")
        }
    }

    /**
     * Sends the stay event only while the tab is visible and timing has started. The event carries
     * the elapsed time and the current tab name, which overwrites the previous tab name that
     * getStayParams put under tab_name. Setting stayStartTime to 0 after sending keeps a later
     * stop from reporting the same span again.
     */
    override fun onStop() {
        if (isTabVisible() && stayStarted && !TextUtils.isEmpty(getStayEventName())
            && stayStartTime != 0L) {
            val time = System.currentTimeMillis() - stayStartTime
            // 异常数据不上报
            if (time > AppTimeIntervalSettings.maxStayTimeInterval) {
                return
            }
            val params: JSONObject? = getStayParams()
            if (params != null) {
                try {
                    params.put("stay_time", time)
                    params.put("tab_name", currentTabName)
                } catch (e: JSONException) {
                }
            }
            AppLogNewUtils.onEventV3(getStayEventName(), params)
            stayStartTime = 0L
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun getStayParams(): JSONObject {
        val params = JSONObject()
        params.put("content", "search")
        params.put("tab_name", previousTabName)
        return params
    }

    /**
     * The names shift before the events are sent, so getStayParams reports the tab being left
     * while reportEnterSubTab reports the tab being entered; stay timing then restarts for the new
     * tab.
     */
    @Subscriber
    private fun onSelectTab(event: SearchTabChangeEvent) {
        previousTabName = currentTabName
        currentTabName = event.tabName
        reportEnterSubTab()

        sendStayEvent()
        startStayTiming()
    }

    private fun reportEnterSubTab() {
        val params = JSONObject().apply {
            put("content", "search")
            put("tab_name", currentTabName)
        }
        AppLogNewUtils.onEventV3("enter_sub_tab", params)
    }

    override fun isTabVisible(): Boolean {
        // With no view attached the tab counts as hidden, so onStop logs nothing.
        return mvpView?.isWebVisible() ?: false
    }

    fun requestSearchTips() {
        val call = ApiFactory.getEzClientApi().searchTip()
        NetRequestProxy.enqueue(call, searchTipCallback)
    }

    fun loadSearchHistory() {
        Task.callInBackground(object : Callable<Boolean> {
            override fun call() = loadHistory()

            private fun loadHistory(): Boolean {
                // History is read on a background thread, and the view gets it in the reverse of
                // the manager's order, or null if the manager returned null. The task's result is
                // whether the post was queued.
                val c = SearchHistoryManager.getInstance().getHistoryStrings()
                return BaseApplication.sApplicationHandler.post(object : Runnable {
                    override fun run() {
                        mvpView?.onHistoryLoaded(c?.reversed())
                    }
                })
            }
        })
    }

    /**
     * Opens the 200 ms window again, so the next text asks for suggestions at once (the shown
     * list was cleared or replaced).
     */
    fun clearSuggestions() {
        lastSuggestTime = 0L
    }

    /** The tips give way to a result page: the next typed text asks for suggestions at once. */
    fun hideSearchTips() {
        clearSuggestions()
    }

    fun requestSuggestions(query: String) {
        // With the last request at t=1000, a call at t=1150 returns (150 < 200) and its text is
        // dropped, not deferred; a call at t=1250 goes out.
        if (System.currentTimeMillis() - lastSuggestTime < 200) {
            return
        }

        // An empty query leaves lastSuggestTime unchanged, so it starts no new window.
        if (query.isEmpty()) {
            return
        }

        lastSuggestTime = System.currentTimeMillis()
        // The view gets the response body, or null on failure or when the body is empty.
        val call = ApiFactory.getEzClientApi().suggestVocabulary(query, 20)
        NetRequestProxy.enqueue(call, suggestCallback)
    }
}
