/*
 * Implements IHomeModule by forwarding each interface call to an app-level helper: app info
 * getters, MainActivity tab state, HomeFragment and the other tab fragments,
 * WechatFollowPopupHandler, StartupTask and SchemaHandler. Creating the module registers five
 * message handlers with WsChannelManager, and attachActivity later asks two of those handler
 * types, through their singletons, to show popups on the given activity. attachContext and
 * detachContext start and stop WordSearchNotificationService as a pair. isLoaded creates that
 * service's channel and may write a flag through a lazily kept SPUtils. Every method first passes
 * its arguments to PatchProxy, and a supported proxy result replaces the method body.
 */
package com.renrazo.dravovik.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.appContext
import com.renrazo.dravovik.AppInfo
import com.renrazo.dravovik.AppInitHelper
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.activity.ActivityFragment
import com.renrazo.dravovik.boottasks.BootTaskHelper
import com.renrazo.dravovik.boottasks.StartupTask
import com.renrazo.dravovik.course.CourseTabFragment
import com.renrazo.dravovik.home.HomeFragment
import com.renrazo.dravovik.home.WechatFollowPopupHandler
import com.renrazo.dravovik.main.MainActivity
import com.renrazo.dravovik.main.MainTabLauncher
import com.renrazo.dravovik.mine.MineFragment
import com.renrazo.dravovik.wschannelhandler.EvaluatePopupHandler
import com.renrazo.dravovik.wschannelhandler.LowPriceCouponMsgHandler
import com.renrazo.dravovik.wschannelhandler.MotivationPopupHandler
import com.renrazo.dravovik.wschannelhandler.PopUpListHandler
import com.renrazo.dravovik.wschannelhandler.PopUpTypeMsgHandler
import com.renrazo.frontier.WsChannelManager
import com.renrazo.modulemanager.modules.IHomeModule
import com.renrazo.xspace.utils.NotificationHelper

/**
 * The only mutable state is spUtils; the other fields are fixed strings.
 */
class AppInfoModule : IHomeModule {
    /**
     * Null until the first unpatched isLoaded call, which creates it once and reuses it
     * afterwards.
     */
    private var spUtils: SPUtils? = null

    /**
     * Preference file name that isLoaded passes to SPUtils.getInstance.
     */
    private val spName = "user_upgrade"

    private val userUpgradeKey = "is_user_upgrade"

    /**
     * The motivation popup handler (channel 6) that attachActivity asks for is registered when the
     * module is created, as MineModule registers its channel handler; so is the pop-up type handler
     * (channel 4) that PopUpTypeMsgHandler.getInstance() and WsPopupHandler ask for, and the popup
     * list (channel 100) that the home takes its queued popups from (PopUpListHandler.instance),
     * the evaluation popup (channel 3) that the lesson page asks EvaluatePopupHandler.getInstance()
     * for, and the low-price coupon popup (channel 11) that attachActivity hands the activity to.
     */
    init {
        WsChannelManager.registerMessageHandler(6, MotivationPopupHandler())
        WsChannelManager.registerMessageHandler(4, PopUpTypeMsgHandler())
        WsChannelManager.registerMessageHandler(100, PopUpListHandler())
        WsChannelManager.registerMessageHandler(3, EvaluatePopupHandler())
        WsChannelManager.registerMessageHandler(11, LowPriceCouponMsgHandler())
    }

    override fun getCurrentTab(): Int {
        // Dispatch used by every method here: the arguments, or an empty array, go to
        // PatchProxy.proxy with this method's fixed number, and a supported result is returned in
        // place of the body.
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62388)

        return if (!result.isSupported) {
            // Without a patch, the tab getter returns the application's versionCode as is.
            DravovikApplication.getApp().versionCode
        } else {
            // The cast is unchecked, so a patch must return an Int; a null or other type makes the
            // cast throw.
            result.result as Int
        }
    }

    override fun isRefreshing(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62400)

        return if (!result.isSupported) {
            BootTaskHelper.isEnabled()
        } else {
            result.result as Boolean
        }
    }

    override fun attachActivity(activity: Activity) {
        if (!PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 62392).isSupported) {
            // The motivation popup is requested before the coupon popup; whether either appears is
            // decided inside each handler.
            MotivationPopupHandler.instance.showMotivationPopup(activity)
            LowPriceCouponMsgHandler.instance.showLowPricePopup(activity)
        }
    }

    override fun attachContext(context: Context?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 62389).isSupported) {
            // A null context is ignored without an error.
            if (context != null) {
                // The same explicit Intent is used by detachContext to stop the service, so the
                // two calls pair up.
                context.startService(Intent(context, WordSearchNotificationService::class.java))
            }
        }
    }

    override fun detachActivity(activity: Activity) {
        if (!PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 62379).isSupported) {
            // Nothing is torn down here; the activity is instead sent to the study plan tab
            // through MainTabLauncher.
            MainTabLauncher.launchStudyPlanTab(activity)
        }
    }

    override fun detachContext(context: Context?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 62401).isSupported) {
            // Null is ignored here too, matching attachContext.
            if (context != null) {
                context.stopService(
                    Intent(
                        context,
                        WordSearchNotificationService::class.java
                    )
                )
            }
        }
    }

    override fun getEntrance(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62402)

        // For the String getters a null or non-String patch result makes the as String cast throw.
        return if (!result.isSupported) {
            AppInitHelper.getWechatAppId()
        } else {
            result.result as String
        }
    }

    override fun getHomeTitle(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62373)

        return if (!result.isSupported) {
            AppInfo.getBuildChannel()
        } else {
            result.result as String
        }
    }

    override fun getHomeUrl(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62391)

        return if (!result.isSupported) {
            AppInfo.getPackageVersionName()
        } else {
            result.result as String
        }
    }

    override fun getPageName(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62393)

        return if (!result.isSupported) {
            AppInitHelper.getAppKey()
        } else {
            result.result as String
        }
    }

    override fun getScrollPosition(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62374)

        return if (!result.isSupported) {
            // Like the other getters, the value comes straight from the helper with no caching or
            // checks.
            AppInfo.getUpdateVersionCode()
        } else {
            result.result as Int
        }
    }

    override fun getSource(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62380)

        return if (!result.isSupported) {
            DravovikApplication.getApp().feedbackAppKey
        } else {
            result.result as String
        }
    }

    override fun getTabName(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62386)

        return if (!result.isSupported) {
            DravovikApplication.getApp().releaseBuild
        } else {
            result.result as String
        }
    }

    override fun getUnreadCount(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62382)

        return if (!result.isSupported) {
            AppInfo.getSsVersionCode()
        } else {
            result.result as Int
        }
    }

    override fun hideFragment(fragment: Fragment?, isShow: Boolean) {
        // Boolean arguments reach the proxy as a Byte, 1 for true and 0 for false, as in every
        // Boolean-taking method here.
        if (!PatchProxy.proxy(
                arrayOf<Any?>(fragment, (if (isShow) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                62384
            ).isSupported
        ) {
            // Only HomeFragment reacts, by taking isShow as its popup state; other fragments and
            // null do nothing.
            when (fragment) {
                is HomeFragment -> fragment.setPopupShown(isShow)

            }
        }

    }

    override fun isFragmentVisible(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62390)

        return if (!result.isSupported) {
            // Paired with setTabVisible below, which passes its flag to
            // MainActivity.setTabVisible.
            MainActivity.isTabVisible()
        } else {
            result.result as Boolean
        }
    }

    override fun isLoaded(): Boolean {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            62375
        )

        if (result.isSupported) {
            return result.result as Boolean
        } else {
            // Created on the first unpatched call and kept for later ones.
            if (spUtils == null) {
                spUtils = SPUtils.getInstance(appContext, spName)
            }

            // The channel is created on every unpatched call, before the version check and
            // whatever the result.
            WordSearchNotificationService.createChannel(appContext)

            // Builds from version code 60800 on, when notifications are not allowed
            return when {
                // Example: versionCode 60800 with notifications blocked writes is_update_user as
                // false and returns true; versionCode 60799, or notifications allowed, writes
                // nothing and returns false.
                DravovikApplication
                    .getApp().versionCode >= 60800 && !NotificationHelper.areNotificationsAllowed() -> {
                    spUtils?.put("is_update_user", false)

                    true
                }

                else -> {
                    false
                }
            }
        }
    }

    override fun isTabSelected(position: Int): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(position),
            this,
            changeQuickRedirect,
            false,
            62396
        )

        return if (!result.isSupported) {
            val wechatFollowPopupHandler = WechatFollowPopupHandler.getInstance()

            // If getInstance returns null, no popup is tried and the result is false; otherwise
            // the handler's answer for this position is returned.
            wechatFollowPopupHandler?.showPendingPopup(position) ?: false
        } else {
            result.result as Boolean
        }
    }

    override fun refresh() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 62395).isSupported) {
            // run() is called directly on a new task built with the application context, so it
            // starts on the calling thread rather than being scheduled here.
            StartupTask(appContext).run()
        }
    }

    override fun removeFragment(fragment: Fragment?, isShow: Boolean) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(fragment, (if (isShow) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                62381
            ).isSupported
        ) {
            // As in hideFragment, only HomeFragment reacts, here through its guide (bottom tips)
            // state instead of its popup state.
            when (fragment) {
                is HomeFragment -> fragment.setGuideShowing(isShow)

            }
        }

    }

    override fun setTabVisible(visible: Boolean) {
        // The if has no braces, so only the next statement is guarded by the proxy check.
        if (!PatchProxy.proxy(arrayOf<Any?>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 62378).isSupported)
            MainActivity.setTabVisible(visible)
    }

    override fun showFragment(fragment: Fragment?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(fragment), this, changeQuickRedirect, false, 62397).isSupported) {
            // Each of the four tab fragments updates its status bar.
            // Other types and null are left unchanged.
            when (fragment) {
                is HomeFragment -> fragment.updateStatusBar()

                is ActivityFragment -> fragment.refreshStatusBar()

                is CourseTabFragment -> fragment.updateStatusBar()

                is MineFragment -> fragment.updateStatusBar()

            }
        }

    }

    override fun showFragmentAnimated(fragment: Fragment?, isEnabled: Boolean) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(fragment, (if (isEnabled) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                62398
            ).isSupported
        ) {
            // isEnabled is handed to HomeFragment.setTabVisible; any other fragment or null is
            // ignored.
            if (fragment is HomeFragment) {
                fragment.setTabVisible(isEnabled)
            }
        }
    }

    override fun showFragmentWithTag(fragment: Fragment?, schema: String) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(fragment, schema),
                this,
                changeQuickRedirect,
                false,
                62377
            ).isSupported
        ) {
            // The schema is opened unless the fragment is a MineFragment and the schema contains
            // //brand_activity/introduce; e.g. a MineFragment with that path opens nothing, while
            // a null fragment with the same schema opens it.
            if (fragment !is MineFragment || !schema.contains("//brand_activity/introduce"))
                SchemaHandler.openSchema(appContext, schema)
        }
    }

    companion object {
        /**
         * Patch hook read by every PatchProxy.proxy call in this class; stays null unless
         * something assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
