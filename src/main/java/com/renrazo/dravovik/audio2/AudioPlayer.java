/*
 * Plays one audio path at a time through a single MediaPlayer, running all player work in order on
 * a single-thread executor so callers never wait for prepare. play and startPlayback record the
 * path and queue a reset, prepare and start; stop queues a stop and reset; release queues reset,
 * release and clearing of the player, then shuts the executor down. The synchronized methods and
 * the inner synchronized block share the instance lock while swapping the executor field. A failed
 * prepare still reaches the completion listener on the main thread.
 */
package com.renrazo.dravovik.audio2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 音频播放器的实现类
public class AudioPlayer implements MediaPlayer.OnErrorListener {

    /**
     * Set on the caller's thread in startPlayback and read by the queued task in prepareAndStart.
     */
    private String dataSource;
    /**
     * Volatile because isPlaying reads it on the caller's thread while executor tasks reassign it;
     * null only after a release task has run.
     */
    public volatile MediaPlayer mediaPlayer;
    /**
     * One thread, so play, stop and release tasks run in the order they were submitted; null after
     * a release task shuts it down.
     */
    public ExecutorService executor;
    private Context context;
    public static ChangeQuickRedirect patchRedirect;

    public AudioPlayer(Context context) {
        this.context = context;
        executor = Executors.newSingleThreadExecutor();
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 开始播放
     *
     * @param inPath
     */
    public void play(String inPath, MediaPlayer.OnCompletionListener onCompletionListener) {
        // When PatchProxy reports the call as supported, the body is skipped; every method here
        // follows that pattern. forceReplay is true, so a new path replaces whatever is playing.
        if (!PatchProxy.proxy(new Object[]{inPath, onCompletionListener}, this, patchRedirect, false, 63194).isSupported) {
            startPlayback(inPath, onCompletionListener, true);
        }
    }

    /**
     * Ignores a null or empty path, and ignores the request while something plays if forceReplay
     * is false. Otherwise the work is queued and this returns at once, so an isPlaying right after
     * can still report the old state.
     */
    public synchronized void startPlayback(final String inPath, final MediaPlayer.OnCompletionListener onCompletionListener, boolean forceReplay) {
        if (!PatchProxy.proxy(new Object[]{inPath, onCompletionListener, new Byte(forceReplay ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 63192).isSupported) {
            if ((!isPlaying() || forceReplay) && !TextUtils.isEmpty(inPath)) {
                this.dataSource = inPath;
                // A missing or shut-down executor is replaced, so playing after release still
                // works.
                if (this.executor == null || this.executor.isShutdown() || this.executor.isTerminated()) {
                    this.executor = Executors.newSingleThreadExecutor();
                }
                this.executor.submit(new Runnable() {
                    public ChangeQuickRedirect patchRedirect;

                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63187).isSupported) {
                            try {
                                if (mediaPlayer != null) {
                                    // reset returns a used player to the idle state that
                                    // setDataSource requires.
                                    mediaPlayer.reset();
                                } else {
                                    mediaPlayer = new MediaPlayer();
                                }
                                prepareAndStart(onCompletionListener);
                                // Runs only after a successful prepare in prepareAndStart. Any
                                // exception, including one from start, is only printed.
                                mediaPlayer.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 结束播放
     */
    public synchronized void stop() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63195).isSupported) {
            // Nothing is queued once release has shut the executor down. The player state is
            // checked on the executor, after any play task queued before this call.
            if (this.executor != null && !this.executor.isShutdown()) {
                this.executor.submit(new Runnable() {
                    public ChangeQuickRedirect patchRedirect;

                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63188).isSupported) {
                            try {
                                // Returns early when the player is released or not playing, so a
                                // reset or never-started player is left alone.
                                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                                    return;
                                }
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Configures the reset player for one non-looping pass of dataSource on the music stream, then
     * prepares synchronously on the executor thread.
     */
    private void prepareAndStart(MediaPlayer.OnCompletionListener onCompletionListener) {
        if (!PatchProxy.proxy(new Object[]{onCompletionListener}, this, patchRedirect, false, 63196).isSupported) {
            try {
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                this.mediaPlayer.setDataSource(this.dataSource);
                this.mediaPlayer.setVolume(1.0f, 1.0f);
                this.mediaPlayer.setLooping(false);
                this.mediaPlayer.setOnCompletionListener(onCompletionListener);
                // onError returns false, so on a playback error the platform calls the completion
                // listener set just above.
                this.mediaPlayer.setOnErrorListener(this);
                this.mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                // Queues a release behind the current task and keeps the executor, so the next
                // play creates a new player.
                releaseResources(false);
                notifyCompletion(onCompletionListener);
                // Thrown so that start is not called on a player that never prepared.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The player is captured now, before the queued release nulls the field, so the listener gets
     * the failed player rather than null. A null listener gets nothing.
     */
    private void notifyCompletion(final MediaPlayer.OnCompletionListener onCompletionListener) {
        if (onCompletionListener != null) {
            final MediaPlayer player = this.mediaPlayer;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    onCompletionListener.onCompletion(player);
                }
            });
        }
    }

    /**
     * 释放MediaPlayer资源
     */
    public void release() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63197).isSupported) {
            // true also shuts the executor down after the release task.
            releaseResources(true);
        }
    }

    /**
     * Queues the release behind any pending play or stop task instead of releasing on the caller's
     * thread. A missing or shut-down executor is replaced first so the release still runs.
     */
    private synchronized void releaseResources(final boolean shutDownExecutor) {
        if (!PatchProxy.proxy(new Object[]{new Byte(shutDownExecutor ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 63191).isSupported) {
            if (this.executor == null || this.executor.isShutdown() || this.executor.isTerminated()) {
                this.executor = Executors.newSingleThreadExecutor();
            }
            // Captured so the task shuts down the executor it ran on, and clears the field only if
            // no newer executor replaced it meanwhile.
            final ExecutorService ownExecutor = this.executor;
            ownExecutor.submit(new Runnable() {
                public ChangeQuickRedirect patchRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63189).isSupported) {
                        try {
                            if (mediaPlayer != null) {
                                mediaPlayer.reset();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (shutDownExecutor) {
                            // shutdown still lets tasks already queued run. Later submissions need
                            // a new executor, which startPlayback and releaseResources create.
                            synchronized (AudioPlayer.this) {
                                ownExecutor.shutdown();
                                if (executor == ownExecutor) {
                                    executor = null;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    private boolean isPlaying() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63193);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        MediaPlayer player = this.mediaPlayer;
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            // A player being reset or released on the executor counts as not playing.
            return false;
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
