package com.renrazo.modulemanager.modules

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.renrazo.annotation.base.IModule
import kotlin.jvm.functions.Function0

/**
 * Course playback and progress contract, reached through ModuleManager.getCoursesModule, which may
 * return null.
 */
interface ICoursesModule : IModule {

    fun getCourseData(courseId: String): Any?
    fun getCurrentCourseId(): String
    fun getCourseName(): String
    fun preloadCourses(courseIds: List<Any>)
    /**
     * Both arguments are nullable, so implementations must cope with a missing context or missing
     * params.
     */
    fun startCourse(context: Context?, params: Bundle?)
    /**
     * Builds a PendingIntent from media metadata, so the resulting intent depends on the metadata
     * passed in.
     */
    fun buildMediaIntent(context: Context, mediaMetadata: MediaMetadataCompat): PendingIntent
    fun loadWithCallback(courseId: Any, lessonId: Any, callback: Function0<Unit>)
    fun recordProgress(courseId: String, lessonId: Int, progress: String)
    fun getProgress(courseId: String, lessonId: String): Int
    fun updateDuration(courseId: String, lessonId: String, duration: Int)
    fun markLessonDone(courseId: String, lessonId: String, score: Int)
    fun saveNote(courseId: String, lessonId: String, note: String)
    fun saveRecord(courseId: String, record: Long)
    fun selectLesson(index: Long)
    fun openLesson(context: Context, courseId: String, lessonId: String, source: Int)
    fun isFeatureEnabled(featureKey: Int): Boolean
    fun isDownloaded(courseId: String): Boolean
    fun refreshCourses()
    fun removeCourse(courseId: String)
    fun deleteWithCallback(courseId: Any, lessonId: Any, callback: Function0<Unit>)
    fun clearCourses()
    fun favorVocabulary(vocabularyId: String, vocabularyTarget: String, successCallback: Function0<Unit>)
    fun unFavorVocabulary(vocabularyId: String, successCallback: Function0<Unit>)
}
