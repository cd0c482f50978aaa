/*
 * Shows the page that follows a camp sign-up: a header, a WeChat block with copy buttons and a
 * footer list of benefits, all filled from a RespOfCampInfoPage. initViews looks up the views and
 * sizes the toolbar, then initData reads the router arguments before bindEvents shows the loading
 * view, asks the CampSignUpPresenter to load camp info for the stored source, wires the close and
 * copy clicks and logs a page-enter event. showCampInfo and showError override CampSignUpView
 * callbacks; showCampInfo stores campCareer, which the copy click later reads for tracking, and
 * showError offers a retry that repeats the load.
 */
package com.renrazo.dravovik.camp.signup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.screen.ScreenUtils
import com.renrazo.base.screen.StatusBarUtils
import com.renrazo.base.swipeback.SwipeBackHelper
import com.renrazo.base.utility.ColorUtils
import com.renrazo.base.widget.ExceptionView
import com.renrazo.bridge_base.pay.PayBridge
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.RespOfCampInfoPage
import com.ss.android.common.log.AppLogger
import org.json.JSONObject

@RouteFragment
class CampSignUpSuccessFragment : BaseFragment<MvpPresenter<*>>(), CampSignUpView {
    override fun getLayoutId(): Int {
        return R.layout.camp_signup_success_fragment
    }

    /**
     * The presenter is built by newPresenter, so it is a CampSignUpPresenter; bindEvents and
     * showError cast presenter to that type and depend on this.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*>? {
        return newPresenter(context)
    }

    protected fun newPresenter(ctx: Context?): CampSignUpPresenter {
        return CampSignUpPresenter(ctx)
    }

    /**
     * All view fields stay null until initViews runs and are only reached with ?., so a missing
     * view id leaves that part of the page unchanged instead of throwing.
     */
    private var toolbarLayout: LinearLayout? = null

    private var closeButton: ImageView? = null

    private var headerView: View? = null

    private var headerImage: SimpleDraweeView? = null

    private var headerTitle: TextView? = null

    private var headerSubTitle: TextView? = null

    private var contentView: LinearLayout? = null

    private var wechatTitle: TextView? = null

    private var wechatSubTitle: TextView? = null

    private var wechatText: TextView? = null

    private var copyWechatIdView: TextView? = null

    private var wechatCodeView: TextView? = null

    private var copyWechatCodeView: TextView? = null

    private var usageView: TextView? = null

    private var benefitTitle: TextView? = null

    private var benefitSubTitle: TextView? = null

    private var loadingView: ExceptionView? = null

    private var source: String? = null

    private var jumpSchema: String? = null

    /**
     * Set only in showCampInfo, so before the data arrives it is null and copy events carry no
     * occupation.
     */
    private var campCareer: String? = null

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        this.toolbarLayout = view?.findViewById(R.id.toolbar)
        this.closeButton = view?.findViewById(R.id.close_btn)
        this.headerView = view?.findViewById(R.id.header_view)
        this.headerImage = view?.findViewById(R.id.header_image)
        this.headerTitle = view?.findViewById(R.id.header_title)
        this.headerSubTitle = view?.findViewById(R.id.header_sub_title)
        this.contentView = view?.findViewById(R.id.content_view)
        this.wechatTitle = view?.findViewById(R.id.wechat_title)
        this.wechatSubTitle = view?.findViewById(R.id.wechat_sub_title)
        this.wechatText = view?.findViewById(R.id.wechat_text)
        this.copyWechatIdView = view?.findViewById(R.id.copy_wechat_id)
        this.wechatCodeView = view?.findViewById(R.id.wechat_code)
        this.copyWechatCodeView = view?.findViewById(R.id.copy_wechat_code)
        this.usageView = view?.findViewById(R.id.usage_view)
        this.benefitTitle = view?.findViewById(R.id.benefit_title)
        this.benefitSubTitle = view?.findViewById(R.id.benefit_sub_title)
        this.loadingView = view?.findViewById(R.id.loading)
        // Must follow the toolbar lookup, because updateTitleBar resizes toolbarLayout.
        updateTitleBar()
        SwipeBackHelper.attach(activity)
    }

    // The base runs initData(view) after initViews: the arguments are read, then the events bound.
    override fun initData(view: View?) {
        loadArguments()
        bindEvents(view)
    }

    /**
     * Must run before bindEvents: source is passed to loadCampInfo and to every event, and
     * jumpSchema is read by the close click.
     */
    fun loadArguments() {
        source = routerParams.getString("source")
        jumpSchema = routerParams.getString("jump_schema")
    }

    // Maps the entry source to the source name used in tracking events.
    private fun buildEventParams(): JSONObject {
        val params = JSONObject()
        // A null or empty source leaves out the "source" key; "VideoGuideFail" gives
        // "anchor_guide_advice", and an unlisted value gives the key with an empty string.
        if (!TextUtils.isEmpty(source)) {
            val fromSource = when (source) {
                "VideoGuideSuccess" -> "anchor_guide_advice"
                "VideoGuideFail" -> "anchor_guide_advice"
                "SendCouponFail" -> "sign_success"
                "SendCouponSuccess" -> "sign_success"
                "CampCenter" -> "weixin_guide"
                else -> ""
            }
            params.put("source", fromSource)
        }
        return params
    }

    fun bindEvents(view: View?) {
        // The loading view stays up until showCampInfo dismisses it or showError swaps it for a
        // retry view.
        loadingView?.showLoading()
        (presenter as CampSignUpPresenter).loadCampInfo(source)
        closeButton?.setOnClickListener {
            // The activity is finished first, then jumpSchema, when present, is opened, so closing
            // can lead to another page.
            activity?.finish()
            if (!TextUtils.isEmpty(jumpSchema)) {
                AppRouter.open(activity, jumpSchema)
            }
        }
        copyWechatIdView?.setOnClickListener {
            (presenter as CampSignUpPresenter).copyText(wechatText?.text, getString(R.string.camp_copy_wechat_text))
            val params = buildEventParams()
            if (!TextUtils.isEmpty(campCareer)) {
                params.put("occupation", campCareer)
            }
            params.put("type", "manual_copy")
            params.put("growth_deepevent", 1)
            AppLogger.onEvent("guide_copy_weixin", params)
            // TextUtils.equals is false for a null campCareer, so PayBridge gets this event for
            // every career except "school_student", including before data loads.
            if (!TextUtils.equals("school_student", campCareer)) {
                activity?.let {
                    PayBridge.logEvent(it, "guide_copy_weixin", params)
                    PayBridge.logGrowthEvent(it, "guide_copy_weixin", params)
                }
            }
        }
        copyWechatCodeView?.setOnClickListener {
            (presenter as CampSignUpPresenter).copyText(wechatCodeView?.text, getString(R.string.camp_copy_code_text))
            AppLogger.onEvent("guide_copy_verification", buildEventParams())
        }
        AppLogger.onEvent("guide_page_enter", buildEventParams())
        // Each PayBridge call gets its own JSONObject from a fresh buildEventParams call.
        activity?.let {
            PayBridge.logEvent(it, "guide_page_enter", buildEventParams())
            PayBridge.logGrowthEvent(it, "guide_page_enter", buildEventParams())
        }
    }

    override fun showCampInfo(data: RespOfCampInfoPage?) {
        // The error view is shown only when both body and header are missing; a response with just
        // a header still fills the page.
        if (data == null || (data.body == null && data.header == null)) {
            showError()
            return
        }
        loadingView?.dismiss()
        campCareer = data.campCareer
        if (data.header == null) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            DimensionUtils.setViewVisibility(headerView, 8)
        } else {
            val header = data.header
            headerTitle?.text = header.title
            headerSubTitle?.text = header.subTitle
            headerImage?.let { ImageLoader.loadImage(it, header.imageUrl) }
            DimensionUtils.setViewVisibility(headerView, 0)
        }
        // The WeChat block needs both mentorWechat and wechatCode; if either is empty, the return
        // also skips the footer, so benefits never show without it.
        if (data.body == null || TextUtils.isEmpty(data.body.mentorWechat) || TextUtils.isEmpty(data.body.wechatCode)) {
            DimensionUtils.setViewVisibility(contentView, 8)
            return
        }

        DimensionUtils.setViewVisibility(contentView, 0)
        wechatTitle?.text = data.body?.title
        wechatSubTitle?.text = data.body?.subTitle
        wechatText?.text = data.body?.mentorWechat
        wechatCodeView?.text = data.body?.wechatCode
        // The listener captures this response, so the usage link opens the schema from the data
        // last shown.
        usageView?.setOnClickListener {
            AppRouter.open(activity, data.body?.schema)
            AppLogger.onEvent("guide_click_learn", buildEventParams())
        }
        if (data.footer == null) {
            return
        }
        benefitTitle?.text = data.footer.title
        benefitSubTitle?.text = data.footer.subTitle
        // Each item is inflated with attachToRoot false and then added to contentView, so benefit
        // rows come after that view's existing children.
        for (item in data.footer.itemList) {
            val view = LayoutInflater.from(context).inflate(R.layout.camp_benefit_item, contentView, false)
            val iconImage: SimpleDraweeView = view.findViewById(R.id.icon)
            val title: TextView? = view.findViewById(R.id.content)
            ImageLoader.loadImage(iconImage, item.iconUrl)
            title?.text = item.content
            contentView?.addView(view)
        }
    }

    override fun showError() {
        // Returning true marks the retry handled; the retry shows loading again and reloads with
        // the same source.
        loadingView?.showError(Handler.Callback {
            loadingView?.showLoading()
            (presenter as CampSignUpPresenter).loadCampInfo(source)
            true
        })
    }

    private fun updateTitleBar() {
        // With status bar support, the toolbar grows by the status bar height and pins its content
        // to the bottom, so a title bar of 48 px under a 24 px status bar becomes 72 px tall.
        if (StatusBarUtils.isSupported()) {
            val statusHeight = ScreenUtils.getStatusBarHeight(context)
            DimensionUtils.updateLayout(toolbarLayout, -3, resources.getDimensionPixelSize(R.dimen.title_bar_height) + statusHeight)
            toolbarLayout?.gravity = Gravity.BOTTOM
            ColorUtils.updateMargins(toolbarLayout, -3, statusHeight, -3, -3)
            StatusBarUtils.setLightMode(activity?.window, true)
        } else {
            DimensionUtils.updateLayout(toolbarLayout, -3, resources.getDimensionPixelSize(R.dimen.title_bar_height))
        }
    }
}
