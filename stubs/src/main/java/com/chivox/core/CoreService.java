// Stand-in for the Chivox speech-evaluation SDK: the service that runs a session on an engine.
// It records the microphone to a file (MediaRecorder) from recordStart to recordStop and then
// hands back what was recorded: output.d holds a JSON object with the request (coreType, refText)
// and the recording (audioPath, duration in ms) and no score, since no scoring service stands
// behind this stand-in; output.e holds the recorded file. Result code 0 is a finished session.
package com.chivox.core;

import android.content.Context;
import android.media.MediaRecorder;

import com.chivox.cube.a.b_2;
import com.chivox.cube.output.d;
import com.chivox.cube.output.e;
import com.chivox.cube.util.a.a_2.a_3;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class CoreService {
    private static final CoreService INSTANCE = new CoreService();

    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    private b_2 param;
    private OnLaunchProcessListener listener;
    private Engine engine;

    public static CoreService getInstance() {
        return INSTANCE;
    }

    public synchronized void recordStart(Context context, Engine engine, b_2 param, OnLaunchProcessListener listener) {
        if (engine == null || engine.destroyed) {
            if (listener != null) listener.onError(-1, new a_3(-1, "no engine", "engine not created", "create the engine first"));
            return;
        }
        recordStop(this.engine);
        long sessionId = System.currentTimeMillis();
        if (listener != null) listener.onBeforeLaunch(sessionId);
        File dir = new File(context.getCacheDir(), "oral_record");
        dir.mkdirs();
        File out = new File(dir, sessionId + ".m4a");
        MediaRecorder rec = new MediaRecorder();
        try {
            rec.setAudioSource(MediaRecorder.AudioSource.MIC);
            rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            rec.setOutputFile(out.getAbsolutePath());
            rec.prepare();
            rec.start();
        } catch (Exception ex) {
            rec.release();
            if (listener != null) listener.onError(-2, new a_3(-2, String.valueOf(ex), "recorder failed", "check the microphone"));
            return;
        }
        recorder = rec;
        file = out;
        startedAt = System.currentTimeMillis();
        this.param = param;
        this.listener = listener;
        this.engine = engine;
        engine.running = true;
    }

    public synchronized void recordStop(Engine engine) {
        if (recorder == null || engine == null || engine != this.engine) {
            return;
        }
        MediaRecorder rec = recorder;
        recorder = null;
        engine.running = false;
        try {
            rec.stop();
        } catch (RuntimeException ignored) {
            // nothing was captured
        }
        rec.release();
        OnLaunchProcessListener l = listener;
        listener = null;
        if (l == null) return;
        JSONObject json = new JSONObject();
        try {
            if (param != null) {
                json.put("coreType", String.valueOf(param.b().e));
                json.put("refText", param.b().f);
            }
            json.put("audioPath", file.getAbsolutePath());
            json.put("duration", System.currentTimeMillis() - startedAt);
        } catch (JSONException ignored) {
            // keys and values are plain
        }
        d output = new d();
        output.a = json.toString();
        l.onAfterLaunch(0, output, new e(file));
    }
}
