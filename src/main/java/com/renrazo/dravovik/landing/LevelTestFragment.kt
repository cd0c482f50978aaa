/*
 * Shows a web page with its own loading bar and a toolbar that changes style as the page scrolls.
 * onCreate reads the `disable_loading` argument. setupView lets the web view extend under a
 * transparent toolbar. loadPage shows the loading layout, waits for the first pre-draw so the
 * bar's animator can use the measured track width, and registers a `getHeaderHeight` bridge
 * handler that sets the scroll threshold. The animator pauses at 90% until the page loads, and
 * onWebPageLoaded resumes it from the saved play time.
 */
package com.renrazo.dravovik.landing

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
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
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.guide.CampGuideFinishEvent
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

@RouteFragment
class LevelTestFragment : CommonWebFragment(), JsBridgeHandler {
    private var loadingLayout: View? = null
    private var loadingBackground: View? = null
    private var loadingBar: View? = null
    private var animator: ValueAnimator? = null
    private var loadingDisabled = false
    /**
     * Animator position saved when the bar paused at 90%. Zero means it never paused, so there is
     * nothing to resume.
     */
    private var playTime = 0L
    /**
     * Scroll threshold in pixels. Zero means the page never supplied one, and the first scroll
     * event replaces it with 300dp.
     */
    private var height =  0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `?:` binds tighter than `==`, so a missing argument becomes "0". Only the exact string
        // "1" disables the loading bar.
        loadingDisabled = arguments?.getString("disable_loading")?:"0" == "1"
    }

    override fun onLoadError(failingUrl: String) {
        errorOccurred = true
        exceptionView?.dismiss()
        loadingLayout?.visibility = View.GONE
        // The error view appears only when offline or when the main URL itself failed. Other
        // failing URLs just dismiss it. Retry clears errorOccurred and reloads presenter.url, and
        // the second button finishes the activity.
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

    override fun onWebPageLoaded(view: WebView, url: Uri?) {
        super.onWebPageLoaded(view, url)
        // Setting currentPlayTime before start makes the bar continue from where it paused instead
        // of starting again from zero.
        if (playTime != 0L) {
            animator?.currentPlayTime = playTime
            animator?.start()
        }
        BusProvider.post(CampGuideFinishEvent())
    }

    override fun getLayoutId(): Int {
        return R.layout.level_test_fragment
    }

    override fun handleJsMessage(message: JsMessage?, callback: JSONObject?) {
        // The page sends the header height in dp, and it is converted to pixels. A missing param
        // yields 0, which makes the scroll listener fall back to 300dp.
        height = message?.params?.optInt("height", 0) ?: 0
        height = DimensionUtils.dip2Px(context, height.toFloat()).toInt()
    }

    override fun setupView(view: View?, savedInstanceState: Bundle?) {
        super.setupView(view, savedInstanceState)
        ((webViewWrapper?.webView?.layoutParams) as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.BELOW)
        toolbarLayout?.visibility = View.VISIBLE
        // Action 4 is the button whose click calls canGoBack in loadPage. It starts with the light
        // icon to match the transparent background.
        toolbarLayout?.setActionIcon(4, "", ContextCompat.getDrawable(context!!, R.drawable.ic_navbar_close))
        toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!,R.color.transparent))
        toolbarLayout?.getActionView(2)?.visibility = View.GONE
        StatusBarUtils.setStatusBarDarkFont(activity?.window, false)
        loadingLayout = view?.findViewById(R.id.loading_layout)
        loadingBackground = view?.findViewById(R.id.loading_background)
        loadingBar = view?.findViewById(R.id.loading_bar)
    }

    private fun setupWebView() {
        //加载进度条
        animator = ValueAnimator.ofInt(0, loadingBackground?.width?:0).setDuration(3000)
        animator?.addUpdateListener {
            loadingBar?.layoutParams?.width = it.animatedValue as Int
            // Hold at 90% until the page has finished loading
            if ((loadingBar?.layoutParams?.width?:0) >= ((loadingBackground?.width?:0).toDouble() * 0.9).toInt() && !pageLoaded) {
                playTime = it.currentPlayTime
                it.cancel()
            }
            // The loading layout hides only when the bar reaches the full track width after the
            // page has loaded. Otherwise requestLayout applies the new width.
            if (loadingBar?.layoutParams?.width == (loadingBackground?.width ?: 0)  && pageLoaded) {
                loadingLayout?.visibility = View.GONE
            } else {
                loadingBar?.requestLayout()
            }
        }
        animator?.start()
    }

    override fun loadPage(view: View?) {
        super.loadPage(view)
        SwipeBackHelper.configure(activity)
        exceptionView?.dismiss()
        if (loadingDisabled) {
            loadingLayout?.visibility = View.GONE
        } else {
            loadingLayout?.visibility = View.VISIBLE
        }
        // The listener removes itself on its first call, so each loadPage creates the animator
        // once, after layout.
        loadingBackground?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                setupWebView()
                loadingBackground?.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }
        })
        // The page calls `getHeaderHeight` to set the threshold used by the scroll listener below.
        webViewWrapper?.registerHandler("getHeaderHeight", this)
        (webViewWrapper?.webView as? IESWebView)?.setListener (object : IESWebView.OnScrollChangedListener {
            override fun onScrollChanged(scrollY: Int) {
                if (height == 0) {
                    height = DimensionUtils.dip2Px(context, 300f).toInt()
                }
                // Past the threshold, the toolbar switches to the dark close icon, an opaque
                // background, a visible title and dark status bar font. At or above it, the
                // transparent style is restored.
                if (scrollY > height) {
                    toolbarLayout?.setActionIcon(4, "", ContextCompat.getDrawable(context!!, R.drawable.icon_navbar_close_black))
                    toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!,R.color.wh500))
                    toolbarLayout?.showTitle()
                    StatusBarUtils.setStatusBarDarkFont(activity?.window, true)
                } else {
                    toolbarLayout?.setActionIcon(4, "", ContextCompat.getDrawable(context!!, R.drawable.ic_navbar_close))
                    toolbarLayout?.setBackgroundColor(ContextCompat.getColor(context!!,R.color.transparent))
                    toolbarLayout?.hideTitle()
                    StatusBarUtils.setStatusBarDarkFont(activity?.window, false)
                }
            }
        })
        toolbarLayout?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                // Only action 4 is handled here, and it calls canGoBack. Other action ids are
                // ignored.
                if (actionId == 4) {
                    canGoBack()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
