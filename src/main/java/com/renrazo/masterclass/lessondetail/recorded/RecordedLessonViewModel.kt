package com.renrazo.masterclass.lessondetail.recorded

import android.os.SystemClock
import com.renrazo.base.arch.ArchViewModel
import com.renrazo.base.arch.RequestLiveData
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetLessonDetail

/**
 * The recorded lesson page's model: the lesson (course_id, lesson_id of the page's extras) and its
 * detail; how much of the video the learner watched (play time at the playback speed, counted
 * while the video plays); and what the learner answered in the evaluation and leave dialogs.
 */
class RecordedLessonViewModel : ArchViewModel() {

    val lessonDetail = RequestLiveData<RespOfMasterClassGetLessonDetail>()

    var courseId: String = ""
        private set
    var lessonId: String = ""
        private set

    /** The playback speed (1 for normal); watched time counts video time at this speed. */
    var playbackSpeed: Float = 1f

    private var watchedMs = 0L
    private var playingSince = -1L

    var evaluationShown = false
        private set
    var leaveOptionsShown = false
        private set
    var evaluationIndex = -1
        private set
    var evaluationReason = ""
        private set
    var leaveOption: String? = null
        private set
    var noEvaluation = false
        private set

    /** Loads the lesson's detail; the page's loading view shows unless showLoading is false. */
    fun loadDetail(showLoading: Boolean = true) {
        if (courseId.isEmpty() && lessonId.isEmpty()) {
            requestLesson()
        }
        load(lessonDetail, ApiFactory.getEzClientApi().masterClassGetLessonDetail(courseId, lessonId), showLoading)
    }

    /** Takes the lesson to load from the extras (set anew when the page switches lessons in place). */
    fun requestLesson() {
        courseId = getExtraString("course_id")
        lessonId = getExtraString("lesson_id")
    }

    /** Starts the detail of the lesson afresh: nothing of the last lesson's dialogs holds. */
    fun requestDetail() {
        evaluationShown = false
        leaveOptionsShown = false
        noEvaluation = false
    }

    /** The video plays (again): watched time counts from now. */
    fun resume() {
        if (playingSince < 0) {
            playingSince = SystemClock.elapsedRealtime()
        }
    }

    /** The video stopped, paused or changes speed: the time since resume is added to the watched time. */
    fun reset() {
        if (playingSince >= 0) {
            watchedMs += ((SystemClock.elapsedRealtime() - playingSince) * playbackSpeed).toLong()
            playingSince = -1
        }
    }

    /** The evaluation is asked once per lesson, when the learner watched at least half the video. */
    fun canShowEvaluation(durationMs: Long): Boolean = !evaluationShown && watchedMs * 2 >= durationMs

    fun markEvaluationShown() {
        evaluationShown = true
    }

    fun onNoEvaluation() {
        noEvaluation = true
    }

    fun submitEvaluation(index: Int, reason: String) {
        evaluationIndex = index
        evaluationReason = reason
    }

    fun selectLeaveOption(option: String) {
        leaveOption = option
    }

    fun markLeaveOptionsShown() {
        leaveOptionsShown = true
    }

    fun clearState() {
        courseId = ""
        lessonId = ""
    }

    fun clearProgress() {
        watchedMs = 0L
        playingSince = -1L
    }

    fun clearOptions() {
        evaluationIndex = -1
        evaluationReason = ""
        leaveOption = null
    }
}
