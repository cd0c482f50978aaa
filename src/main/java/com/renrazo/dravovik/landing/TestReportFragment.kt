/*
 * Shows a web report page under a transparent toolbar that becomes opaque and shows its title once
 * the page scrolls past a threshold. The page can set that threshold through the `getHeaderHeight`
 * bridge handler, and it defaults to 300dp. The close icon and status bar font are set dark once
 * in setupView, because scrolling changes only the toolbar background and title. On loadPage, the
 * `content` field of extJson decides whether a page-entry event is logged.
 */
package com.renrazo.dravovik.landing

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.DimensionUtils
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.uikit.statusbar.StatusBarHelper as StatusBarUtils
import com.renrazo.base.swipeback.SwipeBackHelper
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import com.renrazo.dravovik.R
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.bridge_base.pay.PayBridge
import com.ss.android.common.util.json.JsonUtils
import org.json.JSONObject

@RouteFragment
class TestReportFragment : CommonWebFragment(), JsBridgeHandler {

    private var height = 0

    override fun onLoadError(failingUrl: String) {
        errorOccurred = true
        exceptionView?.dismiss()
        // Same rule as the other web fragments: the error UI appears only when offline or when
        // presenter.url itself failed. Retry reloads that URL, and the other button finishes the
        // activity.
        if (!NetworkUtils.isNetworkAvailable(context) || failingUrl == presenter.url) {
            exceptionView?.showError(Handler.Callback {
                errorOccurred = false
                webViewWrapper?.webView?.loadUrl(presenter.url)
                true
            }, Handler.Callback {
                activity?.finish()
                true
            })
            presenter.reportStatus(2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.test_report_fragment
    }

    override fun handleJsMessage(message: JsMessage?, callback: JSONObject?) {
        // Converts the dp height sent by the page to pixels. A missing value gives 0, which
        // triggers the 300dp fallback on the first scroll.
        height = message?.params?.optInt("height", 0) ?: 0
        height = DimensionUtils.dip2Px(context, height.toFloat()).toInt()
    }

    override fun setupView(view: View?, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)
        ((webViewWrapper?.webView?.layoutParams) as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.BELOW)
        toolbarLayout?.visibility = View.VISIBLE
        toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!,R.color.transparent))
        toolbarLayout?.getActionView(2)?.visibility = View.GONE
        toolbarLayout?.setActionIcon(4, "", ContextCompat.getDrawable(context!!, R.drawable.icon_navbar_close_black))
        // Dark font and the dark close icon stay fixed, since the scroll listener never resets
        // them.
        StatusBarUtils.setStatusBarDarkFont(activity?.window, true)
    }

    override fun loadPage(view: View?) {
        super.loadPage(view)
        SwipeBackHelper.configure(activity)
        webViewWrapper?.registerHandler("getHeaderHeight", this)
        (webViewWrapper?.webView as? IESWebView)?.setListener (object : IESWebView.OnScrollChangedListener {
            override fun onScrollChanged(scrollY: Int) {
                // Falls back to 300dp when the page has not sent a height.
                if (height == 0) {
                    height = DimensionUtils.dip2Px(context, 300f).toInt()
                }
                if (scrollY > height) {
                    toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!,R.color.wh500))
                    toolbarLayout?.showTitle()
                } else {
                    toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!,R.color.transparent))
                    toolbarLayout?.hideTitle()
                }
            }
        })
        // Only these three content values log the entry event. Any other value, including an
        // absent field, logs nothing.
        var content = JsonUtils.optString(extJson, "content")

        if (TextUtils.equals("basic_test_result", content)
                || TextUtils.equals("basic_test_result_standard", content)
                || TextUtils.equals("basic_test_result_expert", content)) {
            // `also` runs only while an activity is attached. The same event name and parameters
            // go to both logEvent and logGrowthEvent.
            activity?.also { activity ->
                PayBridge.logEvent(activity,"enter_webview_page", JsonUtils2.toEventParams(extJson))
                PayBridge.logGrowthEvent(activity,"enter_webview_page", JsonUtils2.toEventParams(extJson))
            }


        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
