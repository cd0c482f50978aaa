package com.renrazo.base.web

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.WebViewModule

/**
 * The web page of the //webview routes: it opens the "url" it is given (with its "title", or the
 * page's own title once loaded); back goes back in the page's history first.
 */
open class WebViewFragment : BaseFragment(), BackPressedHelper.OnBackPressedListener {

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
        webViewWrapper?.setWebViewClient(object : WebViewClient() {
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
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }
}
