/*
 * Implements the courses module interface by forwarding each call to the course helpers: favorite
 * and unfavorite requests go to CommentCountDispatcher, and lesson, vocabulary and media records
 * go to DAOs from DynamicDataManager and the course databases. The class keeps no state of its
 * own, so the methods can be called in any order. preloadCourses is the only method that moves its
 * work onto a background task. The rest run on the caller's thread, and startCourse checks the
 * network and the account before it sends a favorite change.
 */
package com.renrazo.dravovik.courses

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LiveData
import bolts.Task
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.services.apm.api.EnsureManager
import com.renrazo.base.cache.LearnTimeEntity
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.toast
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.dynamic.CommentCountDispatcher
import com.renrazo.dravovik.courses.dynamic.DynamicDataManager
import com.renrazo.dravovik.courses.dynamic.LessonDynamicDatabase
import com.renrazo.dravovik.courses.dynamic.LessonDynamicEntity
import com.renrazo.dravovik.courses.dynamic.MediaPlayRecordEntity
import com.renrazo.dravovik.courses.dynamic.VocabularyDynamicEntity
import com.renrazo.dravovik.courses.statistics.LearnTimeDatabaseManager
import com.renrazo.dravovik.courses.statistics.StatisticsManager
import com.renrazo.dravovik.courses.statistics.StatisticsTracker
import com.renrazo.dravovik.courses.statistics.StudyRecordDatabase
import com.renrazo.dravovik.courses.step.StepTracker
import com.renrazo.dravovik.courses.step.WordDialog
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.model.nano.ReqOfMyWordAdd
import com.renrazo.dravovik.model.nano.ReqOfMyWordDelete
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.ICoursesModule
import com.ss.android.messagebus.BusProvider

class CoursesModuleImpl : ICoursesModule {

    /**
     * Builds an add request from the id and target and sends it with a new, empty VocabularyEntity
     * rather than a loaded one.
     */
    override fun favorVocabulary(vocabularyId: String, vocabularyTarget: String, successCallback: (() -> Unit)?) {
        with(ReqOfMyWordAdd()) {
            setVocabularyId(vocabularyId)
            setTarget(vocabularyTarget)
            CommentCountDispatcher.addFavorVocabulary(this, VocabularyEntity(), successCallback)
        }
    }

    /**
     * The delete request takes an array, so the single id is wrapped in a one-element array.
     */
    override fun unFavorVocabulary(vocabularyId: String, successCallback: (() -> Unit)?) {
        ReqOfMyWordDelete().apply {
            this.vocabularyId = arrayOf(vocabularyId)
            CommentCountDispatcher.deleteFavorVocabulary(this, VocabularyEntity(), successCallback)
        }
    }

    override fun getCurrentCourseId(): String {
        return ""
    }

    override fun getCourseName(): String {
        return ""
    }

    /**
     * Builds a notification intent that reopens the lesson screen for the playing media, sending
     * the media id as the lesson_id extra. FLAG_ACTIVITY_SINGLE_TOP reuses the screen when it is
     * already on top. Request code 100 with FLAG_CANCEL_CURRENT cancels any earlier intent of the
     * same kind, so only the newest lesson id is delivered.
     */
    override fun buildMediaIntent(context: Context, metadata: MediaMetadataCompat): PendingIntent {
        val description = metadata.description
        val intent = Intent(context, LessonDetailActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (description != null) this.putExtra("lesson_id", description.mediaId)
        }

        return PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    /**
     * Id -3 is always on. Any other id must equal the file module's version, for example id 5 with
     * version 5 gives true. A missing file module gives a null version, which never matches.
     */
    override fun isFeatureEnabled(id: Int): Boolean {
        if (id == -3) {
            return true
        }
        return id == ModuleManager.getFileModule()?.getVersion()
    }

    override fun refreshCourses() {
        StatisticsManager.refresh()
    }

    /**
     * Returns at once and does the work on a bolts background task. Only CellEntity items are
     * used. Each one loads the stored lesson record for the current user and expiry state, or
     * creates a new record when none is stored. Its favorStatus is then reset to 0, and all
     * records are inserted together in one batch after the loop.
     */
    override fun preloadCourses(item: List<Any?>) {
        Task.callInBackground {
            val result = ArrayList<LessonDynamicEntity>()

            item.forEach {
                if (it is CellEntity) {
                    // 获取课程id
                    val lessonId = it.audioItem?.lesson?.lessonId ?: ""

                    // 根据课程id获取课程数据
                    var lessonDynamic = DynamicDataManager.lessonDynamicDao().query(lessonId, ModuleManager.getAccountModule()?.getLoginUserId()
                            ?: "", ModuleManager.getAccountModule()?.isExpired() ?: false)
                    if (lessonDynamic == null) {
                        lessonDynamic = CommentCountDispatcher.createLessonDynamic(lessonId)
                    }

                    // This is skipped without error when the record has no state response or study
                    // state.
                    lessonDynamic.stateResponse?.studyState?.favorStatus = 0
                    result.add(lessonDynamic)
                }
            }

            DynamicDataManager.lessonDynamicDao().insert(result)
        }
    }

    override fun openLesson(context: Context, word: String, vocabularyId: String, position: Int) {
        val dialog = WordDialog(context)
        dialog.setData(vocabularyId, "", word, position)
        dialog.show()
    }

    override fun clearCourses() {
        StudyRecordDatabase.getInstance().clearAllTables()
    }

    /**
     * With no logged-in user the delete uses an empty user id.
     */
    override fun selectLesson(lessonId: Long) {
        LessonDynamicDatabase.getInstance().getOralTrainingDao().deleteRecords(ModuleManager.getAccountModule()?.getLoginUserId() ?: "", lessonId)
    }

    override fun saveNote(courseId: String?, courseName: String?, noteContent: String?) {
        StatisticsTracker.record(courseId, courseName, noteContent)
    }

    /**
     * Returns the DAO's LiveData, or null when the query call throws, and the failure is reported
     * through EnsureManager.
     */
    override fun getCourseData(uid: String): Any? {
        var data: LiveData<List<LearnTimeEntity>>? = null
        try {
            data = LearnTimeDatabaseManager.learnTimeDao().loadLearnTimeEntitys(uid)
        } catch (e: Exception) {
            EnsureManager.ensureNotReachHere("CoursesModuleImpl,error:" + e.message)
        }
        return data
    }

    override fun recordProgress(lessonId: String, progress: Int, schema: String) {
        CommentCountDispatcher.saveLessonProgress(lessonId, progress, schema)
    }

    /**
     * Stores the duration in the progress field and inserts a new record. markLessonDone builds
     * the same entity but calls update.
     */
    override fun saveRecord(vocabularyId: String, userId: String, duration: Int) {
        val entity = VocabularyDynamicEntity()
        entity.vocabularyId = vocabularyId
        entity.userId = userId
        entity.progress = duration
        DynamicDataManager.vocabularyDynamicDao().insert(entity)
    }

    override fun markLessonDone(vocabularyId: String, userId: String, duration: Int) {
        val entity = VocabularyDynamicEntity()
        entity.vocabularyId = vocabularyId
        entity.userId = userId
        entity.progress = duration
        DynamicDataManager.vocabularyDynamicDao().update(entity)
    }

    override fun removeCourse(mediaId: String) {
        val entity = MediaPlayRecordEntity()
        entity.mediaId = mediaId
        DynamicDataManager.mediaPlayRecordDao().delete(entity)
    }

    override fun updateDuration(mediaId: String, duration: Long) {
        val entity = MediaPlayRecordEntity()
        entity.mediaId = mediaId
        entity.duration = duration
        DynamicDataManager.mediaPlayRecordDao().insert(entity)
    }

    override fun isDownloaded(schema: String): Boolean {
        return StepTracker.isValidSchema(schema)
    }

    /**
     * Returns 0 when no record exists for this word and user.
     */
    override fun getProgress(vocabularyId: String, userId: String): Int {
        val vocabularyDynamicEntity = DynamicDataManager.vocabularyDynamicDao().query(vocabularyId, userId)
        return vocabularyDynamicEntity?.progress ?: 0
    }

    /**
     * Does nothing when the bundle has no vocabulary entity, and shows a toast when there is no
     * network. With a bound phone it flips the favorite state: a word already favored is deleted,
     * any other word is added. Without a bound phone, or without an account module, it asks for a
     * verify code instead.
     */
    override fun startCourse(context: Context, bundle: Bundle) {
        val vocabularyEntity = bundle.getParcelable<VocabularyEntity>("extra_key_vocabulary_entity")
                ?: return

        if (!NetworkUtils.isNetworkAvailable(getAppContext())) {
            toast(R.string.d)
            return
        }

        if (ModuleManager.getAccountModule()?.isBoundPhone() == true) {
            if (vocabularyEntity.isFavor) {
                val vocabularyIds = ArrayList<String>()
                vocabularyIds.add(vocabularyEntity.vocabularyId)
                val id = ReqOfMyWordDelete().apply {
                    this.vocabularyId = vocabularyIds.toTypedArray()
                }
                CommentCountDispatcher.deleteFavorVocabulary(id, vocabularyEntity, null)
            } else {
                val addWord = ReqOfMyWordAdd().apply {
                    setVocabularyId(vocabularyEntity.vocabularyId)
                    setTarget(vocabularyEntity.target)
                }
                CommentCountDispatcher.addFavorVocabulary(addWord, vocabularyEntity, null)
            }

            // The change event is posted as soon as the request is sent, not when the request
            // succeeds, because no callback is passed.
            BusProvider.post(VocabularyChangedEvent())
        } else {
            ModuleManager.getAccountModule()?.sendVerifyCode(context, "collect_word")
        }
    }

    /**
     * Arguments of the wrong type are ignored, so the success callback is never called for them.
     */
    override fun loadWithCallback(req: Any, entity: Any, success: (() -> Unit)?) {
        if (req !is ReqOfMyWordAdd || entity !is VocabularyEntity) {
            return
        }
        CommentCountDispatcher.addFavorVocabulary(req, entity, success)
    }

    override fun deleteWithCallback(req: Any, entity: Any, success: (() -> Unit)?) {
        if (req !is ReqOfMyWordDelete || entity !is VocabularyEntity) {
            return
        }
        CommentCountDispatcher.deleteFavorVocabulary(req, entity, success)
    }

}
