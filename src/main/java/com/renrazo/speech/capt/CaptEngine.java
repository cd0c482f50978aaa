/*
 * Records 16 kHz mono 16-bit audio from the microphone, or reads it from a WAV file, and feeds it
 * to a native engine that returns a result for the current reference text. A live session uses two
 * threads: CaptRecordThread reads fixed-size chunks into a queue, and CaptProcessThread drains the
 * queue into feedAudio, then stops the engine and fetches the result. File recognition runs on its
 * own RecognizeThread. Every listener callback is posted to the main looper as a CaptEvent, so
 * callbacks run on the main thread. The native handle is created in the constructor, and release
 * destroys it at most once.
 */
package com.renrazo.speech.capt;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class CaptEngine {

    private static final int SAMPLE_RATE = 16000;
    /**
     * This is 128 ms of audio per read, which gives 16000 × 0.128 × 2 = 4096 bytes per chunk.
     */
    private static final float BUFFER_SIZE_IN_SECONDS = 0.128f;
    private static final int BYTES_PER_SAMPLE = 2;  // 2 bytes in 16bit format

    /**
     * This is also the initial capacity of the output stream that collects the file body.
     */
    public static final int GLOBAL_BUFFER_SIZE = 524288;  // read from local file for RecognizeThread
    private static final String TAG = "CaptEngine";

    private AudioRecord mRecorder;
    private CaptListener mListener = null;
    private CaptRecordThread mWorker = null;
    /**
     * All listener events go through this handler so they run on the main thread, and release
     * clears its queue.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Native engine handle; destroyEngineOnce is the only place that sets it back to zero.
     */
    private long mCaptHandler;
    private int mBufferSize = 0;
    private String mReferenceText;

    /**
     * True while a live session should keep recording; it is cleared by stop, by release, by the
     * end of the record loop and by the processing thread.
     */
    private final AtomicBoolean mRecognize = new AtomicBoolean(false);
    /**
     * Set by release and never cleared; threads check it to decide whether they free the recorder
     * and destroy the engine.
     */
    private final AtomicBoolean mRelease = new AtomicBoolean(false);
    private Thread mRecognizeWorker = null;
    private String mRecognizeFile = null;

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Carries one chunk and its valid byte count through the queue; a count of zero marks the end
     * of recording.
     */
    private static class WrapBuffer {
        WrapBuffer(byte[] buffer, int nread) {
            this.buffer = buffer;
            this.nread = nread;
        }

        final byte[] buffer;
        final int nread;
    }

    public CaptEngine() throws IOException {
        mBufferSize = Math.round(SAMPLE_RATE * BUFFER_SIZE_IN_SECONDS * BYTES_PER_SAMPLE);
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        // The recorder gets ten times this value, for example 40960 bytes when the platform
        // minimum is below 4096.
        bufferSize = Math.max(bufferSize, mBufferSize);

        Log.i(TAG, "Min buffer size " + bufferSize);
        mRecorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize * 10);

        // On failure the recorder is freed before throwing, so no native engine is created for an
        // unusable object.
        if (mRecorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
            mRecorder.release();
            throw new IOException(
                    "Failed to initialize recorder. Microphone might be already in use.");
        }
        mCaptHandler = createEngine();
    }

    /**
     * Returns the native initEngine result for the handle made in the constructor.
     */
    public Boolean init(CaptOptions options) {
        return initEngine(mCaptHandler, options);
    }

    /**
     * Pending events are dropped, and any event run later finds a null listener and does nothing.
     * The engine is destroyed here when no session is running, otherwise by a processing thread
     * that sees this flag.
     */
    public void release() {
        // The release flag is set before the session flag is cleared, so worker threads leaving
        // their loops already see release and free resources themselves.
        mRelease.set(true);
        mRecognize.set(false);

        mListener = null;
        mMainHandler.removeCallbacksAndMessages(null); // drop all pending events

        // Taking the engine lock orders these checks against the workers' own release checks, so
        // either this call or a finishing thread does the freeing.
        synchronized (this) {
            // The recorder is freed here only if the record thread has ended; a live record thread
            // frees it after calling stop().
            if (mWorker == null || !mWorker.isAlive()) {
                mRecorder.release();
            }
            // isRunning also covers the processing thread, which may still be using the handle.
            if (mWorker == null || !mWorker.isRunning()) {
                destroyEngineOnce();
            }
        }
    }

    /**
     * Synchronized, and it zeroes the handle, so calls from release and from the threads destroy
     * the native engine at most once.
     */
    private synchronized void destroyEngineOnce() {
        if (mCaptHandler != 0) {
            destroyEngine(mCaptHandler);
            mCaptHandler = 0;
        }
    }

    public void setListener(CaptListener listener) {
        mListener = listener;
    }

    public void setReferenceText(String referenceText) {
        mReferenceText = referenceText;
    }

    /**
     * Refuses to start while either thread of the previous session is alive, or while the flag is
     * already set.
     */
    public synchronized void start() {
        if (mWorker != null && mWorker.isRunning()) {
            Log.d(TAG, "Last Task not finishing!");
            return;
        }

        if (mRecognize.get()) {
            Log.d(TAG, "Already start!");
            return;
        }

        Log.i(TAG, "Start");

        mRecognize.set(true);
        mWorker = new CaptRecordThread();
        mWorker.start();
    }

    public synchronized void stop() {
        if (!mRecognize.get()) {
            Log.d(TAG, "Not start yet!");
            return;
        }

        Log.d(TAG, "Stop");
        // the worker threads notice the cleared flag and finish on their own
        mRecognize.set(false);
    }

    /**
     * A repeat request for the same path is ignored while its thread is alive; any other path
     * starts a new thread.
     */
    public void startRecognizeFile(final String filePath) {
        if (TextUtils.equals(filePath, mRecognizeFile)
                && mRecognizeWorker != null
                && mRecognizeWorker.isAlive()) {
            return;
        }

        Log.i(TAG, "startRecognizeFile");
        mRecognizeFile = filePath;
        mRecognizeWorker = new RecognizeThread(filePath);
        mRecognizeWorker.start();
    }

    public void stopRecognizeFile() {
        // Interrupts the file thread and waits for it to end; that thread checks for interruption
        // only between file reads.
        safelyStopThread(mRecognizeWorker);
        Log.i(TAG, "stopRecognizeFile");
        mRecognizeFile = null;
    }

    /**
     * Producer of a live session: it runs the recorder loop and starts the processing thread that
     * consumes its queue.
     */
    private final class CaptRecordThread extends Thread {
        final LinkedBlockingQueue<WrapBuffer> bufferQueue = new LinkedBlockingQueue<>();
        final CaptProcessThread processThread = new CaptProcessThread(bufferQueue);

        @Override
        public void run() {
            mRecorder.startRecording();
            processThread.start();
            // StateEvent(0) maps to onCaptStart.
            mMainHandler.post(new StateEvent(0));

            int nread;
            byte[] buffer = new byte[mBufferSize];
            // The loop ends on stop, on a negative read code, or on any exception thrown while
            // reading.
            do {
                try {
                    nread = mRecorder.read(buffer, 0, buffer.length);
                    Log.d(TAG, "read " + nread + ", time: " + System.currentTimeMillis());
                    if (nread > 0) {
                        // Each chunk is copied because buffer is reused for the next read; nread
                        // can be smaller than the copy.
                        WrapBuffer cpBuffer = new WrapBuffer(Arrays.copyOf(buffer, buffer.length), nread);
                        bufferQueue.add(cpBuffer);
                    } else if (nread < 0) {
                        // A negative code is reported, and the while condition then ends the loop.
                        mMainHandler.post(new ErrorEvent(-1, "recorder read code " + nread));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    break;
                }
            } while (mRecognize.get() && nread >= 0);

            // Clearing the flag here also ends the session when the loop exited because of an
            // error.
            mRecognize.set(false);
            // An empty entry wakes the processing thread once recording has ended.
            bufferQueue.add(new WrapBuffer(new byte[0], 0));
            // After stopping, the recorder is freed only if release ran meanwhile; otherwise it
            // stays for the next start.
            mRecorder.stop();
            synchronized (CaptEngine.this) {
                if (mRelease.get()) {
                    mRecorder.release();
                }
            }
        }

        /**
         * A session counts as running until both threads end, which start and release rely on.
         */
        public boolean isRunning() {
            return isAlive() || processThread.isAlive();
        }
    }

    /**
     * Consumer of a live session: it starts the native engine, feeds queued chunks, then stops the
     * engine, posts the result or an error, and marks the session finished.
     */
    private class CaptProcessThread extends Thread {
        private final LinkedBlockingQueue<WrapBuffer> bufferQueue;

        public CaptProcessThread(LinkedBlockingQueue<WrapBuffer> queue) {
            this.bufferQueue = queue;
        }

        @Override
        public void run() {
            long total = 0;
            long feedMs = 0;
            // startEngine runs on this thread, so feeding can't begin before the engine has the
            // reference text.
            startEngine(mCaptHandler, mReferenceText);
            do {
                try {
                    // take blocks until the record thread adds a chunk or its empty end marker.
                    WrapBuffer buffer = bufferQueue.take();
                    // The end marker is skipped, and the loop condition then decides whether to
                    // exit.
                    if (buffer.nread <= 0) {
                        continue;
                    }
                    total += buffer.nread;
                    long nowTime = System.currentTimeMillis();
                    boolean feedRet = feedAudio(mCaptHandler, buffer.buffer, buffer.nread);
                    feedMs += System.currentTimeMillis() - nowTime;
                    Log.e(TAG, "feedAudio ret = " + feedRet);
                    // A feed failure reports an error and exits without draining the queue; the
                    // result step below still runs.
                    if (!feedRet) {
                        notifyError();
                        break;
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }

            } while ((mRecognize.get() || bufferQueue.size() > 0) && !mRelease.get());
            {
                // After release, the native engine is only destroyed; no result or stop event is
                // posted.
                if (!mRelease.get()) {
                    if (total > 0) {
                        // At 16 kHz and 16 bits that is 32 bytes per millisecond, so 64000 bytes
                        // gives a count of 2000 ms; RTF is feed time divided by audio time.
                        long count = total / (BYTES_PER_SAMPLE * SAMPLE_RATE / 1000);
                        if (count > 0) {
                            Log.d(TAG, String.format("Duration %dms, Latency %dms, RTF %.3f",
                                    count, feedMs, 1.0 * feedMs / count));
                        }
                    }

                    mRecognize.set(false);
                    stopEngine(mCaptHandler);

                    String result = getCaptResult(mCaptHandler);

                    // An empty result is reported through notifyError.
                    if (!result.isEmpty()) {
                        mMainHandler.post(new ResultEvent(result));
                    } else {
                        notifyError();
                    }

                    // Joining the record thread before posting the stop event means the recorder
                    // has stopped by the time onCaptStop runs.
                    final CaptRecordThread worker;
                    synchronized (CaptEngine.this) {
                        worker = mWorker;
                    }
                    if (worker != null) {
                        try {
                            worker.join();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }

                    mMainHandler.post(new StateEvent(1));
                    synchronized (CaptEngine.this) {
                        // The identity check leaves mWorker alone if it no longer refers to this
                        // session's record thread.
                        if (mWorker == worker) {
                            mWorker = null;
                        }
                        // If release arrived while this thread was finishing, release left the
                        // recorder and engine for this thread to free.
                        if (mRelease.get()) {
                            mRecorder.release();
                            destroyEngineOnce();
                        }
                    }

                } else {
                    destroyEngineOnce();
                }
            }
        }

        /**
         * Uses the engine's own error message, or a fixed text when that message is empty.
         */
        private void notifyError() {
            String errorMsg = getErrorMessage(mCaptHandler);
            if (errorMsg.isEmpty()) {
                errorMsg = "Fail to feed audio";
            }

            Log.e(TAG, "feedAudio error, " + errorMsg);
            mMainHandler.post(new ErrorEvent(-1, errorMsg));
        }

    }

    /**
     * Reads a WAV file body into memory, feeds it in one feedAudio call, and posts start, result
     * or error, and stop events.
     */
    private final class RecognizeThread extends Thread {

        private String wavFile;

        public RecognizeThread(String wavFile) {
            this.wavFile = wavFile;
        }

        @Override
        public void run() {
            super.run();

            startEngine(mCaptHandler, mReferenceText);
            mMainHandler.post(new StateEvent(0));

            BufferedInputStream inputStream = null;
            ByteArrayOutputStream baps = null;
            try {
                baps = new ByteArrayOutputStream(GLOBAL_BUFFER_SIZE);
                inputStream = new BufferedInputStream(new FileInputStream(wavFile));
                // skip the WAV header
                inputStream.skip(44);

                byte[] buffer = new byte[GLOBAL_BUFFER_SIZE];
                // A negative first read means no data after the header and is reported as a file
                // error.
                int read = inputStream.read(buffer);
                if (read >= 0) {
                    // Interruption from stopRecognizeFile stops reading, but whatever was read is
                    // still fed.
                    while (!interrupted() && read > 0) {
                        baps.write(buffer, 0, read);
                        baps.flush();
                        read = inputStream.read(buffer);
                    }

                    byte[] data = baps.toByteArray();
                    // The whole file body is sent in a single call rather than in chunks.
                    boolean feedRet = feedAudio(mCaptHandler, data, data.length);
                    if (feedRet) {
                        String result = getCaptResult(mCaptHandler);
                        if (!result.isEmpty()) {
                            // Posted with this thread as its token, so removeCallbacksAndMessages
                            // below can drop it if it has not run yet.
                            mMainHandler.postAtTime(new ResultEvent(result), this,
                                    SystemClock.uptimeMillis());
                        }
                    } else {
                        String errorMsg = getErrorMessage(mCaptHandler);
                        if (errorMsg.isEmpty()) {
                            errorMsg = "Fail to feed audio";
                        }

                        mMainHandler.post(new ErrorEvent(-1, errorMsg));
                    }

                    stopEngine(mCaptHandler);

                } else {
                    //file error
                    mMainHandler.post(new ErrorEvent(-1, "recorder read code " + read));
                }

                // A pending early result is dropped, and the result is fetched again after
                // stopEngine and posted without a token.
                mMainHandler.removeCallbacksAndMessages(this);
                String result = getCaptResult(mCaptHandler);
                if (!result.isEmpty()) {
                    mMainHandler.post(new ResultEvent(result));
                }

                mMainHandler.post(new StateEvent(1));

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                stopEngine(mCaptHandler);
                mMainHandler.post(new ErrorEvent(-1, "Fail to open file"));
                mMainHandler.post(new StateEvent(1));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeStream(baps);
                closeStream(inputStream);
            }
        }
    }

    /**
     * mListener is read when the event runs on the main thread, not when it is posted, so events
     * that run after release see null.
     */
    private abstract class CaptEvent implements Runnable {
        public void run() {
            execute(mListener);
        }

        protected abstract void execute(CaptListener listener);
    }

    private class StateEvent extends CaptEvent {
        StateEvent(int state) {
            this.state = state;
        }

        @Override
        protected void execute(CaptListener listener) {
            if (listener == null) {
                return;
            }

            // State 0 means start; any other value means stop.
            if (state == 0) {
                listener.onCaptStart();
            } else {
                listener.onCaptStop();
            }
        }

        protected final int state;

    }

    private class ResultEvent extends CaptEvent {
        ResultEvent(String result) {
            this.result = result;
        }

        @Override
        protected void execute(CaptListener listener) {
            if (listener == null) {
                return;
            }

            // Passes mReferenceText as it is when the event runs.
            listener.onCaptResult(mReferenceText, result);
        }

        protected final String result;
    }

    private class ErrorEvent extends CaptEvent {
        ErrorEvent(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        protected void execute(CaptListener listener) {
            if (listener == null) {
                return;
            }

            listener.onCaptError(code, message);
        }

        protected final int code;
        protected final String message;
    }

    /**
     * Returns true only when a non-null stream closed without error.
     */
    private boolean closeStream(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
                return true;
            }
        } catch (IOException e) {
            // closing failed; report false below
        }

        return false;
    }

    /**
     * Restores the caller's interrupt status if the wait is interrupted.
     */
    private void safelyStopThread(Thread thread) {
        if (thread == null)
            return;

        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The returned handle is the engine argument of every other native method here;
     * destroyEngineOnce treats zero as no engine.
     */
    public native long createEngine();

    public native void destroyEngine(long engine);

    public native boolean initEngine(long engine, CaptOptions options);

    public native void startEngine(long engine, String referenceText);

    public native boolean feedAudio(long engine, byte[] data, int length);

    public native String getCaptResult(long engine);

    public native String getErrorMessage(long engine);

    public native void stopEngine(long engine);
}
