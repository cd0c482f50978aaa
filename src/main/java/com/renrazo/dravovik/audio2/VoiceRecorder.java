/*
 * Wraps one MediaRecorder for voice notes: prepare(path) sets up an AAC microphone recording in an
 * MPEG-4 file, start begins it, and stop or reset ends it. state records the outcome as 0 for idle
 * or failed, 1 for prepared and 2 for recording, and each failure logs, sets 0 and returns false.
 */
package com.renrazo.dravovik.audio2;

import android.media.MediaRecorder;

import com.bytedance.im.core.internal.utils.IMLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 语音的录制调用
 */
public class VoiceRecorder {
    public MediaRecorder recorder;
    public static ChangeQuickRedirect patchRedirect;
    private final String logTag = "VoiceRecordManager ";
    /**
     * Written by every call: 1 only after prepare succeeds, 2 only after start succeeds, otherwise
     * 0.
     */
    public int state;

    public VoiceRecorder() {
        try {
            // If construction throws, recorder stays null and every method returns false.
            recorder = new MediaRecorder();
        } catch (Exception e) {
            IMLog.error(logTag, e);
        }
    }

    /**
     * 设置录制参数
     *
     * @return true： 设置成功，false：设置失败
     */
    public boolean prepare(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, patchRedirect, false, 63198);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (recorder != null) {
            try {
                // reset first so the same recorder can be prepared again after an earlier
                // recording or failure; the setters follow the order MediaRecorder requires.
                recorder.reset();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(path);
                recorder.prepare();
                state = 1;
                return true;
            } catch (Exception e) {
                IMLog.error(logTag, e);
            }
        } else {
            IMLog.warn("VoiceRecordManager reset:mMediaRecorder = null");
        }
        state = 0;
        return false;
    }

    /**
     * 开始录音
     *
     * @return true： 设置成功，false：设置失败
     */
    public boolean start() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63201);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (recorder != null) {
            try {
                // Valid only after a successful prepare; otherwise start throws and false is
                // returned.
                recorder.start();
                state = 2;
                return true;
            } catch (Exception e) {
                IMLog.error(logTag, e);
            }
        } else {
            IMLog.warn("VoiceRecordManager start:mMediaRecorder = null");
        }
        state = 0;
        return false;
    }

    /**
     * Ends the recording and closes its file (state 0).
     */
    public boolean stop() {
        if (recorder != null) {
            try {
                // stop throws when no valid audio was captured, for instance right after start;
                // the failure is logged and state still ends at 0.
                recorder.stop();
                state = 0;
                return true;
            } catch (Exception e) {
                IMLog.error(logTag, e);
            }
        }
        state = 0;
        return false;
    }

    /**
     * 取消本次录制
     */
    public boolean reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63199);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (recorder != null) {
            try {
                // Returns the recorder to its initial state without stopping, discarding the
                // setup; prepare must run again before start.
                recorder.reset();
                state = 0;
                return true;
            } catch (Exception e) {
                IMLog.error(logTag, e);
            }
        } else {
            IMLog.warn("VoiceRecordManager release:mMediaRecorder = null");
        }
        state = 0;
        return false;
    }
}
