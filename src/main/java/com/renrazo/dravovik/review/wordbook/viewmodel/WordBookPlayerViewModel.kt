/*
 * Drives looping audio playback of a list of word-book entries, exposes its state to the UI
 * through LiveData, and runs an optional sleep timer. playAll stores the list, marks the state
 * PLAYING, attaches playCallback and calls startPlayback, which posts the index and hands the
 * entry's converted audio structure to the PlaybackDelegate. Each error-free completion records
 * the entry in finishedWords and starts the next index. pause, resume, playNext and playPrevious
 * change state and attach or detach the callback around that same startPlayback path. stop also
 * drops the list and progress, and every method first asks PatchProxy, whose supported result
 * replaces the body.
 */
package com.renrazo.dravovik.review.wordbook.viewmodel

import android.app.Application
import android.media.AudioManager
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.common.utility.StringUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.review.wordbook.db.WordBookEntity
import com.renrazo.dravovik.review.wordbook.widget.WordBookTimingClosePopupWindow
import com.renrazo.network.error.ErrorMessageUtil
import com.renrazo.common.toast.ToastUtils
import com.ss.android.agilelogger.ALog
import android.content.Context

/**
 * Built on the application from BaseApplication rather than on a constructor argument, which is
 * why WordBookViewModelFactory can create it with no arguments.
 */
class WordBookPlayerViewModel : AndroidViewModel(BaseApplication.getApp() as Application) {
    /**
     * Holds android.media.session.PlaybackState constants; it starts at 0, which is STATE_NONE, so
     * isActive is false until playAll runs.
     */
    var playStateLiveData: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Index into playList of the current entry, with -1 before anything starts; it is written only
     * through postValue in startPlayback, so a new value appears once the posted task runs on the
     * main thread.
     */
    var playIndexLiveData: MutableLiveData<Int> = MutableLiveData(-1)

    var playList: List<WordBookEntity>? = null
    /**
     * Incremented on each error-free completion and reset to 0 by stop.
     */
    private var completedCount: Int = 0

    private val playCallback = object : PlaybackDelegate.PlayCallback {
        override fun onCompleted(callId: String?, error: String?) {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(callId, error),
                this,
                changeQuickRedirect,
                false,
                62122
            )
            if (patchProxyResult.isSupported) return

            // The cast relies on the LiveData always holding a value, which it does from its
            // initial -1.
            val index = playIndexLiveData.value as Int
            ALog.d(TAG, "play complete: $index")
            // A null or empty error counts as success.
            if (error.isNullOrEmpty()) {
                completedCount++
                if (index >= 0 && index < (playList?.size ?: 0)) {
                    finishedWords.add(playList?.get(index))
                }
                val nextIndex = index + 1
                // Wraps around: with 3 entries, finishing index 2 gives 3, which becomes 0, so the
                // list repeats until paused or stopped.
                val finalNextIndex = if (nextIndex >= (playList?.size ?: 0)) 0 else nextIndex
                startPlayback(finalNextIndex)
            } else {
                // On a delegate error the message is shown as a toast and playback pauses, and
                // pause acts only if the state is still PLAYING.
                ToastUtils.showToast(getApplication(), ErrorMessageUtil.getErrorMessage(Exception(), error))
                pause()
            }
        }

        override fun onPaused(callId: String?) {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(callId),
                this,
                changeQuickRedirect,
                false,
                62123
            )
            if (patchProxyResult.isSupported) return

            // Only reports the pause to observers; playStateLiveData is left unchanged here.
            pausedLiveData.postValue(true)
        }
    }

    private val playbackDelegate = PlaybackDelegate(getApplication(), TAG, true)
    val pausedLiveData = MutableLiveData(false)
    val timerLiveData = MutableLiveData(0)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * 0 means no timer, 1 a pending countdown and 2 an expired one, as set by startTimer and
     * timerRunnable and read by isTimerFinished.
     */
    private var timerMode = 0

    private val timerRunnable = object : Runnable {
        override fun run() {
            val patchProxyResult = PatchProxy.proxy(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                62124
            )
            if (patchProxyResult.isSupported) return
            
            // Marks expiry and posts 0 to timerLiveData; the runnable itself does not pause or
            // stop playback.
            timerMode = 2
            timerLiveData.postValue(0)
        }
    }

    fun isActive(): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            changeQuickRedirect,
            false,
            62128
        )

        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // Any state other than NONE or STOPPED counts as active, so a paused session is still
        // active, and so is a null value.
        return playStateLiveData.value != PlaybackState.STATE_NONE && playStateLiveData.value != PlaybackState.STATE_STOPPED
    }

    class WordBookViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        private val changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Ignores modelClass and returns a new WordBookPlayerViewModel cast to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(modelClass),
                this,
                changeQuickRedirect,
                false,
                62121
            )

            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as T
            }

            @Suppress("UNCHECKED_CAST")
            return WordBookPlayerViewModel() as T
        }
    }

    companion object {
        private const val TAG = "word_book_player_all"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * from is not checked here; startPlayback does nothing when it is outside the list, while the
     * state still becomes PLAYING.
     */
    fun playAll(from: Int, list: List<WordBookEntity>?) {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(from, list),
            this,
            changeQuickRedirect,
            false,
            62137
        )
        if (patchProxyResult.isSupported) return

        ALog.d(TAG, "play all, from: $from, count: ${list?.size ?: 0}")
        playList = list
        playStateLiveData.postValue(PlaybackState.STATE_PLAYING)
        playbackDelegate.setPlayCallback(playCallback)
        startPlayback(from)
    }

    fun resume() {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            changeQuickRedirect,
            false,
            62142
        )
        if (patchProxyResult.isSupported) return

        ALog.d(TAG, "resume all: ${playStateLiveData.value}")
        // Only a PAUSED session resumes, and it does so by calling startPlayback again for the
        // current index.
        if (playStateLiveData.value == PlaybackState.STATE_PAUSED) {
            playStateLiveData.postValue(PlaybackState.STATE_PLAYING)
            playbackDelegate.setPlayCallback(playCallback)
            startPlayback(playIndexLiveData.value as Int)
        }
    }

    fun pause() {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 62136
        )
        if (patchProxyResult.isSupported) return
        ALog.d(TAG, "pause all: ${playStateLiveData.value}")
        if (playStateLiveData.value == PlaybackState.STATE_PLAYING) {
            playStateLiveData.postValue(PlaybackState.STATE_PAUSED)
            // The callback is detached before stopping; resume, playAll, playNext and playPrevious
            // attach it again.
            playbackDelegate.clearPlayCallback()
            playbackDelegate.stop()
        }
    }

    fun stop() {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(),
            this,
            changeQuickRedirect,
            false,
            62141
        )
        if (patchProxyResult.isSupported) return

        ALog.d(TAG, "stop all: ${playStateLiveData.value}")
        // Posted unconditionally, unlike in pause, so stop acts from any state.
        playStateLiveData.postValue(PlaybackState.STATE_STOPPED)
        playbackDelegate.clearPlayCallback()
        playbackDelegate.stop()
        // With playList null, playNext and playPrevious return early until playAll supplies a new
        // list.
        playList = null
        completedCount = 0
        finishedWords.clear()
    }

    fun setSpeed(speed: Float) {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(speed), this, changeQuickRedirect, false, 62133
        )
        if (patchProxyResult.isSupported) return

        playbackDelegate.setSpeedValue(speed)
    }

    fun playPrevious() {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 62126
        )
        if (patchProxyResult.isSupported) return
        if (playList.isNullOrEmpty()) return

        // Stepping from a paused session switches it back to PLAYING and reattaches the callback.
        if (playStateLiveData.value != PlaybackState.STATE_PLAYING) {
            playStateLiveData.postValue(PlaybackState.STATE_PLAYING)
            playbackDelegate.setPlayCallback(playCallback)
        }
        var index = (playIndexLiveData.value as Int) - 1
        // Stepping back from index 0, or from -1, wraps to the last entry: with 4 entries, index 3
        // plays.
        if (index < 0) {
            index = (playList?.size ?: 0) - 1
        }
        ALog.d(TAG, "playPrevious: $index")
        startPlayback(index)
    }

    fun playNext() {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 62135
        )
        if (patchProxyResult.isSupported) return
        if (playList.isNullOrEmpty()) return
        if (playStateLiveData.value != PlaybackState.STATE_PLAYING) {
            playStateLiveData.postValue(PlaybackState.STATE_PLAYING)
            playbackDelegate.setPlayCallback(playCallback)
        }
        var index = (playIndexLiveData.value as Int) + 1
        // Moves forward with wrap-around: with 4 entries, index 3 becomes 0, and from -1 play
        // starts at 0.
        if (index >= (playList?.size ?: 0)) {
            index = 0
        }
        ALog.d(TAG, "playNext: $index")
        startPlayback(index)
    }

    private fun startPlayback(index: Int) {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(index),
            this,
            changeQuickRedirect,
            false,
            62138
        )
        if (patchProxyResult.isSupported) return
        // An index outside the list, which includes any index while playList is null, is ignored
        // without changing state.
        if (index < 0 || index >= (playList?.size ?: 0)) return
        playIndexLiveData.postValue(index)
        playList?.get(index)?.let {
            // The conversion may yield null; that value is passed on to playAudio as is.
            val quiz = Converter.toAudioStructEntity(it.audioStruct)
            // Audio focus is requested here only when the converted entry lacks an audioUrl or a
            // vid.
            if (StringUtils.isEmpty(quiz?.audioUrl) || StringUtils.isEmpty(quiz?.vid)) {
                requestAudioFocus()
            }
            playbackDelegate.playAudio(quiz, it.audioKey, 1)
        }
    }

    override fun onCleared() {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 62134
        )
        if (patchProxyResult.isSupported) return

        super.onCleared()
        // The pending timer is cancelled so timerRunnable no longer posts to this model; the
        // callback is then detached before the audio is stopped.
        handler.removeCallbacks(timerRunnable)
        playbackDelegate.clearPlayCallback()
        playbackDelegate.stop()
    }

    fun startTimer(mode: Int) {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(mode),
            this,
            changeQuickRedirect,
            false,
            62129
        )
        if (patchProxyResult.isSupported) return

        // Any earlier countdown is cancelled first, so only the latest mode's timer can fire.
        handler.removeCallbacks(timerRunnable)
        // A non-positive delay from getCloseDelayMillis means no timer, but the mode is still
        // posted to timerLiveData.
        val time = WordBookTimingClosePopupWindow.getCloseDelayMillis(mode)

        if (time > 0L) {
            timerMode = 1
            handler.postDelayed(timerRunnable, time)
        } else {
            timerMode = 0
        }

        timerLiveData.postValue(mode)
    }

    val isTimerFinished: Boolean
        get() = timerMode == 2

    fun clearTimer() {
        // Resets only the flag, so isTimerFinished reads false again.
        timerMode = 0
    }
    /**
     * Entries whose playback completed without error since the last stop; being a set, it keeps
     * repeats that compare equal only once, and its element type allows null.
     */
    var finishedWords: MutableSet<WordBookEntity?> = mutableSetOf()

    /**
     * 请求音频焦点
     */
    private fun requestAudioFocus() {
        val patchProxyResult = PatchProxy.proxy(
            emptyArray<Any>(), this, changeQuickRedirect, false, 62139
        )
        if (patchProxyResult.isSupported) return

        // If the service is not an AudioManager the request is skipped; the null listener means
        // focus changes are not reported back here.
        val audioManager = getAppContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audioManager?.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }
}
