/*
 * Hosts a web page in a fragment: it creates the web view, loads the presenter's url, HTML text or
 * local file into it, and keeps the toolbar, status bar and error view in step with the page.
 * Every setting is read from the presenter returned by getPresenter. loadPage relies on the web
 * view that setupView builds through setupWebView; while webViewWrapper is null, nothing loads.
 * Load events flow from the web view client into onWebPageLoaded or onLoadError, which share
 * errorOccurred, pageLoaded and pageStartTime and report numbered statuses through the presenter.
 * File inputs go through requestFileChooser, the system chooser and onActivityResult, and return
 * to the page through onFileChosen.
 */
package com.renrazo.base.web

import android.Manifest
import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppModuleRegistry
import com.renrazo.base.BaseApplication
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.file.FileUriFactory
import com.renrazo.base.file.UriPathResolver
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.monitor.PerfMonitor
import com.renrazo.base.util.StatusBarUtils
import com.renrazo.base.web.resource.FileUrlResolver
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.bridge_base.pay.PayBridge
import com.renrazo.bridge_js.listener.JsStyleListener
import com.renrazo.commonwebview.R
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider

/**
 * Open so subclasses can add back handling through shouldInterceptBack and react to loads through
 * onWebPageLoaded and onLoadError.
 */
@RouteFragment
open class CommonWebFragment : BaseFragment<MvpPresenter<*>>(), FragmentHostContract.BaseView,
    WebBackHandler {
    /**
     * The presenter built here must be a CommonPresenter, because getPresenter casts to it and
     * would throw ClassCastException otherwise.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> = CommonPresenter(context)

    // Pages give their params (a CommonPresenter) as their presenter, typed as they like.
    override fun getPresenter(): CommonPresenter = super.getPresenter() as CommonPresenter

    /** The page's params: the url it loads and the look of its bars. */
    open fun createParams(context: Context?): WebPageParams = WebPageParams(context)

    override fun getLayoutId(): Int = R.layout.common_web_fragment

    /**
     * Toolbar child 4 gets the back click and every nav icon drawable, and child 2 has its alpha
     * driven by the scroll fade.
     */
    protected var toolbarLayout: CommonToolbarLayout? = null //toolbar
    /**
     * Created in setupWebView rather than found in the layout; stays null until setupView has run.
     */
    protected var webViewWrapper: KYWebViewWrapper? = null
    /**
     * Shows the loading state from loadPage until a finish callback hides it, and the error view
     * with retry from onLoadError.
     */
    protected var exceptionView: ExceptionView? = null
    private var rootLayout: RelativeLayout? = null
    /**
     * Set by onLoadError and cleared only by the retry callback; while true, onPageFinished and
     * onWebPageLoaded skip hiding the loader and reporting a successful load.
     */
    protected var errorOccurred: Boolean = false

    override fun bindViews(view: View?) {
        super.bindViews(view)
        // The web view is not in the layout; setupWebView inserts it into this root at index 0.
        rootLayout = view?.findViewById(R.id.fragment_root)
        exceptionView = view?.findViewById(R.id.exception_layout)
        toolbarLayout = view?.findViewById(R.id.title_bar)
    }

    override fun onResume() {
        super.onResume()
        // HTML-text pages are left out of performance monitoring here, in onDestroyView and in
        // onPageLoadFinished, so monitored pages always get a matching resume, load and destroy
        // keyed by page id.
        if (!getPresenter().isHtmlContent()) {
            PerfMonitor.getInstance().onResume(getPresenter().getPageId())
        }
    }

    override fun setupView(view: View?, bundle: Bundle?) {
        // Setting the flag with itself as the mask turns window hardware acceleration on without
        // touching other flags.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        // The style flag is the inverse of isLightStatusBar; the scroll fade uses the same inverse
        // when the toolbar is not solid.
        StatusBarUtils.setStatusBarStyle(activity?.window, !getPresenter().isLightStatusBar())
        // Must run before the rule removal below, since setupWebView is what gives the web view
        // its BELOW title_bar rule.
        setupWebView()
        // The back click first lets a subclass take the event through shouldInterceptBack and only
        // otherwise goes to the activity's back handling.
        toolbarLayout?.getChildView(4)?.setOnClickListener {
            ClickAgent.onClick(it)
            if (!shouldInterceptBack()) {
                activity?.onBackPressed()
            }
        }
        // Immersive or transparent pages drop the BELOW rule so the web view and error view start
        // at the top under the toolbar, and the toolbar starts with child 2 invisible and
        // unclickable until the fade makes it solid.
        if (getPresenter().isImmersive() || getPresenter().isTransparent()) {
            (webViewWrapper?.getWebView()?.layoutParams as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.BELOW)
            (exceptionView?.layoutParams as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.BELOW)
            toolbarLayout?.getChildView(2)?.alpha = 0f
            toolbarLayout?.isClickable = false
        }
        updateNavIcon()
        // Child 4 is hidden for a hidden nav bar or a transparent page; the whole toolbar goes
        // only when the nav bar is hidden on an immersive page, or the page is transparent.
        // Example: hidden nav bar on a non-immersive page keeps the toolbar with child 4 gone.
        toolbarLayout?.getChildView(4)?.visibility =
            if (getPresenter().isNavBarHidden() || getPresenter().isTransparent()) View.GONE else View.VISIBLE
        toolbarLayout?.visibility =
            if ((getPresenter().isNavBarHidden() && getPresenter().isImmersive()) || getPresenter().isTransparent()) View.GONE else View.VISIBLE
    }

    /**
     * Chooses the child 4 drawable from icon type and colour: arrow or close, each white or black.
     * Any other type or colour leaves the current icon as it is.
     */
    private fun updateNavIcon() {
        if (TextUtils.equals("arrow", getPresenter().getNavIconType())) {
            if (TextUtils.equals("white", getPresenter().getNavIconColor())) {
                toolbarLayout?.setChildView(
                    4, "", resources.getDrawable(com.renrazo.commonwebview.R.drawable.nav_back_white)
                )
            } else if (TextUtils.equals("black", getPresenter().getNavIconColor())) {
                toolbarLayout?.setChildView(
                    4,
                    "",
                    resources.getDrawable(com.renrazo.commonwebview.R.drawable.nav_back_black)
                )
            }
        } else if (TextUtils.equals("close", getPresenter().getNavIconType())) {
            if (getPresenter().getNavIconColor() == "white") {
                toolbarLayout?.setChildView(
                    4,
                    "",
                    resources.getDrawable(com.renrazo.commonwebview.R.drawable.ic_navbar_close)
                )
            } else if (TextUtils.equals("black", getPresenter().getNavIconColor())) {
                toolbarLayout?.setChildView(
                    4,
                    "", resources.getDrawable(
                        com.renrazo.commonwebview.R.drawable.icon_navbar_close_black
                    )
                )
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun loadPage(view: View?) {
        val webView = webViewWrapper?.getWebView()
        // For HTML content the presenter's url holds the markup itself, loaded as data with no
        // base url.
        if (getPresenter().isHtmlContent()) {
            webView?.loadDataWithBaseURL(null, getPresenter().getUrl(), "text/html", "utf-8", null)
        } else if (getPresenter().getUrl().startsWith("file://", true) && !getPresenter().getUrl().startsWith("file:///android_asset/", true)) {
            val url = getPresenter().getUrl().replace(
                "file://",
                "file://" + FileUrlResolver.getRootPath()
            )
            webView?.loadUrl(url)
        } else {
            // Extra request headers are sent only in debug mode with a registered service; its
            // getWebHeaders JSON is parsed into a string map, and with no headers a plain load is
            // done.
            val requestHeader: Map<String, String>? =
                if (BaseApplication.getApp().isDebugMode() && AppModuleRegistry.getMService() != null) AppModuleRegistry.getMService()
                    ?.getWebHeaders()
                    ?.let { Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) } else null
            if (requestHeader == null) webView?.loadUrl(getPresenter().getUrl()) else webView?.loadUrl(
                getPresenter().getUrl(),
                requestHeader
            )
        }
        exceptionView?.showLoading()
        toolbarLayout?.setTitle(getPresenter().getTitle())

        // If no load has finished after 30 seconds, status 4 is reported, the same status
        // onReceivedError sends for ERROR_TIMEOUT; onDestroy removes this runnable if the fragment
        // goes first.
        getHandler()?.postDelayed(object : Runnable {
            override fun run() {
                if (!pageLoaded) {
                    getPresenter().reportStatus(4)
                }
            }
        }, 30000L)
        // Paired with the unregister in onDestroy.
        BusProvider.register(this)
        // Transparent pages never show the loading view; onLoadError also returns early for them.
        if (getPresenter().isTransparent()) {
            exceptionView?.setVisibility(View.GONE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!getPresenter().isHtmlContent()) {
            PerfMonitor.getInstance().onDestroy(getPresenter().getPageId())
        }
    }


    override fun onDestroy() {
        // Clearing every pending message drops the 30-second load check so it cannot run after
        // destruction.
        getHandler()?.removeCallbacksAndMessages(null)
        PayBridge.release()
        BusProvider.unregister(this)
        super.onDestroy()
    }

    private fun setupWebView() {
        // The wrapper gets the fragment lifecycle, which shouldOverrideUrl also hands to the
        // bridge.
        webViewWrapper = KYWebViewWrapper(lifecycle, IESWebView(requireActivity()))
        // The page's own functions (view.open, view.close, ...) reach this page's bridge.
        webViewWrapper?.getWebView()?.let { com.renrazo.modulemanager.ModuleManager.getWebViewModule()?.attachPageController(it, this) }
        val lp =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Places the web view under the toolbar; setupView removes this rule again for immersive
        // and transparent pages.
        lp.addRule(RelativeLayout.BELOW, R.id.title_bar)
        if (getPresenter().isTransparent()) {
            rootLayout?.setBackgroundColor(resources.getColor(R.color.transparent))
            webViewWrapper?.getWebView()?.setBackgroundColor(resources.getColor(R.color.transparent))
        }
        // Index 0 makes the web view the first child, so the toolbar and error view draw above it.
        rootLayout?.addView(webViewWrapper?.getWebView(), 0, lp)

        webViewWrapper?.setJsStyleListener(object : JsStyleListener {
            override fun onNavIconColorChanged(colorStyle: String) {
                // Colours are matched without case; other values leave the icon unchanged.
                if ("white".equals(colorStyle, ignoreCase = true)) {
                    toolbarLayout?.setChildView(
                        4,
                        "",
                        ContextCompat.getDrawable(
                            context!!,
                            com.renrazo.commonwebview.R.drawable.nav_back_white
                        )
                    )
                } else if ("black".equals(colorStyle, ignoreCase = true)) {
                    toolbarLayout?.setChildView(
                        4,
                        "",
                        ContextCompat.getDrawable(
                            context!!,
                            com.renrazo.commonwebview.R.drawable.nav_back_black
                        )
                    )
                }
            }

            override fun onTitleChanged(title: String) {
                toolbarLayout?.setTitle(title)
            }

            override fun onStatusBarStyleChanged(visibility: Boolean) {
                StatusBarUtils.setStatusBarStyle(activity?.window, visibility)
            }

            // The flag is inverted: true hides the toolbar, false shows it.
            override fun onNavBarVisibilityChanged(visibility: Boolean) {
                toolbarLayout?.visibility = if (visibility) View.GONE else View.VISIBLE
            }

            // A threshold of 0 is replaced with a default on the first scroll.
            override fun onNavBarFadeEnabled(threshold: Int) {
                fadeEnabled = true
                fadeThreshold = threshold
            }

        })
        webViewWrapper?.setWebViewClient(object : KYWebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageStartTime = System.currentTimeMillis()
            }

            // After an error the loader and title are left to onLoadError, so this returns before
            // touching them.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (errorOccurred) {
                    return
                }

                exceptionView?.hideLoading()

                // The page's own title is used only when the presenter gave none.
                if (TextUtils.isEmpty(getPresenter().getTitle()) && !com.ss.android.common.util.c.a(view?.title) && view?.title != null) {
                    toolbarLayout?.setTitle(view.title)
                }
            }

            override fun onPageLoadFinished(view: WebView, url: Uri?) {
                super.onPageLoadFinished(view, url)
                if (!getPresenter().isHtmlContent()) {
                    PerfMonitor.getInstance().onPageLoaded(getPresenter().getPageId())
                }
                // Calls the open hook after monitoring so subclass overrides still get the shared
                // handling.
                onWebPageLoaded(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // onLoadError runs first, so errorOccurred is already set when later finish
                // callbacks arrive.
                onLoadError(failingUrl.orEmpty())

                ALog.b(logTag, errorCode.toString() + "--->" + description)
                com.bytedance.article.common.a.c.a_2.a("$errorCode--->$description")

                // Timeouts report 4, failed host lookup or connection report 3; other codes add
                // nothing here beyond what onLoadError reports.
                if (errorCode == WebViewClient.ERROR_TIMEOUT) {
                    getPresenter().reportStatus(4)
                } else if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT) {
                    getPresenter().reportStatus(3)
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // HTTP errors are only logged; they do not set errorOccurred or show the error
                // view.
                super.onReceivedHttpError(view, request, errorResponse)
                ALog.b(
                    logTag,
                    "${errorResponse?.statusCode.toString()}--->${errorResponse?.reasonPhrase}"
                )
                com.bytedance.article.common.a.c.a_2.a("${errorResponse?.statusCode.toString()}--->${errorResponse?.reasonPhrase}")
            }

            override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
                // The wrapper client gets the url first; only urls it leaves alone are offered to
                // the bridge, and the page overrides the load if either accepts it.
                var shouldOverrideUrl = super.shouldOverrideUrl(view, url)
                if (!shouldOverrideUrl) {
                    shouldOverrideUrl = com.bytedance.sdk.bridge.js.b_2.b.a(view!!, url!!, lifecycle)
                }
                return shouldOverrideUrl
            }
        })
        webViewWrapper?.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // onReceivedHttpError is called only from API 23, so older versions detect error
                // pages from the title. Any title containing 404, 500 or Error, anywhere, reports
                // status 2.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if ((title?.contains("404") == true || title?.contains("500") == true || title?.contains(
                            "Error"
                        ) == true)
                    ) {
                        ALog.b(logTag, "onReceivedTitleError")
                        com.bytedance.article.common.a.c.a_2.a("onReceivedTitleError")
                        getPresenter().reportStatus(2)
                    }
                }
            }

            // The older web views' chooser call. It stores the single-Uri callback that
            // onFileChosen answers when filePathCallback is null.
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String,
                capture: String
            ) {
                uploadMessage = uploadMsg
                requestFileChooser(acceptType)
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stored so onFileChosen can answer it; returning true tells the web view the
                // fragment will supply the result.
                this@CommonWebFragment.filePathCallback = filePathCallback
                var acceptType = ""
                // Only the first accept type is used, and an empty one falls back to any type.
                if (fileChooserParams != null && fileChooserParams.acceptTypes != null && fileChooserParams.acceptTypes.isNotEmpty()) {
                    acceptType = fileChooserParams.acceptTypes[0]
                }
                if (TextUtils.isEmpty(acceptType)) {
                    acceptType = "*/*"
                }
                requestFileChooser(acceptType)
                return true
            }
        })
        (webViewWrapper?.getWebView() as? IESWebView)?.setListener(object : IESWebView.OnScrollChangedListener {
            // fadeOffset is scroll over threshold. Example with threshold 100: scrollY 50 gives
            // 0.5, a toolbar colour halfway from transparent to wh500 and title alpha 0.5; scrollY
            // 90 gives 0.9, above 0.8, so the toolbar turns solid with a black icon and becomes
            // clickable.
            override fun onScrollChanged(scrollY: Int) {
                if (fadeEnabled) {
                    if (fadeThreshold == 0) {
                        fadeThreshold = com.bytedance.common.utility.l.b(context, 52f).toInt()
                    }
                    val fadeOffset = scrollY / fadeThreshold.toFloat()

                    if (fadeOffset > DEFAULT_ICON_REFRESH_PERCENT) {
                        toolbarLayout?.setChildView(
                            4,
                            "", ContextCompat.getDrawable(
                                context!!,
                                if (TextUtils.equals("arrow", getPresenter().getNavIconType())) R.drawable.nav_back_black else R.drawable.icon_navbar_close_black
                            )
                        )
                        toolbarLayout?.setBackgroundColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.wh500
                            )
                        )
                        toolbarLayout?.getChildView(2)?.alpha = 1f
                        toolbarLayout?.isClickable = true
                        StatusBarUtils.setStatusBarStyle(
                            activity?.window,
                            true
                        )
                    } else {
                        // Below the cut-off the icon goes back to the presenter's type and colour;
                        // any type other than arrow gets a close icon.
                        val icon = when (getPresenter().getNavIconType()) {
                            "arrow" -> resources.getDrawable(if (TextUtils.equals("white", getPresenter().getNavIconColor())) R.drawable.nav_back_white else R.drawable.nav_back_black)
                            else -> resources.getDrawable(if (TextUtils.equals("white", getPresenter().getNavIconColor())) R.drawable.ic_navbar_close else R.drawable.icon_navbar_close_black)
                        }
                        toolbarLayout?.setChildView(4, "", icon)
                        val toolbarBgColor =
                            ArgbEvaluator().evaluate(
                                fadeOffset,
                                resources.getColor(R.color.transparent),
                                resources.getColor(
                                    R.color.wh500
                                )
                            ) as Int
                        toolbarLayout?.setBackgroundColor(toolbarBgColor)
                        toolbarLayout?.getChildView(2)?.alpha = fadeOffset
                        toolbarLayout?.isClickable = false
                        StatusBarUtils.setStatusBarStyle(
                            activity?.window,
                            !getPresenter().isLightStatusBar()
                        )
                    }
                }
            }
        })
    }

    /**
     * Asks for storage permission first. The override taking a permission string answers the page
     * with no file, and the no-argument override opens a GET_CONTENT chooser filtered by
     * acceptType.
     */
    private fun requestFileChooser(acceptType: String?) {
        if (activity == null) {
            return
        }
        com.ss.android.common.app.permission.f.a()
            .a(activity as Activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                object : com.ss.android.common.app.permission.g() {
                    override fun a(permission: String) {
                        onFileChosen(null)
                    }

                    override fun a() {
                        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                            return
                        }
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = if (TextUtils.isEmpty(acceptType)) "*/*" else acceptType
                        try {
                            startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    "选择文件"
                                ), FILE_CHOOSER_REQUEST_CODE
                            )
                        } catch (e: Exception) {
                        }
                    }
                })
    }

    /**
     * Cancelled, empty or failed results answer the page with null, so the web view is not left
     * waiting on its callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (data == null || data.data == null || resultCode != Activity.RESULT_OK) {
                onFileChosen(null)
                return
            }
            // The picked content uri is resolved to a path and then rebuilt as a uri before it
            // goes to the page.
            val fileUri = UriPathResolver.getPath(
                activity,
                data.data
            )
            onFileChosen(FileUriFactory.getUri(activity, fileUri))
        }
    }

    /**
     * The array callback from onShowFileChooser takes priority over the single-uri one; each is
     * cleared after answering so it is used once.
     */
    private fun onFileChosen(uri: Uri?) {
        if (filePathCallback != null) {
            filePathCallback?.onReceiveValue(if (uri == null) null else arrayOf(uri))
            filePathCallback = null
        } else if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(uri)
            uploadMessage = null
        }
    }

    /**
     * Called when the page has finished loading: hides the loading view, reports the load time
     * and falls back to the page title when no title was given.
     *
     * @param view WebView
     * @param url loaded url
     */
    protected open fun onWebPageLoaded(view: WebView, url: Uri?) {
        // The load time is measured from the last onPageStarted. Example: started at 1000 ms and
        // finished at 3500 ms reports status 1 with 2500.
        if (!errorOccurred) {
            exceptionView?.hideLoading()
            getPresenter().reportStatus(1, System.currentTimeMillis() - pageStartTime)
        }
        if (TextUtils.isEmpty(getPresenter().getTitle()) && !com.ss.android.common.util.c.a(view.title) && view.title != null) {
            toolbarLayout?.setTitle(view.title)
        }
        // Set even after an error, which stops the 30-second check from also reporting status 4.
        pageLoaded = true
    }

    /**
     * Called when loading fails; shows the error view with a retry action when appropriate.
     *
     * @param failingUrl url that failed to load
     */
    protected open fun onLoadError(failingUrl: String) {
        // Set before the early returns, so finish callbacks skip success handling even when no
        // error view is shown.
        errorOccurred = true
        exceptionView?.hideLoading()

        if (getPresenter().isErrorViewDisabled() || getPresenter().isTransparent()) {
            return
        }

        // The error view appears only when offline or when the main url itself failed, so with a
        // network a failed sub-resource shows nothing.
        if (!NetworkUtils.isNetworkAvailable(context) || failingUrl == getPresenter().getUrl()) {
            if (getPresenter().isImmersive()) {
                // Immersive pages get a close action that finishes the activity; both retry
                // actions clear errorOccurred before reloading.
                exceptionView?.showErrorWithClose(
                    Handler.Callback {
                        errorOccurred = false
                        reloadContent()
                        true
                    },
                    Handler.Callback {
                        activity?.finish()
                        true
                    })
            } else {
                exceptionView?.showError(Handler.Callback {
                    errorOccurred = false
                    reloadContent()
                    true
                })
            }

            getPresenter().reportStatus(2)
        }
    }

    /**
     * Repeats the three load branches of loadPage, without debug headers, loading view, title or
     * timeout; changes to url handling belong in both.
     */
    private fun reloadContent() {
        val webView = webViewWrapper?.getWebView()
        val url = getPresenter().getUrl()
        if (getPresenter().isHtmlContent()) {
            webView?.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        } else if (url.startsWith("file://", true) && !url.startsWith("file:///android_asset/", true)) {
            webView?.loadUrl(url.replace("file://", "file://" + FileUrlResolver.getRootPath()))
        } else {
            webView?.loadUrl(url)
        }
    }

    /**
     * Returns the wrapper's goBack result, and false while no wrapper exists.
     */
    override fun canGoBack(): Boolean {
        return webViewWrapper?.goBack() ?: false
    }

    override fun onReleaseHook() {

    }

    /**
     * Subclasses return true to keep the toolbar back click from reaching the activity.
     */
    protected open fun shouldInterceptBack() = false

    companion object {

        /**
         * Scroll fraction above which the toolbar is drawn fully solid instead of blended.
         */
        private const val DEFAULT_ICON_REFRESH_PERCENT = 0.8f
    }

    /**
     * Checked by the 30-second load check; set by onWebPageLoaded.
     */
    protected var pageLoaded = false
    private var fadeEnabled = false
    /**
     * Scroll distance for a full fade; 0 means not yet set by the page or the default.
     */
    private var fadeThreshold = 0
    private var pageStartTime = 0L
    private var uploadMessage: ValueCallback<Uri>? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val logTag = "OLWebView"
    /**
     * Matched in onActivityResult to pick out the chooser's result.
     */
    private val FILE_CHOOSER_REQUEST_CODE = 1024
}
