/*
 * Implements IResourceModule by routing each call to level or red dot helpers. Color and drawable
 * lookups go to LevelIconHelper. Count, summary, visibility and observation go to RedDotManager.
 * Per-id clear and check go to RedDotRepository.instance. Constructing the module registers a
 * RedDotRepository for channel 2 on WsChannelManager. Every method except the two screen getters
 * first lets PatchProxy answer.
 */
package com.renrazo.dravovik.mine

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.base.utils.BaseUtils
import com.renrazo.doraemon.utility.AppLauncher
import com.renrazo.frontier.WsChannelManager
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IResourceModule
import com.renrazo.xspace.utils.RedDotManager
import com.renrazo.xspace.utils.RedDotRepository

class MineModule : IResourceModule {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Registration sits in init, so it happens when the module is constructed, before any
        // other method can be called.
        WsChannelManager.registerMessageHandler(2, RedDotRepository())
    }

    override fun getScreenHeight(): Int {
        // Returns the drawable resource id level_icon_0 and has no proxy check.
        return R.drawable.level_icon_0
    }

    override fun getScreenWidth(): Int {
        // Returns the drawable resource id mine_resource_icon and has no proxy check.
        return R.drawable.mine_resource_icon
    }

    override fun isDarkMode(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            43643
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Checks run in order. The result is false until AppLauncher reports launched. It is then
        // true if the project model is enabled, with a null model counting as not enabled.
        // Otherwise it is true only when both the AppSwitchSettings switch and
        // BaseUtils.isAvailable() hold.
        return if (!AppLauncher.isLaunched()) {
            false
        } else if (ModuleManager.getProjectModel()?.isEnabled() ?: false) {
            true
        } else if (!AppSwitchSettings.isHuaweiPayEnabled() || !BaseUtils.isAvailable()) {
            false
        } else {
            true
        }
    }

    override fun getColorRes(i: Int): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(i),
            this,
            changeQuickRedirect,
            false,
            43645
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Delegates to getLevelValue, so 21030 gives 3 and an unknown code gives 0.
        return LevelIconHelper.getLevelValue(i)
    }

    override fun getDrawableRes(i: Int): Drawable? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(i),
            this,
            changeQuickRedirect,
            false,
            43639
        )
        if (result.isSupported) {
            return result.result as Drawable?
        }
        // Null for any code without an icon in LevelIconHelper.
        return LevelIconHelper.getLevelIcon(i)
    }

    override fun getThemeId(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            43638
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return RedDotManager.count
    }

    override fun getLocale(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            43646
        )
        if (result.isSupported) {
            return result.result as String
        }
        return RedDotManager.summary
    }

    override fun isLandscape(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            43640
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return RedDotManager.isAnyShowing()
    }

    override fun observeState(lifecycleOwner: LifecycleOwner, observer: Observer<Any>) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(lifecycleOwner, observer),
                this,
                changeQuickRedirect,
                false,
                43641
            ).isSupported
        ) {
            return
        }
        RedDotManager.observeAggregate(lifecycleOwner, observer)
    }

    override fun setStatusBarColor(i: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(i),
                this,
                changeQuickRedirect,
                false,
                43644
            ).isSupported
        ) {
            return
        }
        // A null repository instance, or no state for id i, leaves nothing to clear.
        val instance = RedDotRepository.instance
        val redDotState =
            if (instance == null) null else instance.getRedDotState(i)
        // Only a red dot that is showing is cleared, and it is passed an empty string.
        if (redDotState != null && redDotState.isShowing) {
            redDotState.clearRedDot("")
        }
    }

    override fun hasFeature(i: Int): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(i),
            this,
            changeQuickRedirect,
            false,
            43647
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        val instance = RedDotRepository.instance
        val redDotState =
            if (instance == null) null else instance.getRedDotState(i)
        // False when the repository or the state is missing; otherwise the state's hasRedDot()
        // decides.
        return redDotState != null && redDotState.hasRedDot()
    }
}
