package com.renrazo.base.web

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.util.StatusBarUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.WebViewModule
import com.renrazo.bridge.page.PageBridge

/**
 * The web page of the //webview routes: it opens the "url" it is given (with its "title", or the
 * page's own title once loaded); back goes back in the page's history first. The page's script
 * reaches the app's JS bridge: the page functions (view.close, view.open, ...) and the top bar's
 * (view.setTitle, ...) drive this page, besides the app's global modules (app.toast, ...).
 */
open class WebViewFragment : BaseFragment(), BackPressedHelper.OnBackPressedListener,
    BridgePageController, BridgePageTopController {

    var webViewWrapper: KYWebViewWrapper? = null
        private set

    private var toolbar: CommonToolbarLayout? = null

    override fun getContentViewLayoutId(): Int = R.layout.webview_fragment

    override fun createPresenter(context: Context): MvpPresenter<*> = buildPresenter(context)

    open fun buildPresenter(context: Context): BaseWebPresenter = BaseWebPresenter(context)

    /** The JS bridge that a page binds to its web view. */
    protected val bridgeModule: WebViewModule?
        get() = ModuleManager.getWebViewModule()

    protected val webPresenter: BaseWebPresenter?
        get() = presenter as? BaseWebPresenter

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        toolbar = contentView?.findViewById(R.id.web_title_bar)
        webViewWrapper = KYWebViewWrapper(lifecycle, contentView?.findViewById<IESWebView>(R.id.web_view))
        toolbar?.setTitle(webPresenter?.title ?: "")
        webViewWrapper?.webView?.let { view ->
            bridgeModule?.attachPageController(view, this)
            bridgeModule?.attachPageTopController(view, this)
            bridgeModule?.bindLifecycle(view, lifecycle)
        }
        webViewWrapper?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (view == null || url == null) return false
                return bridgeModule?.interceptUrl(view, url, lifecycle) ?: false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (webPresenter?.title.isNullOrEmpty()) {
                    toolbar?.setTitle(view?.title ?: "")
                }
            }
        })
    }

    override fun initData() {
        val url = webPresenter?.url
        if (!url.isNullOrEmpty()) {
            webViewWrapper?.webView?.loadUrl(url)
        }
    }

    override fun onBackPressed(): Boolean {
        val webView = webViewWrapper?.webView ?: return false
        if (PageBridge.takesBackPress(webView)) {
            bridgeModule?.onClickBackEvent(webView, null)
            return true
        }
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    override fun onNavIconColorChanged(colorStyle: String) {
        val icon = when (colorStyle.toLowerCase()) {
            "white" -> com.renrazo.commonwebview.R.drawable.nav_back_white
            "black" -> com.renrazo.commonwebview.R.drawable.nav_back_black
            else -> return
        }
        toolbar?.setChildView(4, "", icon)
    }

    override fun onTitleChanged(title: String) {
        toolbar?.setTitle(title)
    }

    override fun onStatusBarStyleChanged(visibility: Boolean) {
        StatusBarUtils.setStatusBarStyle(activity?.window, visibility)
    }

    override fun onNavBarVisibilityChanged(visibility: Boolean) {
        // true hides the bar
        toolbar?.visibility = if (visibility) View.GONE else View.VISIBLE
    }

    override fun onNavBarFadeEnabled(threshold: Int) {
        // This page's bar does not fade with scrolling.
    }
}
