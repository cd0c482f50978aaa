/*
 * Ends the splash video screen in one of two ways: handing control back to the hosting splash
 * controller, or opening the landing video dialogue and closing the activity. Both exits store
 * `first_enter_app` as false in the `app_setting` preferences. Only `completeSplash` also clears
 * `LandingSpCache.needContinue`. The controller is bound in `onCreate`, so `completeSplash` must
 * run after it to reach the controller. Each method returns early when `PatchProxy` reports a
 * redirected implementation.
 */
package com.renrazo.dravovik.splash.video

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.landing.LandingSpCache
import com.renrazo.dravovik.splash.SplashActivityController
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule

class SplashVideoPresenter(context: Context) : AbsMvpPresenter<AppFirstEnterVideoView>(context) {
    private var splashController: SplashActivityController? = null
    /**
     * Resolved from `ModuleManager` on first read only. `LazyThreadSafetyMode.NONE` means no
     * locking, so it must be read from one thread.
     */
    private val accountModuleLazy: Lazy<IAccountModule?> = lazy(LazyThreadSafetyMode.NONE) { ModuleManager.getAccountModule() }
    private val appSettings: SPUtils =
        SPUtils.getInstance(DravovikApplication.getAppContext(), "app_setting")

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(bundle: Bundle?, bundle2: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bundle, bundle2), this, changeQuickRedirect, false, 62711).isSupported) {
            return
        }
        super.onCreate(bundle, bundle2)
        (context as? SplashActivityController)?.let { this.splashController = it }
    }

    fun completeSplash(openTeenager: Boolean = false) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (openTeenager) 1 else 0).toByte()), this, changeQuickRedirect, false, 62712).isSupported) {
            return
        }
        splashController?.onSplashComplete(openTeenager)
        markNotFirstEnter()
        resetLandingState()
    }

    fun openLanding(bundle: Bundle? = null) {
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 62710).isSupported) {
            return
        }
        SchemaHandler.openSchema(context, "//landing/video_dialogue", bundle)
        markNotFirstEnter()
        // Finishes the activity behind the context, and only after the landing schema has been
        // launched.
        KYViewUtils.getActivity(context).finish()
    }

    private fun markNotFirstEnter() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 62714).isSupported) {
            return
        }
        appSettings.put("first_enter_app", false)
    }

    private fun resetLandingState() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 62715).isSupported) {
            return
        }
        LandingSpCache.needContinue = false
    }

    fun getAccountModule(): IAccountModule? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 62709)
        return if (result.isSupported) {
            result.result as IAccountModule?
        } else {
            accountModuleLazy.value
        }
    }
}
