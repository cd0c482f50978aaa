/*
 * Singleton that reads video playback switches from the JSON returned by getSettings, falling back
 * to fixed defaults when the settings object or a key is absent. Each getter is first offered to
 * PatchProxy and returns the patch's value when that result is supported.
 */
package com.renrazo.dravovik.courses.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.settings.BaseSettings

import org.json.JSONObject

object VideoPlaySettings : BaseSettings<IVideoPlaySettings>() {

    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * 是否启用复用surface texture
     */
    fun isReuseSurfaceTexture(): Boolean {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 37110)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        val settings: JSONObject? = getSettings()
        // Elvis binds tighter than >, so this is (value ?: 1) > 0: null settings or a missing key
        // give 1 and true, while a stored 0 or any negative number gives false.
        return settings?.optInt("video_reuse_surface_texture", 1) ?: 1 > 0
    }

    /**
     * 是否保持播放进度
     */
    fun isKeepPosition(): Boolean {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 37111)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        val settings: JSONObject? = getSettings()
        // The default of 0 keeps this false until the settings hold a positive value; a stored 2,
        // for example, gives true.
        return settings?.optInt("video_keep_position", 0) ?: 0 > 0
    }

    /**
     * 竖屏动画是否支持的总开关
     */
    fun isPortraitAnimationEnabled(): Boolean {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 37109)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        val settings: JSONObject? = getSettings()
        // Enabled by default like surface texture reuse; only a stored value of 0 or below turns
        // it off.
        return settings?.optInt("video_portrait_animation_enable", 1) ?: 1 > 0
    }

    /**
     * 进度回调的刷新间隔
     */
    fun getProgressUpdateInterval(): Int {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 37112)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Int
        }
        val settings: JSONObject? = getSettings()
        // Returned as stored with no range check, so 0 or a negative value reaches callers
        // unchanged; missing settings or key give 200.
        return settings?.optInt("video_progress_update_interval", 200) ?: 200
    }

    /**
     * Supplies the class object matching the IVideoPlaySettings type argument of BaseSettings.
     */
    override fun getSettingsClass(): Class<IVideoPlaySettings> {
        return IVideoPlaySettings::class.java
    }
}
