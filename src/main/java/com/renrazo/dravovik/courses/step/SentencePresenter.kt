package com.renrazo.dravovik.courses.step

import android.content.Context
import android.os.Bundle
import com.renrazo.base.arch.BaseArchView
import com.renrazo.base.arch.BasePresenterHost
import com.ss.android.messagebus.BusProvider

/**
 * The example-sentence step's presenter: the lesson it shows (lesson_id), the lesson's privilege
 * status (extra_lesson_privilege, 1 when absent), and the sentence list loaded for that lesson.
 */
class SentencePresenter(context: Context) :
        BasePresenterHost<BaseArchView, ExampleSentencePageList, Any>(context) {

    var lessonId = ""
    var lessonStatus = 1

    /** The lesson whose sentences the list asks for; empty until prepare. */
    var contentKey = ""

    /** Whether the step is off screen (the lesson page shows another step). */
    var hidden = false
        private set

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        lessonId = extras?.getString("lesson_id") ?: ""
        lessonStatus = extras?.getInt("extra_lesson_privilege", 1) ?: 1
    }

    override fun createPageList(): ExampleSentencePageList = ExampleSentencePageList()

    /** Points the list at this lesson's sentences. */
    fun prepare() {
        contentKey = lessonId
        pageList.initRequest("RespOfLessonExample", lessonId)
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    /** The step takes the events of the message bus while it lives. */
    fun registerEvents() {
        BusProvider.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }
}
