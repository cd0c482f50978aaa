/*
 * Base view model that measures how long a screen stays visible and can also collect impressions.
 * startStayTimer stamps stayStartTime on resume or when the screen is shown. reportStayTime sends
 * the elapsed milliseconds under getEventName on stop or when the screen is hidden, then clears
 * the stamp, where zero means no timer is running. Impressions run only when shouldTrackImpression
 * is overridden to return true: loadExtJson creates the tracker, resume and pause switch it on and
 * off, and stop saves its list to ImpressionManager2. Registering with ImpressionManager2
 * callbacks, and unregistering, is gated by isImpressionEnabled.
 */
package com.renrazo.base.arch

import android.os.Bundle
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.settings.AppTimeIntervalSettings
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.impression.ImpressionItem
import com.renrazo.impression.ImpressionManager2
import com.renrazo.impression.DravovikImpressionManager
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONException
import org.json.JSONObject

open class BaseImpressionStayTimeViewModel : BaseViewModel(), com.bytedance.article.common.impression.b_2, ImpressionManager2.ImpressionCallback {
    /**
     * Filled from the "gd_ext_json" bundle key. If the bundle lacks that key, getString sets it to
     * null.
     */
    var gdExtJson: String? = ""
    /**
     * Zero means no stay timer is running. Both startStayTimer and reportStayTime depend on this.
     */
    var stayStartTime: Long = 0

    /**
     * Set to false while the screen is hidden, so onResume does not restart the timer and onStop
     * does not report a second time.
     */
    var trackingEnabled = true
    var impressionTracker: DravovikImpressionManager? = null
    var impressionTarget: com.bytedance.article.common.impression.b_2? = null

    override fun loadExtJson(bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, patchRedirect, false, 24644).isSupported) {
            return
        }
        super.loadExtJson(bundle)
        bundle?.let {
            gdExtJson = bundle.getString("gd_ext_json")
        }
        // The tracker is only created here. If onResume or onPause run before loadExtJson, the
        // tracker is still null and the safe calls do nothing.
        if (shouldTrackImpression()) {
            initImpressionTracking()
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24646).isSupported) {
            return
        }
        super.onResume()
        // startStayTimer keeps an existing stamp, so resuming after being shown does not reset the
        // count.
        if (isStayTimeEnabled() && trackingEnabled) {
            startStayTimer()
        }
        if (shouldTrackImpression()) {
            impressionTracker?.resumeImpressions()
        }
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24651).isSupported) {
            return
        }
        super.onPause()
        if (shouldTrackImpression()) {
            impressionTracker?.pauseImpressions()
        }
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24643).isSupported) {
            return
        }
        super.onStop()
        if (isStayTimeEnabled() && trackingEnabled) {
            reportStayTime()
        }
        if (shouldTrackImpression()) {
            // Passes null to saveImpressions if the tracker was never created.
            ImpressionManager2.getInstance().saveImpressions(impressionTracker?.getImpressions())
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24649).isSupported) {
            return
        }
        super.onDestroy()
        // Mirrors the registration condition in initImpressionTracking.
        if (isImpressionEnabled()) {
            ImpressionManager2.getInstance().unregisterCallback(this)
        }
    }

    fun onVisibilityChanged(hidden: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(hidden), this, patchRedirect, false, 24645).isSupported) {
            return
        }
        // trackingEnabled is updated first, so that lifecycle callbacks arriving later see the new
        // visibility. Example: shown at 1000 ms and hidden at 4000 ms sends stay_time 3000 and
        // then clears the stamp.
        trackingEnabled = !hidden
        if (hidden) {
            reportStayTime()
            if (shouldTrackImpression()) {
                impressionTracker?.pauseImpressions()
            }
        } else {
            startStayTimer()
            if (shouldTrackImpression()) {
                impressionTracker?.resumeImpressions()
            }
        }
    }

    /**
     * Subclasses can add fields. reportStayTime puts stay_time into whatever object this returns.
     */
    open fun buildExtraJson(): JSONObject {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24650)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        return createJsonObject(gdExtJson)
    }

    /**
     * With the default null, reportStayTime sends nothing until a subclass supplies a name.
     */
    open fun getEventName(): String? {
        return null
    }

    open fun shouldTrackImpression() = false

    fun isStayTimeEnabled() = true

    fun isImpressionEnabled() = false

    fun reportStayTime() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24652).isSupported) {
            return
        }
        if (TextUtils.isEmpty(getEventName()) ||
                stayStartTime == 0L) {
            return
        }
        val stayTime = System.currentTimeMillis() - stayStartTime
        // A stay longer than maxStayTimeInterval is discarded. The stamp is cleared without
        // sending any event.
        if (stayTime > AppTimeIntervalSettings.maxStayTimeInterval) {
            stayStartTime = 0
            return
        }
        val jsonObject = buildExtraJson()
        try {
            jsonObject.put("stay_time", stayTime)
        } catch (e: JSONException) {
        }
        AppLogNewUtils.onEventV3(getEventName(), jsonObject)
        stayStartTime = 0
    }

    fun startStayTimer() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24647).isSupported) {
            return
        }
        if (stayStartTime == 0L) {
            stayStartTime = System.currentTimeMillis()
        }
    }

    fun initImpressionTracking() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 24648).isSupported) {
            return
        }
        // Each call replaces the tracker, so impressions held by an earlier tracker are dropped.
        impressionTracker = DravovikImpressionManager()
        impressionTarget = this
        if (isImpressionEnabled()) {
            ImpressionManager2.getInstance().registerCallback(this)
        }
    }

    override fun c(): JSONObject? {
        return null
    }

    override fun b(): String {
        return "__list__"
    }

    override fun a(): Int {
        return 102
    }

    /**
     * Both arguments are ignored. The result is the tracker's current list, or null before the
     * tracker exists.
     */
    override fun packImpressions(curRealTimeMillis: Long, force: Boolean): List<ImpressionItem>? {
        val result = PatchProxy.proxy(arrayOf<Any>(curRealTimeMillis, force), this, patchRedirect, false, 24653)
        if (result.isSupported) {
            return result.result as List<ImpressionItem>?
        }
        return if (impressionTracker == null) null else impressionTracker?.getImpressions()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
