/*
 * Screen for extra lesson detail content that reads the lesson id from the launch extras and lets
 * its CommonPresenter handle back presses first. On stop and restart it tells the shared audio
 * manager whether playback is now in the background.
 */
package com.renrazo.dravovik.lesson.more

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.CommonPresenter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioBaseActivity as AudioPlaybackController
import com.renrazo.dravovik.audio2.AudioPlayerManager as AudioPlaybackManager

class LessonDetailMoreActivity : AudioPlaybackController<MvpPresenter<*>>() {

    private var lessonId = ""

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createLessonPresenter(context)
    }

    protected fun createLessonPresenter(context: Context): CommonPresenter {
        return CommonPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lessonId = intent?.extras?.getString("lesson_id") ?: ""
    }

    override fun getContentView(): View? {
        return findViewById(android.R.id.content)
    }

    override fun onBackPressed() {
        // The cast holds because createPresenter returns a CommonPresenter. If the presenter
        // handles the back press, the activity stays open.
        if ((presenter as CommonPresenter).handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onRestart() {
        super.onRestart()
        // Only the lesson now held by the manager is moved back to the foreground. If the extra
        // was missing, lessonId is empty.
        if (AudioPlaybackManager.isCurrentLesson(lessonId))
            AudioPlaybackManager.setInBackground(false)
    }

    override fun onStop() {
        super.onStop()
        // A stop caused by finishing does not mark playback as background.
        if (!isFinishing) {
            AudioPlaybackManager.setInBackground(true)
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.bz
    }

    override var isInteractive: Boolean = false
}
