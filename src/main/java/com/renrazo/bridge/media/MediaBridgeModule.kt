/*
 * Exposes media features to web pages as bridge methods: audio focus, saving a remote image to the
 * gallery, recording, uploading and playing voice clips, and reading or controlling lesson
 * playback. The permission-gated methods store the permission list and the granted and denied
 * callbacks in PermissionActivity's shared fields, then start that activity. Those fields must be
 * set before startActivity, and a later call overwrites them. Recording writes to one fixed file,
 * audio.mp4 in the external cache; stopRecord reports that path as localId, and uploadVoice
 * accepts only that path back.
 */
package com.renrazo.bridge.media

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.text.TextUtils
import android.webkit.WebView
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.d
import com.renrazo.base.arch.ActivityRouter
import com.renrazo.bridge.WebViewEventRegistry
import com.renrazo.bridge.gallery.GalleryImageSaver
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.entities.AudioItem
import com.renrazo.dravovik.entities.Converter
import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException

open class MediaBridgeModule {

    /**
     * Created lazily from the first activity that calls audio, then reused for every later call.
     */
    private var audioManager: AudioManager? = null
    private val tag = "MediaJsBridgeModule"
    /**
     * Put under the key "code" in the success payloads and event data of the recording, voice and
     * stopVoice methods.
     */
    val code = 1

    @BridgeMethod("media.audio")
    fun audio(@BridgeContext bridgeContext: d,
              @BridgeParam(a = "type") type: String) {

        // An empty type goes to ensureNotNull and returns without passing any result to the
        // context.
        if (TextUtils.isEmpty(type)) {
            ExceptionMonitor.ensureNotNull(type)
            return
        }

        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResult.a.a("Activity is null"))
            return
        }

        val activity = bridgeContext.d()
        activity?.let {
            // Only the first call fetches the system service; later calls keep that instance even
            // if they come from a different activity.
            if (audioManager == null) {
                audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            // Only "requestFocus" and "abandonFocus" change focus; any other non-empty type is
            // still logged and answered with "success". Focus is requested with a null listener,
            // so focus changes are not observed, and abandonAudioFocus(null) is called with that
            // same null listener.
            if (TextUtils.equals(type, "requestFocus")) {
                audioManager?.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            } else if (TextUtils.equals(type, "abandonFocus")) {
                audioManager?.abandonAudioFocus(null)
            }
            ALog.d(tag, "call : $type")
            bridgeContext.a(BridgeResult.a.a(JSONObject(), "success"))
        }

    }


    @BridgeMethod("media.saveImage")
    fun saveImage(@BridgeContext bridgeContext: d,
                  @BridgeParam(a = "url") url: String) {
        if (TextUtils.isEmpty(url)) {
            bridgeContext.a(BridgeResult.a.a("url is empty"))
            return
        }

        val activity = bridgeContext.d()
        if (activity != null) {
            // toInt keeps only the low 32 bits of the millisecond clock, so this index can be
            // negative; it is captured now, before the permission prompt, and reused when the
            // callback runs.
            val imgIndex = System.currentTimeMillis().toInt()
            // The permissions and both callbacks must be in place before the startActivity call
            // below, because PermissionActivity reads them from these shared fields.
            PermissionActivity.permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PermissionActivity.actionOnGranted = {
                ImageLoaderUtils.loadBitmap(
                        OLImageRequestBuilder(null)
                                .imageUrl(url)
                                .imageLoaderListener(object : ImageResultCallback {

                                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                                        bitmap?.let {
                                            // The image is saved only when the load produced a
                                            // bitmap; a null bitmap and a load failure both end
                                            // with "image download failed".
                                            GalleryImageSaver.save(bitmap, imgIndex, false)

                                            bridgeContext.a(BridgeResult.a.a(JSONObject(), "success"))

                                        } ?: run {
                                            bridgeContext.a(BridgeResult.a.a("image download failed"))
                                        }
                                    }

                                    override fun onLoadFailed(e: Throwable?) {
                                        bridgeContext.a(BridgeResult.a.a("image download failed"))
                                    }

                                }).build())
            }
            // On denial, field b of the result is set to NO_PRIVILEGE's value before it is passed
            // to the context.
            PermissionActivity.actionOnDenied = {
                val result = BridgeResult.a.a("permission denied")
                result.b = BridgeResult.CODE.NO_PRIVILEGE.value
                bridgeContext.a(result)
            }

            activity.startActivity(Intent(activity, PermissionActivity::class.java))
        } else {
            bridgeContext.a(BridgeResult.a.a("activity is empty"))
        }
    }

    @BridgeMethod("media.startRecord")
    fun startRecord(@BridgeContext bridgeContext: d) {
        var view: WebView? = null
        // Only this context type yields a WebView; for any other context, view stays null and the
        // record event below is skipped.
        if (bridgeContext is com.bytedance.sdk.bridge.js.spec.d) {
            view = bridgeContext.a()
        }
        val activity = bridgeContext.d()
        if (activity == null) {
            bridgeContext.a(BridgeResult.a.a("activity is empty"))
            return
        }
        // Recording needs both storage and microphone permission; the callbacks below replace any
        // left from an earlier saveImage or startRecord call.
        PermissionActivity.permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        PermissionActivity.actionOnGranted = {
            val path = activity.externalCacheDir?.path + "/audio.mp4"
            val startRecord = VoiceManager.startRecording(path)
            if (startRecord) {
                // The result goes to the context first. The event, carrying the fixed path as
                // localId, is then sent whether or not startRecording succeeded.
                val data = JSONObject()
                data.put("code", code)
                bridgeContext.a(BridgeResult.a.a(data, "success"))
            } else {
                bridgeContext.a(BridgeResult.a.a("error"))
            }

            //事件通知
            val data = JSONObject()
            data.put("code", code)
            data.put("localId",path)
            view?.let { VoiceManager.sendRecordEvent(it, data) }
        }
        PermissionActivity.actionOnDenied = {
            bridgeContext.a(BridgeResult.a.c("permission denied"))
        }
        activity.startActivity(Intent(activity, PermissionActivity::class.java))
    }

    @BridgeMethod("media.stopRecord")
    fun stopRecord(@BridgeContext bridgeContext: d) {
        val activity = bridgeContext.d()
        if (activity == null) {
            bridgeContext.a(BridgeResult.a.a("activity is empty"))
            return
        }

        // This is the same fixed path that startRecord wrote to, so the localId returned here is
        // the only value uploadVoice will accept.
        val path = activity.externalCacheDir?.path + "/audio.mp4"
        val success = VoiceManager.stopRecording()
        if (success) {
            val data = JSONObject()
            data.put("code", code)
            data.put("localId", path)
            bridgeContext.a(BridgeResult.a.a(data, "success"))
        } else {
            bridgeContext.a(BridgeResult.a.a("error"))
        }
    }

    @BridgeMethod("media.uploadVoice")
    fun uploadVoice(@BridgeContext bridgeContext: d,
                    @BridgeParam(a = "localId") localId: String) {
        // localId is checked in order: empty, then missing activity, then whether it resolves to
        // the recording file.
        if (TextUtils.isEmpty(localId)) {
            bridgeContext.a(BridgeResult.a.d("localId is empty"))
            return
        }
        val activity = bridgeContext.d()
        if (activity == null) {
            bridgeContext.a(BridgeResult.a.a("activity is empty"))
            return
        }
        if (!isRecordingFile(activity, localId)) {
            bridgeContext.a(BridgeResult.a.d("localId is invalid"))
            return
        }

        // Each call creates its own Job and scope; the launch runs on Main and is not tied to the
        // activity.
        val job = Job(null)
        CoroutineScope(Dispatchers.Main + job).launch {
            // The upload runs on the IO dispatcher, and its result is handled back on Main.
            val result = withContext(Dispatchers.IO) {
                VoiceManager.upload(localId)
            }
            withContext(Dispatchers.Main) {
                val data = JSONObject()
                val audioData = JSONObject()
                // A result with video yields, for example,
                // {"code":1,"audio":{"vid":…,"duration":…,"audio_url":…}}; a null result or
                // missing video gives "error".
                if (result?.video != null) {
                    data.put("code", code)
                    audioData.put("vid", result.video.vid)
                    audioData.put("duration", result.video.duration)
                    audioData.put("audio_url", result.video.audioUrl)
                    data.put("audio", audioData)
                    bridgeContext.a(BridgeResult.a.a(data, "success"))
                } else {
                    bridgeContext.a(BridgeResult.a.a("error"))
                }
            }
        }

    }

    /**
     * Both paths are canonicalized before comparing, so a localId such as "<cache>/x/../audio.mp4"
     * matches "<cache>/audio.mp4". An IOException while resolving either path counts as no match.
     */
    private fun isRecordingFile(context: Context, localId: String): Boolean {
        val recordPath = context.externalCacheDir?.path + "/audio.mp4"
        return try {
            File(localId).canonicalPath == File(recordPath).canonicalPath
        } catch (e: IOException) {
            false
        }
    }

    @BridgeMethod("media.playVoice")
    fun playVoice(@BridgeContext bridgeContext: d,
                  @BridgeParam(a = "audioUrl") audioUrl: String?) {
        // TextUtils.isEmpty is true for null, so the audioUrl!! further down cannot fail.
        if (TextUtils.isEmpty(audioUrl)) {
            bridgeContext.a(BridgeResult.a.d("audioUrl is empty"))
            return
        }

        if (bridgeContext is com.bytedance.sdk.bridge.js.spec.d) {
            val activity = bridgeContext.d()
            val view = bridgeContext.a()
            if (activity == null) {
                bridgeContext.a(BridgeResult.a.a("activity is empty"))
                return
            }

            // The result is passed to the context before the play event is sent.
            val playRes = VoiceManager.play(audioUrl!!)
            if (playRes) {
                val data = JSONObject()
                data.put("code", code)
                bridgeContext.a(BridgeResult.a.a(data, "success"))
            } else {
                bridgeContext.a(BridgeResult.a.a("error"))
            }

            //play事件
            view?.let {
                val data = JSONObject()
                data.put("code", code)
                data.put("audioUrl", audioUrl)
                VoiceManager.sendPlayEvent(view,data)
            }
        } else {
            // Contexts that do not supply a WebView are answered with "error" before any playback
            // is attempted.
            bridgeContext.a(BridgeResult.a.a("error"))
        }
    }


    @BridgeMethod("media.stopVoice")
    fun stopVoice(@BridgeContext bridgeContext: d) {
        val activity = bridgeContext.d()
        if (activity == null) {
            bridgeContext.a(BridgeResult.a.a("activity is empty"))
            return
        }

        val res = VoiceManager.stopPlaying()
        if (res) {
            val data = JSONObject()
            data.put("code", code)
            bridgeContext.a(BridgeResult.a.a(data, "success"))
        } else {
            bridgeContext.a(BridgeResult.a.a("error"))
        }
    }

    @BridgeMethod("media.onVoiceRecordEnd")
    fun onVoiceRecordEnd(@BridgeContext bridgeContext: d) {
        // The call only registers the WebView for this event name and passes no result to the
        // context; other context types are ignored.
        if (bridgeContext is com.bytedance.sdk.bridge.js.spec.d) {
            val view = bridgeContext.a()
            WebViewEventRegistry.instance.registerViewEvent(view, "media.onVoiceRecordEnd")
        }
    }

    @BridgeMethod("media.onVoicePlayEnd")
    fun onVoicePlayEnd(@BridgeContext bridgeContext: d) {
        if (bridgeContext is com.bytedance.sdk.bridge.js.spec.d) {
            val view = bridgeContext.a()
            WebViewEventRegistry.instance.registerViewEvent(view, "media.onVoicePlayEnd")
        }
    }

    @BridgeMethod("media.getCurrentLessonId")
    fun getCurrentLessonId(@BridgeContext bridgeContext: d) {
        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResult.a.a("Activity is null"))
            return
        }

        val id = AudioPlayerManager.currentLessonId()
        // status is 1 while AudioPlayerManager reports playing and 0 otherwise, including when
        // paused or stopped.
        val status = if (AudioPlayerManager.isPlaying()) {
            1
        } else {
            0
        }

        val data = JSONObject()
        data.put("lessonId", id)
        data.put("status", status)

        bridgeContext.a(BridgeResult.a.a(data, "success"))
    }

    @BridgeMethod("media.playLesson")
    fun playLesson(@BridgeContext bridgeContext: d, @BridgeParam("lessonCellList") lessonCellList: String) {
        // An empty list returns without passing any result to the context, unlike the other checks
        // in this method.
        if (TextUtils.isEmpty(lessonCellList)) return

        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResult.a.a("Activity is null"))
            return
        }

        val activity = bridgeContext.d()
        // The JSONArray constructor throws JSONException on malformed text, and that exception is
        // not caught here. Each element goes through optJSONObject, so a non-object element
        // reaches parseAudioItem as null.
        val cellListJson = JSONArray(lessonCellList)
        val cellList = ArrayList<AudioItem>()
        for (i in 0 until cellListJson.length()) {
            val audioItem = Converter.parseAudioItem(cellListJson.optJSONObject(i))
            cellList.add(audioItem)
        }
        if (cellList.isEmpty()) {
            bridgeContext.a(BridgeResult.a.a("lessonCellList is empty"))
            return
        }
        if (activity != null) {
            // The player opens at the first parsed item with the whole list as its queue; an empty
            // string is passed as the last argument.
            ActivityRouter.launchAudioPlayerActivity(activity, cellList, cellList[0], "")
            bridgeContext.a(BridgeResult.a.a(JSONObject(), "success"))
        }
    }

    @BridgeMethod("media.pauseLesson")
    fun pauseLesson(@BridgeContext bridgeContext: d, @BridgeParam("lessonId") lessonId: String) {
        // lessonId is only checked for emptiness and is not used otherwise; the pause below
        // applies to whatever AudioPlayerManager is currently playing.
        if (TextUtils.isEmpty(lessonId)) return

        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResult.a.a("Activity is null"))
            return
        }

        AudioPlayerManager.pause()
        bridgeContext.a(BridgeResult.a.a(JSONObject(), "success"))
    }

    @BridgeMethod("media.onPlayStatusChanged")
    fun onPlayStatusChanged(@BridgeContext bridgeContext: d) {
        if (bridgeContext is com.bytedance.sdk.bridge.js.spec.d) {
            val view = bridgeContext.a()
            WebViewEventRegistry.instance.registerViewEvent(view, "media.onPlayStatusChanged")
        }
    }

}
