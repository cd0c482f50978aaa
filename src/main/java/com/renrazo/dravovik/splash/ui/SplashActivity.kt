/*
 * Runs the app's launch screen: it either forwards an incoming deep-link URI or shows one of
 * several splash fragments, and it holds progress behind a privacy dialog. attachBaseContext
 * captures the application, onCreate prepares privacy state and the message bus, and bindViews
 * registers for boot completion before choosing the URI path or the fragment path. When the window
 * gains focus the privacy dialog may appear; agreeing, or choosing in the follow-up keep dialog,
 * leads to proceedToMain. Boot completion arrives in update(), which runs the stored URI route or
 * tells the splash view. Nearly every method first asks PatchProxy and skips its own body when the
 * proxy reports the call as supported.
 */
package com.renrazo.dravovik.splash.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.trace.TraceUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.BaseApplication
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.arch.OlBaseActivity
import com.renrazo.base.event.AccountRefreshEvent
import com.renrazo.base.event.UserEvent
import com.renrazo.base.event.UserLoginEvent
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.frontier.WsChannelManager
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.LandingSpCache
import com.renrazo.dravovik.landing.video.VideoDialogueFragment
import com.renrazo.dravovik.landing.video.abtest.LandingLoginLaterExperiment
import com.renrazo.dravovik.model.nano.SplashResponse
import com.renrazo.dravovik.splash.SplashCommonMvpView
import com.renrazo.dravovik.splash.SplashRouter
import com.renrazo.dravovik.splash.SplashActivityController
import com.renrazo.dravovik.splash.normal.SplashDefaultFragment
import com.renrazo.dravovik.splash.picture.SplashPictureFragment
import com.renrazo.dravovik.splash.contract.SplashLoadCallback
import com.renrazo.dravovik.splash.presenter.SplashPresenter
import com.renrazo.dravovik.splash.video.AppFirstEnterVideoFragment
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IProjectModeModule
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.renrazo.xspace.utils.FunctionMode
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.util.Observable
import java.util.Observer

/**
 * 启动页
 */

class SplashActivity : OlBaseActivity(),SplashActivityController,SplashLoadCallback,
        PrivacyChoiceListener, Observer {

    /**
     * Read by bindViews, isBootFinish, finish and onDestroy to check boot state and to add or
     * remove this activity as a boot observer.
     */
    private var application: DravovikApplication? = null

    /**
     * Assigned in showSplashFragment only when the added fragment implements SplashCommonMvpView.
     * Boot completion and splash load results are forwarded to it. On the URI path it stays null,
     * so those forwards do nothing.
     */
    @JvmField
    var splashCommonMvpView: SplashCommonMvpView? = null

    private var isSplashFragmentShown = false
    /**
     * Set by bindViews before handleUri runs. Once true, update() prefers pendingRunnable over
     * notifying the splash view, and proceedToMain no longer starts the presenter.
     */
    private var isHandlingUri = false
    /**
     * Stored by handleUri only while booting is unfinished. When update() runs it, it routes the
     * URI and then finishes this activity.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * Read once, when the activity is constructed. It selects VideoDialogueFragment only when
     * neither first-entry condition applies in createSplashFragment.
     */
    private val useLandingVideo = LandingSpCache.needContinue
    /**
     * Captured at construction. It selects the first-entry fragments, and bindViews passes its
     * inverse to setDarkIcons: on first entry the status bar icons are set light.
     */
    private val useDarkStatusBar = SplashPresenter.isFirstEnterApp()

    /**
     * The follow-up dialog shown after a refusal. onWindowFocusChanged passes its showing state to
     * showPrivacyDialog so the main privacy dialog is not shown on top of it.
     */
    @JvmField
    var privacyKeepDialog: PrivacyKeepDialog? = null
    /**
     * Created lazily by showPrivacyDialog, or looked up again by the "PrivacyDialog" tag after the
     * activity is recreated.
     */
    private var privacyDialog: PrivacyDialog? = null
    /**
     * Makes sure reportColdLaunch runs only on the first focus gain, however often focus returns
     * later.
     */
    private var isFirstFocus = true
    /**
     * Refreshed in onCreate and cleared by an agree click or a keep-dialog choice. While it is
     * true, each focus gain can show the privacy dialog again.
     */
    @JvmField
    var isPrivacyPending = PrivacySettings.shouldShowPrivacy()

    /**
     * On agreement, basic function mode is switched off and the pending flag is cleared before
     * proceedToMain runs, so a later focus gain will not show the dialog again.
     */
    private val privacyAgreeListener = View.OnClickListener {
        ALog.i("privacy_dialog", "privacy is agreed")
        FunctionMode.setBasicMode(false)
        isPrivacyPending = false
        callProceedToMain(this)
    }

    /**
     * Any keep dialog still showing is dismissed first, so only one instance is tracked. A new one
     * is then shown, and its choice is wired to onPrivacyChoice and its span click to
     * keepModeListener.
     */
    private val privacyRefuseListener = View.OnClickListener {
        ALog.i("privacy_dialog", "privacy is refused")
        if (privacyKeepDialog?.isDialogShowing() == true) {
            privacyKeepDialog?.dismissDialog()
            DialogHelper.setDialogShowing(false)
        }
        privacyKeepDialog = PrivacyKeepDialog.show(this)
        privacyKeepDialog?.choiceListener = this
        privacyKeepDialog?.spanClickListener = keepModeListener
    }

    /**
     * Calls showPrivacyDialog with false, so the full privacy dialog comes back while the privacy
     * choice is still pending.
     */
    @JvmField
    val keepModeListener = View.OnClickListener {
        checkPrivacyDialog(this, false)
    }

    /**
     * When PatchProxy supports the call, its result is cast and returned; otherwise a fresh
     * presenter is built. Later code casts getPresenter() to SplashPresenter and depends on this
     * type.
     */
    fun createSplashPresenter(context: Context): SplashPresenter {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 62649)
        if (result.isSupported) {
            return result.result as SplashPresenter
        }
        return SplashPresenter(context)
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return this.createSplashPresenter(context)
    }

    /**
     * Observer callback registered on the application in bindViews. It returns early once the
     * activity is finishing. runOnUiThread runs the work at once if called on the main thread, and
     * posts it otherwise.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(observable, data), this, changeQuickRedirect, false, 62656).isSupported) {
            return
        }
        ALog.i("Splash_Activity", "SplashActivity observer -> update()")
        if (this.isFinishing) {
            return
        } else if (this.isHandlingUri && this.pendingRunnable != null) {
            // URI path: routes the link only now that booting has finished.
            this.runOnUiThread(this.pendingRunnable!!)
        } else {
            // Fragment path: or the URI path without a stored runnable, where splashCommonMvpView
            // is null and nothing happens.
            this.runOnUiThread(object : Runnable {
                override fun run() {
                    if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, SplashActivity.changeQuickRedirect, false, 62635).isSupported) {
                        this@SplashActivity.splashCommonMvpView?.onBootFinish()
                    }
                }
            })
        }
    }

    /**
     * application stays null unless getApp() is a DravovikApplication. In that case isBootFinished()
     * is always false and no boot observer is registered.
     */
    public override fun attachBaseContext(newBase: Context) {
        // The proxy check wraps the super call as well, so a supported proxy replaces the whole
        // attach step.
        if (!PatchProxy.proxy(arrayOf<Any?>(newBase), this, changeQuickRedirect, false, 62655).isSupported) {
            super.attachBaseContext(newBase)
            val app = DravovikApplication.getApp()
            if (app is DravovikApplication) {
                this.application = app
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The onTrace begin call must be matched by an end call on both branches below, including
        // the one where the proxy takes over.
        ActivityAgent.onTrace("com.renrazo.dravovik.splash.ui.SplashActivity", "onCreate", true)
        if (!PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 62636).isSupported) {
            super.onCreate(savedInstanceState)
            // The portrait lock is skipped on API level 26 only.
            if (Build.VERSION.SDK_INT != 26) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }

            // Registration lets the @Subscriber methods below receive events until onDestroy
            // unregisters this activity.
            BusProvider.register(this)
            // Re-read here in addition to the field initializer, so the privacy state is current
            // when onCreate runs.
            this.isPrivacyPending = PrivacySettings.shouldShowPrivacy()
            this.mIsReportNoInitException = !isPrivacyPending
            // After recreation the fragment manager brings back the dialog fragments. They are
            // found by tag and given this instance's listeners so their clicks reach the new
            // activity.
            if (savedInstanceState != null && this.isPrivacyPending) {
                this.privacyDialog = supportFragmentManager.
                        findFragmentByTag("PrivacyDialog") as? PrivacyDialog
                this.privacyDialog?.agreeClickListener = this.privacyAgreeListener
                this.privacyDialog?.laterClickListener = this.privacyRefuseListener

                this.privacyKeepDialog = supportFragmentManager.findFragmentByTag("PrivacyKeepDialog") as? PrivacyKeepDialog
                this.privacyKeepDialog?.choiceListener = this
                this.privacyKeepDialog?.spanClickListener = this.keepModeListener
            }

            ActivityAgent.onTrace("com.renrazo.dravovik.splash.ui.SplashActivity", "onCreate", false)
        } else {
            ActivityAgent.onTrace("com.renrazo.dravovik.splash.ui.SplashActivity", "onCreate", false)
        }
    }

    // Stopping is handed to the helper, which calls back into callSuperOnStop.
    @SuppressLint("MissingSuperCall")
    public override fun onStop() {
        ActivityStopHelper.onStop(this)
    }

    /**
     * Gives ActivityStopHelper access to the framework onStop. If it is never called during a
     * stop, Android throws SuperNotCalledException.
     */
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun bindViews() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62652).isSupported) {
            TraceUtils.beginTrace("SplashActivity", "bindViews")
            super.bindViews()
            val app = this.application
            // While booting is unfinished, this activity observes the application so that update()
            // fires when booting ends.
            if (app == null || !app.bootFinish()) {
                ALog.i("Splash_Activity", "addBootObserver...")
                this.application?.addBootObserver(this)
            }

            val uri = SplashRouter.getUriFromIntent(this.getIntent())
            // Only a URI that SplashRouter can route takes this path. Then no splash fragment is
            // added and the presenter does no loading.
            if (uri != null && SplashRouter.isRoutable(uri)) {
                this.isHandlingUri = true
                handleUri(uri)

            } else {
                // The status bar is made translucent and its icons are set from useDarkStatusBar.
                // The fragment is added before the presenter calls, so splashCommonMvpView is
                // already assigned when load callbacks arrive.
                StatusBarHelper.setTranslucent(this.getWindow(), true)
                StatusBarHelper.setDarkIcons(this.getWindow(), !this.useDarkStatusBar)
                this.showSplashFragment()
                (this.getPresenter() as SplashPresenter?)?.registerDeviceConfigListener()
                (this.getPresenter() as SplashPresenter?)?.initActions()
                (this.getPresenter() as SplashPresenter?)?.loadSplashData()
            }

            TraceUtils.endTrace("SplashActivity", "bindViews")
        }
    }

    public override fun onDestroy() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62647).isSupported) {
            super.onDestroy()
            // Sets a transparent window background, unregisters from the bus and removes every
            // queued handler callback and message, since a null token matches all of them.
            this.getWindow().setBackgroundDrawable(ColorDrawable(0))
            BusProvider.unregister(this)
            this.handler.removeCallbacksAndMessages(null)
            // Without this step the application could still call update() on a destroyed activity.
            this.application?.removeBootObserver(this)
        }
    }

    override fun finish() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62664).isSupported) {
            super.finish()
            // Stops boot notifications as soon as finishing begins; update() also checks
            // isFinishing.
            this.application?.removeBootObserver(this)
        }
    }

    private fun showSplashFragment() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62661).isSupported) {
            this.isSplashFragmentShown = true
            val fragment = this.createSplashFragment()
            val transaction: FragmentTransaction = this.getSupportFragmentManager().beginTransaction()

            // Adding into android.R.id.content places the fragment in the window's root content
            // view, above the inflated layout. commitAllowingStateLoss lets the commit succeed
            // even after state has been saved.
            transaction.add(android.R.id.content, fragment)
            transaction.commitAllowingStateLoss()
            if (fragment is SplashCommonMvpView) {
                this.splashCommonMvpView = fragment
            }
            ALog.d("Splash_Activity", "fragment" + fragment +" splashCommonMvpView:" + splashCommonMvpView)
        }
    }

    /**
     * Example: useDarkStatusBar false, no project module and useLandingVideo true gives
     * VideoDialogueFragment. On first entry, the experiment group gets SplashPictureFragment and
     * everyone else gets AppFirstEnterVideoFragment.
     */
    private fun createSplashFragment():Fragment {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62644)
        if (result.isSupported) {
            return result.result as Fragment
        } else {
            val fragment: Fragment
            // A null module leaves isProjectFirstRun false.
            val projectModel: IProjectModeModule? = ModuleManager.getProjectModel()
            var isProjectFirstRun = false
            if (projectModel != null && projectModel.isFirstRun()) {
                isProjectFirstRun = true
            }

            if (this.useDarkStatusBar || isProjectFirstRun) {
                // On the first-entry branches only, the window background is cleared to
                // transparent.
                this.getWindow().setBackgroundDrawable(ColorDrawable(0))
                fragment = if (LandingLoginLaterExperiment().isExperimentGroup())
                    SplashPictureFragment()
                    else
                    AppFirstEnterVideoFragment()
            } else if (this.useLandingVideo) {
                fragment = VideoDialogueFragment()
            } else {
                fragment = SplashDefaultFragment()
            }
            return fragment
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.dravovik.splash.ui.SplashActivity", "onWindowFocusChanged", true)
        // The Boolean is passed to PatchProxy as a byte, 1 or 0, as in the other Boolean-taking
        // methods.
        if (!PatchProxy.proxy(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 62657).isSupported) {
            super.onWindowFocusChanged(hasFocus)
            if (hasFocus) {
                if (this.isFirstFocus) {
                    this.isFirstFocus = false
                    (this.getPresenter() as SplashPresenter).reportColdLaunch()
                }

                // Runs on every focus gain, so coming back from another window shows the privacy
                // dialog again while it is still pending and the keep dialog is not visible.
                this.showPrivacyDialog(this.privacyKeepDialog?.isDialogShowing() == true)
            }
        }
    }

    private fun showPrivacyDialog(isKeepDialogShowing:Boolean) {
        if (!PatchProxy.proxy(arrayOf<Any?>((if (isKeepDialogShowing) 1 else 0).toByte()), this, changeQuickRedirect, false, 62654).isSupported) {

            // Nothing happens once privacy is settled, or while the keep dialog is on screen.
            if (this.isPrivacyPending && !isKeepDialogShowing) {
                val dialog = this.privacyDialog
                if (dialog == null) {
                    this.privacyDialog = PrivacyDialog.show(this)
                    val createdDialog = this.privacyDialog
                    if (createdDialog != null) {
                        createdDialog.agreeClickListener = this.privacyAgreeListener
                    }

                    val listenedDialog = this.privacyDialog
                    if (listenedDialog != null) {
                        listenedDialog.laterClickListener = this.privacyRefuseListener
                    }
                } else {
                    // An existing instance is shown again under the same tag that onCreate uses to
                    // find it. Its listeners stay the ones set at creation or in onCreate.
                    dialog.show(this.getSupportFragmentManager(), "PrivacyDialog")
                }
            }
        }
    }

    /**
     * Tells the application that privacy was agreed, but only if the application context is a
     * DravovikApplication.
     */
    private fun proceedToMain() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62639).isSupported) {
            val appContext = this.applicationContext
            if (appContext is DravovikApplication) {
                appContext.onPrivacyAgreed()
            }

            // The URI path continues through pendingRunnable or has already routed, so the
            // presenter is started only for the splash path.
            if (!isHandlingUri) {
                (this.getPresenter() as SplashPresenter?)?.start()
            }
        }
    }

    private fun finishIfNotFinishing() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62637).isSupported) {
            // handleUri and pendingRunnable both finish through this method, and the check avoids
            // a second finish call.
            if (!this.isFinishing()) {
                this.finish()
            }
        }
    }

    override fun getContentViewLayoutId():Int {
        return R.layout.hr
    }

    override fun forceFinish():Boolean {
        return true
    }

    /**
     * False here: bindViews configures the status bar itself on the splash path.
     */
    override fun needSetStatusBar():Boolean {
        return false
    }

    override fun getActivityAnimType():Int {
        return 1
    }

    override fun enableSwipeBack():Boolean {
        return false
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.dravovik.splash.ui.SplashActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.dravovik.splash.ui.SplashActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.dravovik.splash.ui.SplashActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.dravovik.splash.ui.SplashActivity", "onStart", false)
    }

    /**
     * Results that arrive after finishing has begun are ignored.
     */
    override fun onSplashLoadFail() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62651).isSupported) {
            ALog.d("Splash_Activity", "onSplashLoadFail")
            if (this.isFinishing()) {
                return
            }
            this.splashCommonMvpView?.onSplashLoadFail()
        }
    }

    public override fun onSplashLoadSuccess(splashResponse: SplashResponse?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(splashResponse), this, changeQuickRedirect, false, 62642).isSupported) {
            ALog.d("Splash_Activity", "onSplashLoadSuccess")
            if (this.isFinishing) {
                return
            } else {
                // Only success is reported as "splash_request"; failures and timeouts are not
                // reported here.
                Analytics.reportRequest("splash_request", true)
                this.splashCommonMvpView?.onSplashLoadSuccess(splashResponse)
            }
        }
    }

    override fun onSplashNetTimeout() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62658).isSupported) {
            ALog.d("Splash_Activity", "onSplashNetTimeout")
            if (this.isFinishing()) {
                return
            }

            // A network timeout is handled exactly like a load failure.
            this.splashCommonMvpView?.onSplashLoadFail()
        }
    }

    /**
     * Login, logout and account refresh events all lead to the same refreshConnection call. They
     * are delivered only while this activity is registered with the bus.
     */
    @Subscriber
    private fun onLoginSuccessEvent(userEvent: UserEvent) {
        if (!PatchProxy.proxy(arrayOf<Any?>(userEvent), this, changeQuickRedirect, false, 62643).isSupported) {
            WsChannelManager.refreshConnection()
        }
    }

    @Subscriber
    private fun onLogoutEvent(userEvent: UserLoginEvent) {
        if (!PatchProxy.proxy(arrayOf<Any?>(userEvent), this, changeQuickRedirect, false, 62660).isSupported) {
            WsChannelManager.refreshConnection()
        }
    }

    @Subscriber
    private fun onAccountRefresh(event: AccountRefreshEvent) {
        if (!PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 62659).isSupported) {
            WsChannelManager.refreshConnection()
        }
    }

    override fun isBootFinish():Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62653)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            // With no captured application the result is false, even if booting has actually
            // finished.
            val app = this.application
            return app != null && app.bootFinish()
        }
    }

    override fun onSplashComplete(agree: Boolean) {
        // The agree flag is handed to the presenter, which chooses the next screen.
        if (!PatchProxy.proxy(arrayOf<Any?>((if (agree) 1 else 0).toByte()), this, changeQuickRedirect, false, 62662).isSupported) {
            (this.getPresenter() as SplashPresenter).navigateNext(agree)
        }
    }

    override fun onBackPressed() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62646).isSupported) {
            // If the presenter consumes the back press, the default handling, which would finish
            // the activity, is skipped.
            if ((this.getPresenter() as SplashPresenter).handleBackPressed()) {
                return
            }
            super.onBackPressed()
        }
    }

    private fun handleUri(uri: Uri) {
        if (!PatchProxy.proxy(arrayOf<Any?>(uri), this, changeQuickRedirect, false, 62663).isSupported) {

            // Defaults to false when the intent has no "is_from_self" extra.
            val fromSelf = this.intent.getBooleanExtra("is_from_self",false)
            // An invalid URI ends the activity at once, with nothing routed.
            if (!SplashRouter.isValidUri(uri)) {
                this.finishIfNotFinishing()

            } else {

                // The stack size is only logged here.
                val stackActivitySize = ActivityStack.getStackActivitySize()
                val bootFinish = BaseApplication.getApp().bootFinish()
                ALog.d("Splash_Activity", "doOnCreate >>> activity size: $stackActivitySize, isBootFinish: $bootFinish")

                // Boot state is read from BaseApplication.getApp() here. Example: booting
                // unfinished, so the runnable is stored; later the application notifies, update()
                // sees isHandlingUri and the runnable, and routes on the UI thread.
                if (bootFinish) {
                    SplashRouter.routeUri(this, fromSelf, uri)
                    finishIfNotFinishing()
                } else {
                    // Routed once the application reports that booting has finished.
                    this.pendingRunnable = object : Runnable {
                        // The context and finish steps go through companion helpers, which consult
                        // PatchProxy as well.
                        override fun run() {
                            if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, SplashActivity.changeQuickRedirect, false, 62631).isSupported) {
                                SplashRouter.routeUri(
                                        SplashActivity.getActivityContext(this@SplashActivity), fromSelf, uri)
                                SplashActivity.finishActivity(this@SplashActivity)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Called back by the keep dialog. Example: false turns basic mode on, clears the pending flag
     * and still calls proceedToMain, so launch continues in basic mode.
     */
    override fun onPrivacyChoice(privacySuccess: Boolean) {
        if (!PatchProxy.proxy(arrayOf<Any?>((if (privacySuccess) 1 else 0).toByte()), this, changeQuickRedirect, false, 62641).isSupported) {

            if (privacySuccess) {
                ALog.i("privacy_dialog", "privacy is agreed")

            } else {
                ALog.i("privacy_keep_dialog", "privacy keep dialog basic function mode")

            }
            FunctionMode.setBasicMode(!privacySuccess)
            this.isPrivacyPending = false
            this.proceedToMain()
        }
    }
    /**
     * changeQuickRedirect is passed to every PatchProxy call in this class. The static helpers let
     * listeners and runnables reach private members.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun checkPrivacyDialog(splashActivity: SplashActivity,isKeepMode:Boolean) {
            if (!PatchProxy.proxy(arrayOf<Any?>(splashActivity, (if (isKeepMode) 1 else 0).toByte()), null, changeQuickRedirect, true, 62648).isSupported) {
                splashActivity.showPrivacyDialog(isKeepMode)
            }
        }

        @JvmStatic
        fun callProceedToMain(splashActivity: SplashActivity) {
            if (!PatchProxy.proxy(arrayOf<Any?>(splashActivity), null, changeQuickRedirect, true, 62638).isSupported) {
                splashActivity.proceedToMain()
            }
        }

        @JvmStatic
        fun finishActivity(splashActivity: SplashActivity) {
            if (!PatchProxy.proxy(arrayOf<Any?>(splashActivity), null, changeQuickRedirect, true, 62640).isSupported) {
                splashActivity.finishIfNotFinishing()
            }
        }

        /**
         * Returns the activity itself unless PatchProxy supplies another context.
         */
        @JvmStatic
        fun getActivityContext(splashActivity: SplashActivity):Context {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(splashActivity), null, changeQuickRedirect, true, 62665)
            return if (result.isSupported) result.result as Context else splashActivity
        }
    }
}
