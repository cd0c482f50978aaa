package com.renrazo.dravovik.lesson.more.oraltraining

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.os.Bundle
import bolts.Task
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.VocabularyEntity

/**
 * The word-correction page's presenter: reads what the spoken training handed on (the problem
 * words, lesson, position, engine and region) and looks each word up in the dictionary; the
 * words found, in the order given, go to the page.
 */
class SpokenCorrectPresenter(context: Context?) : AbsMvpPresenter<SpokenCorrectView>(context) {
    var lessonId: String = ""
    var lessonType: String = ""
    var pageId: String = ""
    var termDate: String = ""
    var sentenceFilePath: String = ""
    /** The scoring engine the lesson asks for (1: AiLab). */
    var mode: Int = 0
    /** The scoring region, handed to the engine when it is set up. */
    var evalLimit: Int = 0
    private var words: List<String> = emptyList()

    var greatDescriptor: AssetFileDescriptor? = null
    var comeOnDescriptor: AssetFileDescriptor? = null
    val greatAssetPath = "great.wav"
    val comeOnAssetPath = "come_on.wav"

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // The spoken training hands the words as an array; a link's query gives them joined by commas.
        words = (extras?.getStringArray("problem_word") ?: extras?.getString("problem_word")?.split(",")?.toTypedArray())
                ?.filter { it.isNotBlank() } ?: emptyList()
        sentenceFilePath = extras?.getString("sentence_file_path") ?: ""
        pageId = extras?.getString("position_type") ?: ""
        lessonId = extras?.getString("lesson_id") ?: ""
        lessonType = extras?.getString("lesson_type") ?: ""
        mode = extras?.getInt("oral_engine") ?: 0
        evalLimit = extras?.getInt("oral_region") ?: 0
        termDate = extras?.getString("term_date") ?: ""
    }

    fun loadVocabularies() {
        val asked = words
        Task.callInBackground {
            asked.mapNotNull { lookUp(it) }
        }.continueWith({ task ->
            mvpView?.showVocabularies(task.result ?: emptyList(), 0)
        }, Task.UI_THREAD_EXECUTOR)
    }

    /** The dictionary's entry for [word]; null when the request fails or the word is not found. */
    private fun lookUp(word: String): VocabularyEntity? {
        return try {
            val body = ApiFactory.getEzClientApi().vocabularySimple(word).execute().body()
            if (body != null && body.errNo == 0) Converter.vocabularyEntity(body.data, false) else null
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            greatDescriptor?.close()
            comeOnDescriptor?.close()
        } catch (e: Exception) {
        }
        greatDescriptor = null
        comeOnDescriptor = null
    }
}
