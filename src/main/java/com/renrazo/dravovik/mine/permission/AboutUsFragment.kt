/*
 * Builds the about screen. bindViews stores every child view in a field. initViews then fills in
 * the version text, turns two string resources into tappable spans, and wires the logo, the
 * developer panel and the schema entries. initActions adds the update, app-page and hotline
 * handlers. initViews reaches views only through the fields, so bindViews must run first, or every
 * safe call silently does nothing. A logo tap counter and timestamp are shared with the build-info
 * panel, and showing the panel resets both.
 */
package com.renrazo.dravovik.mine.permission

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.frameworks.baselib.network.http.util.e
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.base.utils.ClickableUrlSpan
import com.renrazo.base.web.init.TTWebViewInit
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.doraemon.BuildConfigManager
import com.renrazo.doraemon.utility.AppLauncher
import com.renrazo.dravovik.R
import com.renrazo.dravovik.component.update.UpdateChecker
import com.renrazo.dravovik.mine.MineNavigator
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.common.toast.ToastUtils
import com.ss.android.common.applog.TeaAgent

class AboutUsFragment : BaseFragment(), AboutUsView {
    private var toolbar: CommonToolbarLayout? = null
    private var versionNameView: TextView? = null
    private var versionNameBackupView: TextView? = null
    private var userAgreementView: TextView? = null
    private var privacyPolicyView: TextView? = null
    private var customerPhoneView: View? = null
    private var customerPhoneHintView: View? = null
    private var customerPhoneTextView: TextView? = null
    private var logoView: TextView? = null
    private var accountSafetyView: View? = null
    private var networkDetectView: View? = null
    private var serviceEntryView: View? = null
    private var privateChannelView: View? = null
    private var magicPageView: View? = null
    /**
     * Fetched once when the fragment is constructed and may be null. showBuildInfo checks it
     * before reading the user id.
     */
    private val accountModule: IAccountModule? = ModuleManager.getAccountModule()

    var buildInfoView: TextView? = null
    /**
     * clickCount and lastClickTime are shared by the logo listener and the build-info listener,
     * and showBuildInfo zeroes both, so counting on one view affects the other.
     */
    var clickCount: Int = 0
    var lastClickTime: Long = 0
    /**
     * Taps less than this many milliseconds apart extend a run, and a gap of a second or more
     * restarts the count at 1.
     */
    val clickIntervalMillis: Long = 1000
    /**
     * Once true, logo taps stop showing the panel and count toward opening the MineNavigator
     * activity instead. Nothing resets it, so it lasts for this fragment instance.
     */
    var isDeveloperUnlocked: Boolean = false

    override fun createPresenter(context: Context?): AboutUsPresenter = AboutUsPresenter(context)

    /**
     * Each lookup tolerates a null parent or a missing id by leaving the field null, and the later
     * safe calls then skip that view.
     */
    override fun bindViews(parent: View?) {
        super.bindViews(parent)
        toolbar = parent?.findViewById(R.id.bhi)
        versionNameView = parent?.findViewById(R.id.brp)
        versionNameBackupView = parent?.findViewById(R.id.bro)
        userAgreementView = parent?.findViewById(R.id.bqw)
        privacyPolicyView = parent?.findViewById(R.id.br0)
        customerPhoneView = parent?.findViewById(R.id.vd)
        customerPhoneTextView = parent?.findViewById(R.id.vf)
        customerPhoneHintView = parent?.findViewById(R.id.ve)
        logoView = parent?.findViewById(R.id.ss)
        buildInfoView = parent?.findViewById(R.id.br2)
        accountSafetyView = parent?.findViewById(R.id.b5)
        networkDetectView = parent?.findViewById(R.id.aq2)
        serviceEntryView = parent?.findViewById(R.id.bqv)
        privateChannelView = parent?.findViewById(R.id.br7)
        magicPageView = parent?.findViewById(R.id.kf)
    }

    /**
     * Uses activity!! several times, so it requires the fragment to be attached to an activity.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.an)
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                // action 4 navigates back
                if (actionId == 4) {
                    activity!!.onBackPressed()
                }
            }

        })

        versionNameView?.setText(BaseApplication.getApp().getVersion())
        versionNameBackupView?.setText(BaseApplication.getApp().getVersion())

        // The spans below use fixed character offsets into this resource. Characters 3 to 9 and 10
        // to 18 become URL links, and 19 to the end opens permission settings. The string must be
        // at least 19 characters long or setSpan and substring throw, and the offsets must change
        // whenever the text does.
        val sb1 = SpannableStringBuilder(getString(R.string.adr))
        sb1.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.u2)), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The label passed to ClickableUrlSpan is the same slice the span covers, so the label
        // always matches the colored text.
        sb1.setSpan(ClickableUrlSpan("https://m.app.example/m/explain/", getString(R.string.adr).substring(3, 9)), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb1.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.u2)), 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb1.setSpan(ClickableUrlSpan("https://m.app.example/m/sdk_doc/", getString(R.string.adr).substring(10, 18)), 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val max = getString(R.string.adr).length
        val index = 19
        sb1.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.u2)), index, max, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This range runs local code instead of loading a URL, so it uses a plain ClickableSpan.
        sb1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openAppSettings()
            }

            // Does not call super, so the color from the ForegroundColorSpan above stays in place
            // of the default link color, and no underline or shadow is drawn.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, index, max, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        userAgreementView?.setText(sb1)
        userAgreementView?.setHighlightColor(ContextCompat.getColor(activity!!, R.color.d))
        // Without LinkMovementMethod, touches are not routed to ClickableSpans and none of the
        // links respond.
        userAgreementView?.setMovementMethod(LinkMovementMethod.getInstance())

        // Uses the same scheme with two ranges, 0 to 8 and 9 to the end, so the string must hold
        // at least 9 characters. The character at index 8 is left unstyled.
        val sb2 = SpannableStringBuilder(getString(R.string.ads))
        sb2.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.u2)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb2.setSpan(ClickableUrlSpan("https://m.app.example/m/personal_info_list/", getString(R.string.ads).substring(0, 8)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb2.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.u2)), 9, getString(R.string.ads).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb2.setSpan(ClickableUrlSpan("https://m.app.example/m/personal_info_collect/", getString(R.string.ads).substring(9, getString(R.string.ads).length)), 9, getString(R.string.ads).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyPolicyView?.setText(sb2)
        privacyPolicyView?.setHighlightColor(ContextCompat.getColor(activity!!, R.color.d))
        privacyPolicyView?.setMovementMethod(LinkMovementMethod.getInstance())

        // Debug builds show the panel at once, while other builds show it only after the logo taps
        // below.
        if (BaseApplication.getApp().isDebugMode) {
            showBuildInfo()
        }

        logoView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // A lastClickTime of 0 means there was no earlier tap, so the first tap starts a
                // run instead of being compared against time zero.
                if (currentTime - lastClickTime < clickIntervalMillis || lastClickTime == 0L) {
                    clickCount++
                } else {
                    clickCount = 1
                }

                // For example, five taps each under a second apart give counts 1 to 5, and the
                // fifth shows the panel. That resets the count to 0, so reaching 10 takes ten more
                // quick taps, and any long gap restarts at 1.
                if (!isDeveloperUnlocked) {
                    if (clickCount >= 5) {
                        showBuildInfo()
                        isDeveloperUnlocked = true
                    }
                } else {
                    // The check uses ==, so the activity opens once per run, and taps beyond 10 in
                    // the same run do nothing.
                    if (clickCount == 10) {
                        activity?.let { MineNavigator.openActivity(it) }
                    }
                }
                lastClickTime = currentTime
            }
        })
        accountSafetyView?.setVisibility(View.GONE)
        accountSafetyView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SchemaHandler.openSchema(context, "ollocal://account_relative")
            }
        })
        networkDetectView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SchemaHandler.openSchema(context, "ollocal://setting/network_detect")
            }
        })
        serviceEntryView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val route = e("//webview")
                route.a("url", "https://m.app.example/m/service/")
                SchemaHandler.openSchema(context, route.a())
            }
        })
        privateChannelView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val route = e("//webview")
                route.a("url", "https://m.app.example/c/new-private")
                SchemaHandler.openSchema(context, route.a())
            }
        })
        magicPageView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val route = e("//webview")
                route.a("url", "https://m.app.example/magic/page/ejs/6012617f641c82a811967782?appType=app")
                SchemaHandler.openSchema(context, route.a())
            }
        })
    }

    /**
     * Joins diagnostic fields into newline-separated "key: value" lines. The uid line appears only
     * when the account module exists and reports a bound phone, and the so-version line only when
     * that WebView is enabled. It can run twice, once at start in debug and once on unlock, and
     * each call replaces the text and both listeners.
     */
    private fun showBuildInfo() {
        val sb = StringBuilder()
        sb.append("build_version: ")
        sb.append(BuildConfigManager.inst(context).getBuildVersion())
        sb.append("\ndevice_id: ")
        sb.append(TeaAgent.getServerDeviceId())
        if (accountModule != null && accountModule.isBoundPhone()) {
            sb.append("\nuid: ")
            sb.append(accountModule.getLoginUserId())
        }
        sb.append("\nchannel: ")
        sb.append(BaseApplication.getApp().channel)
        sb.append("\nwebview_type: ")
        sb.append(TTWebViewInit.inst().getWebViewType())

        if (TTWebViewInit.inst().isTTWebViewEnabled()) {
            sb.append("\nttwebview_so_version: ")
            sb.append(TTWebViewInit.inst().getSoVersion())
        }
        sb.append("\nmanifest_version: ")
        sb.append(BaseApplication.getApp().getManifestVersionCode())
        sb.append("\nss_version_code: ")
        sb.append(BaseApplication.getApp().getVersionCode())
        sb.append("\nupdate_version_code: ")
        sb.append(BaseApplication.getApp().getUpdateVersionCode())

        buildInfoView?.setText(sb)
        buildInfoView?.setVisibility(View.VISIBLE)

        buildInfoView?.setOnLongClickListener(object : View.OnLongClickListener {
            // Copies the whole panel text to the clipboard and shows a toast. Returning true marks
            // the long press as handled, so the click listener does not also fire for it.
            override fun onLongClick(v: View?): Boolean {
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, buildInfoView?.getText())
                clipboard.setPrimaryClip(clip)
                ToastUtils.showToast(
                    context,
                    resources.getString(R.string.lo)
                )
                return true
            }
        })

        // three quick taps on the build info trigger the debug action
        clickCount = 0
        // Clearing these fields here also discards whatever run the logo taps left behind, because
        // both listeners read the same fields.
        lastClickTime = 0
        buildInfoView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime < clickIntervalMillis || lastClickTime == 0L) {
                    clickCount++
                } else {
                    clickCount = 1
                }

                // The check uses >=, so the third tap and every later tap in the same run call
                // onDebugTapRequested.
                if (clickCount >= 3) {
                    onDebugTapRequested()
                }
                lastClickTime = currentTime
            }
        })

        com.bytedance.apm.g.e.d(
            "AboutUsFragment", sb.toString()
        )
    }

    override fun initActions(contentView: View?) {
        // The !! means contentView must be non-null and the layout must contain this id, otherwise
        // a NullPointerException is thrown.
        contentView?.findViewById<View>(R.id.mk)!!.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Runs only while an activity is attached. A detached fragment ignores the tap.
                activity?.let { UpdateChecker.checkUpdate(it, true) }
            }
        })
        contentView?.findViewById<View>(R.id.b5a)!!.setOnClickListener(object: View.OnClickListener {

            override fun onClick(view: View?) {
                AppLauncher.openAppPage(activity, BaseApplication.getApp().getPackageName())
            }
        })
        customerPhoneView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialPhone(
                    getString(R.string.mc)
                )
            }
        })
        // The phone entry and its hint are shown or hidden from the same switch, so they always
        // match.
        customerPhoneView?.setVisibility(if (AppSwitchSettings.isConsumerHotlineHidden()) View.GONE else View.VISIBLE)
        customerPhoneHintView?.setVisibility(if (AppSwitchSettings.isConsumerHotlineHidden()) View.GONE else View.VISIBLE)
    }

    private fun dialPhone(phoneNumber: String) {
        // ACTION_DIAL only places the number in the dialer and leaves the call to the user, so no
        // call permission is involved.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * 打开应用权限设置页面
     */
    private fun openAppSettings() {
        // Any exception from either branch, including requireContext or startActivity failing on a
        // detached fragment, lands in the catch. The catch shows a toast asking the user to open
        // the permission settings by hand.
        try {
            val packageName = activity?.packageName
            // packageName is null only when activity is null.
            if (packageName != null) {
                // 使用权限设置辅助类
                PermissionSettingsHelper.openAppPermissionSettings(requireContext(), packageName)
            } else {
                // 使用传统方式打开系统应用设置页
                openSystemAppSettings()
            }
        } catch (e: Exception) {
            com.bytedance.apm.g.e.b("AboutUsFragment", "Failed to open app settings: " + e.message)
            ToastUtils.showToast(
                context,
                "请手动前往设置 > 应用管理 > 示例应用 > 权限"
            )
        }
    }

    /**
     * 使用传统方式打开系统应用设置页面
     */
    private fun openSystemAppSettings() {
        // Only the API 23+ branch targets this app's own details page through a package URI. The
        // older branches open general settings screens, where the user must find the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0+ 使用应用详情设置页
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Android 2.3-5.1 使用应用设置页
            val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            // 更老的版本使用主设置页
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun onDebugTapRequested() {
    }

    override fun initData() {
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.a2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
