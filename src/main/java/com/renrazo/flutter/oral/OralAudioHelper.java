/*
 * Sends a finished spoken-test result to the server. submitOralResult checks a debug flag or a
 * settings switch and that the recording file exists, then queues an UploadTask on ThreadExecutor.
 * Off the caller's thread, the task builds a ReqOfOralCommit. It holds the scores from
 * VoiceTestResponse, a JSON of reference text, phoneme and key point, the audio bytes when small
 * enough, and a length from extractDurationSeconds. The task then enqueues the oralCommit request
 * with OralCommitCallback.
 */
package com.renrazo.flutter.oral;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.io.FileUtils;
import com.bytedance.frameworks.core.thread.ThreadExecutor;
import com.bytedance.frameworks.core.thread.ThreadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.BaseApplication;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.dravovik.model.nano.ReqOfOralCommit;
import com.renrazo.oralengine.voicetest2.VoiceTestResponse;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class OralAudioHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final OralAudioHelper INSTANCE = new OralAudioHelper();

    private OralAudioHelper() {
    }

    /**
     * Captures the response and text pieces at submit time; run builds and sends one request from
     * them.
     */
    public static final class UploadTask extends ThreadTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        final boolean isAiLab;
        final String keyPoint;
        final String phoneme;
        final VoiceTestResponse response;

        UploadTask(VoiceTestResponse voiceTestResponse, String phoneme, String keyPoint, boolean isAiLab) {
            this.response = voiceTestResponse;
            this.phoneme = phoneme;
            this.keyPoint = keyPoint;
            this.isAiLab = isAiLab;
        }

        @Override
        public void run() {
            try {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29419);
                if (!proxy.isSupported) {
                    ReqOfOralCommit reqOfOralCommit = new ReqOfOralCommit();
                    String filePath = this.response.getFilePath();
                    byte[] audioBytes = FileUtils.readBytes(filePath);
                    File file = new File(filePath);
                    // Bytes are attached only when the read succeeded and the file is at most
                    // 2097152 bytes (2 MiB). A larger file still sends scores, URL and details,
                    // just without the audio bytes.
                    if (audioBytes != null && file.length() <= ((long) 2097152)) {
                        reqOfOralCommit.setAudioFile(audioBytes);
                    }
                    reqOfOralCommit.setFluencyScore(this.response.getFluency());
                    reqOfOralCommit.setAccuracyScore(this.response.getAccuracy());
                    reqOfOralCommit.setIntegrityScore(this.response.getIntegrity());
                    JSONObject sentenceJson = new JSONObject();
                    sentenceJson.put("ref_text", this.response.getRefText());
                    sentenceJson.put("phoneme", this.phoneme);
                    sentenceJson.put("key_point", this.keyPoint);
                    reqOfOralCommit.setSentenceText(sentenceJson.toString());
                    // The length is read from the audio URL, not the local file; any failure there
                    // gives 0.
                    reqOfOralCommit.setAudioDuration(OralAudioHelper.getDurationSeconds(OralAudioHelper.INSTANCE, this.response.getAudioUrl()));
                    reqOfOralCommit.setAudioUrl(this.response.getAudioUrl());
                    reqOfOralCommit.setOralDetail(this.response.getRawJsonText());
                    // Results from the ai_lab engine are sent as type 2 with the request id; all
                    // others as type 1 with no id.
                    reqOfOralCommit.setOralType(this.isAiLab ? 2 : 1);
                    if (this.isAiLab) {
                        reqOfOralCommit.setReqId(this.response.getRequestId());
                    }
                    ApiFactory.getEzClientApi().oralCommit(reqOfOralCommit).enqueue(new OralCommitCallback());
                }
            } catch (Throwable throwable) {
                // JSONObject.put declares JSONException, which run cannot declare; sneakyRethrow
                // passes any throwable on unchanged instead of wrapping it.
                throw sneakyRethrow(throwable);
            }
        }

        // Rethrows checked exceptions (such as JSONException) without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable is thrown as is; the return type
            // only lets callers write throw.
            throw (T) thrown;
        }
    }

    /**
     * Static entry used by UploadTask; it delegates to the private instance method unless the
     * proxy answers.
     */
    public static final int getDurationSeconds(OralAudioHelper oralAudioHelper, String audioUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oralAudioHelper, audioUrl}, null, changeQuickRedirect, true, 29421);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : oralAudioHelper.extractDurationSeconds(audioUrl);
    }

    private final int extractDurationSeconds(String audioUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{audioUrl}, this, changeQuickRedirect, false, 29420);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            Uri uri = Uri.parse(audioUrl);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource((Context) BaseApplication.getApp(), uri);
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                // The metadata value for key 9 is parsed as an integer and divided by 1000 with
                // truncation, e.g. "4500" gives 4; a missing value gives 0.
                return (extractMetadata != null ? Integer.parseInt(extractMetadata) : 0) / 1000;
            } finally {
                // release runs even when setDataSource or parsing throws.
                mediaMetadataRetriever.release();
            }
        } catch (Exception unused) {
            return 0;
        }
    }

    public final void submitOralResult(@NotNull VoiceTestResponse data, @NotNull String phoneme, @NotNull String keyPoint) {
        if (PatchProxy.proxy(new Object[]{data, phoneme, keyPoint}, this, changeQuickRedirect, false, 29422).isSupported) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(phoneme, "phoneme");
        Intrinsics.checkParameterIsNotNull(keyPoint, "keyPoint");
        // Uploads happen only in debug mode or when the settings switch is on; otherwise the call
        // does nothing.
        if (BaseApplication.getAppContext().isDebugMode() || OralCourseScoreSettings.INSTANCE.isLabResultUploadEnabled()) {
            String filePath = data.getFilePath();
            boolean isAiLab = Intrinsics.areEqual(data.getEngineName(), "ai_lab");
            // An empty path or a missing file skips the upload without any report.
            if (!StringUtils.isEmpty(filePath) && FileUtils.exists(filePath)) {
                ThreadExecutor.getInstance().submit(new UploadTask(data, phoneme, keyPoint, isAiLab));
            }
        }
    }
}
