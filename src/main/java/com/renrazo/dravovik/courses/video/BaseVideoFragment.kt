/*
 * Gives fragments a default body for every callback of h, with BaseFragment supplying the
 * presenter type P. Most handlers first pass their arguments to PatchProxy.proxy and, only when
 * the returned result is not supported, write the event name to ALog under logTag; three handlers
 * are empty and skip both steps. The error and status-exception handlers also report through
 * ExceptionMonitor, and the two Boolean handlers return false unless the proxy supplies a value.
 * Subclasses set filterVid or filterSource and call matchesFilter to pick out entities, and
 * onDestroyView clears the optional cache after the superclass has run.
 */
package com.renrazo.dravovik.courses.video

import android.text.TextUtils
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.common.BaseFragment
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.a.d
import com.ss.android.videoshop.api.h
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.utils.Error

import java.util.HashMap

abstract class BaseVideoFragment<P : MvpPresenter<*>> : BaseFragment<P>(), h {

    /**
     * Tag for every log line in this class and the prefix of both ExceptionMonitor messages; being
     * private, only this class can change it.
     */
    private var logTag: String = "VideoPlayListener"

    /**
     * An empty value turns off matching on this field; with both filters empty, matchesFilter
     * returns false for any entity unless the proxy supplies a result.
     */
    var filterVid: String = ""
    var filterSource: String = ""

    /**
     * Lets a patch answer first: when the proxy result is supported its value is cast to Boolean
     * and returned, so a patched result must be a Boolean; otherwise the call is logged and false
     * is returned.
     */
    override fun a(videoStateInquirer: o, entity: b_2, command: d): Boolean {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, command), this, patchRedirect, false, 37095)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        ALog.b(logTag, "onExecCommand")
        return false
    }

    override fun e(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37072)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onEngineInitPlay")
        }
    }

    /**
     * Width and height are boxed with Integer.valueOf because the proxy takes an array of objects;
     * this default only forwards them and never reads them.
     */
    override fun b(videoStateInquirer: o, entity: b_2, width: Int, height: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, Integer.valueOf(width), Integer.valueOf(height)), this, patchRedirect, false, 37088)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoSizeChanged")
        }
    }

    override fun a(videoStateInquirer: o?, entity: b_2, fromCache: Boolean) {
        // Booleans reach the proxy as the bytes 1 or 0, so fromCache = true is passed as 1; every
        // Boolean argument in this class is sent to the proxy the same way.
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, (if (fromCache) 1 else 0).toByte()), this, patchRedirect, false, 37096)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onFetchVideoModel")
        }
    }

    /**
     * Unlike the gated handlers, this one has no proxy call and no log line, and it accepts null
     * for the inquirer, the entity and extra.
     */
    override fun b(videoStateInquirer: o?, entity: b_2?, what: Int, extra: String?) {
    }

    /**
     * Logs at error level, then reports to ExceptionMonitor with a message of logTag, a colon,
     * onError and the error's string form written straight after it with no separator.
     */
    override fun a(videoStateInquirer: o, entity: b_2, error: Error) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, error), this, patchRedirect, false, 37084)
        if (!patchRedirect.isSupported) {
            ALog.e(logTag, "onError:" + error)
            ExceptionMonitor.ensureNotReachHere("$logTag:onError$error")
        }
    }

    /**
     * For code 3 the log line is onVideoStatusException:3 under the tag, and the monitor message
     * is VideoPlayListener:onVideoStatusException:3.
     */
    override fun g(videoStateInquirer: o, entity: b_2, code: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, Integer.valueOf(code)), this, patchRedirect, false, 37070)
        if (!patchRedirect.isSupported) {
            ALog.e(logTag, "onVideoStatusException:" + code)
            ExceptionMonitor.ensureNotReachHere("$logTag:onVideoStatusException:$code")
        }
    }

    /**
     * The code is boxed for the proxy but left out of the log line, unlike the status-exception
     * handler above.
     */
    override fun e(videoStateInquirer: o, entity: b_2, code: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, Integer.valueOf(code)), this, patchRedirect, false, 37098)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onPlaybackStateChanged")
        }
    }

    override fun i(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37087)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onPrepared")
        }
    }

    override fun b(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37094)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoPlay")
        }
    }

    override fun k(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37069)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoPause")
        }
    }

    /**
     * Empty like the other ungated handlers: no proxy call, no logging, and both parameters may be
     * null.
     */
    override fun f(videoStateInquirer: o?, entity: b_2?) {
    }

    override fun o(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37081)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoReplay")
        }
    }

    override fun p(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37066)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoRetry")
        }
    }

    /**
     * Pre-release and release arrive as separate callbacks; this class logs both and holds nothing
     * that either one frees.
     */
    override fun n(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37100)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoReleased")
        }
    }

    override fun m(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37093)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoPreRelease")
        }
    }

    /**
     * Takes a nullable inquirer, which goes into the proxy array as it is; the count is boxed and
     * otherwise ignored.
     */
    override fun a(videoStateInquirer: o?, entity: b_2, count: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, Integer.valueOf(count)), this, patchRedirect, false, 37102)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onBufferCount")
        }
    }

    /**
     * Logs onBufferStart, matched by name with c below, which logs onBufferEnd; neither keeps any
     * state between calls.
     */
    override fun d(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37091)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onBufferStart")
        }
    }

    override fun c(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37092)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onBufferEnd")
        }
    }

    override fun b(videoStateInquirer: o, entity: b_2, percent: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, Integer.valueOf(percent)), this, patchRedirect, false, 37104)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onBufferingUpdate")
        }
    }

    override fun j(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37101)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onRenderStart")
        }
    }

    override fun h(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37107)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onPrepare")
        }
    }

    /**
     * Third empty handler, with no proxy gate and both parameters nullable.
     */
    override fun g(videoStateInquirer: o?, entity: b_2?) {
    }

    override fun l(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37105)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoPreCompleted")
        }
    }

    /**
     * onVideoPreCompleted and onVideoCompleted are logged independently; neither touches the
     * filters or the cache.
     */
    override fun a(videoStateInquirer: o, entity: b_2) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity), this, patchRedirect, false, 37097)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoCompleted")
        }
    }

    /**
     * Overload that also receives the VideoContext; its seven arguments, with the three flags as
     * bytes, go to the proxy in declaration order.
     */
    override fun a(videoStateInquirer: o?, entity: b_2, videoContext: VideoContext?, isFullScreen: Boolean, orientation: Int, animated: Boolean, actionByUser: Boolean) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer,
                entity, videoContext, (if (isFullScreen) 1 else 0).toByte(), Integer.valueOf(orientation),
                (if (animated) 1 else 0).toByte(), (if (actionByUser) 1 else 0).toByte()), this, patchRedirect, false, 37074)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onPreFullScreen")
        }
    }

    /**
     * Same flags as the overload above but without a VideoContext; overloads are told apart by
     * parameter list, so an override must match the exact signature.
     */
    override fun a(videoStateInquirer: o, entity: b_2, isFullScreen: Boolean, orientation: Int, animated: Boolean, actionByUser: Boolean) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, (if (isFullScreen) 1 else 0).toByte(), Integer.valueOf(orientation), (if (animated) 1 else 0).toByte(), (if (actionByUser) 1 else 0).toByte()), this, patchRedirect, false, 37073)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onFullScreen")
        }
    }

    /**
     * Follows the same patch-first rule as the command handler: a supported proxy result is cast
     * to Boolean and returned, otherwise false after logging.
     */
    override fun a(videoStateInquirer: o?, entity: b_2, isFullScreen: Boolean, orientation: Int, animated: Boolean): Boolean {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, (if (isFullScreen) 1 else 0).toByte(), Integer.valueOf(orientation), (if (animated) 1 else 0).toByte()), this, patchRedirect, false, 37108)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        ALog.b(logTag, "onInterceptFullScreen")
        return false
    }

    /**
     * Position and duration are only forwarded to the proxy and logged by name, so showing
     * progress is left to overrides.
     */
    override fun a(videoStateInquirer: o, entity: b_2, position: Int, duration: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, Integer.valueOf(position), Integer.valueOf(duration)), this, patchRedirect, false, 37068)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onProgressUpdate")
        }
    }

    override fun a(videoStateInquirer: o, entity: b_2, resolution: Resolution, fromUser: Boolean) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, resolution, (if (fromUser) 1 else 0).toByte()), this, patchRedirect, false, 37085)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onResolutionChanged")
        }
    }

    /**
     * Two seek-complete handlers with a success flag exist: this one logs onVideoSeekComplete, the
     * b overload further down logs onRenderSeekComplete.
     */
    override fun c(videoStateInquirer: o, entity: b_2, success: Boolean) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, (if (success) 1 else 0).toByte()), this, patchRedirect, false, 37077)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoSeekComplete")
        }
    }

    override fun d(videoStateInquirer: o, entity: b_2, loadState: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, Integer.valueOf(loadState)), this, patchRedirect, false, 37086)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onLoadStateChanged")
        }
    }

    /**
     * The only handler here with no inquirer or entity; it receives just the nullable VideoInfo.
     */
    override fun a(videoInfo: VideoInfo?) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoInfo), this, patchRedirect, false, 37078)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onUpdateVideoSize")
        }
    }

    override fun a(videoStateInquirer: o?, entity: b_2, resolution: Resolution?, bitrate: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, resolution, Integer.valueOf(bitrate)), this, patchRedirect, false, 37067)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoStreamBitrateChanged")
        }
    }

    override fun a(videoStateInquirer: o?, entity: b_2?, quality: String?, autoMode: Boolean, fromUser: Boolean) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf(videoStateInquirer, entity, quality, (if (autoMode) 1 else 0).toByte(), (if (fromUser) 1 else 0).toByte()), this, patchRedirect, false, 37103)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onResolutionChangedByQuality")
        }
    }

    override fun f(videoStateInquirer: o, entity: b_2, currentPosition: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity, Integer.valueOf(currentPosition)), this, patchRedirect, false, 37090)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onStreamChanged")
        }
    }

    override fun a(videoStateInquirer: o?, entity: b_2?, vei: VideoEngineInfos?) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity, vei), this, patchRedirect, false, 37082)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoEngineInfos")
        }
    }

    override fun a(videoStateInquirer: o?, entity: b_2, currentPosition: Long) {
        // The Long position goes into the array through Kotlin's autoboxing, whereas Int values
        // elsewhere are boxed with Integer.valueOf; both end up as objects.
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity, currentPosition), this, patchRedirect, false, 37076)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onPreVideoSeek")
        }
    }

    override fun b(videoStateInquirer: o, entity: b_2, currentPosition: Long) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity, currentPosition), this, patchRedirect, false, 37083)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onVideoSeekStart")
        }
    }

    override fun b(videoStateInquirer: o?, entity: b_2, success: Boolean) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity, (if (success) 1 else 0).toByte()), this, patchRedirect, false, 37075)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onRenderSeekComplete")
        }
    }

    override fun c(videoStateInquirer: o?, entity: b_2, firstPlay: Int) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity, Integer.valueOf(firstPlay)), this, patchRedirect, false, 37079)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onEnginePlayStart")
        }
    }

    override fun a(videoStateInquirer: o?, entity: b_2?, method: Int, url: String?) {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(videoStateInquirer, entity, Integer.valueOf(method), url), this, patchRedirect, false, 37099)
        if (!patchRedirect.isSupported) {
            ALog.b(logTag, "onBarrageMaskCallback")
        }
    }

    // True when a set vid or a set source equals the entity's one
    fun matchesFilter(entity: b_2): Boolean {

        // Gated like the handlers. Without a patch, filterVid is tested first and a match there
        // returns true without looking at the source. Example: filterVid = "v1", filterSource = ""
        // and entity.b = "v1" gives true; with entity.b = "v2" the first test fails and the empty
        // source turns off the second, giving false.
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entity), this, patchRedirect, false, 37071)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        // TextUtils.isEmpty guards each test, so an empty filter never matches an entity whose
        // field is also empty.
        return (!TextUtils.isEmpty(filterVid) && TextUtils.equals(filterVid, entity.b)) || (!TextUtils.isEmpty(filterSource) && TextUtils.equals(filterSource, entity.o))
    }

    /**
     * Private and nullable, starting as null; clearCache only empties it when it is set.
     */
    private var cache: HashMap<*, *>? = null

    companion object {
        /**
         * One redirect shared by all instances of this class and its subclasses; it starts as
         * null.
         */
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Open, so a subclass override replaces this body and is the version onDestroyView calls; an
     * override that still wants the map emptied has to call super.
     */
    open fun clearCache() {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 37089)
        if (!patchRedirect.isSupported) {
            cache?.clear()
        }
    }

    /**
     * Runs super.onDestroyView before clearCache; when the proxy reports a supported result,
     * neither of them runs.
     */
    override fun onDestroyView() {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 37106)
        if (!patchRedirect.isSupported) {
            super.onDestroyView()
            clearCache()
        }
    }
}
