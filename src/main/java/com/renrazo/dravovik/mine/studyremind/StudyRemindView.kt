package com.renrazo.dravovik.mine.studyremind

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.model.nano.MyStudyReminderResponse

/** The reminder page as its presenter drives it. */
interface StudyRemindView : MvpView {
    /** The reminders the user has, or a failed load. */
    fun onReminderLoaded(isSuccess: Boolean, result: MyStudyReminderResponse?)

    /** Whether the new reminder settings were saved. */
    fun onSaveResult(isSuccess: Boolean)
}
