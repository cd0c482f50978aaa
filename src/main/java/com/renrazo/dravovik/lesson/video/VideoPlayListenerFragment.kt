/*
 * Provides an abstract fragment base that also serves as a videoshop VideoPlayListener, giving
 * each playback callback a default body so subclasses override only the events they need. Most
 * callbacks only write an info line naming the event under the shared logTag. onError and
 * onVideoStatusException instead log at error level and send the same text to ErrorMonitor. The
 * two Boolean callbacks answer false. Subclasses record which video they follow through setVideoId
 * or setVideoKey, and matchesEntity compares a callback's entity against those stored values.
 */
package com.renrazo.dravovik.lesson.video

import android.text.TextUtils
import com.bytedance.article.common.monitor.ErrorMonitor
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.fragment.BaseFragment
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.api.VideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.VideoCommand
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.VideoEntity
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.EngineError

/**
 * Fragment中监听视频播放状态的基类
 */
abstract class VideoPlayListenerFragment<P : MvpPresenter<*>> : BaseFragment<P>(), VideoPlayListener {

    /**
     * Tag shared by every log line and error report in this class, so all listener output can be
     * filtered under one name.
     */
    private val logTag = "VideoPlayListener"
    /**
     * Starts empty rather than null; matchesEntity treats empty and null alike as no id set, so a
     * fresh fragment matches nothing by id.
     */
    private var videoId: String? = ""
    /**
     * Follows the same convention as videoId: empty or null means the key plays no part in
     * matching.
     */
    private var videoKey: String? = ""

    /**
     * 视频监听对应视频id需要设置
     * @param videoId
     */
    protected fun setVideoId(videoId: String?) {
        // Overwrites any earlier id; passing null or empty turns off id matching without affecting
        // the key.
        this.videoId = videoId
    }

    /**
     * 视频监听对应视频key需要设置
     * @param videoKey
     */
    protected fun setVideoKey(videoKey: String?) {
        // Overwrites any earlier key; null or empty turns off key matching while leaving id
        // matching as it was.
        this.videoKey = videoKey
    }

    /**
     * 判断回调的视频是否为当前监听的视频
     */
    protected fun matchesEntity(entity: VideoEntity): Boolean {
        // True if either stored identifier is set and equals the entity's matching field; && binds
        // tighter than ||, so each emptiness test pairs with its own comparison. Example: with
        // videoId "a1" and videoKey "", an entity whose videoId is "a1" gives true through the
        // first clause. With both fields empty the result is false for every entity, even one
        // whose own fields are empty. The default callbacks below do not consult it, so they log
        // for every entity received.
        return !TextUtils.isEmpty(videoId) && TextUtils.equals(videoId, entity.videoId)
                || !TextUtils.isEmpty(videoKey) && TextUtils.equals(videoKey, entity.videoKey)
    }

    /**
     * The default body logs only the event name; position and duration are not used, and the
     * entity is not checked with matchesEntity.
     */
    override fun onProgressUpdate(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, position: Int, duration: Int) {
        ALog.info(logTag, "onProgressUpdate")
    }

    override fun onVideoSizeChanged(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, width: Int, height: Int) {
        ALog.info(logTag, "onVideoSizeChanged")
    }

    override fun onEngineInitPlay(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onEngineInitPlay")
    }

    override fun onPrepare(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onPrepare")
    }

    override fun onPrepared(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onPrepared")
    }

    override fun onRenderStart(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onRenderStart")
    }

    override fun onVideoPlay(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onVideoPlay")
    }

    override fun onVideoPause(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onVideoPause")
    }

    override fun onPlaybackStateChanged(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, playbackState: Int) {
        ALog.info(logTag, "onPlaybackStateChanged")
    }

    override fun onLoadStateChanged(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, loadState: Int) {
        ALog.info(logTag, "onLoadStateChanged")
    }

    override fun onBufferStart(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onBufferStart")
    }

    override fun onBufferingUpdate(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, percent: Int) {
        ALog.info(logTag, "onBufferingUpdate")
    }

    override fun onBufferEnd(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onBufferEnd")
    }

    override fun onStreamChanged(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, streamType: Int) {
        ALog.info(logTag, "onStreamChanged")
    }

    override fun onVideoPreCompleted(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onVideoPreCompleted")
    }

    override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onVideoCompleted")
    }

    override fun onVideoPreRelease(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onVideoPreRelease")
    }

    override fun onVideoReleased(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onVideoReleased")
    }

    /**
     * Logs the error at error level and also passes it to ErrorMonitor, turning the EngineError
     * into text through string concatenation; an override that wants to keep this reporting must
     * call super.
     */
    override fun onError(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, error: EngineError) {
        ALog.error(logTag, "onError:" + error)
        ErrorMonitor.instance.report(logTag + ":onError" + error)
    }

    override fun onResolutionChanged(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, currentResolution: Resolution, fetchedModel: Boolean) {
        ALog.info(logTag, "onResolutionChanged")
    }

    override fun onFullScreen(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, isFullScreen: Boolean, layoutParamType: Int, orientation: Boolean, fetchedModel: Boolean) {
        ALog.info(logTag, "onFullScreen")
    }

    /**
     * Answers false for every command after logging; a subclass that needs a different answer must
     * override this method.
     */
    override fun onExecCommand(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, command: VideoCommand): Boolean {
        ALog.info(logTag, "onExecCommand")
        return false
    }

    /**
     * Follows the same error path as onError, appending the numeric exceptionStatus to both the
     * log line and the report.
     */
    override fun onVideoStatusException(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, exceptionStatus: Int) {
        ALog.error(logTag, "onVideoStatusException:" + exceptionStatus)
        ErrorMonitor.instance.report(logTag + ":onVideoStatusException:" + exceptionStatus)
    }

    override fun onVideoSeekStart(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, toMs: Long) {
        ALog.info(logTag, "onVideoSeekStart")
    }

    override fun onVideoSeekComplete(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, isCrossSeek: Boolean) {
        ALog.info(logTag, "onVideoSeekComplete")
    }

    override fun onVideoReplay(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onVideoReplay")
    }

    override fun onVideoRetry(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        ALog.info(logTag, "onVideoRetry")
    }

    /**
     * From here on the inquirer parameter is nullable, so overrides must check it before use; the
     * default bodies never touch it.
     */
    override fun onEnginePlayStart(videoStateInquirer: VideoStateInquirer?, entity: VideoEntity, playTimes: Int) {
        ALog.info(logTag, "onEnginePlayStart")
    }

    override fun onBufferCount(videoStateInquirer: VideoStateInquirer?, entity: VideoEntity, bufferCount: Int) {
        ALog.info(logTag, "onBufferCount")
    }

    override fun onFetchVideoModel(videoStateInquirer: VideoStateInquirer?, entity: VideoEntity, fetchedModel: Boolean) {
        ALog.info(logTag, "onFetchVideoModel")
    }

    override fun onPreFullScreen(videoStateInquirer: VideoStateInquirer?, entity: VideoEntity, videoContext: VideoContext?, isFullScreen: Boolean, layoutParamType: Int, orientation: Boolean, fetchedModel: Boolean) {
        ALog.info(logTag, "onPreFullScreen")
    }

    /**
     * Like onExecCommand, this default answers false for every request.
     */
    override fun onInterceptFullScreen(videoStateInquirer: VideoStateInquirer?, entity: VideoEntity, isFullScreen: Boolean, layoutParamType: Int, orientation: Boolean): Boolean {
        ALog.info(logTag, "onInterceptFullScreen")
        return false
    }

    /**
     * resolution may be null here; only the event name is logged.
     */
    override fun onVideoStreamBitrateChanged(videoStateInquirer: VideoStateInquirer?, entity: VideoEntity, resolution: Resolution?, bitrate: Int) {
        ALog.info(logTag, "onVideoStreamBitrateChanged")
    }

    override fun onPreVideoSeek(videoStateInquirer: VideoStateInquirer?, entity: VideoEntity, fromMs: Long) {
        ALog.info(logTag, "onPreVideoSeek")
    }

    override fun onRenderSeekComplete(videoStateInquirer: VideoStateInquirer?, entity: VideoEntity, isCrossSeek: Boolean) {
        ALog.info(logTag, "onRenderSeekComplete")
    }
}
