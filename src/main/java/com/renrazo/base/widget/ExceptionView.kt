package com.renrazo.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.utils.ErrorViewHelper
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.uikit.statusbar.StatusBarHelper

/**
 * Full-screen placeholder overlay. Every show method writes into loadingParam and then re-renders,
 * so settings persist across calls until a later call overwrites them.
 */
class ExceptionView @JvmOverloads public constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LoadingView {

    private var contentView: View? = null
    private var animationView: LottieAnimationView? = null

    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var secondaryButton: TextView? = null
    private var primaryButton: TextView? = null
    private var topImageView: ImageView? = null
    /**
     * 加载蒙层的配置实体，后续一律从该实体中获取LoadingView显示内容
     */
    @JvmField
    var loadingParam: LoadingViewParam = LoadingViewParam()

    init {
        initViews()
    }

    override val loadingViewParam: LoadingViewParam
        get() = loadingParam

    /**
     * Replaces the whole config object; the new values only appear at the next render.
     */
    override fun setLoadingViewParam(param: LoadingViewParam) {
        loadingParam = param
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        // Inflated with attachToRoot true, so the children are found on this view below.
        LayoutInflater.from(context).inflate(R.layout.h4, this, true)
        setBackgroundColor(resources.getColor(R.color.q))
        contentView = this.findViewById(R.id.a0l)
        animationView = this.findViewById(R.id.am7)
        iconView = this.findViewById(R.id.a0e)
        titleView = this.findViewById(R.id.a0m)
        primaryButton = this.findViewById(R.id.b2u)
        subtitleView = this.findViewById(R.id.vz)
        topImageView = this.findViewById(R.id.f8)
        secondaryButton = this.findViewById(R.id.a40)
    }

    /**
     * 显示默认加载动画
     */
    override fun showLoading() {
        if (!loadingEnabled) return
        showLoadingWithColor(loadingParam.loadingBackgroundColor)
    }

    private var loadingEnabled = true

    /** Whether showLoading shows the loading animation (pages with their own loading turn it off). */
    fun setLoadingEnabled(enabled: Boolean) {
        loadingEnabled = enabled
    }

    override fun dismissLoading() {
        hideLoading()
    }

    override fun showErrorState() {
        renderError()
    }

    /**
     * 使用自定义颜色背景显示加载动画
     * @param color
     */
    fun showLoadingWithColor(@ColorInt color: Int) {
        // Stored back into loadingParam, so later showLoading calls reuse this color.
        loadingParam.loadingBackgroundColor = color
        renderLoading()
    }

    /**
     * 渲染界面为加载动画样式
     */
    private fun renderLoading() {
        // Clears views left visible by an earlier error render before showing the animation.
        hideAllViews()
        animationView?.visibility = View.VISIBLE
        //更换背景色，显示加载动画
        setBackgroundColor(loadingParam.loadingBackgroundColor)
        animationView?.setAnimation("loading.json")
        animationView?.playAnimation()
        visibility = View.VISIBLE
    }

    /**
     * 渲染界面为报错刷新页面
     */
    private fun renderError() {
        // Optional views stay GONE unless their flag is set. Flags left by earlier show calls
        // still apply here.
        hideAllViews()
        if (loadingParam.showBackIcon) {
            topImageView?.visibility = View.VISIBLE
        }
        if (loadingParam.showGotoDownloadTv) {
            secondaryButton?.visibility = View.VISIBLE
        }
        if (loadingParam.showRetryBtn) {
            primaryButton?.visibility = View.VISIBLE
        }
        if (loadingParam.showDescriptionTv) {
            subtitleView?.visibility = View.VISIBLE
        }
        // Icon and title are shown in every error state.
        iconView?.visibility = View.VISIBLE
        //显示颜色与icon
        iconView?.setImageDrawable(loadingParam.errorIvDrawable)
        titleView?.visibility = View.VISIBLE
        titleView?.setTextColor(loadingParam.exceptionTvColor)
        subtitleView?.setTextColor(loadingParam.descriptionTvColor)
        secondaryButton?.setTextColor(loadingParam.downloadViewColor)
        primaryButton?.setTextColor(loadingParam.retryTextViewColor)
        titleView?.text = loadingParam.exceptionMsg
        subtitleView?.text = loadingParam.descriptionMsg
        secondaryButton?.text = loadingParam.gotoDownloadMsg
        primaryButton?.text = loadingParam.retryMsg
        //设置点击事件
        primaryButton?.setOnClickListener { loadingParam.retryCallback?.handleMessage(null) }
        // Falls back to opening the download schema when no download callback is set.
        secondaryButton?.setOnClickListener {
            if (loadingParam.gotoDownloadCallback != null) {
                loadingParam.gotoDownloadCallback?.handleMessage(null)
            } else {
                SchemaHandler.openSchema(BaseApplication.getAppContext(), ErrorViewHelper.getDownloadSchema())
            }
        }
        visibility = View.VISIBLE
    }

    /**
     * 隐藏所有占位View
     */
    private fun hideAllViews() {
        primaryButton?.visibility = View.GONE
        titleView?.visibility = View.GONE
        subtitleView?.visibility = View.GONE
        secondaryButton?.visibility = View.GONE
        iconView?.visibility = View.GONE
        animationView?.visibility = View.GONE
        topImageView?.visibility = View.GONE
    }

    /**
     * 隐藏加载动画
     */
    fun hideLoading() {
        // Stopped here so the animation does not keep running while the view is GONE.
        animationView?.cancelAnimation()
        visibility = View.GONE
    }

    /**
     * 设置加载页面的按钮回调
     * @param retryHandler 重试点击的回调
     * @param backHandler 点击返回按钮的回调
     */
    fun showErrorWithListeners(retryHandler: Handler.Callback?, backHandler: Handler.Callback?,
                               downloadHandler: Handler.Callback?, showDownloadBtn: Boolean = true) {
        // The callbacks and flag are set before applyDefaults, so anything applyDefaults resets
        // takes precedence over them.
        loadingParam.retryCallback = retryHandler
        loadingParam.backCallback = backHandler
        loadingParam.gotoDownloadCallback = downloadHandler
        loadingParam.showGotoDownloadTv = showDownloadBtn
        loadingParam.applyDefaults()
        renderError()
    }

    /**
     * 设置加载页面的文案
     * @param retryHandler 重试点击的回调
     * @param backHandler 返回按钮的回调
     * @param msg 异常文案，为空时使用默认的服务器错误文案
     */
    fun showErrorWithMessage(retryHandler: Handler.Callback?, backHandler: Handler.Callback?,
                             msg: String? = resources.getString(R.string.a8t)) {
        // The default argument only covers an omitted msg. An explicit null or empty string also
        // falls back to the same default text.
        loadingParam.retryCallback = retryHandler
        var errorMsg = msg
        if (msg.isNullOrEmpty()) {
            errorMsg = resources.getString(R.string.a8t)
        }
        loadingParam.exceptionMsg = errorMsg ?: ""
        loadingParam.backCallback = backHandler
        renderError()
    }

    /**
     * 显示带重试按钮的报错页面
     * @param retryHandler 重试点击的回调
     * @param downloadHandler 下载按钮的回调
     */
    fun showRetryError(retryHandler: Handler.Callback?, downloadHandler: Handler.Callback?,
                       showDownloadBtn: Boolean = true) {
        // Defaults go first so the explicit flags and callbacks below override them.
        loadingParam.applyDefaults()
        loadingParam.showRetryBtn = true
        loadingParam.showBackIcon = false
        loadingParam.retryCallback = retryHandler
        loadingParam.gotoDownloadCallback = downloadHandler
        loadingParam.showGotoDownloadTv = showDownloadBtn
        renderError()
    }

    /**
     * 设置加载页面的文案
     * @param retryHandler 重试点击的回调
     * @param msg 异常文案，为空时使用默认的服务器错误文案
     */
    fun showRetryErrorWithMessage(retryHandler: Handler.Callback?, msg: String? = null) {
        // Leaves showGotoDownloadTv and showDescriptionTv as earlier calls left them.
        loadingParam.errorIvDrawable = getDrawable(R.drawable.zw)
        var errorMsg = msg

        if (msg.isNullOrEmpty()) {
            errorMsg = resources.getString(R.string.a8t)
        }
        loadingParam.exceptionMsg = errorMsg ?: ""
        loadingParam.retryCallback = retryHandler
        loadingParam.showRetryBtn = true
        loadingParam.showBackIcon = false
        renderError()
    }

    /**
     * 加载页面显示空页面
     * @param text 标题文案
     * @param description 描述文案
     * @param drawable 图片，为空时使用默认图片
     */
    fun showEmptyState(text: String, description: String, drawable: Drawable?) {
        // Does not touch showGotoDownloadTv, so an earlier value still applies.
        loadingParam.showBackIcon = false
        loadingParam.errorIvDrawable = drawable ?: getDrawable(R.drawable.adx)
        loadingParam.exceptionMsg = text
        loadingParam.showDescriptionTv = true
        loadingParam.descriptionMsg = description
        loadingParam.showRetryBtn = false
        renderError()
    }

    /**
     * 显示带重试按钮的报错页面，使用固定的图片与文案
     * @param retryHandler 重试点击的回调
     */
    /** Signed out: the page asks the user to sign in; the button runs loginHandler. */
    fun showLoginView(loginHandler: Handler.Callback?) {
        loadingParam.showBackIcon = false
        loadingParam.errorIvDrawable = getDrawable(R.drawable.adz)
        loadingParam.showDescriptionTv = false
        loadingParam.showGotoDownloadTv = false
        loadingParam.showRetryBtn = true
        loadingParam.retryCallback = loginHandler
        loadingParam.exceptionMsg = getString(R.string.exception_login_tip)
        loadingParam.retryMsg = getString(R.string.exception_login_button)
        renderError()
    }

    fun showOfflineError(retryHandler: Handler.Callback?) {
        loadingParam.showBackIcon = false
        loadingParam.errorIvDrawable = getDrawable(R.drawable.adz)
        loadingParam.showDescriptionTv = false
        loadingParam.showGotoDownloadTv = false
        loadingParam.showRetryBtn = true
        loadingParam.retryCallback = retryHandler
        loadingParam.exceptionMsg = getString(R.string.a04)
        loadingParam.retryMsg = getString(R.string.a02)
        renderError()
    }

    /**
     * Switches the content from centered to horizontally centered with a fixed top margin. Passing
     * 0 to addRule removes CENTER_IN_PARENT.
     */
    fun setTopMargin(topMargin: Int) {
        val params: RelativeLayout.LayoutParams? = (contentView?.layoutParams as? RelativeLayout.LayoutParams)
        params?.addRule(RelativeLayout.CENTER_IN_PARENT, 0)
        params?.addRule(RelativeLayout.CENTER_HORIZONTAL, 1)
        params?.topMargin = topMargin
        contentView?.layoutParams = params
    }

    /**
     * When intercepting, children still get the event, but returning true consumes it so views
     * underneath never see it. Otherwise the children's result is returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 如果透传，ExceptionView下的所有View将不会响应点击事件
        return (if (loadingParam.shouldInterceptTouchEvent) {
            super.dispatchTouchEvent(ev)
            true
        } else {
            super.dispatchTouchEvent(ev)
        })
    }

    fun setTouchPassThrough(pass: Boolean) {
        this.loadingParam.shouldInterceptTouchEvent = pass
    }

    /**
     * Recomputed on every attach, because the status bar mode can differ between attaches.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyStatusBarMargin()
    }

    private fun applyStatusBarMargin() {
        val params = topImageView?.layoutParams as? ViewGroup.MarginLayoutParams
        if (StatusBarHelper.isTranslucentStatusBar()) {
            // With a translucent status bar, the back icon is pushed below it: 10.toPx() plus the
            // status bar height.
            params?.topMargin = 10.toPx() + StatusBarHeight.getStatusBarHeight(context)
        } else {
            params?.topMargin = 10.toPx()
        }
    }

    /**
     * 使用默认文案显示报错页面
     * @param retryHandler 重试点击的回调
     */
    fun showError(retryHandler: Handler.Callback?) {
        // Same as showRetryErrorWithMessage with the default message.
        showRetryErrorWithMessage(retryHandler, null)
    }

    /** The error page with a retry button and the default message, for a load that can be retried. */
    fun showRetry(retryHandler: Handler.Callback?) {
        showRetryErrorWithMessage(retryHandler, null)
    }

    /** The network is down: the offline error with a retry button. */
    fun showNetworkError(retryHandler: Handler.Callback?) {
        showOfflineError(retryHandler)
    }

    /** The network is down (the callers' other name for showNetworkError). */
    fun showNoNetwork(retryHandler: Handler.Callback?) = showNetworkError(retryHandler)

    /** The error page with a retry button and this message (the default one when it is empty). */
    fun showError(retryHandler: Handler.Callback?, msg: String?) = showRetryErrorWithMessage(retryHandler, msg)

    /** The error page with retry and back actions and the default message. */
    fun showError(retryHandler: Handler.Callback?, backHandler: Handler.Callback?) =
        showErrorWithMessage(retryHandler, backHandler, null)

    /** The error page with retry and back actions and this message (the default one when empty). */
    fun showError(retryHandler: Handler.Callback?, backHandler: Handler.Callback?, msg: String?) =
        showErrorWithMessage(retryHandler, backHandler, msg)

    /** The error page with retry and close actions and the server's message (the default one when empty). */
    fun show(retryHandler: Handler.Callback?, closeHandler: Handler.Callback?, msg: String?) =
        showErrorWithMessage(retryHandler, closeHandler, msg)

    /** Hides the view once the page's content is there. */
    fun dismiss() {
        hideLoading()
    }

    /** The error page with a retry and a close action (for pages with no toolbar of their own). */
    fun showErrorWithClose(retryHandler: Handler.Callback?, closeHandler: Handler.Callback?) {
        showErrorWithListeners(retryHandler, closeHandler, null, false)
    }

    /** Hides the whole view (loading or error), once the page's content is there. */
    fun hide() {
        hideLoading()
    }

    /** Shows the error page with the actions set so far. */
    fun show() {
        renderError()
    }

    /** Sets the error page's retry and close actions. */
    fun setCallbacks(retryHandler: Handler.Callback?, closeHandler: Handler.Callback?) {
        showErrorWithClose(retryHandler, closeHandler)
    }

    /** The empty page with its text (the name list pages call it by). */
    fun showEmpty(text: String, description: String, drawable: Drawable?) {
        showEmptyState(text, description, drawable)
    }

    /** A tip in place of the content, shown as the empty page. */
    fun showTip(text: String, description: String, drawable: Drawable?) {
        showEmptyState(text, description, drawable)
    }

    /** Not logged in: a prompt whose button runs loginHandler. */
    fun showNotLogin(loginHandler: Handler.Callback?) {
        loadingParam.showBackIcon = false
        loadingParam.errorIvDrawable = getDrawable(R.drawable.adx)
        loadingParam.showDescriptionTv = false
        loadingParam.showGotoDownloadTv = false
        loadingParam.exceptionMsg = getString(R.string.pagelist_not_login)
        loadingParam.retryMsg = getString(R.string.pagelist_login)
        loadingParam.showRetryBtn = true
        loadingParam.retryCallback = loginHandler
        renderError()
    }

    /** Sets the retry action alone, leaving what the view shows as it is. */
    fun setRetryCallback(retryHandler: Handler.Callback?) {
        loadingParam.retryCallback = retryHandler
    }

    /** Whether the error page offers its retry button. */
    fun setRetryEnabled(enabled: Boolean) {
        loadingParam.showRetryBtn = enabled
    }

    /** The same as setRetryEnabled (the form some pages write). */
    fun setRetryVisible(visible: Boolean) = setRetryEnabled(visible)

    /** The retry action and the error's message, shown as the error page. */
    fun setRetryCallback(retryHandler: Handler.Callback?, msg: String?) = showRetryErrorWithMessage(retryHandler, msg)

    /** Whether the view draws its own background (off where it lies over the page's own). */
    fun setBackgroundVisible(visible: Boolean) {
        background?.mutate()?.alpha = if (visible) 255 else 0
    }

    /** The error page with a retry and a close action. */
    fun setHandlers(retryHandler: Handler.Callback?, closeHandler: Handler.Callback?) {
        showErrorWithClose(retryHandler, closeHandler)
    }

    /** Takes the error (or loading) state off the page. */
    fun hideError() {
        hideLoading()
    }
}
