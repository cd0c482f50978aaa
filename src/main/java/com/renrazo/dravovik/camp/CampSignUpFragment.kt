/*
 * Shows a web sign-up page whose toolbar starts transparent over the page and switches to an
 * opaque style once the page scrolls past a header height. The page can report that height by
 * calling the "getHeaderHeight" bridge handler, which stores it in headerHeight. The scroll
 * listener set in loadPage reads that value, and if it is still 0, uses 300 passed through l.b
 * instead. Back presses show a retention dialog unless the page failed to load, and canGoBack also
 * requires the fragment to be between onResume and onStop.
 */
package com.renrazo.dravovik.camp

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.l
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.common.CommonDialog
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.utils.StatusBarUtils
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.JsBridgeHandler
import com.renrazo.base.web.JsMessage
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.ss.android.common.b.a_2
import org.json.JSONObject

@RouteFragment
class CampSignUpFragment : CommonWebFragment(), FragmentHostContract.BaseView, JsBridgeHandler {

    /**
     * 0 means unset. The first scroll event replaces 0 with the fallback, and a later bridge
     * message can still overwrite it, including back to 0.
     */
    private var headerHeight: Int = 0
    /**
     * True from onResume until onStop. Only canGoBack reads it.
     */
    private var isResumed = false

    @Deprecated("Deprecated in Java")
    override fun handleJsMessage(message: JsMessage?, jsonObject: JSONObject?) {
        // A null message or data keeps 0, so the fallback applies; so does a data object without a
        // numeric "height".
        headerHeight = if (message == null || message.params == null) {
            0
        } else {
            message.params.optInt("height", 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.camp_sign_up_fragment
    }

    override fun setupView(view: View?, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)
        // Dropping the BELOW rule stops the web view being laid out under its anchor, so the
        // transparent toolbar sits over the page.
        val layoutParams = webViewWrapper?.webView?.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.removeRule(RelativeLayout.BELOW)
        toolbarLayout?.visibility = View.VISIBLE
        // This starting style matches the listener's not-scrolled branch, so the first scroll
        // below the header changes nothing visible.
        toolbarLayout?.setItem(4, "", ContextCompat.getDrawable(context!!, R.drawable.nav_back_white))
        toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))
        toolbarLayout?.getItemView(2)?.visibility = View.GONE
        StatusBarUtils.setLightStatusBar(activity?.window, false)
    }

    override fun loadPage(view: View?) {
        super.loadPage(view)

        // This handler ties the page's "getHeaderHeight" call to handleJsMessage on this fragment.
        webViewWrapper?.registerHandler("getHeaderHeight", this)
        (webViewWrapper?.webView as? IESWebView)?.setListener(object : IESWebView.OnScrollChangedListener {
            override fun onScrollChanged(scrollY: Int) {
                // The fallback is computed here, not at construction, because it needs a context.
                if (headerHeight == 0) {
                    headerHeight = l.b(context, 300f).toInt()
                }
                // With headerHeight 500, scrollY 501 gives the black icon, the wh500 background
                // and the title, while 500 keeps the transparent style. Both branches are
                // reapplied on every scroll event, not only when the threshold is crossed.
                if (scrollY > headerHeight) {
                    toolbarLayout?.setItem(4, "", ContextCompat.getDrawable(context!!, R.drawable.nav_back_black))
                    toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.wh500))
                    toolbarLayout?.showTitle()
                    StatusBarUtils.setLightStatusBar(activity?.window, true)
                } else {
                    toolbarLayout?.setItem(4, "", ContextCompat.getDrawable(context!!, R.drawable.nav_back_white))
                    toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.transparent))
                    toolbarLayout?.hideTitle()
                    StatusBarUtils.setLightStatusBar(activity?.window, false)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
    }

    override fun shouldInterceptBack(): Boolean {
        // After a load error, back is not intercepted and no dialog appears.
        if (errorOccurred) {
            return false
        }
        return setupWebView()
    }

    override fun canGoBack(): Boolean {
        // Before onResume or after onStop, this returns false without showing the dialog.
        if (!isResumed) {
            return false
        }
        if (errorOccurred) {
            return false
        }
        // Like shouldInterceptBack, this shows the dialog as a side effect of answering.
        return setupWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        (webViewWrapper?.jsBridge?.getHandler("login") as? LoginManager.LoginStateListener)?.let {
            LoginManager.getInstance().removeLoginStateListener(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Shows the dialog asking the user to stay; always consumes the back press.
    private fun setupWebView(): Boolean {
        val commonDialog = CommonDialog(this@CampSignUpFragment.context)
        commonDialog.setTitleText(resources.getString(R.string.deterrent_title))
        commonDialog.setMessageText(resources.getString(R.string.deterrent_message))
        commonDialog.setConfirmButton(resources.getString(R.string.deterrent_confirm), RetainConfirmListener(commonDialog))
        commonDialog.setCancelButton(resources.getString(R.string.deterrent_cancel), RetainCancelListener(commonDialog, this))
        commonDialog.prepare()
        commonDialog.show()
        // The same "camp_retain" content type is passed with "alert_confirm" and "alert_cancel"
        // from the two listeners.
        a_2.a("alert_show", JSONObject().apply { put("content_type", "camp_retain") })
        return true
    }

    /**
     * Confirming keeps the user on the page, because it only dismisses the dialog.
     */
    private class RetainConfirmListener(private val dialog: CommonDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
            a_2.a("alert_confirm", JSONObject().apply { put("content_type", "camp_retain") })
            dialog.dismiss()
        }
    }

    /**
     * Cancelling leaves the page: it dismisses the dialog and finishes the host activity. It holds
     * the fragment to reach that activity.
     */
    private class RetainCancelListener(private val dialog: CommonDialog, private val fragment: CampSignUpFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
            a_2.a("alert_cancel", JSONObject().apply { put("content_type", "camp_retain") })
            dialog.dismiss()
            fragment.activity?.finish()
        }
    }
}
