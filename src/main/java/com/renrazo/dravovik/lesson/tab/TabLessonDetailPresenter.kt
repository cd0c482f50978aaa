/*
 * Turns the lesson metadata, audio and vocabulary passed in the opening Bundle into presenter
 * state, and builds a sectioned vocabulary list for display. `a` must run before
 * `vocabularySections` is read, because the list is built from the vocabulary it stored. Saving
 * and removing words go straight through `VocabularyRepository` and return its LiveData results to
 * the caller.
 */
package com.renrazo.dravovik.lesson.tab

import androidx.lifecycle.LiveData
import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.a
import com.bytedance.frameworks.base.mvp.e
import com.chad.library.adapter.base.entity.SectionEntity
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.entities.LessonVocabularyEntity
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.network.NetworkResult
import com.renrazo.dravovik.repository.VocabularyRepository

class TabLessonDetailPresenter(context: Context) : a<e>(context) {
    var lessonId: String? = null
        private set

    var queueKey: String? = null
        private set

    private var queueName: String? = null

    var lesson: LessonEntity? = null
        private set


    private var audioStruct: AudioStructEntity? = null

    private var vocabulary: LessonVocabularyEntity? = null

    /**
     * Rebuilt on every read, as a header row followed by one row per word for the key list and
     * then the supplementary list; a null list adds neither its header nor rows. For example, 3
     * key words and null additional words give 4 entries: one header, then 3 rows with wordType 1.
     * The `!!` throws if no "lesson_vocabulary" extra was stored by `a`.
     */
    val vocabularySections: List<VocabularyEntitySection>
        get() {
            val list = ArrayList<VocabularyEntitySection>()
            val lessonVocabulary = vocabulary!!
            if (lessonVocabulary.keys != null) {
                val title = g().getString(R.string.key_vocabulary)
                list.add(VocabularyEntitySection(true, title))
                for (vocabularyEntity in lessonVocabulary.keys) {
                    list.add(VocabularyEntitySection(vocabularyEntity, 1))
                }
            }

            if (lessonVocabulary.additional != null) {
                val title = g().getString(R.string.supplementary_vocabulary)
                list.add(VocabularyEntitySection(true, title))

                for (vocabularyEntity in lessonVocabulary.additional) {
                    list.add(VocabularyEntitySection(vocabularyEntity, 2))
                }
            }

            return list
        }

    /**
     * Each value comes from a fixed extras key, and any key that is absent leaves its property
     * null. The parent's `a` runs first.
     */
    override fun a(extras: Bundle, bundle: Bundle?) {
        super.a(extras, bundle)
        lessonId = extras.getString("lesson_id")
        queueKey = extras.getString("queue_key")
        queueName = extras.getString("queue_name")
        lesson = extras.getParcelable<LessonEntity>("lesson_meta")
        audioStruct = extras.getParcelable<AudioStructEntity>("lesson_audio")
        vocabulary = extras.getParcelable<LessonVocabularyEntity>("lesson_vocabulary")
    }

    fun saveVocabulary(vocabularyEntity: VocabularyEntity): LiveData<NetworkResult<Boolean>> {
        return VocabularyRepository.saveVocabulary(vocabularyEntity)
    }

    /**
     * Wraps the single word in a one-element list so it goes through the batch remove call.
     */
    fun removeVocabulary(vocabularyEntity: VocabularyEntity): LiveData<NetworkResult<Boolean>> {
        return VocabularyRepository.removeVocabularies(listOf(vocabularyEntity))
    }

    /**
     * Rows use the header constructor with an empty wordType of 0, or the entity constructor with
     * wordType 1 for key vocabulary and 2 for supplementary vocabulary, as `vocabularySections`
     * assigns them.
     */
    class VocabularyEntitySection : SectionEntity<VocabularyEntity> {
        var vocabularyPhoneticsStyle = -1
        var wordType = 0

        constructor(isHeader: Boolean, header: String) : super(isHeader, header)

        constructor(vocabularyEntity: VocabularyEntity, wordType: Int) : super(vocabularyEntity) {
            this.wordType = wordType
        }
    }
}
