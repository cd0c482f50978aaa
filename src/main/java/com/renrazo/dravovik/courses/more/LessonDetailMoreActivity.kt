/*
 * Audio-capable lesson screen that reads a lesson id from its launch extras and uses it to tell
 * the shared AudioPlayerManager when this screen leaves or returns from the background. Back
 * presses go to the CommonPresenter first. onStop does not call the superclass itself but hands
 * off to LessonDetailMoreStopHook. In the shown code, the superclass onStop runs only inside
 * pauseAudioWhenBackgrounded.
 */
package com.renrazo.dravovik.courses.more

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.CommonPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioBaseActivity
import com.renrazo.dravovik.audio2.AudioPlayerManager

class LessonDetailMoreActivity : AudioBaseActivity<MvpPresenter<*>>() {

    /**
     * The presenter is always a CommonPresenter, and onBackPressed casts to that type, so changing
     * buildPresenter's return type would break that cast.
     */
    override fun createPresenter(context: Context): MvpPresenter<*> {
        return buildPresenter(context)
    }

    fun buildPresenter(context: Context): CommonPresenter {
        return CommonPresenter(context)
    }

    private var lessonId = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Falls back to an empty string when there is no intent, no extras or no lesson_id entry.
        lessonId = intent?.extras?.getString("lesson_id") ?: ""
    }

    override fun onBackPressed() {

        // Presenter 已处理返回事件时直接返回
        if ((presenter as CommonPresenter).handleBackPressed()) {
            return
        }
        // 否则走默认逻辑
        super.onBackPressed()
    }

    override fun onRestart() {

        super.onRestart()
        // Clears the background flag only when the player's current lesson matches this screen's
        // id.
        if (AudioPlayerManager.isCurrentLesson(lessonId)) {
            AudioPlayerManager.setInBackground(false)
        }
    }

    override fun onStop() {

        LessonDetailMoreStopHook.onStop(this)
    }

    /**
     * Android requires super.onStop to run during onStop, so this method must be reached from the
     * hook for the stop to complete.
     */
    fun pauseAudioWhenBackgrounded() {
        super.onStop()
        // A finishing activity is closing rather than going to the background, so the flag is left
        // unchanged.
        if (!isFinishing) {
            AudioPlayerManager.setInBackground(true)
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.e1
    }

    override fun getContentView(): View? {
        return findViewById(android.R.id.content)
    }

    // The floating mini player is not shown over the lesson's step pages.
    override var isInteractive: Boolean = false


}
