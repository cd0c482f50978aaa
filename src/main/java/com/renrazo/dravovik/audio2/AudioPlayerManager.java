package com.renrazo.dravovik.audio2;

import android.content.Context;
import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 功能： 音频播放的管理类
// 包括： 播放、停止、释放等
public class AudioPlayerManager {

    /**
     * Stays null until init, so play, stop and release silently do nothing before init is called.
     */
    private AudioPlayer audioPlayer;
    public static ChangeQuickRedirect patchRedirect;

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 63183).isSupported) return;
        // Each call builds a new AudioPlayer and replaces any earlier one.
        audioPlayer = new AudioPlayer(context);
    }

    /**
     * 开始播放
     *
     * @param inPath
     */
    public void play(String inPath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (PatchProxy.proxy(new Object[]{inPath, onCompletionListener}, this, patchRedirect, false, 63186).isSupported) return;
        if (audioPlayer != null) {
            audioPlayer.play(inPath, onCompletionListener);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63184).isSupported) return;
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * 释放播放资源
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63185).isSupported) return;
        if (audioPlayer != null) {
            // Delegates to AudioPlayer.release, which frees the MediaPlayer and shuts down its
            // executor.
            audioPlayer.release();
        }
    }
}
