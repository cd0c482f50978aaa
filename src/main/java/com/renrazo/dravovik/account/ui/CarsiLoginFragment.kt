/*
 * Loads a login page in a WebView from a URL in the activity's intent extras and watches its
 * navigations for a returned code. When a request is https, is on the same host as that URL and
 * has a non-empty code query value, the code is posted on the message bus as a CarsiLoginEvent
 * with carsiLoginFrom, a success event is logged and the activity finishes. initActions loads
 * loginUrl, so initData must have filled it first; initViews shows a loading state that the first
 * intercepted navigation dismisses. Views come through findCachedViewById, whose cache
 * onDestroyView clears.
 */
package com.renrazo.dravovik.account.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.event.CarsiLoginEvent
import com.renrazo.base.widget.ExceptionView
import com.renrazo.doraemon.utility.UrlUtil
import com.renrazo.dravovik.R
import com.ss.android.agilelogger.ALog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.web.helper.WebViewClientHelper

import org.json.JSONObject

class CarsiLoginFragment : BaseFragment() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun createPresenter(context: Context): MvpPresenter<*> {
        return buildPresenter(context)
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Read from the "carsi_login_from" extra and sent with every CarsiLoginEvent; empty when the
     * extra is absent.
     */
    var carsiLoginFrom = ""
    /**
     * Empty when the extra is missing; then Uri.parse gives no host, no request matches it, and no
     * code is ever posted.
     */
    private var loginUrl: String = ""

    override fun initData() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30581)
        if (patch.isSupported) {
            return
        }
        // The elvis covers a missing activity, missing extras and a stored null value alike.
        carsiLoginFrom = activity?.intent?.extras?.getString("carsi_login_from", "") ?: ""
        loginUrl = activity?.intent?.extras?.getString("carsi_login_url", "") ?: ""
    }

    override fun initActions(contentView: View) {
        val patch = PatchProxy.proxy(arrayOf<Any>(contentView), this, changeQuickRedirect, false, 30580)
        if (patch.isSupported) {
            return
        }
        super.initActions(contentView)
        (findCachedViewById(R.id.bvj) as WebView?)?.settings?.javaScriptEnabled = true
        (findCachedViewById(R.id.bvj) as WebView?)?.settings?.domStorageEnabled = true

        (findCachedViewById(R.id.bvj) as WebView?)?.loadUrl(loginUrl)
        (findCachedViewById(R.id.bvj) as WebView?)?.setWebViewClient(WebViewClientHelper.wrap(object : WebViewClient() {
            // Runs for navigations the page makes itself, not for the initial loadUrl. Returning
            // false lets this WebView load the URL.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val patch = PatchProxy.proxy(arrayOf<Any?>(view, request), this, changeQuickRedirect, false, 30575)
                if (patch.isSupported) {
                    return patch.result as Boolean
                }
                // Any exception thrown inside is logged, and the call then falls through to the
                // default handling at the end.
                try {
                    (findCachedViewById(R.id.a0k) as ExceptionView?)?.dismissLoading()
                    // The URL is parsed as it stands, so a code encoded inside another parameter
                    // is never taken for the login's own code.
                    val url = request?.url.toString()
                    // Matches "code" anywhere in the URL, path included. A real login still needs
                    // a non-empty code query value on an https page of the login URL's host.
                    if (url.contains("code")) {
                        // A request on http or on another host sets fromLogin false, so code stays
                        // empty, nothing is posted and the page simply loads.
                        val fromLogin = request?.url?.scheme == "https" && request?.url?.host == Uri.parse(loginUrl).host
                        // A matching URL without a code query value, or with an empty one, also
                        // yields an empty code.
                        val code = if (fromLogin) UrlUtil.getQueryValue(url, "code") ?: "" else ""
                        if (code.isNotEmpty()) {
                            BusProvider.post(CarsiLoginEvent(code, carsiLoginFrom))
                            val args = JSONObject().also {
                                it.put("platform", "CARSI")
                                it.put("position", "H5")
                            }
                            AppLogNewUtils.onEventV3("auth_login_succeed", args)
                            activity?.finish()
                        }
                        // Reached for every URL that contains "code", whether or not a login
                        // completed, so such pages always load here and the default handling is
                        // skipped.
                        return false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ALog.d("CarsiLoginFragment", "shouldOverrideUrlLoading failed")
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // The helper's boolean is returned unchanged; under the WebViewClient contract, false
            // lets the system end the app process after the renderer is gone.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                return WebViewClientHelper.onRenderProcessGone(view, detail)
            }
        }))
    }


    /**
     * This screen has no presenter logic of its own, so it gets CommonEmptyPresenter.
     */
    fun buildPresenter(context: Context): CommonEmptyPresenter {
        val patch = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 30578)
        if (patch.isSupported) {
            return patch.result as CommonEmptyPresenter
        }
        return CommonEmptyPresenter(context)
    }

    /**
     * The loading state stays until the page makes its first navigation, where
     * shouldOverrideUrlLoading dismisses it.
     */
    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 30577)
        if (patch.isSupported) {
            return
        }
        (findCachedViewById(R.id.a0k) as ExceptionView?)?.showLoading()
    }

    // Looks a view up once and keeps it until the fragment's view is destroyed
    fun findCachedViewById(id: Int): View? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(id), this, changeQuickRedirect, false, 30579)
        if (patch.isSupported) {
            return patch.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView: View? = viewCache?.get(id)
        if (cachedView == null) {
            // Without a view there is no root to search, so null is returned and nothing is
            // cached.
            val root = view ?: return null
            cachedView = root.findViewById<View>(id)
            viewCache?.put(id, cachedView)
        }
        return cachedView
    }

    fun clearFindViewByIdCache() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30576)
        if (patch.isSupported) {
            return
        }
        viewCache?.clear()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.cj
    }

    override fun onDestroyView() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30582)
        if (patch.isSupported) {
            return
        }
        super.onDestroyView()
        // Emptying the cache after the view is destroyed keeps a recreated view from being served
        // views from the old tree.
        clearFindViewByIdCache()
    }

}
