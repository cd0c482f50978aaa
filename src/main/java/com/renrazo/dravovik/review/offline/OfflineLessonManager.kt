/*
 * Keeps lessons available offline for the logged-in user: each request writes an offline-lesson
 * row, then a DownloadTask on a one-thread executor fetches the lesson's detail sections in a
 * fixed order into one detail record, saves it, and hands every audio it finds to
 * ReviewLessonStore. The store reports back through onDownloadProgress and onDownloadError, which
 * add to the row's progress and set its status. pauseStatusMap is the flag every task checks
 * between steps: false once a download is queued, true after delete(), and cleared on login or
 * logout. The storage and download-service overrides are thin reads and writes on the
 * offline-lesson and lesson-detail DAOs, keyed by lesson id and user id.
 */
package com.renrazo.dravovik.review.offline

import android.os.Environment
import android.text.TextUtils
import bolts.Task
import com.bytedance.common.utility.n
import com.bytedance.frameworks.baselib.network.http.util.e
import com.bytedance.frameworks.core.thread.a_2
import com.bytedance.frameworks.core.thread.c
import com.bytedance.router.f.b_2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.renrazo.base.BaseApplication
import com.renrazo.base.db.DatabaseManager
import com.renrazo.base.db.entities.OfflineLessonDetailResponseEntity
import com.renrazo.base.db.entities.OfflineLessonEntity
import com.renrazo.base.event.AccountRefreshEvent
import com.renrazo.base.event.LessonDownloadEvent
import com.renrazo.base.event.LessonIdEvent
import com.renrazo.base.event.UserEvent
import com.renrazo.base.event.UserLoginEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.EzClientApi
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.review.offline.audio.ReviewCallback
import com.renrazo.dravovik.review.offline.audio.ReviewLessonStore
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.DownloadModule
import com.renrazo.modulemanager.modules.IStorageModule
import com.renrazo.base.modules.DownloadService
import com.renrazo.base.modules.LessonDownloadInfo
import com.renrazo.common.toast.ToastUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stores and downloads lessons for offline use, keyed by lesson id and the logged-in user.
 * Statuses written here: 4 while queued or fetching, -1 on failure, -2 when paused, -3 when fully
 * downloaded. It is also the pages' lesson downloads (DownloadModule and DownloadService, both
 * registered at start over the file module's storage), answered by the storage members.
 */
class OfflineLessonManager : ReviewCallback, IStorageModule, DownloadModule, DownloadService {

    /**
     * Downloads and holds the audio files; init registers this class as its callback, so audio
     * progress and errors come back to onDownloadProgress and onDownloadError.
     */
    val reviewStore = ReviewLessonStore()

    /**
     * Per lesson id: false once startDownload queues a task, true after delete(). The entry is
     * removed when a lesson completes or when a fetch step fails. hasKey counts a lesson as
     * downloading only while its entry is false, and each DownloadTask step returns early when it
     * reads true.
     */
    val pauseStatusMap = HashMap<String, Boolean>()

    /**
     * Vids of lesson audio found by collectAudio. Each progress callback for one of them adds 0.2.
     * The set is shared by all lessons and is emptied on login or logout.
     */
    val primaryAudioVids = HashSet<String>()

    /**
     * Vids of dialogue audio found by collectAudio. Each progress callback for one of them adds
     * 0.1. The set is shared by all lessons and is emptied with primaryAudioVids.
     */
    val secondaryAudioVids = HashSet<String>()

    /**
     * Holds the last task queued for each lesson id, so that delete() can pass it to a_2.a().c. A
     * later startDownload for the same id replaces the entry.
     */
    private val downloadTasks = HashMap<String, DownloadTask>()

    /**
     * Numbers the executor's threads; it only grows, so each new thread gets the next name.
     */
    val threadCounter = AtomicInteger(0)

    /**
     * Has one thread, so DownloadTasks run one at a time in the order they were queued. A lesson
     * queued second waits until the first task's run returns, network calls included.
     */
    private var executor: ExecutorService = Executors.newFixedThreadPool(1,
        object : ThreadFactory {
            override fun newThread(runnable: Runnable?): Thread {
                // The first thread is named "lesson_api_1", the next "lesson_api_2", and so on.
                return Thread(runnable, "lesson_api_" + threadCounter.incrementAndGet())
            }

        })

    init {
        reviewStore.setCallback(this)
        BusProvider.register(this)
    }

    /**
     * Returns false at once when free space is short or the entity is not a LessonEntity.
     * Otherwise it returns true before any work is done, because the row write and startDownload
     * run in a background Task. A missing row is inserted at status 4. An existing row, for
     * example one left at -1 or -2, is set back to 4. Its stored progress is kept, and later steps
     * add to it.
     */
    override fun putValue(lessonId: String, lessonEntity: Any, openUrl: String): Boolean {
        if (hasEnoughDiskSpace() && lessonEntity is LessonEntity) {
            Task.callInBackground<Unit> {
                val loginUserId =
                    ModuleManager.getAccountModule()?.getLoginUserId() ?: return@callInBackground
                val lessonDao = DatabaseManager.offlineLessonDao()
                val offlineLesson = lessonDao.getLesson(lessonId, loginUserId)
                if (offlineLesson == null) {
                    val newOfflineLesson =
                        newOfflineLesson(loginUserId, lessonId, lessonEntity, openUrl)
                    saveOfflineLessons(listOf(newOfflineLesson))
                } else {
                    offlineLesson.status = 4
                    lessonDao.updateStatus(lessonId, loginUserId, 4)
                }
                // Called after the row write, because startDownload reads the status from the DAO
                // to decide whether to skip.
                startDownload(lessonId, lessonEntity, openUrl)
            }
            return true
        }
        return false
    }

    /**
     * Looks up by lesson id, through the media vid held in the lesson's stored detail record.
     */
    override fun getAsObject(key: String): Any? {
        return getAudioInfoByLesson(key)
    }

    /**
     * Looks up by audio vid directly, with no detail record involved.
     */
    override fun getRaw(key: String): Any? {
        return getAudioInfoById(key)
    }

    /**
     * Marks the lesson paused first, so a task that is already running stops at its next check. It
     * then passes the stored task to a_2.a().c (null when there is none), drops that entry, and
     * queues a PauseTask, which writes -2. The flag stays true, so hasKey reports false for the
     * lesson.
     */
    override fun delete(lessonId: String) {
        pauseStatusMap[lessonId] = true
        a_2.a().c(downloadTasks[lessonId])
        downloadTasks.remove(lessonId)
        a_2.a().b(PauseTask(lessonId))
    }

    /**
     * Runs delete() and then removes the lesson's offline row, its detail record and its store
     * entry, all inside one c task. With no logged-in user, only the two DAO deletes are skipped.
     */
    override fun remove(lessonId: String) {
        a_2.a().b(object : c() {
            override fun run() {
                delete(lessonId)
                ModuleManager.getAccountModule()?.getLoginUserId()?.let {
                    DatabaseManager.offlineLessonDao().deleteLesson(lessonId, it)
                    DatabaseManager.lessonDetailDao().deleteDetailResponse(lessonId, it)
                }
                reviewStore.removeLesson(lessonId)
            }
        })
    }

    /**
     * True only when a user is logged in and the row's status is exactly -3. With no user the
     * chain is null, and null == true gives false.
     */
    override fun contains(lessonId: String): Boolean {
        return ModuleManager.getAccountModule()?.getLoginUserId()
            ?.let {
                DatabaseManager.offlineLessonDao().getStatus(
                    lessonId,
                    it
                ) == -3
            } == true
    }

    /**
     * True only for a logged-in user whose row has status 10; it is false with no user.
     */
    override fun isCached(lessonId: String): Boolean {
        return ModuleManager.getAccountModule()?.getLoginUserId()
            ?.let {
                DatabaseManager.offlineLessonDao().getStatus(
                    lessonId,
                    it
                ) == 10
            } == true
    }

    /**
     * Reads the lesson's stored detail record, takes the vid of its lessonMedia, and asks the
     * store for that audio as downloaded for the user. The result is null in each of these cases:
     * no user, a DAO exception, any null link in the chain, an empty vid, or an audio the store
     * has not saved.
     */
    fun getAudioInfoByLesson(lessonId: String): IStorageModule.LocalPlayItem? {
        ModuleManager.getAccountModule()?.getLoginUserId()?.let {
            val audioVid =
                (try {
                    DatabaseManager.lessonDetailDao().getLessonDetail(lessonId, it)
                } catch (ignore: Exception) {
                    null
                }?.response?.data?.lessonCommonInfo?.lessonMedia?.vid) ?: ""
            if (TextUtils.isEmpty(audioVid)) {
                return null
            }
            val item = reviewStore.getDownloadedAudio(audioVid, it)
            return if (item != null) {
                IStorageModule.LocalPlayItem(item.filePath, item.vid, item.title, item.duration)
            } else {
                null
            }
        }
        return null
    }

    /**
     * Same result shape as getAudioInfoByLesson, but the caller already has the audio vid. It
     * returns null with no user or when the store has no downloaded entry for it.
     */
    fun getAudioInfoById(audioId: String): IStorageModule.LocalPlayItem? {
        ModuleManager.getAccountModule()?.getLoginUserId()?.let {
            val item = reviewStore.getDownloadedAudio(audioId, it)
            return if (item != null) {
                IStorageModule.LocalPlayItem(item.filePath, item.vid, item.title, item.duration)
            } else {
                null
            }
        }
        return null
    }

    override fun hasKey(lessonId: String): Boolean {
        // True while startDownload's false flag stands (the lesson is not yet paused, completed or
        // failed in a fetch step), or while the store reports the lesson's audio as downloading.
        // The !! is reached only after containsKey is true, and the map holds only non-null
        // Booleans.
        return (pauseStatusMap.containsKey(lessonId) && !pauseStatusMap[lessonId]!!) || reviewStore.isDownloading(lessonId)
    }

    /**
     * True for a logged-in user whenever the row's status is anything but 0, so rows at 4, -1, -2
     * and -3 all count. With no user it is false.
     */
    override fun isExpired(lessonId: String): Boolean {
        return ModuleManager.getAccountModule()?.getLoginUserId()
            ?.let {
                DatabaseManager.offlineLessonDao().getStatus(
                    lessonId,
                    it
                ) != 0
            } == true
    }

    /**
     * True when the download-record table holds more than zero rows for the logged-in user. With
     * no user it is false.
     */
    override fun isEmpty(): Boolean {
        return ModuleManager.getAccountModule()?.getLoginUserId()?.let {
            DatabaseManager.downloadRecordDao().countByUser(it) > 0
        } == true
    }

    override fun clear() {
        // ClearAudioTask deletes the download records of whichever user is logged in when it runs.
        a_2.a().b(ClearAudioTask())
    }

    /**
     * Restarts every stored lesson of the user that is not at -3. Each such row goes back to
     * status 4, and if the row kept its LessonEntity it gets a new DownloadTask. Rows without an
     * entity are set to 4 but never queued. The empty open url is used only if the row is gone by
     * the time the task runs.
     */
    override fun flushCache() {
        if (!hasEnoughDiskSpace()) {
            return
        }
        ModuleManager.getAccountModule()?.getLoginUserId()?.let { loginUserId ->
            a_2.a().b(object : c() {
                override fun run() {
                    DatabaseManager.offlineLessonDao().getLessons(loginUserId)?.let {
                        for (lesson in it) {
                            // Checked before writing 4, so a finished lesson keeps -3;
                            // startDownload would skip it anyway, but only after the status had
                            // been overwritten.
                            if (DatabaseManager.offlineLessonDao().getStatus(lesson.lessonId, loginUserId) == -3) {
                                continue
                            }
                            DatabaseManager.offlineLessonDao()
                                .updateStatus(lesson.lessonId, loginUserId, 4)
                            lesson.lessonEntity?.let { lessonEntity ->
                                startDownload(
                                    lesson.lessonId, lessonEntity, ""
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    override fun size(): Int {
        // Returns 0 both when no user is logged in and when the DAO returns null.
        return ModuleManager.getAccountModule()?.getLoginUserId()?.let {
            DatabaseManager.offlineLessonDao().getCount(it) ?: 0
        } ?: 0
    }

    /** The list's lessons (CellEntity), each opened again by its cell's schema. */
    override fun addLessons(lessons: List<Any?>) {
        // Skips items that are not CellEntity, cells with no lesson, and lessons with no id. The
        // open url prefers lessonCell's schema, then lessonItem's, then an empty string. Each
        // putValue runs its own disk check, so a short disk is checked once per lesson.
        for (cell in lessons) {
            if (cell is CellEntity) {
                val lesson = cell.getLesson() ?: continue
                putValue(lesson.lessonId ?: continue, lesson, cell.lessonCell?.schema ?: cell.lessonItem?.schema ?: "")
            }
        }
    }

    /** The download tab's lessons with an update (its OfflineLessonEntity rows), fetched again. */
    override fun updateLessons(lessons: List<Any?>?) {
        // Items of the entities-package OfflineLessonEntity type become fresh db rows that carry
        // only the lesson id, the entity, and the schema as open url. Other item types are
        // dropped. A null list reaches putAll as null, and putAll then queues nothing.
        putAll(lessons?.filterIsInstance<com.renrazo.dravovik.entities.OfflineLessonEntity>()?.map {
            OfflineLessonEntity().apply {
                lessonId = it.lessonId
                lessonEntity = it.lessonEntity
                openUrl = it.schema
            }
        })
    }

    /**
     * Goes through the same filter and copy as updateLessons.
     */
    override fun updateDownloads(lessons: List<com.renrazo.dravovik.entities.OfflineLessonEntity>?) = updateLessons(lessons)

    /**
     * The nullable-id service members map null to an empty id and pass it straight to the matching
     * storage member.
     */
    override fun isDownloaded(lessonId: String?): Boolean = contains(lessonId ?: "")

    override fun needsUpdate(lessonId: String?): Boolean = isCached(lessonId ?: "")

    override fun deleteLesson(lessonId: String?) = remove(lessonId ?: "")

    override fun cancelTask(lessonId: String?) = delete(lessonId ?: "")

    /**
     * Reads the raw status for the user id the caller gives, which need not be the logged-in user.
     */
    override fun getLessonDownloadStatus(lessonId: String, userId: String): Int = getInt(lessonId, userId)

    /** The status a lesson keeps while queued or fetching. */
    override fun getDownloadingStatus(): Int = 4

    /**
     * Same result as putValue: true only if the download was accepted for background work.
     */
    override fun addDownload(lessonId: String, lesson: LessonEntity, openUrl: String): Boolean = putValue(lessonId, lesson, openUrl)

    /**
     * Same test as hasKey.
     */
    override fun isDownloading(lessonId: String): Boolean = hasKey(lessonId)

    /**
     * Row count for the logged-in user, or 0 when there is none.
     */
    override fun getDownloadCount(): Int = size()

    /** The lesson's audio saved on the device; the store keeps it unencrypted (no key). */
    override fun getDownloadInfo(lessonId: String): LessonDownloadInfo? =
        getAudioInfoByLesson(lessonId)?.let { LessonDownloadInfo(it.saveFile, null) }

    /**
     * Like the other read members below, passes the ids straight to the lesson-detail DAO for the
     * user id the caller gives, with no login check. The declared exception is the protobuf nano
     * parse failure.
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun readBytes(lessonId: String, userId: String): Any? {
        return DatabaseManager.lessonDetailDao().readBytesData(lessonId, userId)
    }

    /**
     * For each db OfflineLessonEntity: resets the row to status 4 with the source taken from its
     * lesson type, then deletes the stored detail record. Deleting it matters because DownloadTask
     * fetches only sections that are null, so every section is fetched again. Finally it calls
     * putValue. With no user, the writes use an empty user id.
     */
    override fun putAll(list: List<Any>?) {
        if (!hasEnoughDiskSpace()) {
            return
        }
        list?.forEach {
            if (it is OfflineLessonEntity) {

                val lessonType = mapLessonTypeToSource(it.lessonEntity?.lessonType)
                val accountUserId = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
                DatabaseManager.offlineLessonDao().updateStatusAndSource(it.lessonId, accountUserId, 4, lessonType)
                DatabaseManager.lessonDetailDao().deleteDetailResponse(it.lessonId, accountUserId)
                // A blank LessonEntity still passes putValue's type check when the row held no
                // entity.
                putValue(it.lessonId, it.lessonEntity ?: LessonEntity(), it.openUrl)
            }
        }
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun readStream(lessonId: String, userId: String): Any? {
        return DatabaseManager.lessonDetailDao().readStreamData(lessonId, userId)
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun readText(lessonId: String, userId: String): Any? {
        return DatabaseManager.lessonDetailDao().readTextRecord(lessonId, userId)?.response
    }

    override fun getValue(lessonId: String, userId: String): Any? {
        // Unlike its neighbours, declares no parse exception.
        return DatabaseManager.lessonDetailDao().getValueRecord(lessonId, userId)?.response
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun readFile(lessonId: String, userId: String): Any? {
        return DatabaseManager.lessonDetailDao().readFileRecord(lessonId, userId)?.response
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun loadProto(lessonId: String, userId: String): Any? {
        return DatabaseManager.lessonDetailDao().loadProtoRecord(lessonId, userId)?.response
    }

    /**
     * Differs from the other reads: any DAO exception is swallowed and gives null.
     */
    override fun readCache(lessonId: String, userId: String): Any? {
        return (try {
            DatabaseManager.lessonDetailDao().getLessonDetail(lessonId, userId)
        } catch (ignore: Exception) {
            null
        })?.response
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun readProto(lessonId: String, userId: String): Any? {
        return DatabaseManager.lessonDetailDao().readProtoRecord(lessonId, userId)?.response
    }

    override fun getInt(lessonId: String, userId: String): Int {
        // Raw status for any user id: 4, -1, -2 or -3 as written here, or whatever else the DAO
        // holds.
        return DatabaseManager.offlineLessonDao().getStatus(lessonId, userId)
    }

    /**
     * Builds rows for CellEntity items whose lessonItem has both a lesson and a schema, and
     * inserts them in one batch on a background thread. The continuation then starts a download
     * for each. Insert errors are swallowed, so downloads start even when the batch failed.
     */
    override fun removeAll(list: List<Any>) {
        if (!hasEnoughDiskSpace()) {
            return
        }
        ModuleManager.getAccountModule()?.getLoginUserId()?.let { loginUserId ->
            Task.callInBackground<ArrayList<OfflineLessonEntity>> {
                val offlineEntities = ArrayList<OfflineLessonEntity>()
                list.forEach { cell ->
                    if (cell is CellEntity && cell.lessonItem != null && cell.lessonItem!!.lesson != null && cell.lessonItem!!.schema != null) {
                        offlineEntities.add(
                            newOfflineLesson(
                                loginUserId,
                                cell.lessonItem!!.lesson!!.lessonId,
                                cell.lessonItem!!.lesson!!,
                                cell.lessonItem!!.schema!!
                            )
                        )
                    }
                }
                saveOfflineLessons(offlineEntities)
                offlineEntities
            }.continueWith { task ->
                val offlineEntities = task.result
                offlineEntities.forEach { offlineEntity ->
                    offlineEntity.lessonEntity?.let {
                        startDownload(offlineEntity.lessonId, it, offlineEntity.openUrl)
                    }
                }
            }
        }
    }

    /**
     * Bus handler: a UserEvent leads to onUserLogin.
     */
    @Subscriber
    private fun onLoginSuccessEvent(event: UserEvent) {
        onUserLogin(event.user)
    }

    /**
     * Bus handler: a UserLoginEvent leads to onUserLogout.
     */
    @Subscriber
    private fun onLogoutEvent(event: UserLoginEvent) {
        onUserLogout(event.user)
    }

    /**
     * Bus handler for account refresh; onUserRefresh does nothing with it.
     */
    @Subscriber
    private fun onAccountRefresh(event: AccountRefreshEvent) {
        onUserRefresh(event.user)
    }

    /**
     * Tells the store about the new user (an empty id when the user is null), then pauses every
     * tracked lesson, so no task keeps writing for the previous session.
     */
    fun onUserLogin(userEntity: UserEntity?) {
        reviewStore.onLogin(userEntity?.getUserId() ?: "")
        pauseAllLessons()
    }

    /**
     * Does nothing on refresh; queued and running downloads carry on.
     */
    fun onUserRefresh(userEntity: UserEntity?) {

    }

    /**
     * Tells the store which user left, then pauses every tracked lesson, just as on login.
     */
    fun onUserLogout(userEntity: UserEntity?) {
        reviewStore.onLogout(userEntity?.getUserId() ?: "")
        pauseAllLessons()
    }

    private fun pauseAllLessons() {
        // The ids are copied before the map is cleared, and delete() then marks each of them
        // paused so a task still running for the previous session stops at its next check.
        val lessonIds = ArrayList(pauseStatusMap.keys)
        pauseStatusMap.clear()
        for (lessonId in lessonIds) {
            delete(lessonId)
        }
        // These sets are shared by all lessons. Once they are emptied, later callbacks for their
        // vids fall back to the per-audio share from calcProgressIncrement.
        primaryAudioVids.clear()
        secondaryAudioVids.clear()
    }

    /**
     * Needs a logged-in user and reads the status from the DAO, so callers write the row first.
     * The flag is set to false before queuing, so hasKey is true at once, and a delete() from this
     * point on is seen by the task. The task keeps the user id taken here.
     */
    private fun startDownload(lessonId: String, lessonEntity: LessonEntity, openUrl: String) {
        ModuleManager.getAccountModule()?.getLoginUserId()?.let {
            // Already fully downloaded
            if (DatabaseManager.offlineLessonDao().getStatus(lessonId, it) == -3) {
                return
            }
            pauseStatusMap[lessonId] = false
            DownloadTask(
                lessonId,
                lessonEntity,
                openUrl,
                it
            ).let {
                downloadTasks[lessonId] = it
                executor.execute(it)
            }
        }
    }

    /**
     * Builds a row starting at status 4 and progress 0, with the open url passed through
     * buildDownloadUrl and the source taken from the lesson type. It is not saved here.
     */
    private fun newOfflineLesson(
        loginUserId: String,
        lessonId: String,
        lessonEntity: LessonEntity,
        openUrl: String
    ): OfflineLessonEntity {
        val offlineLessonEntity = OfflineLessonEntity()
        offlineLessonEntity.setLessonId(lessonId)
        offlineLessonEntity.createTime = System.currentTimeMillis()
        offlineLessonEntity.lessonEntity = lessonEntity
        offlineLessonEntity.progress = 0f
        offlineLessonEntity.setUserId(loginUserId)
        offlineLessonEntity.status = 4
        offlineLessonEntity.setOpenUrl(buildDownloadUrl(openUrl))
        offlineLessonEntity.source = mapLessonTypeToSource(lessonEntity.lessonType)
        return offlineLessonEntity
    }

    // Rebuilds the open url with "enter_from" = "download" added to its gd_ext_json parameter
    private fun buildDownloadUrl(openUrl: String): String {
        if (n.a(openUrl)) {
            return openUrl
        }
        val uriMap = b_2.d(openUrl)
        val gdExtJson = uriMap["gd_ext_json"]
        // A missing gd_ext_json parameter starts from an empty JSON object.
        val jsonObject = createJsonObject(gdExtJson ?: "{}")
        jsonObject.put("enter_from", "download")

        // The base passed to e is the text before the first '?', or the whole url when there is
        // none. Each uriMap entry other than gd_ext_json goes to a(key, value), and the updated
        // JSON is added last. For example, with x=1 and gd_ext_json={}, x is copied and
        // gd_ext_json comes back carrying enter_from.
        return e(openUrl.substringBefore("?")).apply {
            for (entry in uriMap.entries) {
                if (!TextUtils.equals("gd_ext_json", entry.key)) {
                    this.a(entry.key, entry.value)
                }
            }
            this.a("gd_ext_json", jsonObject.toString())
        }.a()
    }

    // Refuses (with a toast) when 50 MB or less is free on the data partition
    private fun hasEnoughDiskSpace(): Boolean {
        val internalStorage = Environment.getDataDirectory()
        // 50 * 1024 * 1024 is 52,428,800 bytes, and having exactly that much free still fails.
        if (internalStorage.freeSpace <= 50 * 1024 * 1024) {
            val app = BaseApplication.getAppContext()
            // The number 50 is passed as the message's format argument.
            ToastUtils.showToast(app, app.resources.getString(R.string.offline_storage_not_enough, 50))
            return false
        }
        return true
    }

    /**
     * Insert errors are swallowed and callers carry on. DownloadTask inserts the row again if it
     * is missing when the task runs.
     */
    private fun saveOfflineLessons(list: List<OfflineLessonEntity>) {
        try {
            DatabaseManager.offlineLessonDao().insertAll(list)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Lesson types 1, 2, 3 and 5 map to their OfflineLessonSource value; any other type, or null,
     * gives 0.
     */
    private fun mapLessonTypeToSource(lessonType: Int?): Int {
        return when (lessonType) {
            1 -> OfflineLessonSource.forLessonTypeOne()
            3 -> OfflineLessonSource.forLessonTypeThree()
            2 -> OfflineLessonSource.forLessonTypeTwo()
            5 -> OfflineLessonSource.forLessonTypeFive()
            else -> 0
        }
    }

    /**
     * Called by the store for an audio. It adds to the row's progress according to which set the
     * vid is in, and writes the result. For example, lesson audio adds 0.2 and dialogue audio 0.1,
     * and with total 10 every other audio adds 0.64 / 10 = 0.064. Nothing happens with no user or
     * no row.
     */
    override fun onDownloadProgress(
        lessonId: String,
        progress: Int,
        total: Int,
        vid: String,
        size: Long
    ) {
        ModuleManager.getAccountModule()?.getLoginUserId()?.let { loginUserId ->
            val lessonDao = DatabaseManager.offlineLessonDao()
            val audioDao = DatabaseManager.downloadAudioDao()
            lessonDao.getLesson(lessonId, loginUserId)?.let {
                // A vid found in both sets counts as lesson audio.
                if (primaryAudioVids.contains(vid)) {
                    it.progress += 0.2f
                } else if (secondaryAudioVids.contains(vid)) {
                    it.progress += 0.1f
                } else {
                    it.progress += calcProgressIncrement(total)
                }
                lessonDao.updateProgress(lessonId, loginUserId, it.progress)
                // Completion is reached when progress equals total. The lesson is then marked -3
                // with its summed audio size, its pause entry is dropped, and a LessonIdEvent and a
                // LessonDownloadEvent (the lesson page's toolbar marks its download item) are posted.
                if (progress == total) {
                    it.status = -3
                    // The summed size of the lesson's audio from the audio DAO, or 0 when it
                    // returns null.
                    it.totalSize = audioDao.getTotalSize(lessonId, loginUserId)?.toLong() ?: 0L
                    lessonDao.updateSize(lessonId, loginUserId, it.totalSize)
                    lessonDao.updateStatus(lessonId, loginUserId, it.status)
                    pauseStatusMap.remove(lessonId)
                    BusProvider.post(LessonIdEvent(lessonId))
                    BusProvider.post(LessonDownloadEvent(lessonId))
                }
            }
        }
    }

    /**
     * Writes -1 for the logged-in user; flag and vid are not used. The pause entry is left as it
     * is.
     */
    override fun onDownloadError(lessonId: String, flag: Int, vid: String) {
        val loginUserId = ModuleManager.getAccountModule()?.getLoginUserId()
        val lessonDao = DatabaseManager.offlineLessonDao()
        loginUserId?.let {
            lessonDao.updateStatus(lessonId, it, -1)
        }
    }

    /**
     * Splits 0.64 over total. When total is 0 or less the share is 0, not an infinite float. For
     * example, total 8 gives 0.08 per audio.
     */
    private fun calcProgressIncrement(total: Int): Float {
        return if (total <= 0) {
            0f
        } else {
            0.64f / total
        }
    }

    /**
     * Gates fetchRefine through fetchVocabulary; only type-1 lessons fetch those sections.
     */
    private fun isLessonTypeOne(lessonType: Int): Boolean {
        return lessonType == 1
    }

    /**
     * Gates fetchFocus; only type-5 lessons fetch the focus section.
     */
    private fun isLessonTypeFive(lessonType: Int): Boolean {
        return lessonType == 5
    }

    /**
     * One lesson's download for a fixed user, run on executor. The DAOs and API client are taken
     * when the task is built. run fetches each missing section in order, stops at a pause or at
     * the first failure, and saves the detail record only once every step has passed.
     */
    inner class DownloadTask(
        private val lessonId: String,
        private val lessonEntity: LessonEntity,
        private val openUrl: String,
        private val userId: String
    ) : c() {

        private val dbOfflineLesson = DatabaseManager.offlineLessonDao()

        private val dbLessonDetail = DatabaseManager.lessonDetailDao()

        private val clientApi: EzClientApi = ApiFactory.getEzClientApi()

        public override fun run() {
            // A lesson paused while queued keeps the -2 status PauseTask writes.
            if (pauseStatusMap[lessonId] == true) {
                return
            }
            // The row may have been removed since the task was queued, or never inserted because
            // of a swallowed insert error; a missing row is built and inserted again.
            var lessonRecord = dbOfflineLesson.getLesson(lessonId, userId)
            if (lessonRecord == null) {
                lessonRecord = newOfflineLesson(userId, lessonId, lessonEntity, openUrl)
                saveOfflineLessons(listOf(lessonRecord))
            } else {
                lessonRecord.status = 4
                dbOfflineLesson.updateStatus(lessonId, userId, 4)
            }
            // Status 4 is written once more, together with the source, so both branches leave the
            // row in the same state.
            lessonRecord.status = 4
            lessonRecord.source = mapLessonTypeToSource(lessonEntity.lessonType)
            dbOfflineLesson.updateStatusAndSource(lessonId, userId, 4, lessonRecord.source)
            // Second pause check, after the DB writes and before any network call.
            if (pauseStatusMap[lessonId] == true) {
                return
            }
            // A stored record keeps earlier sections, and only null ones are fetched again. putAll
            // deletes the record first, so lessons queued through it fetch every section. A read
            // error starts from an empty record.
            var detail: OfflineLessonDetailResponseEntity? = try {
                dbLessonDetail.getDetailResponse(lessonId, userId)
            } catch (ignore: Exception) {
                null
            }
            if (detail == null) {
                detail = OfflineLessonDetailResponseEntity()
                detail.setUserId(userId)
                detail.setLessonId(lessonId)
            }
            // Each step returns false to stop run. Progress written by the steps persists, but the
            // sections fetched in this run are saved only at the end, when every step has passed.
            if (!fetchDetail(detail, lessonRecord)) {
                return
            }
            if (!fetchRefine(detail, lessonRecord)) {
                return
            }
            if (!fetchDialogue(detail, lessonRecord)) {
                return
            }
            if (!fetchCulture(detail, lessonRecord)) {
                return
            }
            if (!fetchExample(detail, lessonRecord)) {
                return
            }
            if (!fetchGrammar(detail, lessonRecord)) {
                return
            }
            if (!fetchOral(detail, lessonRecord)) {
                return
            }
            if (!fetchVocabulary(detail, lessonRecord)) {
                return
            }
            if (!fetchFocus(detail, lessonRecord)) {
                return
            }
            // Saved before the audio is collected, because getAudioInfoByLesson later reads the
            // media vid from this stored record.
            dbLessonDetail.saveDetailResponse(detail)
            collectAudio(detail)
        }

        /**
         * Runs for every lesson type and fetches only when no detail response is stored. On
         * success it adds 0.01 progress and stores the content version from the response body.
         */
        private fun fetchDetail(
            detail: OfflineLessonDetailResponseEntity,
            lessonRecord: OfflineLessonEntity
        ): Boolean {
            if (detail.detailResponse == null) {
                val call = clientApi.lessonDetailV2(lessonId, "", 2)
                val response = try {
                    call.execute()
                } catch (ignore: Exception) {
                    null
                }
                // Checked after the request returns, so a pause during the request discards the
                // response without writing -1.
                if (pauseStatusMap[lessonId] == true) {
                    return false
                }
                // An exception (a null response), a non-2xx response, or a nonzero errNo all count
                // as failure. Failure writes -1 and drops the pause entry, so hasKey turns false.
                if (null == response
                    || !response.isSuccessful
                    || response.body().errNo != 0
                ) {
                    dbOfflineLesson.updateStatus(lessonId, userId, -1)
                    pauseStatusMap.remove(lessonId)
                    return false
                }
                // Each fetched section adds 0.01, so a type-1 lesson that fetches all eight
                // sections holds 0.08 before any audio; a type-5 lesson gets 0.02.
                lessonRecord.progress += 0.01f
                dbOfflineLesson.updateProgress(lessonId, userId, lessonRecord.progress)
                detail.detailResponse = response.body()
                dbOfflineLesson.updateContentVersion(
                    lessonId, userId, response.body()
                        .data.lessonCommonInfo.lessonContentVersion
                )
            }
            return true
        }

        /**
         * Type 1 only; pause and failure are handled the same way as in fetchDetail. collectAudio
         * takes no audio from the refine response.
         */
        private fun fetchRefine(
            detail: OfflineLessonDetailResponseEntity,
            lessonRecord: OfflineLessonEntity
        ): Boolean {
            if (detail.refineResponse == null && isLessonTypeOne(lessonEntity.lessonType)) {
                val call = clientApi.lessonRefineV3(lessonId, 2)
                val response = try {
                    call.execute()
                } catch (ignore: Exception) {
                    null
                }
                if (pauseStatusMap[lessonId] == true) {
                    return false
                }
                if (null == response
                    || !response.isSuccessful
                    || response.body().errNo != 0
                ) {
                    dbOfflineLesson.updateStatus(lessonId, userId, -1)
                    pauseStatusMap.remove(lessonId)
                    return false
                }
                lessonRecord.progress += 0.01f
                dbOfflineLesson.updateProgress(lessonId, userId, lessonRecord.progress)
                detail.refineResponse = response.body()
            }
            return true
        }

        /**
         * Type 1 only. Its response supplies the dialogue audio and the dialogue sentence audio
         * used by collectAudio.
         */
        private fun fetchDialogue(
            detail: OfflineLessonDetailResponseEntity,
            lessonRecord: OfflineLessonEntity
        ): Boolean {
            if (detail.dialogueResponse == null && isLessonTypeOne(lessonEntity.lessonType)) {
                val call = clientApi
                    .lessonDialogue(lessonId)
                val response = try {
                    call.execute()
                } catch (ignore: Exception) {
                    null
                }
                if (pauseStatusMap[lessonId] == true) {
                    return false
                }
                if (null == response
                    || !response.isSuccessful
                    || response.body().errNo != 0
                ) {
                    dbOfflineLesson.updateStatus(lessonId, userId, -1)
                    pauseStatusMap.remove(lessonId)
                    return false
                }
                lessonRecord.progress += 0.01f
                dbOfflineLesson.updateProgress(lessonId, userId, lessonRecord.progress)
                detail.dialogueResponse = response.body()
            }
            return true
        }

        /**
         * Type 1 only. The culture response is stored, but collectAudio takes no audio from it.
         */
        private fun fetchCulture(
            detail: OfflineLessonDetailResponseEntity,
            lessonRecord: OfflineLessonEntity
        ): Boolean {
            if (detail.cultureResponse == null && isLessonTypeOne(lessonEntity.lessonType)) {
                val call = clientApi.lessonCulture(
                    lessonId
                )
                val response = try {
                    call.execute()
                } catch (ignore: Exception) {
                    null
                }
                if (pauseStatusMap[lessonId] == true) {
                    return false
                }
                if (null == response
                    || !response.isSuccessful
                    || response.body().errNo != 0
                ) {
                    dbOfflineLesson.updateStatus(lessonId, userId, -1)
                    pauseStatusMap.remove(lessonId)
                    return false
                }
                lessonRecord.progress += 0.01f
                dbOfflineLesson.updateProgress(lessonId, userId, lessonRecord.progress)
                detail.cultureResponse = response.body()
            }
            return true
        }

        /**
         * Type 1 only; the example sentences' audio is collected from this response.
         */
        private fun fetchExample(
            detail: OfflineLessonDetailResponseEntity,
            lessonRecord: OfflineLessonEntity
        ): Boolean {
            if (detail.exampleResponse == null && isLessonTypeOne(lessonEntity.lessonType)) {
                val call = clientApi.lessonExample(
                    lessonId
                )
                val response = try {
                    call.execute()
                } catch (ignore: Exception) {
                    null
                }
                if (pauseStatusMap[lessonId] == true) {
                    return false
                }
                if (null == response
                    || !response.isSuccessful
                    || response.body().errNo != 0
                ) {
                    dbOfflineLesson.updateStatus(lessonId, userId, -1)
                    pauseStatusMap.remove(lessonId)
                    return false
                }
                lessonRecord.progress += 0.01f
                dbOfflineLesson.updateProgress(lessonId, userId, lessonRecord.progress)
                detail.exampleResponse = response.body()
            }
            return true
        }

        /**
         * Type 1 only; the grammar sentences' audio is collected from this response.
         */
        private fun fetchGrammar(
            detail: OfflineLessonDetailResponseEntity,
            lessonRecord: OfflineLessonEntity
        ): Boolean {
            if (detail.grammarResponse == null && isLessonTypeOne(lessonEntity.lessonType)) {
                val call = clientApi.lessonGrammar(
                    lessonId
                )
                val response = try {
                    call.execute()
                } catch (ignore: Exception) {
                    null
                }
                if (pauseStatusMap[lessonId] == true) {
                    return false
                }
                if (null == response
                    || !response.isSuccessful
                    || response.body().errNo != 0
                ) {
                    dbOfflineLesson.updateStatus(lessonId, userId, -1)
                    pauseStatusMap.remove(lessonId)
                    return false
                }
                lessonRecord.progress += 0.01f
                dbOfflineLesson.updateProgress(lessonId, userId, lessonRecord.progress)
                detail.grammarResponse = response.body()
            }
            return true
        }

        /**
         * Type 1 only; the oral dialogue sentences' audio is collected from this response.
         */
        private fun fetchOral(
            detail: OfflineLessonDetailResponseEntity,
            lessonRecord: OfflineLessonEntity
        ): Boolean {
            if (detail.oralResponse == null && isLessonTypeOne(lessonEntity.lessonType)) {
                val call = clientApi.lessonOral(lessonId, "", 2)
                val response = try {
                    call.execute()
                } catch (ignore: Exception) {
                    null
                }
                if (pauseStatusMap[lessonId] == true) {
                    return false
                }
                if (null == response
                    || !response.isSuccessful
                    || response.body().errNo != 0
                ) {
                    dbOfflineLesson.updateStatus(lessonId, userId, -1)
                    pauseStatusMap.remove(lessonId)
                    return false
                }
                lessonRecord.progress += 0.01f
                dbOfflineLesson.updateProgress(lessonId, userId, lessonRecord.progress)
                detail.oralResponse = response.body()
            }
            return true
        }

        /**
         * Type 1 only. This response supplies the key and additional vocabulary audio and the
         * complete vocabulary audio.
         */
        private fun fetchVocabulary(
            detail: OfflineLessonDetailResponseEntity,
            lessonRecord: OfflineLessonEntity
        ): Boolean {
            if (detail.vocabularyResponse == null && isLessonTypeOne(lessonEntity.lessonType)) {
                val call = clientApi.lessonVocabulary(
                    lessonId,
                    2
                )
                val response = try {
                    call.execute()
                } catch (ignore: Exception) {
                    null
                }
                if (pauseStatusMap[lessonId] == true) {
                    return false
                }
                if (null == response
                    || !response.isSuccessful
                    || response.body().errNo != 0
                ) {
                    dbOfflineLesson.updateStatus(lessonId, userId, -1)
                    pauseStatusMap.remove(lessonId)
                    return false
                }
                lessonRecord.progress += 0.01f
                dbOfflineLesson.updateProgress(lessonId, userId, lessonRecord.progress)
                detail.vocabularyResponse = response.body()
            }
            return true
        }

        /**
         * Type 5 only. This response supplies the focus audio, the focus sentence audio and the
         * example sentence audio.
         */
        private fun fetchFocus(
            detail: OfflineLessonDetailResponseEntity,
            lessonRecord: OfflineLessonEntity
        ): Boolean {
            if (detail.focusResponse == null && isLessonTypeFive(lessonEntity.lessonType)) {
                val call = clientApi.lessonFocus(
                    lessonId
                )
                val response = try {
                    call.execute()
                } catch (ignore: Exception) {
                    null
                }
                if (pauseStatusMap[lessonId] == true) {
                    return false
                }
                if (null == response
                    || !response.isSuccessful
                    || response.body().errNo != 0
                ) {
                    dbOfflineLesson.updateStatus(lessonId, userId, -1)
                    pauseStatusMap.remove(lessonId)
                    return false
                }
                lessonRecord.progress += 0.01f
                dbOfflineLesson.updateProgress(lessonId, userId, lessonRecord.progress)
                detail.focusResponse = response.body()
            }
            return true
        }

        /**
         * Gathers audio that has a vid from the sections already fetched into a HashSet, so
         * entries equal under AudioStructEntity's equals are kept once. Lesson audio is typed
         * "lesson" and its vid goes to primaryAudioVids. The dialogue audio's vid goes to
         * secondaryAudioVids, and the complete vocabulary audio is typed "vocabulary_complete".
         */
        private fun collectAudio(detail: OfflineLessonDetailResponseEntity) {
            if (pauseStatusMap[lessonId] == true) {
                return
            }
            val audioEntities = HashSet<AudioStructEntity>()
            val lessonAudio =
                Converter.audioEntity(detail.detailResponse?.data?.lessonCommonInfo?.lessonMedia)
            // The vid is recorded before the store starts, so onDownloadProgress already sees it
            // when that audio's first callback arrives.
            if (lessonAudio != null && !n.a(lessonAudio.getVid())) {
                lessonAudio.setType("lesson")
                audioEntities.add(lessonAudio)
                primaryAudioVids.add(lessonAudio.getVid())
            }
            val dialogueAudio = Converter.audioEntity(detail.dialogueResponse?.data?.dialogueAudio)
            if (dialogueAudio != null && !n.a(dialogueAudio.getVid())) {
                audioEntities.add(dialogueAudio)
                secondaryAudioVids.add(dialogueAudio.getVid())
            }
            for (itemEntity in Converter.sentenceEntityList(detail.dialogueResponse?.data?.dialogue, false)) {
                val audio = itemEntity.getAudio()
                if (audio != null && !n.a(audio.getVid())) {
                    audioEntities.add(audio)
                }
            }
            detail.exampleResponse?.data?.let {
                for (example in it) {
                    for (sentence in example.sentences) {
                        val audio =
                            Converter.sentenceEntity(sentence, false)
                                ?.getAudio()
                        if (audio != null && !n.a(audio.getVid())) {
                            audioEntities.add(audio)
                        }
                    }
                }
            }
            detail.grammarResponse?.data?.let {
                for (grammar in it) {
                    for (sentence in grammar.sentences) {
                        val audio =
                            Converter.sentenceEntity(sentence, false)
                                ?.getAudio()
                        if (audio != null && !n.a(audio.getVid())) {
                            audioEntities.add(audio)
                        }
                    }
                }
            }
            detail.oralResponse?.data?.dialogue?.let {
                for (sentence in it) {
                    val audio = Converter.sentenceEntity(
                        sentence,
                        false
                    )?.getAudio()
                    if (audio != null && !n.a(audio.getVid())) {
                        audioEntities.add(audio)
                    }
                }
            }
            detail.vocabularyResponse?.data?.let {
                if (it.keys != null) {
                    for (vocabulary in it.keys) {
                        val audio =
                            Converter.vocabularyEntity(
                                vocabulary,
                                false
                            )
                                ?.getAudio()
                        if (audio != null && audio.getVid().isNotEmpty()) {
                            audioEntities.add(audio)
                        }
                    }
                }
            }
            // The raw vocabularyAudio vid is checked before conversion, and only a non-empty one
            // leads to the converted entry.
            detail.vocabularyResponse?.data?.vocabularyAudio?.let {
                if (it.getVid()?.isNotEmpty() == true) {
                    val entity = Converter
                        .audioEntity(detail.vocabularyResponse?.data?.vocabularyAudio)
                    entity.setType("vocabulary_complete")
                    audioEntities.add(entity)
                }
            }
            detail.vocabularyResponse?.data?.let {
                if (it.additional != null) {
                    for (vocabulary in it.additional) {
                        val audio =
                            Converter.vocabularyEntity(
                                vocabulary,
                                false
                            )
                                ?.getAudio()
                        if (audio != null
                            && audio.getVid().isNotEmpty()
                        ) {
                            audioEntities.add(audio)
                        }
                    }
                }
            }
            detail.focusResponse?.data?.let {
                if (it.lessonFocusList != null) {
                    for (focus in it.lessonFocusList) {
                        val lessonFocusEntity = Converter
                            .convertLessonFocus(focus, false)
                        if (lessonFocusEntity.getAudioStructEntity() != null && lessonFocusEntity.getAudioStructEntity()?.getVid()?.isNotEmpty() == true) {
                            audioEntities.add(lessonFocusEntity.getAudioStructEntity()!!)
                        }
                        if (lessonFocusEntity.getFocusSentence() != null && lessonFocusEntity.getFocusSentence()?.getAudio() != null && lessonFocusEntity.getFocusSentence()?.getAudio()?.getVid()?.isNotEmpty() == true) {
                            audioEntities.add(lessonFocusEntity.getFocusSentence()?.getAudio()!!)
                        }
                        lessonFocusEntity.getExampleSentenceList()?.let {
                            for (sentenceEntity in it) {
                                if (sentenceEntity.getAudio() != null
                                    && sentenceEntity.getAudio()?.getVid()?.isNotEmpty() == true
                                ) {
                                    audioEntities.add(sentenceEntity.getAudio()!!)
                                }
                            }
                        }
                    }
                }
            }
            // Last pause check before the store receives the list; the vid sets have already been
            // filled above.
            if (pauseStatusMap[lessonId] == true) {
                return
            }
            reviewStore.downloadAudios(audioEntities.toList(), lessonId)
        }
    }

    /**
     * Queued by delete(). It writes -2 for the user logged in when it runs, not when it was
     * queued, then asks the store to pause the lesson.
     */
    inner class PauseTask(val lessonId: String) : c() {
        override fun run() {
            val loginUserId =
                ModuleManager.getAccountModule()?.getLoginUserId()
            val lessonDao = DatabaseManager.offlineLessonDao()
            loginUserId?.let {
                lessonDao.updateStatus(lessonId, it, -2)
            }
            reviewStore.pauseLesson(lessonId)
        }
    }

    /**
     * Deletes the download records of the user logged in when it runs; with no user, an empty id
     * is passed.
     */
    class ClearAudioTask : c() {
        override fun run() {
            DatabaseManager.downloadRecordDao().deleteByUser(
                ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
            )
        }
    }

    companion object
}
