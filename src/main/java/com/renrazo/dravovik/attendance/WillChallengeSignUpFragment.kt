/*
 * Hosts a web page under a toolbar that begins transparent with a white back icon and light status
 * bar content. It switches to an opaque look once the page scrolls past a header height. The page
 * reports that height through the "getHeaderHeight" JS handler registered in loadPage; until then
 * the scroll listener falls back to 300 before comparing. Load errors show an exception view whose
 * retry reloads the presenter URL and whose other action closes the activity.
 */
package com.renrazo.dravovik.attendance

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.l
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.statusbar.StatusBarUtils
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import com.renrazo.base.web.KYWebViewWrapper
import com.renrazo.dravovik.R

import org.json.JSONObject

@RouteFragment
class WillChallengeSignUpFragment : CommonWebFragment(), JsBridgeHandler {

    private var headerHeight: Int = 0

    override fun getLayoutId(): Int = R.layout.challenge_sign_up_fragment

    override fun onLoadError(failingUrl: String) {
        errorOccurred = true
        exceptionView?.show()
        // The retry and close callbacks are installed and status 2 is reported only when offline
        // or when the failing URL is the page URL itself. For other failures, only the exception
        // view is shown.
        if (!NetworkUtils.isNetworkAvailable(context) || failingUrl == presenter.getUrl()) {
            val exceptionView = exceptionView
            exceptionView?.setCallbacks(Handler.Callback { message ->
                errorOccurred = false
                val webViewWrapper: KYWebViewWrapper? = webViewWrapper
                if (webViewWrapper != null) {
                    webViewWrapper.getWebView()?.loadUrl(presenter.getUrl())
                }
                true
            }, Handler.Callback {
                activity?.finish()
                true
            })
            presenter.reportStatus(2)
        }
    }

    // The page reports its header height in dp
    @Deprecated("")
    override fun handleJsMessage(message: JsMessage?, json: JSONObject?) {
        // A missing params object or "height" key gives 0, which the scroll listener later
        // replaces with its fallback.
        this.headerHeight = if (message?.params != null) message?.params!!.optInt("height", 0) else 0
        // The stored value is the l.b result, so it is the value compared with scrollY.
        this.headerHeight = l.b(context, headerHeight.toFloat()).toInt()
    }

    override fun setupView(rootView: View?, bundle: Bundle?) {
        super.setupView(rootView, bundle)
        val layoutParams = webViewWrapper?.getWebView()?.layoutParams as? RelativeLayout.LayoutParams
        // Removing the BELOW rule lets the web view sit under the toolbar rather than beneath it,
        // so the page header shows through the transparent toolbar.
        layoutParams?.removeRule(RelativeLayout.BELOW)

        toolbarLayout?.setVisibility(View.VISIBLE)

        // This white icon and the transparent background are the scrolled-to-top state that the
        // scroll listener restores.
        toolbarLayout?.setItem(4, "", ContextCompat.getDrawable(context!!, R.drawable.nav_back_white))

        toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))

        val headerRight = toolbarLayout?.getItemView(2)
        headerRight?.setVisibility(View.GONE)

        StatusBarUtils.setDarkMode(activity?.getWindow(), false)
    }

    override fun loadPage(rootView: View?) {
        super.loadPage(rootView)

        // The handler is registered after super.loadPage, when webViewWrapper is expected to
        // exist.
        webViewWrapper?.registerHandler("getHeaderHeight", this)

        (webViewWrapper?.getWebView() as? IESWebView)?.setListener(object : IESWebView.OnScrollChangedListener {
            override fun onScrollChanged(scrollY: Int) {
                // Fall back to 300dp when the page has not reported its header height
                if (headerHeight == 0) {
                    headerHeight = l.b(context, 300F).toInt()
                }
                // For example, with a 300 header a scrollY of 301 switches to the black icon,
                // opaque background, divider and dark status bar. Every scroll event reapplies one
                // of the two styles.
                if (scrollY > headerHeight) {
                    toolbarLayout?.setItem(4, "", ContextCompat.getDrawable(context!!, R.drawable.nav_back_black))
                    toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.wh500))
                    toolbarLayout?.showDivider()
                    StatusBarUtils.setDarkMode(activity?.getWindow(), true)
                } else {
                    toolbarLayout?.setItem(4, "", ContextCompat.getDrawable(context!!, R.drawable.nav_back_white))
                    toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))
                    toolbarLayout?.hideDivider()
                    StatusBarUtils.setDarkMode(activity?.getWindow(), false)
                }
            }
        })
    }
}
