package com.renrazo.dravovik.review.offline.audio

import com.renrazo.base.BaseApplication
import com.renrazo.base.db.DatabaseManager
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.modulemanager.ModuleManager
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Downloads the audio of offline lessons, one file after another on one thread, into
 * files/offline_audio/<user>/<lesson>/<vid>, records each file in DatabaseManager's download_audio
 * (status -3) and reports it to the callback. A paused lesson stops after the file in hand; a
 * removed lesson loses its files and records.
 */
class ReviewLessonStore {

    /**
     * A downloaded file as the storage module hands it to the player: its path and vid, its
     * download status (title; -3 when complete) and its audio segment (duration).
     */
    class AudioItem(val filePath: String, val vid: String, val title: Int, val duration: String)

    private var callback: ReviewCallback? = null

    @Volatile
    private var userId = ""

    private val downloading = ConcurrentHashMap<String, Boolean>()

    private val executor = Executors.newSingleThreadExecutor { Thread(it, "lesson_audio") }

    fun setCallback(callback: ReviewCallback) {
        this.callback = callback
    }

    fun onLogin(userId: String) {
        this.userId = userId
    }

    fun onLogout(userId: String) {
        if (this.userId == userId) {
            this.userId = ""
        }
    }

    fun isDownloading(lessonId: String): Boolean = downloading[lessonId] == true

    fun pauseLesson(lessonId: String) {
        downloading.remove(lessonId)
    }

    fun removeLesson(lessonId: String) {
        pauseLesson(lessonId)
        val user = currentUser()
        DatabaseManager.downloadAudioDao().deleteByLesson(lessonId, user)
        lessonDir(user, lessonId).deleteRecursively()
    }

    fun getDownloadedAudio(vid: String, userId: String): AudioItem? {
        val audio = DatabaseManager.downloadAudioDao().getAudio(vid, userId) ?: return null
        return AudioItem(audio.filePath, audio.vid, audio.status, audio.segment)
    }

    fun downloadAudios(audios: List<AudioStructEntity>, lessonId: String) {
        val user = currentUser()
        downloading[lessonId] = true
        executor.execute {
            val total = audios.size
            if (total == 0) {
                // A lesson without audio is complete once its parts are saved.
                callback?.onDownloadProgress(lessonId, 0, 0, "", 0)
            }
            for ((index, audio) in audios.withIndex()) {
                if (downloading[lessonId] != true) {
                    return@execute
                }
                val vid = audio.getVid() ?: ""
                val file = File(lessonDir(user, lessonId), vid)
                try {
                    file.parentFile?.mkdirs()
                    URL(audio.getPlayUrl()).openStream().use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                } catch (e: Exception) {
                    file.delete()
                    downloading.remove(lessonId)
                    callback?.onDownloadError(lessonId, 0, vid)
                    return@execute
                }
                DatabaseManager.downloadAudioDao().insert(
                    user,
                    DatabaseManager.DownloadedAudio(lessonId, vid, file.path, file.length(), -3, "")
                )
                callback?.onDownloadProgress(lessonId, index + 1, total, vid, file.length())
            }
            downloading.remove(lessonId)
        }
    }

    private fun currentUser(): String =
        userId.ifEmpty { ModuleManager.getAccountModule()?.getLoginUserId() ?: "" }

    private fun lessonDir(user: String, lessonId: String): File =
        File(BaseApplication.getAppContext().filesDir, "offline_audio/$user/$lessonId")
}
