/*
 * Drives the splash screen. It waits for the privacy prompt to be passed and for a server device
 * id, then fetches splash data once and reports success, failure or timeout to the attached view.
 * start runs initActions, which arms a 5000 ms timeout on the application handler, then runs
 * loadSplashData, which either polls for a device id every 2500 ms or calls loadAbInfo. The
 * device-config callbacks can also start loading once an id is known. The abLoading flag is not
 * reset anywhere in this class, so it blocks further loads, and timeOutStamp lets a late response
 * be dropped.
 */
package com.renrazo.dravovik.splash.presenter

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.trace.b_2
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.renrazo.base.BaseApplication
import com.renrazo.base.arch.Analytics
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getLifecycleOwner
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.landing.LandingSpCache
import com.renrazo.dravovik.main.MainTabLauncher
import com.renrazo.dravovik.model.nano.RespOfSplash
import com.renrazo.dravovik.splash.SplashInitializer
import com.renrazo.dravovik.splash.contract.SplashLoadCallback
import com.renrazo.dravovik.splash.ui.PrivacySettings
import com.renrazo.dravovik.splash.ui.SplashActivity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.network.NetworkUtils
import com.renrazo.network.await
import com.renrazo.xspace.utils.SplashNavigator
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.applog.TeaAgentHelper
import com.ss.android.deviceregister.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashPresenter(context: Context) : AbsMvpPresenter<SplashLoadCallback>(context), f.a_2 {

    /**
     * Start time of the current timeout window in epoch milliseconds. A value of 0 means no window
     * is active, and isTimedOut then always returns false.
     */
    private var timeOutStamp: Long = 0

    private val accountModuleLazy: Lazy<IAccountModule?> = unsafeLazy { ModuleManager.getAccountModule() }

    /**
     * Fires 5000 ms after startTimeout unless cancelTimeoutCallbacks removes it first, which
     * happens on success, on failure and in onDestroy.
     */
    private val timeoutRunnable: Runnable = Runnable {
        ALog.d("Splash_Activity", "mTimeoutRunnable")
        mvpView?.onSplashNetTimeout()
    }

    /**
     * Becomes true when loadAbInfo begins, and guards loadSplashData, the retry and both
     * device-config callbacks against starting a second request.
     */
    var abLoading: Boolean = false

    /**
     * Polls again for a device id. The abLoading check skips the load if a request started while
     * this was pending.
     */
    private val retryRunnable: Runnable = Runnable {
        if (!abLoading) {
            loadSplashData()
        }
    }

    override fun onDeviceRegistrationInfoChanged(did: String?, iid: String?) {}

    /**
     * Loads only when the update succeeded and there was no previous device id; any other update
     * is ignored.
     */
    override fun onRemoteConfigUpdate(success: Boolean, noPreviousDid: Boolean) {
        if (success && noPreviousDid && !abLoading) {
            ALog.d("Splash_Activity", "noPreviousDid${noPreviousDid} onRemoteConfigUpdate:getServerDeviceId${TeaAgent.getServerDeviceId()}getInstallId:${TeaAgent.getInstallId()}")
            loadSplashData()
        }
    }

    override fun onDidLoadLocally(success: Boolean) {
        if (success && !abLoading) {
            ALog.d("Splash_Activity", "onDidLoadLocally:getServerDeviceId： ${TeaAgent.getServerDeviceId()} " + "getInstallId: ${TeaAgent.getInstallId()}")
            loadSplashData()
        }
    }

    /**
     * Must be called for the callbacks above to fire, because this presenter is the registered
     * listener.
     */
    fun registerDeviceConfigListener() {
        TeaAgentHelper.addOnDeviceConfigUpdateListener(this)
    }

    /**
     * Loads the splash data once a server device id is known; otherwise retries after a delay.
     */
    fun loadSplashData() {

        // While the privacy prompt is pending, nothing is requested and no retry is scheduled.
        if (PrivacySettings.shouldShowPrivacy()) {
            return
        }

        if (abLoading) return

        ALog.d("Splash_Activity", "load splash data")

        // Clears any pending retry, so at most one poll stays queued whichever path called in.
        DravovikApplication.sApplicationHandler.removeCallbacks(retryRunnable)

        // With no id, this check reruns every 2500 ms until an id appears, a callback loads first,
        // or onDestroy removes the retry.
        if (TextUtils.isEmpty(TeaAgent.getServerDeviceId())) {
            ALog.d("Splash_Activity", "load splash not did")
            DravovikApplication.sApplicationHandler.postDelayed(retryRunnable, 2500L)
        } else {
            ALog.d("Splash_Activity", "load splash has did intervalLoadData")
            loadAbInfo()
        }
    }

    fun start() {
        initActions()
        loadSplashData()
    }

    fun initActions() {
        // Returning here also skips startTimeout, so a splash that is waiting on privacy gets no
        // timeout from this path.
        if (PrivacySettings.shouldShowPrivacy()) {
            return
        }
        ALog.b("splash_presenter", "init actions")

        SplashInitializer.initializer.init()
        startTimeout()
    }

    private fun startTimeout() {
        timeOutStamp = System.currentTimeMillis()
        ALog.d("Splash_Activity", "timeOutMilliSecondStamp:$timeOutStamp")
        DravovikApplication.sApplicationHandler.postDelayed(timeoutRunnable, 5000L)
    }

    private fun cancelTimeoutCallbacks() {
        timeOutStamp = 0
        DravovikApplication.sApplicationHandler.removeCallbacks(timeoutRunnable)
    }

    private fun loadAbInfo() {
        // Set before the network check, so even an offline failure blocks later loads by this
        // presenter.
        abLoading = true
        ALog.d("Splash_Activity", "loadABInfoForLanding")

        if (!NetworkUtils.isNetworkAvailable(context)) {
            onLoadFailed()
            return
        }

        // If the context yields no lifecycle owner, the elvis branch reports failure at once
        // instead of leaving the view waiting.
        context?.getLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            try {
                val resp: RespOfSplash? = fetchSplash()

                // A response that arrives 5000 ms or more after startTimeout is dropped, matching
                // the delay of timeoutRunnable.
                if (isTimedOut()) {
                    ALog.d("Splash_Activity", "check isTimeOut 回调超时后续流程不处理")
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    if (resp != null) {
                        cancelTimeoutCallbacks()
                        mvpView?.onSplashLoadSuccess(resp.data)
                    } else {
                        onLoadErrorSuspend()
                    }
                }
            } catch (t: Throwable) {
                onLoadErrorSuspend()
            }
        } ?: onLoadFailed()
    }

    private fun isTimedOut(): Boolean {
        val now = System.currentTimeMillis()
        ALog.d("Splash_Activity", "nowTimeStamp:$now， time:${now - timeOutStamp}ms")
        // Example: with a start of 10000, a check at 14999 returns false and a check at 15000
        // returns true.
        return timeOutStamp != 0L && now >= timeOutStamp + 5000L
    }

    /**
     * Any request error becomes null, so the caller treats it as a failed load.
     */
    private suspend fun fetchSplash(): RespOfSplash? = try {
        ApiFactory.getEzClientApi().splash().await()
    } catch (e: Throwable) {
        null
    }

    private suspend fun onLoadErrorSuspend() {
        ALog.d("Splash_Activity", "intervalLoadDataErrorSuspend")
        withContext(Dispatchers.Main) {
            onLoadFailed()
        }
    }

    /**
     * The timeout is stopped first, so the view does not get a failure followed by a timeout.
     */
    private fun onLoadFailed() {
        ALog.d("Splash_Activity", "intervalLoadDataError")

        cancelTimeoutCallbacks()

        mvpView?.onSplashLoadFail()

        Analytics.report("splash_request", false)
    }

    @Suppress("unused")
    fun reportColdLaunch() {
        b_2.a(if (isFirstInstallColdLaunch()) 1 else 2, SplashActivity::class.java.simpleName, 20000L)
    }

    /**
     * Returns true only on the first call after the update version code changes, and stores the
     * new code then. A fresh install has 0 stored, which counts as a change unless the current
     * code is also 0.
     */
    private fun isFirstInstallColdLaunch(): Boolean {
        val lastLaunchVersionCode = appSettings.getInt("last_first_install_cold_launch_code", 0)
        return if (lastLaunchVersionCode != BaseApplication.getApp().updateVersionCode) {
            appSettings.put("last_first_install_cold_launch_code", BaseApplication.getApp().updateVersionCode)
            true
        } else false
    }

    fun navigateNext(needGoToLogin: Boolean) {
        // The auth flow opens only when login is not required, the session is valid and
        // verification is exactly false. A null module falls through to the main-tab branch.
        if (!needGoToLogin && getAccountModule()?.isSessionValid() == true && getAccountModule()?.isRealNameVerified() == false) {
            getAccountModule()?.startAuth(context, getAccountModule()?.getRefreshToken() ?: "", 0)
        } else {
            // The main tab is skipped if it already runs, but the splash activity is finished in
            // every case.
            if (!SplashNavigator.isMainActivityRunning()) {
                MainTabLauncher.launchStudyPlanTab(KYViewUtils.getActivity(context))
            }
        }
        KYViewUtils.getActivity(context).finish()
    }

    fun handleBackPressed(): Boolean {
        if (LandingSpCache.needContinue && isDialogLandingFragment()) {
            // Consume the back press while the dialog landing flow is still in progress
            return true
        }
        // A context that is not a FragmentActivity makes the back press count as not handled.
        return (context as? FragmentActivity)?.let {
            BackPressedHelper.dispatchBackPressedEvent(it.supportFragmentManager)
        } ?: false
    }

    override fun onDestroy() {
        // The runnables are posted on the application handler, which outlives this presenter, so
        // they are removed here.
        cancelTimeoutCallbacks()
        DravovikApplication.sApplicationHandler.removeCallbacks(retryRunnable)
        super.onDestroy()
    }

    fun getAccountModule(): IAccountModule? = accountModuleLazy.value

    companion object {
        @JvmField
        val appSettings: SPUtils = SPUtils.getInstance(DravovikApplication.getAppContext(), "app_setting")

        fun isFirstEnterApp() = appSettings.getBoolean("first_enter_app", true)
        fun isDialogLandingFragment() = appSettings.getBoolean("is_dialog_landing_fragment", false)
    }
}
