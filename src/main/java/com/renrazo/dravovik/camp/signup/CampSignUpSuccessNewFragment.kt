package com.renrazo.dravovik.camp.signup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.l
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.miniprogram.MiniProgramOpener
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.utils.ScreenUtils
import com.renrazo.base.utils.StatusBarUtils
import com.renrazo.base.widget.ExceptionView
import com.renrazo.bridge_base.pay.PayBridge
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.model.nano.RespOfCampInfoPage
import com.ss.android.common.b.a_2
import org.json.JSONObject

/**
 * Screen shown after a camp sign-up: it reads its entry parameters, asks CampSignUpPresenter for
 * camp info, and the presenter answers through showCampInfo or showError (the CampSignUpView
 * callbacks).
 */
@RouteFragment
class CampSignUpSuccessNewFragment : BaseFragment<CampSignUpPresenter>(), CampSignUpView {
    private var closeButton: ImageView? = null
    private var closeBg: View? = null
    private var headerImage: SimpleDraweeView? = null
    private var title: TextView? = null
    private var desc: TextView? = null
    private var group: Group? = null
    private var explain: TextView? = null
    private var wechatButton: TextView? = null
    private var wechatText: TextView? = null
    private var wechatCopy: TextView? = null
    private var verfcode: TextView? = null
    private var verfcodeText: TextView? = null
    private var verfcodeCopy: TextView? = null
    private var joinWechat: TextView? = null
    private var loadingView: ExceptionView? = null
    /**
     * Entry source read in initData; it is passed to every loadCampInfo call, including retries,
     * and mapped to a tracking value in buildTrackParams.
     */
    private var source: String? = null
    /**
     * Route opened after the activity is finished from the close button, only when non-empty.
     */
    private var jumpSchema: String? = null
    /**
     * Filled from the loaded camp info; trackCopy adds it as "occupation" and skips the PayBridge
     * events when it equals "school_student".
     */
    private var campCareer: String? = null
    private var cachedViews: HashMap<*, *>? = null


    override fun createPresenter(context: Context?): CampSignUpPresenter {
        return CampSignUpPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.camp_signup_success_new_fragment
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        closeButton = view?.findViewById(R.id.close_btn)
        closeBg = view?.findViewById(R.id.close_bg)
        headerImage = view?.findViewById(R.id.image)
        title = view?.findViewById(R.id.title)
        desc = view?.findViewById(R.id.desc)
        group = view?.findViewById(R.id.group)
        explain = view?.findViewById(R.id.explain)
        wechatButton = view?.findViewById(R.id.wechat)
        wechatText = view?.findViewById(R.id.wechat_text)
        wechatCopy = view?.findViewById(R.id.wechat_copy)
        verfcode = view?.findViewById(R.id.verfcode)
        verfcodeText = view?.findViewById(R.id.verfcode_text)
        verfcodeCopy = view?.findViewById(R.id.verfcode_copy)
        joinWechat = view?.findViewById(R.id.join_wechat)
        loadingView = view?.findViewById(R.id.loading)
        // Ties the four header views to the constraint Group, so a visibility change on the group
        // reaches all of them at once.
        group?.setReferencedIds(intArrayOf(R.id.top_bg
                , R.id.image
                , R.id.title
                , R.id.desc
        ))
        // Runs after closeButton and closeBg are found, because it edits their layout.
        adjustCloseMargin()
    }


    override fun initData() {
        val paramsBundle = routerParams
        source = paramsBundle.optString("source")
        jumpSchema = paramsBundle.optString("jump_schema")
    }

    // The base runs initData(view) after initData(): the listeners are set once the arguments are read.
    override fun initData(view: View?) {
        initListeners(view)
    }

    fun initListeners(view: View?) {
        // Loading is shown before the request; showCampInfo hides it, and showError swaps it for a
        // retry view.
        loadingView?.showLoading()
        (getPresenter() as CampSignUpPresenter).loadCampInfo(source)
        closeButton?.setOnClickListener {
            ClickAgent.onClick(it)
            // Finish comes first, then the schema is opened with the same activity reference, so
            // the new page replaces this one.
            activity?.finish()
            if (!TextUtils.isEmpty(jumpSchema)) {
                AppRouter.open(activity, jumpSchema)
            }
        }

        // Copies whatever wechatText shows, which showCampInfo fills from body.mentorWechat, and
        // tracks it as a manual copy.
        wechatCopy?.setOnClickListener {
            ClickAgent.onClick(it)
            (getPresenter() as CampSignUpPresenter).copyToClipboard(wechatText?.text
                    , getString(R.string.camp_copy_wechat_text))
            trackCopy("manual_copy")
        }
        verfcodeCopy?.setOnClickListener {
            ClickAgent.onClick(it)
            (getPresenter() as CampSignUpPresenter).copyToClipboard(verfcodeText?.text
                    , getString(R.string.camp_copy_code_text))
            a_2.a("guide_copy_verification", buildTrackParams())
        }
        // The enter event goes to a_2.a and, while attached to an activity, to both PayBridge
        // channels, each with a fresh params object.
        a_2.a("guide_page_enter", buildTrackParams())
        activity?.let {
            PayBridge.onEvent(it, "guide_page_enter", buildTrackParams())
            PayBridge.onGrowthEvent(it, "guide_page_enter", buildTrackParams())
        }

        joinWechat?.setOnClickListener {
            ClickAgent.onClick(it)
            // The mini program path carries the current user id and the verification code as shown
            // on screen.
            MiniProgramOpener.open(it.context,
                    "pages/mentor/index?uid=${LoginManager.getInstance().getUserId()}&wechat_code=${verfcodeText?.text}",
                    "MINI_PROGRAM_ORIGINAL_ID")
            // Tracked as "auto_guide" to tell this path apart from the manual copy button.
            trackCopy("auto_guide")
        }


    }

    override fun showCampInfo(campInfo: RespOfCampInfoPage?) {

        // Error only when there is no response or both parts are missing; for example, a header
        // with no body still shows the header and then stops at the body check.
        if (campInfo == null || (campInfo.body == null && campInfo.header == null)) {
            showError()
        } else {
            loadingView?.hideLoading()
            campCareer = campInfo.campCareer

            // Without a header the header group is hidden and closeBg is shown behind a black
            // close icon, with a light status bar, as in showError.
            if ((campInfo.header) == null) {
                l.a(group, View.GONE)
                l.a(closeBg, View.VISIBLE)
                closeButton?.setImageResource(R.drawable.icon_navbar_close_black)
                StatusBarUtils.setLightStatusBar(activity?.window, true)
            } else {
                val headerView = campInfo.header
                title?.text = headerView?.title
                desc?.text = headerView?.subTitle
                headerImage?.let {
                    ImageLoader.loadImage(it, headerView?.imageUrl)
                }
                l.a(group, View.VISIBLE)
                l.a(closeBg, View.GONE)
                closeButton?.setImageResource(R.drawable.ic_navbar_close)
                StatusBarUtils.setLightStatusBar(activity?.window, false)
            }

            // With no body, the method returns here, so the explain text and both WeChat rows keep
            // their layout state.
            val body = campInfo.body ?: return
            // Each empty field hides its three views; nothing in this method shows them again on a
            // later call.
            if (TextUtils.isEmpty(body.mentorWechat)) {
                l.a(wechatButton, View.GONE)
                l.a(wechatText, View.GONE)
                l.a(wechatCopy, View.GONE)
            }
            if (TextUtils.isEmpty(body.wechatCode)) {
                l.a(verfcode, View.GONE)
                l.a(verfcodeText, View.GONE)
                l.a(verfcodeCopy, View.GONE)
            }

            // Reached only when body is present, although the text itself comes from campInfo.
            l.a(explain, campInfo.campExplationText)

            // Both texts are set even when empty, after the matching rows have been hidden.
            wechatText?.text = body.mentorWechat

            verfcodeText?.text = body.wechatCode

        }

    }

    override fun showError() {
        l.a(group, View.GONE)
        l.a(closeBg, View.VISIBLE)
        closeButton?.setImageResource(R.drawable.icon_navbar_close_black)
        // Retry reloads with the same source; returning true marks the callback as handled.
        loadingView?.showRetry(Handler.Callback {
            loadingView?.showLoading()
            (getPresenter() as CampSignUpPresenter).loadCampInfo(source)
            true
        })
        StatusBarUtils.setLightStatusBar(activity?.window, true)
    }

    /**
     * 调整关闭按钮间距
     */
    private fun adjustCloseMargin() {
        // Without immersive status bar support, the layout margins stay as inflated.
        if (StatusBarUtils.supportsImmersiveStatusBar()) {
            val top = ScreenUtils.getStatusBarHeight(context)

            val lp: ViewGroup.LayoutParams? = closeButton?.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // Pushes the close button below the status bar; other layout params types are left
                // unchanged.
                lp.topMargin = top
            }

            // closeBg spans the status bar plus the title bar, e.g. 24 px + 48 px gives 72 px.
            l.a(closeBg, -3, top + resources.getDimensionPixelSize(R.dimen.title_bar_height))
        }
    }

    private fun trackCopy(type: String) {
        val params = buildTrackParams()
        if (!TextUtils.isEmpty(campCareer)) {
            params.put("occupation", campCareer)
        }
        params.put("type", type)
        // Added to every copy event, on both the manual and the mini program paths.
        params.put("growth_deepevent", 1)
        a_2.a("guide_copy_weixin", params)
        // TextUtils.equals accepts null, so a missing campCareer still sends the PayBridge events.
        if (!TextUtils.equals("school_student", campCareer)) {
            activity?.let {
                PayBridge.onEvent(it, "guide_copy_weixin", params)
                PayBridge.onGrowthEvent(it, "guide_copy_weixin", params)
            }
        }
    }

    // Maps the page's entry source to the tracked "source" value.
    private fun buildTrackParams(): JSONObject {
        val params = JSONObject()
        if (!TextUtils.isEmpty(source)) {
            params.put("source", when (source) {
                "SendCouponSuccess" -> {
                    "sign_success"
                }
                "CampCenter" -> {
                    "weixin_guide"
                }
                "VideoGuideFail" -> {
                    "anchor_guide_advice"
                }
                "SendCouponFail" -> {
                    "sign_success"
                }
                "VideoGuideSuccess" -> {
                    "anchor_guide_advice"
                }
                else -> {
                    ""
                }
            })
        }
        return params
    }

    fun clearCachedViews() {
        // Does nothing while cachedViews is null.
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class has torn down the view.
        clearCachedViews()
    }


}
