package com.renrazo.modulemanager.modules

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.renrazo.annotation.base.IModule
import com.renrazo.base.event.LessonExerciseDoneEvent
import com.ss.android.messagebus.BusProvider

/**
 * Course playback and progress contract, reached through ModuleManager.getCoursesModule, which may
 * return null.
 */
interface ICoursesModule : IModule {

    fun getCourseData(courseId: String): Any?
    fun getCurrentCourseId(): String
    fun getCourseName(): String
    fun preloadCourses(item: List<Any?>)
    /**
     * Opens what the bundle describes (the implementation reads its vocabulary entity).
     */
    fun startCourse(context: Context, bundle: Bundle)
    /**
     * Builds a PendingIntent from media metadata, so the resulting intent depends on the metadata
     * passed in.
     */
    fun buildMediaIntent(context: Context, mediaMetadata: MediaMetadataCompat): PendingIntent
    fun loadWithCallback(req: Any, entity: Any, success: (() -> Unit)?)
    fun recordProgress(courseId: String, lessonId: Int, progress: String)
    fun getProgress(courseId: String, lessonId: String): Int
    fun updateDuration(mediaId: String, duration: Long)
    fun markLessonDone(courseId: String, lessonId: String, score: Int)
    fun saveNote(courseId: String?, courseName: String?, noteContent: String?)
    fun saveRecord(vocabularyId: String, userId: String, duration: Int)
    fun selectLesson(index: Long)
    fun openLesson(context: Context, courseId: String, lessonId: String, source: Int)
    fun isFeatureEnabled(featureKey: Int): Boolean
    fun isDownloaded(courseId: String): Boolean
    fun refreshCourses()
    fun removeCourse(courseId: String)
    fun deleteWithCallback(req: Any, entity: Any, success: (() -> Unit)?)
    fun clearCourses()
    fun favorVocabulary(vocabularyId: String, vocabularyTarget: String, successCallback: (() -> Unit)?)
    fun unFavorVocabulary(vocabularyId: String, successCallback: (() -> Unit)?)

    /**
     * A web page finished a lesson's exercises: the pages that show the lesson (they subscribe to
     * LessonExerciseDoneEvent) refresh it.
     */
    fun onLessonExerciseDone(lessonId: String, highestGrade: Int, resultSchema: String) {
        BusProvider.post(LessonExerciseDoneEvent(lessonId))
    }

    /**
     * The user asks to correct a word's entry (the dictionary page's VocabularyEvent): opens the
     * word tutor's report-error page for it.
     */
    fun openVocabularyCorrection(context: Context, vocabulary: String, vocabularyId: String, source: Int) {
        val bundle = Bundle()
        bundle.putInt("extra_report_entrance", source)
        bundle.putString("vocabulary", vocabulary)
        bundle.putString("vocabulary_id", vocabularyId)
        com.renrazo.base.SchemaHandler.openSchema(context, "//word_tutor/report_error", bundle)
    }
}
