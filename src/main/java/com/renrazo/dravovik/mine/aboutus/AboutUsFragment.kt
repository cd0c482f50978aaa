package com.renrazo.dravovik.mine.aboutus

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.apm.h.d
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppModuleRegistry
import com.renrazo.base.AppRouter
import com.renrazo.base.BaseApplication
import com.renrazo.base.config.ChannelConfig
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.modulemanager.modules.IAccountModule as AccountService
import com.renrazo.base.toast.ToastUtils
import com.renrazo.doraemon.utility.AppLauncher
import com.renrazo.base.utils.ClickableUrlSpan as UrlSpan
import com.renrazo.base.web.init.TTWebViewInit
import com.renrazo.dravovik.component.update.UpdateChecker
import com.renrazo.dravovik.mine.permission.AboutUsPresenter
import com.renrazo.dravovik.mine.permission.AboutUsView
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.mine.R
import com.ss.android.common.BuildConfigManager
import com.ss.android.common.applog.x

@RouteFragment
class AboutUsFragment : BaseFragment<AboutUsPresenter>(), AboutUsView {

    private var toolbar: CommonToolbarLayout? = null
    private var versionView: TextView? = null
    private var versionItem: TextView? = null
    private var userAgreementText: TextView? = null
    private var customerServiceItem: View? = null
    private var customerServiceLine: View? = null
    private var customerServicePhone: TextView? = null
    private var copyrightText: TextView? = null
    private var userInfoView: TextView? = null
    private var accountItem: View? = null
    private var networkDetectItem: View? = null
    /**
     * Taps in the current run; a gap of tapIntervalMs or more between two taps restarts it at 1.
     */
    private var tapCount: Int = 0
    private var lastTapTime: Long = 0
    private var debugEnabled: Boolean = false
    private val tapIntervalMs: Long = 1000
    /**
     * Resolved once when the fragment is constructed; when it is null, the uid line is left out.
     */
    private val accountService: AccountService? = AppModuleRegistry.ServiceLocator.getAccountService()

    override fun createPresenter(context: Context?): AboutUsPresenter {
        return createAboutPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.about_us_fragment
    }

    protected fun createAboutPresenter(context: Context?): AboutUsPresenter {
        return AboutUsPresenter(context)
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        this.toolbar = view?.findViewById(R.id.title_bar)
        this.versionView = view?.findViewById(R.id.version_view)
        this.versionItem = view?.findViewById(R.id.version_item)
        this.userAgreementText = view?.findViewById(R.id.user_agreement_text)
        this.customerServiceItem = view?.findViewById(R.id.customer_service_item)
        this.customerServicePhone = view?.findViewById(R.id.customer_service_phone)
        this.customerServiceLine = view?.findViewById(R.id.customer_service_line)
        this.copyrightText = view?.findViewById(R.id.copy_right_tv)
        this.userInfoView = view?.findViewById(R.id.user_info)
        this.accountItem = view?.findViewById(R.id.account_relative_item)
        this.networkDetectItem = view?.findViewById(R.id.net_detect_item)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.about_app_text)
        toolbar?.setOnToolbarActionClickListener { buttonId ->
            if (buttonId == 4) {
                activity?.onBackPressed() ?: throw NullPointerException()
            }
        }
        versionView?.text = BaseApplication.getApp().getVersion()
        versionItem?.text = BaseApplication.getApp().getVersion()
        // The span offsets below need this string to be at least 13 characters long; a shorter one
        // makes substring or setSpan throw.
        val urlText = getString(R.string.user_agreement_text)
        val spannableString = SpannableStringBuilder(urlText)
        val activity = activity
        val colorPrimary: Int = ContextCompat.getColor(activity ?: throw NullPointerException(), R.color.w600)
        // The first link covers indexes 0 to 9; the label given to its span is indexes 1 to 8,
        // which leaves out the first and last character of the range.
        spannableString.setSpan(ForegroundColorSpan(colorPrimary), 0, 10, 33)
        spannableString.setSpan(UrlSpan("https://m.company.example/m/service/", urlText.substring(1, 9)), 0, 10, 33)
        val textlength = urlText.length
        val activity2 = this.activity
        val colorPrimary2: Int = ContextCompat.getColor(activity2 ?: throw NullPointerException(), R.color.w600)
        // The second link runs from index 11 to the end, leaving index 10 unstyled between the two
        // links; its label runs from index 12 to the second-to-last character.
        spannableString.setSpan(ForegroundColorSpan(colorPrimary2), 11, textlength, 33)
        val urltext2 = urlText.substring(12, textlength - 1)
        spannableString.setSpan(UrlSpan("https://m.company.example/m/private/", urltext2), 11, textlength, 33)
        userAgreementText?.setText(spannableString)
        val activity3 = this.activity
        // A transparent highlight keeps a tapped link from showing a colored background.
        userAgreementText?.setHighlightColor(
            ContextCompat.getColor(
                activity3 ?: throw NullPointerException(),
                R.color.transparent,
            ),
        )
        // Without LinkMovementMethod the spans are drawn, but taps never reach the url spans.
        userAgreementText?.setMovementMethod(LinkMovementMethod.getInstance())
        if (BaseApplication.getApp().isDebugMode()) {
            populateBuildInfo()
        }
        // Five quick taps on the copyright line reveal the build info.
        copyrightText?.setOnClickListener {
            ClickAgent.onClick(it)
            if (debugEnabled) {
                return@setOnClickListener
            }
            val now = System.currentTimeMillis()
            // Example: taps at 0, 300, 600, 900 and 1200 ms give counts 1 to 5 and reveal the
            // info; a pause of 1000 ms or more at any point restarts the count at 1. A lastTapTime
            // of 0 means no earlier tap, so the first tap only adds one.
            tapCount = if (now - lastTapTime >= tapIntervalMs && lastTapTime != 0L) {
                1
            } else {
                tapCount + 1
            }
            if (tapCount >= 5) {
                populateBuildInfo()
                debugEnabled = true
            }
            // Runs after populateBuildInfo has reset lastTapTime, so the info view's count starts
            // with tapCount 0 but with this tap's time.
            lastTapTime = now
        }
        accountItem?.visibility = View.GONE
        accountItem?.setOnClickListener {
            ClickAgent.onClick(it)
            AppRouter.openScheme(context, "ollocal://account_relative")
        }
        networkDetectItem?.setOnClickListener {
            ClickAgent.onClick(it)
            AppRouter.openScheme(context, "ollocal://setting/network_detect")
        }

    }

    /**
     * Each call rebuilds the text from scratch and replaces the listeners, so calling it twice
     * still leaves a single set.
     */
    private fun populateBuildInfo() {
        val builder = StringBuilder()
        builder.append("build_version: ").append(BuildConfigManager.inst(context).e())
        builder.append("\ndevice_id: ").append(x.c())

        // The uid line appears only for a logged-in user.
        if (accountService != null && accountService!!.isLogin()) {
            builder.append("\nuid: ").append(accountService?.getLoginUserId())
        }
        builder.append("\nchannel: ").append(BaseApplication.getApp().getChannel())
        builder.append("\nwebview_type: ").append(TTWebViewInit.inst().getWebViewType())
        // The so version line is added only once that library is loaded.
        if (TTWebViewInit.inst().isSoLoaded()) {
            builder.append("\nttwebview_so_version: ").append(TTWebViewInit.inst().getSoVersion())
        }
        builder.append("\nmanifest_version: ").append(BaseApplication.getApp().getManifestVersionCode())
        builder.append("\nss_version_code: ").append(BaseApplication.getApp().getVersionCode())
        builder.append("\nupdate_version_code: ").append(BaseApplication.getApp().getUpdateVersionCode())

        userInfoView?.setText(builder)
        userInfoView?.visibility = View.VISIBLE
        userInfoView?.setOnLongClickListener {
            val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText(null, userInfoView?.text))
            ToastUtils.showToast(context, resources.getString(R.string.copied_hint))
            // Returning true consumes the long press, so it does not also count as a tap.
            true
        }
        tapCount = 0
        lastTapTime = 0
        // Three quick taps on the build info call onDebugUnlocked.
        userInfoView?.setOnClickListener {
            ClickAgent.onClick(it)
            val now = System.currentTimeMillis()
            tapCount = if (now - lastTapTime >= tapIntervalMs && lastTapTime != 0L) {
                1
            } else {
                tapCount + 1
            }
            // The count keeps rising past 3 while taps stay quick, so each further quick tap calls
            // onDebugUnlocked again.
            if (tapCount >= 3) {
                onDebugUnlocked()
            }
            lastTapTime = now
        }
        d.d("AboutUsFragment", builder.toString())
    }

    fun onLoadData() {}

    override fun initActions(view: View?) {
        // A TypeCastException is thrown when view is null or the layout lacks this row; the same
        // holds for the score row below.
        view?.findViewById<View>(R.id.check_update_item)?.apply {
            setOnClickListener(fun(it: View?) {
                ClickAgent.onClick(it)
                activity?.apply {
                    UpdateChecker.checkUpdate(this, true)
                }
            })
        } ?: throw TypeCastException("null cannot be cast to non-null type android.view.View")

        view?.findViewById<View>(R.id.score_item)?.apply {
            setOnClickListener(fun(it: View?) {
                ClickAgent.onClick(it)
                // Opens the app's own page, found by the application's package name.
                AppLauncher.openAppPage(getActivity() as Activity?, BaseApplication.getApp().getPackageName())
            })
        } ?: throw TypeCastException("null cannot be cast to non-null type android.view.View")

        customerServiceItem?.setOnClickListener(fun(it: View?) {
            ClickAgent.onClick(it)
            launchDialer(getString(R.string.customer_service_phone))
        })
        // The customer-service row and its divider line are shown or hidden together by the same
        // channel setting.
        customerServiceItem?.visibility = if (ChannelConfig.isCustomerServiceHidden()) View.GONE else View.VISIBLE
        customerServiceLine?.visibility = if (ChannelConfig.isCustomerServiceHidden()) View.GONE else View.VISIBLE
    }

    private fun launchDialer(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun onDebugUnlocked() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {}
}
