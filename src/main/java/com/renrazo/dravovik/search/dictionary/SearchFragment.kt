/*
 * Runs a dictionary search screen. Typed text asks the presenter for suggestions. A submitted
 * word, a tapped suggestion, a history row or a hot-word tag goes through performSearch, which
 * loads a results page into a web view and saves the query to history. The history list (with its
 * hot-search and history headers), the suggestion list and the web view share the screen, and
 * their visibility serves as the screen state that onSearchTextChanged, onSuggestLoaded and
 * handleBackPress switch between. History is written on a background task and then reloaded
 * through the presenter, which calls back into onHistoryLoaded. The page can save history through
 * the "dictionarySearch" handler or the app.dictionarySearch bridge method, and vocabulary-collect
 * events from the message bus are passed on to the page.
 */
package com.renrazo.dravovik.search.dictionary

import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppModuleRegistry
import com.renrazo.base.common.CommonDialog
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.display.ScreenUtils
import com.renrazo.base.display.StatusBarUtils
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.utility.InputMethodUtils
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.KYWebViewClient
import com.renrazo.base.web.KYWebViewWrapper
import com.renrazo.bridge_base.BridgeResultHelper
import com.renrazo.bridge_js.vocabulary.VocabularyCollectBridge
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.HotWord
import com.renrazo.dravovik.model.nano.HitVocabulary
import com.renrazo.dravovik.model.nano.RespOfSuggestVocabulary
import com.renrazo.dravovik.model.nano.SearchTipResponse
import com.renrazo.dravovik.search.R
import com.renrazo.dravovik.search.SearchInputLayout
import com.renrazo.dravovik.search.flowlayout.FlowLayout
import com.renrazo.dravovik.search.flowlayout.TagAdapter
import com.renrazo.dravovik.search.flowlayout.TagFlowLayout
import com.ss.android.common.applog.NetUtil
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

@RouteFragment
class SearchFragment : BaseFragment<SearchPresenter>(), FragmentHostContract.BaseView, SearchInputLayout.ClickListener,
    SearchView {
    private var searchInput: SearchInputLayout? = null
    private var hotSearchHeader: View? = null
    private var historyHeader: View? = null
    private var historyList: RecyclerView? = null
    private var relateList: RecyclerView? = null
    private var webViewWrapper: KYWebViewWrapper? = null

    private var historyAdapter: SearchHistoryAdapter? = null
    private var suggestAdapter: SearchSuggestAdapter? = null

    // Set when the input text is changed by a search, so that the next text change is ignored
    private var suppressQuery: Boolean = false
    private var audioPlayer: AudioPlayer? = null

    private var topDivider: View? = null

    /**
     * Default results page. performSearch switches to boeUrl only when the debug module reports
     * isBoeEnabled() as true. A missing debug module keeps this URL.
     */
    private val onlineUrl: String =
        "https://m.learning.example/offlinetpl/ez_fe_client/template/search.html"
    private val boeUrl: String =
        "http://boeapi.learning.example/offlinetpl/ez_fe_client/template/search.html"

    /**
     * Latest input text. It is stored even when suppressQuery skips the suggestion query, so
     * onSuggestLoaded can drop stale replies. After typing "ca" then "cat", a late reply for "ca"
     * no longer matches "cat" and is ignored.
     */
    private var currentQuery: String = ""

    override fun getLayoutId(): Int {
        return R.layout.search_layout
    }

    override fun createPresenter(context: Context?): SearchPresenter {
        return SearchPresenter(context)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        topDivider = view?.findViewById(R.id.top_divider)
        searchInput = view?.findViewById(R.id.search_layout)
        historyList = view?.findViewById(R.id.history_list)
        relateList = view?.findViewById(R.id.relate_list)

        searchInput?.mClickListener = this
        // Tapping the input asks for suggestions for its current text again. mIgnoreEditTextClick
        // is cleared as it is read, so it skips just one tap.
        searchInput?.mInputEt?.setOnClickListener {
            if (searchInput?.mIgnoreEditTextClick == true) {
                searchInput?.mIgnoreEditTextClick = false
                return@setOnClickListener
            }
            presenter.querySuggest(searchInput?.mInputEt?.text?.toString() ?: "")
        }

        // With an immersive status bar, the input is pushed down by the status bar height so it
        // does not sit under it, and the bar is switched to light mode.
        if (StatusBarUtils.isImmersiveSupported()) {
            (searchInput!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                ScreenUtils.getStatusBarHeight(context!!)
            StatusBarUtils.setLightStatusBar(activity?.window, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    override fun initData(view: View?) {
        BusProvider.register(this)
        // The player must exist before initWebView runs, because the speech handlers receive it
        // when they are registered. Creating it later would hand them null.
        audioPlayer = AudioPlayer(context!!)
        historyAdapter = SearchHistoryAdapter()
        suggestAdapter = SearchSuggestAdapter()
        relateList?.adapter = suggestAdapter

        initRecyclerViews()
        initWebView(view)

        // Both loads report back through onHistoryLoaded and onHotSearchLoaded, which build the
        // list headers.
        presenter.loadHistory()
        presenter.loadHotSearch()

        InputMethodUtils.showSoftInput(context)
        searchInput?.mInputEt?.requestFocus()
    }

    /**
     * Wraps the event's params as {"type":"vocabularyCollect","params":...} and pushes the object
     * into the loaded page.
     */
    @Subscriber
    private fun onVocabularyFollow(event: VocabularyCollectBridge.Event) {
        val jsonObject = JSONObject()
        jsonObject.put("type", "vocabularyCollect")
        jsonObject.put("params", event.params)
        webViewWrapper?.sendEvent(jsonObject)
    }

    private fun initWebView(view: View?) {
        val webView: IESWebView? = view?.findViewById(R.id.web_view)
        webViewWrapper = KYWebViewWrapper(lifecycle, webView)
        webViewWrapper?.setWebViewClient(KYWebViewClient())
        webViewWrapper?.setWebChromeClient(WebChromeClient())
        // The page reports a finished lookup here. History is saved only when "result" is
        // non-empty, with the result stored as the entry's desc.
        webViewWrapper?.registerJsHandler("dictionarySearch", JsBridgeHandler { message, _ ->
            val search = message?.params?.optString("search") ?: ""
            val result = message?.params?.optString("result") ?: ""
            if (result != "") {
                saveHistory(search, result)
            }
        })
        webViewWrapper?.registerBridgeModule(this)
        webViewWrapper?.registerJsHandler("speechSynthesisVoice",
            SpeechSynthesisVoiceHandler(context, webViewWrapper?.jsBridge, audioPlayer)
        )
        webViewWrapper?.registerJsHandler("stopSynthesisVoice", StopSynthesisVoiceHandler(audioPlayer))
        webViewWrapper?.registerBridgeModule(DictionaryBridge())

        // Dragging over the page hides the keyboard. Returning false leaves the touch to the web
        // view, so it still scrolls.
        webView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                InputMethodUtils.hideSoftInput(context)
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Bridge form of the "dictionarySearch" handler, with the same non-empty "result" rule. It
     * answers success to the page even when nothing was saved.
     */
    @BridgeMethod(value = "app.dictionarySearch")
    fun dictionarySearch(@BridgeContext bridgeContext: IBridgeContext,
                         @BridgeParam(value = "__all_params__") params: JSONObject) {

        val search = params.optString("search") ?: ""
        val result = params.optString("result") ?: ""
        if (result != "") {
            saveHistory(search, result)
        }

        bridgeContext.callback(BridgeResultHelper.success())
    }

    private fun initRecyclerViews() {
        historyList?.setHasFixedSize(true)
        historyList?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        historyAdapter?.bindToRecyclerView(historyList)
        // A row that is not a SearchHistoryItem, or has no query, gives "", which performSearch
        // ignores. History searches pass an empty desc.
        historyAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter?.data?.get(position) as? SearchHistoryItem
            val query = item?.query ?: ""
            performSearch(query, "")
        }
        historyList?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                InputMethodUtils.hideSoftInput(context)
            }
            return@setOnTouchListener false
        }

        relateList?.setHasFixedSize(true)
        relateList?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        suggestAdapter?.bindToRecyclerView(relateList)
        // The suggestion's explain text is passed as desc, so the saved history entry keeps the
        // meaning next to the word.
        suggestAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter?.data?.get(position) as? HitVocabulary
            val query = item?.vocabulary ?: ""
            val desc = item?.explain ?: ""
            performSearch(query, desc)
        }
        // Only the suggestion list gets item dividers. The history list is left without them.
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(context?.resources?.getDrawable(R.drawable.comment_divider)!!)
        relateList?.addItemDecoration(dividerItemDecoration)
        relateList?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                InputMethodUtils.hideSoftInput(context)
            }
            return@setOnTouchListener false
        }
    }

    override fun onLazyLoad() {

    }

    override fun closeActivity() {
        activity?.finish()
    }

    /**
     * Empty submissions are ignored. Anything else is searched with an empty desc.
     */
    override fun onSearchSubmitted(text: String) {
        if (text.isEmpty()) {
            return
        }
        performSearch(text, "")
    }

    override fun hideKeyboard() {
        InputMethodUtils.hideSoftInput(context)
    }

    /**
     * Shared path for every search source. It hides the keyboard, clears the old page, builds the
     * URL, shows the web view over both lists, saves history, then writes the query back into the
     * input.
     */
    private fun performSearch(query: String, desc: String) {
        if (query.isEmpty()) {
            return
        }
        InputMethodUtils.hideSoftInput(context)

        webViewWrapper?.webView?.clearView()

        val mService = AppModuleRegistry.getDebugModule()
        var url = onlineUrl
        if (mService?.isBoeEnabled() == true) {
            url = boeUrl
        }
        val baseUrlBuilder = StringBuilder(url)

        // Appends the common request parameters to the builder in place, before the page-specific
        // params are added.
        NetUtil.appendCommonParams(baseUrlBuilder, false)

        val urlBuilder = UrlBuilder(baseUrlBuilder.toString())
        urlBuilder.addParam("ez_version", 31)
        urlBuilder.addParam("query", query)

        // The web view covers the history list, and the suggestion list and top divider are
        // hidden, so only results remain visible.
        webViewWrapper?.webView?.visibility = View.VISIBLE
        topDivider?.visibility = View.GONE
        relateList?.visibility = View.GONE

        // Every '+' in the built string becomes '%20', so a query encoded as ice+cream reaches the
        // page as ice%20cream.
        webViewWrapper?.webView?.loadUrl(urlBuilder.build().replace("+", "%20"))

        saveHistory(query, desc)
        // Set just before setText, so the text-change callback that follows does not reopen
        // suggestions over the results.
        suppressQuery = true
        this.searchInput?.mInputEt?.setText(query)
        // Puts the caret after the query. For "apple" the selection is 5.
        this.searchInput?.mInputEt?.setSelection(query.length)
    }

    /**
     * The clear button tracks emptiness and currentQuery is updated before the suppress check, so
     * both stay correct after a programmatic setText.
     */
    override fun onSearchTextChanged(text: String) {

        if (text.isEmpty()) {
            searchInput?.setClearButtonVisible(false)
        } else {
            searchInput?.setClearButtonVisible(true)
        }

        currentQuery = text
        if (suppressQuery) {
            suppressQuery = false
            return
        }

        // Clearing the input returns to the history view: suggestions and results are hidden and
        // the presenter is told the result page is gone. A suggestion query for "" is still sent
        // below.
        if (text.isEmpty()) {
            relateList?.visibility = View.GONE
            webViewWrapper?.webView?.visibility = View.GONE
            topDivider?.visibility = View.VISIBLE

            presenter?.onResultPageHidden()
        }
        presenter.querySuggest(text)

    }

    /**
     * Runs off the main thread. It reads all entries, trims one when the store is full, inserts
     * the new item and asks the presenter to reload. With 100 stored, one is deleted before the
     * insert, leaving 100. A repeated query is inserted as a new entry, not merged.
     */
    private fun saveHistory(query: String, desc: String) {
        val item = SearchHistoryItem()
        item.query = query
        item.desc = desc
        Task.callInBackground {
            val history = SearchHistoryStore.getDao().getAll()
            val historySize = history?.size ?: 0
            // Keep at most 100 entries by dropping the oldest one
            if (historySize >= 100) {
                SearchHistoryStore.getDao().delete(history!![0])
            }
            SearchHistoryStore.getDao().insert(item)
            presenter.loadHistory()
        }
    }

    /**
     * A non-null reply for a query other than currentQuery is dropped. A null reply still shows
     * the list, but empty.
     */
    override fun onSuggestLoaded(data: RespOfSuggestVocabulary?) {
        if (data != null && currentQuery != data.query) {
            return
        }
        relateList?.visibility = View.VISIBLE
        topDivider?.visibility = View.VISIBLE
        // Suggestions cover the web view, so the presenter is told the result page is hidden.
        presenter?.onResultPageHidden()

        suggestAdapter?.data?.clear()
        if (data != null) {
            suggestAdapter?.data?.addAll(data.hits)
        }

        suggestAdapter?.notifyDataSetChanged()
    }

    /**
     * A non-empty list replaces the adapter data. The history header is inflated once and reused
     * on later loads, and an empty list only hides it.
     */
    override fun onHistoryLoaded(data: List<SearchHistoryItem>?) {
        if (data != null && data.isNotEmpty()) {
            historyAdapter?.data?.clear()
            historyAdapter?.data?.addAll(data)
            historyAdapter?.notifyDataSetChanged()
            if (historyHeader == null) {
                historyHeader = LayoutInflater.from(context)
                    .inflate(R.layout.search_history_header, historyList, false)

                historyAdapter?.addHeaderView(historyHeader)
                historyHeader?.findViewById<TextView>(R.id.clear_history)?.setOnClickListener {
                    showClearHistoryDialog()
                }
            } else {
                historyHeader?.visibility = View.VISIBLE
            }

            // The header's divider is shown only while the hot-search header above it is visible.
            val divider = historyHeader?.findViewById<View>(R.id.divider)
            if (hotSearchHeader?.visibility == View.VISIBLE) {
                divider?.visibility = View.VISIBLE
            } else {
                divider?.visibility = View.GONE
            }

        } else {
            historyHeader?.visibility = View.GONE
        }
        // Called in every case, so the adapter always receives the current header, whether visible
        // or not.
        historyAdapter?.setHistoryHeader(historyHeader)
    }

    /**
     * Asks before clearing. Deletion runs in the background, then the list and header are cleared
     * on the UI thread through continueWith.
     */
    private fun showClearHistoryDialog() {
        val dialog = CommonDialog(context)
        dialog.setContent(resources.getString(R.string.confirm_clear_history))
        dialog.setNegativeButton(resources.getString(R.string.cancel), null)
        dialog.setPositiveButton(resources.getString(R.string.confirm), View.OnClickListener {
            Task.callInBackground {
                val history = historyAdapter?.data
                SearchHistoryStore.getDao().deleteAll(history)
            }.continueWith({
                historyAdapter?.data?.clear()
                historyHeader?.visibility = View.GONE
                historyAdapter?.notifyDataSetChanged()
            }, Task.UI_THREAD_EXECUTOR)
        })
        // Content text is set to 16 and drawn in fake bold through its paint.
        dialog.mContentTv.textSize = 16f
        val paint: TextPaint = dialog.mContentTv.paint
        paint.isFakeBoldText = true

        dialog.hideTitle()
        dialog.show()
    }

    /**
     * Ignored unless hiddenPage is true. The first call inflates the tag header and inserts it at
     * position 0, above the history header. Later calls replace the tag data in place and refresh
     * the existing adapter.
     */
    override fun onHotSearchLoaded(hiddenPage: Boolean, data: SearchTipResponse?) {
        if (!hiddenPage) {
            return
        }
        val hotWords = CampDataConverter.convertHotWords(data?.hot)
        if (hotSearchHeader == null) {
            hotSearchHeader = LayoutInflater.from(context)
                .inflate(R.layout.hot_search_header, historyList, false)
            val layout = hotSearchHeader?.findViewById<TagFlowLayout>(R.id.hot_search_container)
            layout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    performSearch(hotWords[position].word, "")
                    return true
                }
            })

            val adapter = object : TagAdapter<HotWord>(hotWords) {
                override fun getView(parent: FlowLayout?, position: Int, t: HotWord?): View {
                    val view = LayoutInflater.from(context).inflate(R.layout.search_tag_layout, parent, false)
                    val tag = view as TextView
                    tag.text = hotWords[position].word
                    return tag
                }

            }
            layout?.adapter = adapter

            historyAdapter?.addHeaderView(hotSearchHeader, 0)
        } else {
            val tagFlowLayout = hotSearchHeader?.findViewById<TagFlowLayout>(R.id.hot_search_container)
            val adapter = tagFlowLayout?.adapter
            adapter?.tagDatas?.clear()
            adapter?.tagDatas?.addAll(hotWords)
            adapter?.notifyDataChanged()
        }
    }

    /**
     * Back closes layers in order: suggestions first, then results, and returns true while one was
     * closed. If suggestions hid an open result page, that page is announced as shown again. False
     * lets the host handle back.
     */
    override fun handleBackPress(): Boolean {
        if (relateList?.visibility == View.VISIBLE) {
            relateList?.visibility = View.GONE
            if (webViewWrapper?.webView?.visibility == View.VISIBLE) {
                presenter.onResultPageShown()
                topDivider?.visibility = View.GONE
            }
            return true
        }
        if (webViewWrapper?.webView?.visibility == View.VISIBLE) {
            webViewWrapper?.webView?.visibility = View.GONE
            topDivider?.visibility = View.VISIBLE

            presenter.onResultPageHidden()
            return true
        }
        return false
    }

    /**
     * Reports whether results are on screen, judged only by the web view's visibility.
     */
    override fun isWebViewShowing(): Boolean {
        return webViewWrapper?.webView?.visibility == View.VISIBLE
    }
}
