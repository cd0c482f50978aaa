/*
 * Runs a dictionary search screen made of a search box, a list with hot-word and history headers,
 * a suggestion list and a web view that shows results. Text edits go through onTextChanged to the
 * presenter, and suggestion results come back through onSuggestResult. Every way of choosing a
 * word ends in search, which builds and loads the result page URL and stores the word in history
 * on a background task. search, onTextChanged and onBackPressed switch which panes are visible. On
 * resume the screen may offer a clipboard word, but only after the user has granted clipboard
 * access in a stored dialog choice.
 */
package com.renrazo.dravovik.search.dictionary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bolts.Continuation
import bolts.Task

import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrazo.base.BaseApplication
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.base.event.VocabularyCollectEvent
import com.renrazo.base.event.VocabularyEvent
import com.renrazo.base.web.KYWebViewClient as ESWebViewClient
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.KYWebViewWrapper
import com.renrazo.common.dialog.OLStyleDialog
import com.renrazo.dravovik.search.flowlayout.FlowLayout
import com.renrazo.dravovik.search.flowlayout.TagAdapter
import com.renrazo.dravovik.search.flowlayout.TagFlowLayout
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.KeyboardUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.entities.HotWord
import com.renrazo.dravovik.model.nano.HitVocabulary
import com.renrazo.dravovik.model.nano.RespOfSuggestVocabulary
import com.renrazo.dravovik.search.SearchInputLayout
import com.renrazo.dravovik.search.clipboard.OldWordHelper
import com.renrazo.dravovik.search.clipboard.SearchHelper
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.WebViewModule
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.ss.android.common.applog.NetUtil
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.webview.client.WebViewHelper
import standin.backend.BackendHost

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Callable

import kotlin.LazyThreadSafetyMode

import org.json.JSONObject

class SearchDictionaryFragment : BaseFragment(), BackPressedHelper.OnBackPressedListener, SearchInputLayout.OnSearchListener, SearchHelper.Listener, SearchView {

    /**
     * Read from the fragment arguments in initData and added to the result URL only when present.
     */
    private var queryType: String? = null
    private var tabName: String? = null

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return SearchTabPresenter(context)
    }

    /**
     * The cast holds because createPresenter always returns a SearchTabPresenter.
     */
    private val tabPresenter: SearchTabPresenter
        get() = presenter as SearchTabPresenter

    /**
     * Both preference stores are created on first use, with no locking.
     */
    private val translationWordPrefs: SPUtils by lazy(LazyThreadSafetyMode.NONE) {
        SPUtils.getInstance(getAppContext(), "TRANSLATION_WORD")
    }
    private val clipBoardPrefs: SPUtils by lazy(LazyThreadSafetyMode.NONE) {
        SPUtils.getInstance(getAppContext(), "clipBoard")
    }
    override fun getContentViewLayoutId(): Int {
        return R.layout.sz
    }

    private var searchInputLayout: SearchInputLayout? = null
    private var historyRecyclerView: RecyclerView? = null
    private var suggestRecyclerView: RecyclerView? = null
    private var webViewWrapper: KYWebViewWrapper? = null
    private var contentContainer: View? = null
    private var hotWordHeaderView: View? = null
    var historyAdapter: SearchHistoryAdapter? = null
    private var suggestAdapter: SearchSuggestAdapter? = null
    /**
     * Set just before search writes the query into the box, so that the next onTextChanged call
     * records the text and then returns early.
     */
    private var suppressTextChange: Boolean = false
    var historyHeaderView: View? = null
    private val bridgeModule: WebViewModule? = ModuleManager.getWebViewModule()
    private var permissionDialog: OLStyleDialog? = null
    private var playbackDelegate: PlaybackDelegate? = null
    private var searchHelper: SearchHelper? = null
    /**
     * Cleared by the first search, so clipboard suggestions are offered only before any search on
     * this fragment instance.
     */
    private var shouldAutoFill = true
    /**
     * Updated on every text change, even suppressed ones, and compared with each suggestion
     * response to drop results for text the user has already replaced.
     */
    private var currentQuery = ""
    /**
     * Maps view ids to found views for getAt, and is emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * A non-null response is dropped when its query differs from currentQuery. For example, after
     * typing "ca" and then "cat", a late response for "ca" is ignored. A null response passes the
     * check and leaves the suggestion list shown but empty.
     */
    override fun onSuggestResult(vocabulary: RespOfSuggestVocabulary?) {
        if (vocabulary != null && currentQuery != vocabulary.query) return
        this.suggestRecyclerView?.visibility = View.VISIBLE
        this.contentContainer?.visibility = View.VISIBLE
        tabPresenter.clearSuggestions()
        suggestAdapter?.data?.clear()
        if (vocabulary != null) {
            suggestAdapter?.data?.addAll(vocabulary.hits)
        }
        suggestAdapter?.notifyDataSetChanged()
    }

    override fun onHistoryLoaded(list: List<SearchHistoryEntity>?) {
        if (context == null) return
        refreshHistoryHeader(list)
    }

    /**
     * The header is inflated and added once, and later calls only show it again. A null or empty
     * list hides the header but leaves the adapter's old rows in place. The divider is visible
     * only while the hot-word header is visible, so the two headers stay separated only when both
     * exist.
     */
    private fun refreshHistoryHeader(list: List<SearchHistoryEntity>?) {
        if (list != null && !list.isEmpty()) {
            historyAdapter?.data?.clear()
            historyAdapter?.data?.addAll(list)
            historyAdapter?.notifyDataSetChanged()
            if (this.historyHeaderView == null) {
                historyHeaderView = LayoutInflater.from(context).inflate(R.layout.sx, historyRecyclerView, false)
                historyAdapter?.let { it.addHeaderView(historyHeaderView) }
                historyHeaderView?.findViewById<TextView>(R.id.qx)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        showClearHistoryDialog()
                    }
                })
            } else {
                historyHeaderView?.visibility = View.VISIBLE
            }
            val divider = historyHeaderView?.findViewById<View>(R.id.divider)
            if (hotWordHeaderView?.visibility == View.VISIBLE) {
                divider?.visibility = View.VISIBLE
            } else {
                divider?.visibility = View.GONE
            }
        } else {
            historyHeaderView?.visibility = View.GONE
        }
        historyAdapter?.headerView = historyHeaderView
    }

    /**
     * On confirm, the rows currently held by the adapter are deleted on a background thread.
     * continueWith then runs on the UI thread whether or not the deletion failed, and it empties
     * the list and hides the header.
     */
    private fun showClearHistoryDialog() {
        val context = context ?: return
        val dialog = ImitateIOSDialog(context)
        dialog.content = resources.getString(R.string.lf)
        dialog.setNegativeButton(resources.getString(R.string.b), null)
        dialog.setPositiveButton(resources.getString(R.string.a), object : View.OnClickListener {
            override fun onClick(view: View) {
                Task.callInBackground(Callable<Unit> {
                    SearchHistoryStore.dao().deleteAll(historyAdapter?.data)
                }).continueWith(object : Continuation<Unit, Any> {
                    override fun then(task: Task<Unit>?): Any? {
                        historyAdapter?.data?.clear()
                        historyHeaderView?.visibility = View.GONE
                        historyAdapter?.notifyDataSetChanged()
                        return Unit
                    }
                }, Task.UI_THREAD_EXECUTOR)
            }
        })
        dialog.mContentTv.textSize = 16f
        val paint = dialog.mContentTv.paint
        paint.isFakeBoldText = true
        dialog.bindData()
        dialog.show()
    }

    /**
     * Failed loads are ignored. The update is posted to the application handler, and context is
     * checked inside the posted block, so a fragment that was detached in the meantime does
     * nothing.
     */
    override fun onHotWordsLoaded(success: Boolean, hotSearchList: ArrayList<HotWord>?, recommendWordList: ArrayList<HotWord>?) {
        if (!success) return
        BaseApplication.sApplicationHandler.post(object : Runnable {
            override fun run() {
                if (context == null) return
                updateHotWordViews(hotSearchList, recommendWordList)
            }
        })
    }

    /**
     * The header is built on the first call. Each non-empty list gets a click listener that
     * searches the tapped word with its own source label, and an adapter that inflates one tag per
     * word. The header is inserted at index 0 so it sits above the history header. Later calls
     * only replace the data of layouts that already have an adapter, so a list that was empty at
     * first stays without tags afterwards.
     */
    private fun updateHotWordViews(hotSearchList: ArrayList<HotWord>?, recommendWordList: ArrayList<HotWord>?) {
        if (hotSearchList?.isNotEmpty() == false && recommendWordList?.isNotEmpty() == false) return
        if (hotWordHeaderView == null) {
            hotWordHeaderView = LayoutInflater.from(context).inflate(R.layout.jh, historyRecyclerView, false)
            if (!hotSearchList.isNullOrEmpty()) {
                val hotSearchLayout = hotWordHeaderView?.findViewById<TagFlowLayout>(R.id.a_e)
                hotSearchLayout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                    override fun onTagClick(view: View, position: Int, flowLayout: FlowLayout): Boolean {
                        search(hotSearchList!![position].word, "", "hot_words")
                        return true
                    }
                })
                hotSearchLayout?.adapter = object : TagAdapter<HotWord>(hotSearchList) {
                    override fun getView(layout: FlowLayout, position: Int, hotWord: HotWord): View {
                        val view = LayoutInflater.from(context).inflate(R.layout.t1, layout, false)
                        view.findViewById<TextView>(R.id.bop).text = hotSearchList!![position].word
                        if (hotSearchList[position].iconUrl.isNotEmpty()) {
                            // The icon height is fixed at toPx(20) and its width scales with
                            // iconScale. If toPx(20) is 60 and iconScale is 1.5, the width is 90
                            // and the tag stores 90 + toPx(6). Tags without an icon store -1.
                            val iconSize = (toPx(20) * hotSearchList[position].iconScale).toInt()
                            val iconView = view.findViewById<EZImageView>(R.id.adw)
                            iconView.visibility = View.VISIBLE
                            iconView.layoutParams?.width = iconSize
                            iconView.layoutParams?.height = toPx(20)
                            val builder = OLImageRequestBuilder(iconView).imageUrl(hotSearchList[position].iconUrl).build()
                            ImageLoaderUtils.loadImage(builder)
                            view.setTag(R.id.bff, iconSize + toPx(6))
                        } else {
                            view.setTag(R.id.bff, -1)
                        }
                        return view
                    }
                }
            }
            if (!recommendWordList.isNullOrEmpty()) {
                val recommendLayout = hotWordHeaderView?.findViewById<TagFlowLayout>(R.id.b0k)
                recommendLayout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                    override fun onTagClick(view: View, position: Int, flowLayout: FlowLayout): Boolean {
                        search(recommendWordList!![position].word, "", "words_note")
                        return true
                    }
                })
                recommendLayout?.adapter = object : TagAdapter<HotWord>(recommendWordList) {
                    override fun getView(layout: FlowLayout, position: Int, hotWord: HotWord): View {
                        val view = LayoutInflater.from(context).inflate(R.layout.t1, layout, false)
                        view.findViewById<TextView>(R.id.bop).text = recommendWordList!![position].word
                        if (recommendWordList[position].iconUrl.isNotEmpty()) {
                            val iconSize = (toPx(20) * recommendWordList[position].iconScale).toInt()
                            val iconView = view.findViewById<EZImageView>(R.id.adw)
                            iconView.visibility = View.VISIBLE
                            iconView.layoutParams?.width = iconSize
                            iconView.layoutParams?.height = toPx(20)
                            val builder = OLImageRequestBuilder(iconView).imageUrl(recommendWordList[position].iconUrl).build()
                            ImageLoaderUtils.loadImage(builder)
                            view.setTag(R.id.bff, iconSize + toPx(6))
                        } else {
                            view.setTag(R.id.bff, -1)
                        }
                        return view
                    }
                }
            }
            historyAdapter?.addHeaderView(hotWordHeaderView, 0)
        } else {
            if (!hotSearchList.isNullOrEmpty()) {
                val hotSearchLayout = hotWordHeaderView?.findViewById<TagFlowLayout>(R.id.a_e)
                hotSearchLayout?.adapter?.data?.clear()
                hotSearchLayout?.adapter?.data?.addAll(hotSearchList)
                hotSearchLayout?.adapter?.notifyDataChanged()
            }
            if (!recommendWordList.isNullOrEmpty()) {
                val recommendLayout = hotWordHeaderView?.findViewById<TagFlowLayout>(R.id.b0k)
                recommendLayout?.adapter?.data?.clear()
                recommendLayout?.adapter?.data?.addAll(recommendWordList)
                recommendLayout?.adapter?.notifyDataChanged()
            }
        }
    }

    /**
     * When immersive status bars are supported, the search box is pushed down by the status bar
     * height so it is not drawn under the bar.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        contentContainer = contentView?.findViewById(R.id.biw)
        searchInputLayout = contentView?.findViewById(R.id.b5u)
        historyRecyclerView = contentView?.findViewById(R.id.a7c)
        suggestRecyclerView = contentView?.findViewById(R.id.b11)

        searchInputLayout?.setMClickListener(this)
        if (StatusBarHelper.isImmersiveSupported()) {
            searchInputLayout!!.layoutParams.let {
                it as ViewGroup.MarginLayoutParams
                it.topMargin = StatusBarHeight.getHeight(context!!)
            }
            StatusBarHelper.setLightMode(activity?.window, true)
        }

        // The helper reports back to this fragment, which implements SearchHelper.Listener.
        searchHelper = SearchHelper(context)
        searchHelper?.listener = this
    }

    override fun initData() {
        queryType = arguments?.getString("query_type")
        tabName = arguments?.getString("tab")
    }

    /**
     * The check is posted to the view so it runs after the pending layout pass. It fills from the
     * clipboard only when access was already granted. Otherwise needClipboardPermission may show
     * the dialog instead.
     */
    override fun onResume() {
        super.onResume()
        view?.post(object : Runnable {
            override fun run() {
                if (needClipboardPermission()) {
                    autoFillOldWord()
                }
            }
        })
    }

    /**
     * Undoes the bus registration made in initActions.
     */
    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
        searchHelper?.dismiss()
    }

    /**
     * Forwards collect events from the bus to the loaded page as a JSON message with a type and
     * the event's params.
     */
    @Subscriber
    private fun onVocabularyFollow(event: VocabularyCollectEvent) {
        val obj = JSONObject()
        obj.put("type", "vocabularyCollect")
        obj.put("params", event.params)
        webViewWrapper?.sendEvent(obj)
    }


    /**
     * The adapters must exist before initRecyclerViews binds them. The web view must be set up
     * before any search can load a page.
     */
    override fun initActions(contentView: View?) {
        BusProvider.register(this)
        playbackDelegate = PlaybackDelegate(context!!)
        historyAdapter = SearchHistoryAdapter()
        suggestAdapter = SearchSuggestAdapter()
        suggestRecyclerView?.setAdapter(suggestAdapter)
        initRecyclerViews()
        initWebView(contentView)
        tabPresenter.loadSearchHistory()
        tabPresenter.requestSearchTips()
        KeyboardUtils.attach(context)
        searchInputLayout?.requestInputFocus()
    }

    private fun initWebView(view: View?) {
        this.webViewWrapper = KYWebViewWrapper(lifecycle, view?.findViewById<IESWebView>(R.id.bvi))
        this.webViewWrapper?.let {
            it.setWebViewClient(WebViewHelper.wrap(ESWebViewClient()))
            it.setWebChromeClient(WebChromeClient())
        }

        this.webViewWrapper?.webView?.let {
            this.bridgeModule?.attachBridgeModule(it, this)
            this.bridgeModule?.attachAllModules(it)
        }
        // Any drag over the page hides the keyboard. Returning false lets the web view still
        // handle the touch and scroll.
        view?.findViewById<IESWebView>(R.id.bvi)?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event.action === MotionEvent.ACTION_MOVE) {
                    KeyboardUtils.hide(context)
                }
                return false
            }
        })
    }

    override fun onStop() {
        KeyboardUtils.hideSoftInput(activity as Context?, getAt(R.id.zn) as EditText?)
        super.onStop()
    }

    /**
     * Called from the page. A word is saved to history only when the page sends a non-empty
     * result, and it is saved with that result as its meaning.
     */
    @BridgeMethod(a = "app.dictionarySearch")
    fun dictionarySearch(@BridgeContext ctx: com.bytedance.sdk.bridge.model.d, @BridgeParam(a = "__all_params__") obj: JSONObject) {
        val search = obj.optString("search") ?: ""
        val result = obj.optString("result") ?: ""
        if (result != "") {
            saveSearchHistory(search, result)
        }
        ctx.a(BridgeResult.e.a(JSONObject(), "success"))
    }

    /**
     * Both lists use the same pattern. A tap searches the row's word, with "history" or "sug" as
     * the source. A drag hides the keyboard without consuming the touch.
     */
    private fun initRecyclerViews() {
        historyRecyclerView?.setHasFixedSize(true)
        historyRecyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity as Context?, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        historyAdapter?.bindToRecyclerView(historyRecyclerView)
        historyAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                search(((adapter?.data?.get(position) as? SearchHistoryEntity)?.word ?: ""), "", "history")
            }
        }
        historyRecyclerView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event.action === MotionEvent.ACTION_MOVE) {
                    KeyboardUtils.hide(context)
                }
                return false
            }
        })



        suggestRecyclerView?.setHasFixedSize(true)
        suggestRecyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity as Context?, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        suggestAdapter?.bindToRecyclerView(suggestRecyclerView)
        suggestAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                // The bounds check skips taps on positions beyond the data, which can happen if
                // the list changes between layout and the tap.
                if (position < (adapter?.data?.size ?: 0)) {
                    val item = adapter?.data?.get(position) as? HitVocabulary
                    search((item?.vocabulary ?: ""), (item?.explain ?: ""), "sug")
                }
            }
        }

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The double-bang throws if the fragment has no context here.
        itemDecoration.setDrawable(context?.getResources()?.getDrawable(R.drawable.dq)!!)
        suggestRecyclerView?.addItemDecoration(itemDecoration)
        suggestRecyclerView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event.action === MotionEvent.ACTION_MOVE) {
                    KeyboardUtils.hide(context)
                }
                return false
            }
        })
    }

    override fun finishHost() {
        activity?.finish()
    }

    /**
     * Empty text never starts a search.
     */
    override fun onTextTyped(text: String) {
        if (text.isEmpty()) return
        search(text, "", "typing")
    }

    override fun showKeyboard() {
        KeyboardUtils.show(context, getAt(R.id.zn) as EditText?)
    }

    /**
     * Empty queries are ignored. The URL carries the common network params, a fixed ez_version,
     * the query, the source label and the optional tab arguments. The web view is shown and the
     * list panes are hidden before loading. The project's extra params, a JSON object of string
     * pairs, are parsed with Gson. Afterwards the query is saved to history, placed into the box
     * without triggering suggestions, and the clipboard helper is closed.
     */
    private fun search(query: String, meaning: String, source: String) {
        if (query.isEmpty()) return
        KeyboardUtils.hide(context)
        this.webViewWrapper?.webView?.clearView()
        val url = if (ModuleManager.getProjectModel()?.isTestApiDebug() == true)
            "http://boeapi.dictionary.example/offlinetpl/ez_fe_client/template/search.html"
        else
            "https://m.dictionary.example/offlinetpl/ez_fe_client/template/search.html"
        // The template is served by the backend host (a setting), not by the hosts named above.
        val builder = StringBuilder(BackendHost.rewrite(url))
        NetUtil.appendCommonParams(builder, false)
        val urlBuilder = UrlBuilder(builder.toString())
        urlBuilder.addParam("ez_version", 80)
        urlBuilder.addParam("query", query)
        urlBuilder.addParam("source", source)
        queryType?.let {
            urlBuilder.addParam("query_type", it)
        }
        tabName?.let {
            urlBuilder.addParam("tab", it)
        }
        setWebVisible(true)
        contentContainer?.visibility = View.GONE
        suggestRecyclerView?.visibility = View.GONE
        var map: Map<String, String>? = null
        if (ModuleManager.getProjectModel() != null) {
            val extraParams = ModuleManager.getProjectModel()?.getExtraParams()
            if (extraParams != null) {
                map = Gson().fromJson(extraParams, object : TypeToken<Map<String, String>>() {

                }.type)
            }
        }
        if (map != null) {
            for ((k, v) in map) {
                urlBuilder.addParam(k, v)
            }
        }
        // The extra params are sent both as query parameters and as request headers
        if (map != null) {
            // Every '+' in the built URL is turned into %20 before loading.
            this.webViewWrapper?.webView?.loadUrl(urlBuilder.build().replace("+", "%20"), map)
        } else {
            this.webViewWrapper?.webView?.loadUrl(urlBuilder.build().replace("+", "%20"))
        }
        saveSearchHistory(query, meaning)
        suppressTextChange = true
        searchInputLayout?.setInputFocused(false)
        searchInputLayout?.setText(query)
        shouldAutoFill = false
        searchHelper?.dismiss()
    }


    /**
     * Clearing the box returns to the list pane and drops old suggestions. A request is still sent
     * afterwards, including for empty text.
     */
    override fun onTextChanged(text: String) {
        currentQuery = text
        if (suppressTextChange) {
            suppressTextChange = false
            return
        }
        if (text.isEmpty()) {
            suggestRecyclerView?.visibility = View.GONE
            setWebVisible(false)
            contentContainer?.visibility = View.VISIBLE
            tabPresenter.clearSuggestions()
        }
        tabPresenter.requestSuggestions(text)
        searchHelper?.dismiss()
    }


    /**
     * Runs on a background task. With 100 stored rows, one row (index 0 of getAll) is deleted
     * before the insert, so the count stays at 100. Only one row is removed per call. The history
     * reload is then started from that background thread.
     */
    private fun saveSearchHistory(word: String, meaning: String) {
        val entity = SearchHistoryEntity()
        entity.word = word
        entity.meaning = meaning
        Task.callInBackground(Callable<Unit> {
            val count = SearchHistoryStore.dao().getAll()
            // Keep at most 100 entries by dropping the oldest one
            if ((count?.size ?: 0) >= 100) {
                SearchHistoryStore.dao().delete(count?.get(0)!!)
            }
            SearchHistoryStore.dao().insert(entity)
            tabPresenter.loadSearchHistory()
        })
    }

    /**
     * Back first closes the suggestion list. If a result page is under it, the tips and list pane
     * are hidden so the page shows again. Back then leaves the result page for the list pane. Only
     * when neither is showing does it return false, so the host handles back.
     */
    override fun onBackPressed(): Boolean {
        if (suggestRecyclerView?.visibility == View.VISIBLE) {
            suggestRecyclerView?.visibility = View.GONE
            if (webViewWrapper?.webView?.visibility == View.VISIBLE) {
                tabPresenter.hideSearchTips()
                contentContainer?.visibility = View.GONE
            }
            return true
        }
        if (webViewWrapper?.webView?.visibility == View.VISIBLE) {
            setWebVisible(false)
            contentContainer?.visibility = View.VISIBLE
            tabPresenter.clearSuggestions()
            return true
        }
        return false
    }

    /**
     * Web view visibility and the module's page-visible and page-invisible callbacks are changed
     * together here, so the page is told whenever it is shown or hidden.
     */
    private fun setWebVisible(visible: Boolean) {
        webViewWrapper?.webView?.let { webView ->
            if (visible) {
                webView.visibility = View.VISIBLE
                ModuleManager.getWebViewModule()?.onPageVisible(webView, null)
            } else {
                webView.visibility = View.GONE
                ModuleManager.getWebViewModule()?.onPageInvisible(webView, null)
            }
        }
    }

    override fun isWebVisible(): Boolean {
        return webViewWrapper?.webView?.visibility == View.VISIBLE
    }

    /**
     * The current clipboard text is always stored, even when nothing is shown. The same copied
     * word therefore prompts only once. For example, "apple" found on two resumes in a row is
     * offered only the first time.
     */
    private fun autoFillOldWord() {
        var word = OldWordHelper.readClipboard() ?: ""
        val oldWord = translationWordPrefs.getString(SP_OLD_WORD, "")
        translationWordPrefs.put(SP_OLD_WORD, word)
        val isWord = OldWordHelper.isValidWord(word)
        if (word.length > 0 && isWord && shouldAutoFill && oldWord != word) {
            this.searchHelper?.show(searchInputLayout, word)
        }
    }

    /**
     * Returns true only after the user has allowed access. Otherwise it returns false and, if more
     * than 604,800,000 ms have passed since the last refusal, shows the dialog. A store with no
     * timestamp reads as 0, so the dialog appears on first use.
     */
    private fun needClipboardPermission(): Boolean {
        if (clipBoardPrefs.getBoolean(SP_CLIPBOARD_KEY, false)) {
            return true
        }
        val now = System.currentTimeMillis()
        // Ask again at most once a week after the last answer
        if (now - clipBoardPrefs.getLong(SP_CLIPBOARD_TIME, 0) > 1000L * 60 * 60 * 24 * 7) {
            showClipboardPermissionDialog(now)
        }
        return false
    }

    /**
     * Only one dialog is shown at a time. Allowing saves the flag and fills right away. Refusing
     * or cancelling stores the time, which starts the seven-day wait.
     */
    private fun showClipboardPermissionDialog(now: Long) {
        activity?.let {
            if (permissionDialog?.isShowing == true) return
            permissionDialog = OLStyleDialog(it)
                    .setDialogTitle(getString(R.string.a3e))
                    .setContent(getString(R.string.a3b))
                    .setPositiveButton(getString(R.string.a3d)) {
                        clipBoardPrefs.put(SP_CLIPBOARD_KEY, true)
                        autoFillOldWord()
                    }
                    .setNegativeButton(getString(R.string.a3c)) {
                        clipBoardPrefs.put(SP_CLIPBOARD_TIME, now)
                    }
            permissionDialog?.setOnCancelListener {
                        clipBoardPrefs.put(SP_CLIPBOARD_TIME, now)
                    }
            permissionDialog?.show()
        }

    }

    /**
     * Opens the correction screen only when the host is an OlBaseActivity that reports itself
     * active.
     */
    @Subscriber
    private fun onVocabularyCorrect(event: VocabularyEvent) {
        val hostActivity = activity as? OlBaseActivity
        if (hostActivity != null && hostActivity.isActive()) {
            context?.let {
                ModuleManager.getCoursesModule()?.openVocabularyCorrection(it, event.vocabulary, event.vocabularyId, 1)
            }
        }
    }

    /**
     * Bubble text is searched with its own source label. Null or empty text is ignored.
     */
    override fun onTranslationBubble(s: String?) {
        if (s.isNullOrEmpty())
            return
        search(s, "", "translation bubble")
    }

    /**
     * Views found by id are cached. Ids that are not found are not cached, so they are looked up
     * again on the next call.
     */
    fun getAt(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(i)
        if (view == null) {
            view = this.view?.findViewById(i)
            if (view != null) {
                viewCache?.put(i, view)
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Cached views belong to the destroyed hierarchy, so they must not be reused for a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * SP_OLD_WORD lives in the TRANSLATION_WORD store. The two clipboard keys live in the
         * clipBoard store.
         */
        private const val SP_OLD_WORD = "SP_OLD_WORD"
        private const val SP_CLIPBOARD_KEY = "clipBoard_permission_allow"
        private const val SP_CLIPBOARD_TIME = "clipBoard_timestamp"
    }

}
