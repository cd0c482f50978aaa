/*
 * Sends a voice-test result and its recording to the server from a background task.
 * uploadOralResult applies a settings gate and checks on the audio path, then hands an
 * OralCommitTask to a thread executor. The task measures the recording's duration with
 * parseDuration, reads the file bytes, fills a ReqOfOralCommit and enqueues it. Both the response
 * and any failure are ignored, so the caller gets no feedback.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.bytedance.common.utility.io.FileUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.BaseApplication
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.dravovik.model.nano.ReqOfOralCommit
import com.renrazo.dravovik.model.nano.RespOfOralCommit
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import java.io.File

object OralResultUploader {
    fun uploadOralResult(lessonId: String, sentenceId: String, sentenceText: String,
                         data: VoiceTestResponse, isSecondary: Boolean) {
        // In debug mode the upload goes ahead whatever the switch says. Outside debug mode the
        // commit switch must be enabled.
        if (!BaseApplication.getAppContext().isDebugMode() && !AppSwitchSettings.isOralRecognizeResultCommitEnable()) {
            return
        }
        // The task is queued only when both checks on data.audioUrl pass. Otherwise the result is
        // dropped without notice.
        if (!com.bytedance.common.utility.n.a(data.audioUrl) && FileUtils.c(data.audioUrl)) {
            com.bytedance.frameworks.core.thread.a_2.a().b(OralCommitTask(data, sentenceText, isSecondary, lessonId, sentenceId))
        }
    }

    /**
     * Reads the duration metadata in milliseconds and divides by 1000 using integer division, so
     * 2999 ms becomes 2 seconds. Any exception, including parseInt on a missing value, gives 0.
     */
    private fun parseDuration(sourcePath: String): Int {
        return try {
            val uri = Uri.parse(sourcePath)
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(BaseApplication.getApp(), uri)
                val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                Integer.parseInt(durationStr) / 1000
            } finally {
                mmr.release()
            }
        } catch (e: Exception) {
            0
        }
    }

    private class OralCommitTask(private val data: VoiceTestResponse, private val sentenceText: String,
                                 private val isSecondary: Boolean, private val lessonId: String,
                                 private val sentenceId: String) : com.bytedance.frameworks.core.thread.c() {
        override fun run() {
            val result = data
            val fluency = result.fluency
            val accuracy = result.accuracy
            val integrity = result.integrity
            val duration = parseDuration(result.audioUrl)
            val path = result.audioUrl
            val requestBody = ReqOfOralCommit()
            // The bytes are attached only when they were read and the file is at most 2 MiB
            // (2,097,152 bytes). A larger file is still committed, with its path and duration but
            // no audio bytes.
            val byteAry = FileUtils.b(result.audioUrl)
            val file = File(result.audioUrl)
            if (byteAry != null) {
                //忽略大数据
                if (file.length() <= 1024 * 1024 * 2) {
                    requestBody.audioFile = byteAry
                }
            }
            requestBody.fluencyScore = fluency
            requestBody.accuracyScore = accuracy
            requestBody.integrityScore = integrity
            requestBody.sentenceText = sentenceText
            requestBody.audioDuration = duration
            requestBody.audioUrl = path
            requestBody.oralDetail = result.rawJsonText
            // Secondary results are sent as type 2 and also carry the engine's requestId as reqId.
            // All other results are sent as type 1 with no reqId.
            requestBody.oralType = if (isSecondary) 2 else 1
            requestBody.lessonId = lessonId
            requestBody.sentenceId = sentenceId
            if (isSecondary) {
                requestBody.reqId = result.requestId
            }
            // Enqueued once with no retry, and the callback below leaves both outcomes empty.
            ApiFactory.getEzClientApi().oralCommit(requestBody).enqueue(OralCommitCallback())
        }

        private class OralCommitCallback : Callback<RespOfOralCommit> {
            override fun onFailure(call: Call<RespOfOralCommit>, t: Throwable) {
            }

            override fun onResponse(call: Call<RespOfOralCommit>,
                                    response: SsResponse<RespOfOralCommit>) {
            }
        }

    }
}
