// Stand-in for the maker's speech-scoring engine. The real engine streams the microphone to the
// maker's scoring servers, which no run may reach. This one records the answer through Android's
// AudioRecord into "<capt_rec_path>/rec_<reqid>.wav", tells the listener when its recording starts
// (message 1002, "speech started", as the engine does) and, when the recording is stopped, answers
// the listener with the reply a test or a try has put in (putResult: the server's JSON reply,
// message 1204) or, with nothing put in, with error 1003 "speech scoring service unavailable".
// A recording with an open question (option capt_oee_question) is answered as that service does:
// the put reply as its reply text (1351), then as its audio (1360, "audio" {"uri"}).
// It computes no score itself.
package com.bytedance.speech.speechengine;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SpeechEngine {

    /** The engine's listener: message type, payload (UTF-8 JSON or text) and its length. */
    public interface a_2 {
        void a(int type, byte[] data, int len);
    }

    public static final int MSG_SPEECH_STARTED = 1002;
    public static final int MSG_RESULT = 1204;
    public static final int MSG_ERROR = 1003;
    public static final int MSG_OEE_TEXT = 1351;
    public static final int MSG_OEE_AUDIO = 1360;
    public static final int ERROR_NO_SERVICE = -10001;

    private static final int SAMPLE_RATE = 16000;
    private static final ArrayDeque<String> PUT_RESULTS = new ArrayDeque<>();
    private static long nextHandle = 1;

    private final Map<String, Object> options = new HashMap<>();
    private a_2 listener;
    private volatile boolean recording;
    private Thread recordThread;
    private ByteArrayOutputStream pcm;
    private String reqId = "";

    /** Puts the scoring server's reply for the next recording that is stopped. */
    public static synchronized void putResult(String json) {
        PUT_RESULTS.add(json);
    }

    public static synchronized void clearResults() {
        PUT_RESULTS.clear();
    }

    private static synchronized String takeResult() {
        return PUT_RESULTS.poll();
    }

    public synchronized long createEngine() {
        return nextHandle++;
    }

    public int initEngine(long handle) {
        return 0;
    }

    public void setOptionString(long handle, String key, String value) {
        options.put(key, value);
    }

    public void setOptionString(String key, String value) {
        options.put(key, value);
    }

    public void setOptionBoolean(long handle, String key, boolean value) {
        options.put(key, value);
    }

    public void setOptionInt(long handle, String key, int value) {
        options.put(key, value);
    }

    public void setListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * 1000 starts recording; 1100, 1101 and 1102 stop it and answer; 900 and 2001 stop it
     * without an answer.
     */
    public int sendDirective(long handle, int directive, String data) {
        switch (directive) {
            case 1000:
                return startRecording();
            case 1100:
            case 1101:
            case 1102:
                if (stopRecording()) {
                    answer();
                }
                return 0;
            case 900:
            case 2001:
                stopRecording();
                return 0;
            default:
                return 0;
        }
    }

    private int startRecording() {
        stopRecording();
        reqId = UUID.randomUUID().toString();
        pcm = new ByteArrayOutputStream();
        final AudioRecord record;
        try {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 3200));
            record.startRecording();
        } catch (Throwable t) {
            return -1;
        }
        recording = true;
        final ByteArrayOutputStream out = pcm;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[3200];
            try {
                while (recording) {
                    int n = record.read(buffer, 0, buffer.length);
                    if (n < 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    // 3200 bytes are 100 ms of 16 kHz 16-bit mono audio.
                    Thread.sleep(100);
                }
            } catch (InterruptedException ignored) {
            } finally {
                try {
                    record.stop();
                } catch (Throwable ignored) {
                }
                record.release();
            }
        }, "speech-record");
        recordThread.start();
        a_2 l = listener;
        if (l != null) {
            l.a(MSG_SPEECH_STARTED, new byte[0], 0);
        }
        return 0;
    }

    private boolean stopRecording() {
        if (!recording) {
            return false;
        }
        recording = false;
        try {
            recordThread.join(1000);
        } catch (InterruptedException ignored) {
        }
        writeWav();
        return true;
    }

    private void writeWav() {
        Object dir = options.get("capt_rec_path");
        if (!(dir instanceof String) || ((String) dir).isEmpty()) {
            return;
        }
        byte[] audio = pcm.toByteArray();
        File file = new File((String) dir, "rec_" + reqId + ".wav");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wavHeader(audio.length));
            out.write(audio);
        } catch (Exception ignored) {
        }
    }

    private static byte[] wavHeader(int dataLength) {
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, 36 + dataLength);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = 2;
        h[34] = 16;
        putAscii(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private void answer() {
        a_2 l = listener;
        if (l == null) {
            return;
        }
        String reply = takeResult();
        int type;
        String payload;
        try {
            if (reply != null) {
                JSONObject json = new JSONObject(reply);
                json.put("reqid", reqId);
                type = MSG_RESULT;
                payload = json.toString();
                if (options.containsKey("capt_oee_question")) {
                    byte[] text = payload.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    l.a(MSG_OEE_TEXT, text, text.length);
                    type = MSG_OEE_AUDIO;
                }
            } else {
                JSONObject json = new JSONObject();
                json.put("err_code", ERROR_NO_SERVICE);
                json.put("err_msg", "speech scoring service unavailable");
                json.put("reqid", reqId);
                type = MSG_ERROR;
                payload = json.toString();
            }
        } catch (Exception e) {
            type = MSG_ERROR;
            payload = "{}";
        }
        byte[] bytes = payload.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        l.a(type, bytes, bytes.length);
    }
}
