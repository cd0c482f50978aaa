package com.renrazo.dravovik.more.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renrazo.annotation.base.RouteFragment
import com.renrazo.dravovik.component.update.UpdateChecker
import com.renrazo.base.config.ChannelConfig
import com.renrazo.doraemon.utility.AppLauncher
import com.renrazo.base.BaseApplication
import com.renrazo.base.RouteNavigator
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.toast.ToastUtil
import com.renrazo.base.utils.ClickableUrlSpan as UrlClickableSpan
import com.renrazo.base.web.init.TTWebViewInit
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.mine.permission.AboutUsPresenter
import com.renrazo.dravovik.mine.permission.AboutUsView
import com.ss.android.agilelogger.ALog
import com.ss.android.common.BuildConfigManager
import com.ss.android.common.applog.x

/**
 * Fragment whose presenter comes from createPresenter, built with the context passed in.
 */
@RouteFragment
public final class AboutUsFragment() : BaseFragment<AboutUsPresenter>(), AboutUsView {
    private var toolbarLayout: CommonToolbarLayout? = null
    private var versionView: TextView? = null
    private var versionItem: TextView? = null
    private var userAgreementText: TextView? = null
    private var customerServiceItem: View? = null
    private var customerServiceLine: View? = null
    private var customerServicePhone: TextView? = null
    private var copyRightText: TextView? = null
    private var userInfoText: TextView? = null
    private var accountRelativeItem: View? = null
    private var netDetectItem: View? = null
    private var clickCount: Int = 0
    /**
     * Maximum gap in milliseconds between two taps for them to count as one run.
     */
    private val interval: Long = 1000L
    /**
     * Zero means no tap has been recorded yet, so the next tap always counts toward the run.
     */
    private var lastClickTime: Long = 0L
    private var debugEnabled: Boolean = false

    override fun createPresenter(context: Context?): AboutUsPresenter {
        return AboutUsPresenter(context)
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        toolbarLayout = view?.findViewById<CommonToolbarLayout>(R.id.toolbar)
        versionView = view?.findViewById<TextView>(R.id.version_view)
        versionItem = view?.findViewById<TextView>(R.id.version_item)
        userAgreementText = view?.findViewById<TextView>(R.id.user_agreement_text)
        customerServiceItem = view?.findViewById<View>(R.id.customer_service_item)
        customerServicePhone = view?.findViewById<TextView>(R.id.customer_service_phone)
        customerServiceLine = view?.findViewById<View>(R.id.customer_service_line)
        copyRightText = view?.findViewById<TextView>(R.id.copy_right_tv)
        userInfoText = view?.findViewById<TextView>(R.id.user_info)
        accountRelativeItem = view?.findViewById<View>(R.id.account_relative_item)
        netDetectItem = view?.findViewById<View>(R.id.net_detect_item)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        toolbarLayout?.setTitle(R.string.about_app_text)
        toolbarLayout?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                // 4 is the toolbar's back action
                if (actionId == 4) {
                    val activity = getActivity() ?: throw NullPointerException()
                    activity.onBackPressed()
                }
            }
        })
        versionView?.setText(BaseApplication.getApp().getVersion())
        versionItem?.setText(BaseApplication.getApp().getVersion())
        // The agreement string gets two colored clickable ranges with one unlinked character
        // between them, at index 10. The string needs at least 12 characters, or substring and
        // setSpan throw.
        val userAgreementSpan = getString(R.string.user_agreement_text)
        val spannableText = SpannableStringBuilder(userAgreementSpan as CharSequence)
        val activity = getActivity() ?: throw NullPointerException()
        val linkColor = ContextCompat.getColor(activity, R.color.w600)
        spannableText.setSpan(ForegroundColorSpan(linkColor),
                0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The first link covers indices 0 to 9. Its label is substring(1, 9), which is indices 1
        // to 8, so the first and last characters of that range are clickable but left out of the
        // label.
        spannableText.setSpan(
                UrlClickableSpan("https://m.company.example/m/service/",
                        userAgreementSpan.substring(1, 9))
                , 0, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second link runs from index 11 to the end. For a 20-character string it covers 11 to
        // 19, and its label is indices 12 to 18.
        val end = userAgreementSpan.length
        val activityEnd = getActivity() ?: throw NullPointerException()
        val linkColorEnd = ContextCompat.getColor(activityEnd, R.color.w600)
        spannableText.setSpan(ForegroundColorSpan(linkColorEnd),
                11, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableText.setSpan(
                UrlClickableSpan("https://m.company.example/m/private/",
                        userAgreementSpan.substring(12, end - 1))
                , 11, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        userAgreementText?.setText(spannableText)
        // A transparent highlight color keeps a tapped link from showing a colored background.
        if (userAgreementText != null) {
            val activityClick = getActivity() ?: throw NullPointerException()
            userAgreementText?.setHighlightColor(ContextCompat.getColor(activityClick,
                    com.renrazo.dravovik.audio.R.color.transparent))
        }
        // Without LinkMovementMethod, the clickable spans receive no taps.
        userAgreementText?.setMovementMethod(LinkMovementMethod.getInstance())
        // Five quick taps on the copyright text reveal the debug info
        copyRightText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (debugEnabled) return
                val time = System.currentTimeMillis()
                // Example with a fresh state: taps at 0, 400, 800, 1200 and 1600 ms count 1
                // through 5. A gap of 1000 ms or more restarts the count at 1.
                if (time - lastClickTime < interval || lastClickTime == 0L) {
                    clickCount += 1
                } else {
                    clickCount = 1
                }
                // This check runs before lastClickTime is updated below, so the reset done inside
                // showDebugInfo is followed by lastClickTime being set to this tap's time.
                if (clickCount >= 5) {
                    showDebugInfo()
                    debugEnabled = true
                }
                lastClickTime = time
            }
        })
        // The account entry is hidden here, but its route listener is still attached.
        accountRelativeItem?.setVisibility(View.GONE)
        accountRelativeItem?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                RouteNavigator.open(context, "ollocal://account_relative")
            }
        })
        netDetectItem?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                RouteNavigator.open(context, "ollocal://setting/network_detect")
            }
        })
    }

    /**
     * Joins "key: value" lines, shows them in userInfoText, and logs the same text under the
     * Debug_Info tag. The uid line appears only for a logged-in user. The so-version line appears
     * only when isTTWebViewEnabled() is true.
     */
    private fun showDebugInfo() {
        val debugText = StringBuilder()
        debugText.append("build_version: ")
                .append(BuildConfigManager.inst(context).e())
                .append("\ndevice_id: ")
                .append(x.c())
        if (LoginManager.getInstance().isLoggedIn()) {
            debugText.append("\nuid: ")
                    .append(LoginManager.getInstance().getUserId())
        }
        debugText.append("\nchannel: ")
                .append(BaseApplication.getApp().getChannel())
                .append("\nwebview_type: ")
                .append(TTWebViewInit.inst().getWebViewType())
        if (TTWebViewInit.inst().isTTWebViewEnabled()) {
            debugText.append("\nttwebview_so_version: ")
                    .append(TTWebViewInit.inst().getSoVersion())
        }
        debugText.append("\nmanifest_version: ")
                .append(BaseApplication.getApp().getManifestVersionCode())
        debugText.append("\nss_version_code: ")
                .append(BaseApplication.getApp().getVersionCode())
        debugText.append("\nupdate_version_code: ")
                .append(BaseApplication.getApp().getUpdateVersionCode())
        userInfoText?.setText(debugText)
        userInfoText?.setVisibility(View.VISIBLE)
        userInfoText?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Copies the panel's current text to the clipboard as plain text with a null
                // label, then shows a hint. Returning true consumes the long press.
                val clipboard: ClipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, userInfoText?.getText())
                clipboard.setPrimaryClip(clip)
                ToastUtil.show(context, resources.getString(R.string.copied_hint))
                return true
            }
        })
        clickCount = 0
        lastClickTime = 0L
        userInfoText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val time = System.currentTimeMillis()
                if (time - lastClickTime < interval || lastClickTime == 0L) {
                    clickCount += 1
                } else {
                    clickCount = 1
                }
                // Once three quick taps have been counted, each further quick tap calls
                // onDebugTriggered again, because the count keeps growing until a slow tap resets
                // it.
                if (clickCount >= 3) {
                    onDebugTriggered()
                }
                lastClickTime = time
            }
        })
        ALog.b("Debug_Info", debugText.toString())
    }

    private fun onDebugTriggered() {
    }

    /**
     * These two entries are looked up directly from the view and cast to non-null View. A null
     * view or a missing id therefore throws here instead of being skipped.
     */
    override fun initActions(view: View?) {
        (view?.findViewById<View>(R.id.check_update_item) as View).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val activity = getActivity()
                if (activity != null) {
                    // The update check runs only while the fragment is attached to an activity.
                    // The second argument is passed as true.
                    val moduleF: UpdateChecker? = UpdateChecker
                    if (moduleF != null) {
                        moduleF.checkUpdate(activity, true)
                    }
                }
            }
        })
        (view?.findViewById<View>(R.id.score_item) as View).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Opens the store or app page for this app's own package name.
                AppLauncher.openAppPage(getActivity() as Activity?, BaseApplication.getApp().getPackageName())
            }
        })
        customerServiceItem?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dial(getString(R.string.customer_service_phone))
            }
        })
        // The customer service entry and its divider line are hidden or shown together, based on
        // the same channel setting.
        customerServiceItem?.setVisibility(if (ChannelConfig.isCustomerServiceHidden()) View.GONE else View.VISIBLE)
        customerServiceLine?.setVisibility(if (ChannelConfig.isCustomerServiceHidden()) View.GONE else View.VISIBLE)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user. FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
     */
    private fun dial(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.about_us_fragment
    }

    fun onPageRefresh() {
    }
}
