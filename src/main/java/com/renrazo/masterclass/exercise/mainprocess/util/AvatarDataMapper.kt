package com.renrazo.masterclass.exercise.mainprocess.util

import com.renrazo.dravovik.model.nano.AudioStruct
import com.renrazo.dravovik.model.nano.Chunk
import com.renrazo.dravovik.model.nano.DialogueSentence
import com.renrazo.dravovik.model.nano.ExeDialogue
import com.renrazo.dravovik.model.nano.ExerciseV2OralAnswer
import com.renrazo.dravovik.model.nano.ExerciseType
import com.renrazo.dravovik.entities.OralWordEntity
import com.renrazo.dravovik.feed.proto.ItemEntry
import com.renrazo.dravovik.landing.video.helper.toOralWordEntity
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.MatchItemEntity
import org.json.JSONArray

/**
 * Reads what the exercise rows show off an exercise entity: the mentor's avatar, the stem image,
 * the kind of user-answer row, the chunks of a fill-blank stem.
 */
object AvatarDataMapper {
    @JvmStatic
    fun getAvatarData(entity: ExerciseEntity?): String? = entity?.mentorTeacher?.avatar?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun toAvatarData(entity: ExerciseEntity?): String? = getAvatarData(entity)

    @JvmStatic
    fun getImageStem(entity: ExerciseEntity?): String? =
        entity?.lessonNode?.exerciseNode?.exercise?.stemImg?.takeIf { it.isNotEmpty() }

    /** Chunks as the stem shows them, in order. */
    @JvmStatic
    fun normalizeChunks(chunks: List<Chunk>): List<Chunk> = chunks.toList()

    @JvmStatic
    fun mapChunks(chunks: List<Chunk>): List<Chunk> = normalizeChunks(chunks)

    /** Exercises whose picks are final once as many as the right answers are made. */
    @JvmStatic
    fun isFinishClickType(exeType: Int?): Boolean = exeType != ExerciseType.MultiChoice

    /**
     * Whether the exercise whose user view is being bound is a dialogue (it has exeDialogue
     * sentences); the user view asks for its kind by exeType alone, which a dialogue shares with
     * a plain oral exercise. The exercise view sets it before binding its user view.
     */
    var isDialogue: Boolean = false

    @JvmStatic
    fun getUserViewType(exeType: Int?): MasterClassExerciseUserViewType = when (exeType) {
        ExerciseType.SingleChoice, ExerciseType.MultiChoice, ExerciseType.ListeningComprehension,
        ExerciseType.VocabularySingleChoice, ExerciseType.BankedCloze -> MasterClassExerciseUserViewType.USER_VIEW_TEXT
        ExerciseType.SingleChoiceListening -> MasterClassExerciseUserViewType.USER_VIEW_AUDIO
        ExerciseType.CompleteSpell, ExerciseType.GridSpell -> MasterClassExerciseUserViewType.USER_VIEW_SPELL_TEXT
        ExerciseType.AssembleSentenceC2E, ExerciseType.AssembleSentenceE2C, ExerciseType.AssembleSentenceListening,
        ExerciseType.AssembleVocabulary -> MasterClassExerciseUserViewType.USER_VIEW_SORT_TEXT
        ExerciseType.OralTest, ExerciseType.OralCommon ->
            if (isDialogue) MasterClassExerciseUserViewType.USER_VIEW_TEXT_HIDE else MasterClassExerciseUserViewType.USER_VIEW_TEXT_VOICE
        else -> MasterClassExerciseUserViewType.USER_VIEW_NONE
    }

    /** The cards of a match column, in the given order. */
    @JvmStatic
    fun toMatchItems(options: Array<String>): List<MatchItemEntity> = options.map { MatchItemEntity(it) }

    /**
     * The learner's line of a dialogue exercise: its sentences come as a JSON list of
     * {"text", "tips", "audio_url"}, and the learner says the last one.
     */
    @JvmStatic
    fun findSentence(sentences: String?): DialogueLine? {
        if (sentences.isNullOrEmpty()) return null
        val list = try {
            JSONArray(sentences)
        } catch (e: Exception) {
            return null
        }
        val line = list.optJSONObject(list.length() - 1) ?: return null
        val audioUrl = line.optString("audio_url")
        val audio = if (audioUrl.isEmpty()) null else AudioStruct().setAudioUrl(audioUrl)
        return DialogueLine(line.optString("text"), line.optString("tips"), audio)
    }

    /** A word of the sentence to say that is written one way and said another. */
    @JvmStatic
    fun toOralWordEntity(word: ItemEntry): OralWordEntity = word.toOralWordEntity()

    /**
     * The line of a dialogue exercise the learner answers (the one before the learner's), with its
     * text and audio; null when the dialogue has no line before the learner's.
     */
    @JvmStatic
    fun getStemSentence(sentences: String?): DialogueSentence? = dialogueSentence(sentences, 2)

    /** The learner's line of a dialogue exercise (the last), its text being what is said. */
    @JvmStatic
    fun getUserSentence(sentences: String?): DialogueSentence? =
        dialogueSentence(sentences, 1)?.apply { oralAnswer = ExerciseV2OralAnswer().setText(target) }

    /** Whether the dialogue's stem is heard as plain audio (no video plays the dialogue). */
    @JvmStatic
    fun isStemAudioStyle(dialogue: ExeDialogue?): Boolean = dialogue?.video == null

    /** The line that stands fromEnd places from the end of the dialogue's JSON list. */
    private fun dialogueSentence(sentences: String?, fromEnd: Int): DialogueSentence? {
        if (sentences.isNullOrEmpty()) return null
        val list = try {
            JSONArray(sentences)
        } catch (e: Exception) {
            return null
        }
        val line = list.optJSONObject(list.length() - fromEnd) ?: return null
        val sentence = DialogueSentence().setTarget(line.optString("text"))
        val audioUrl = line.optString("audio_url")
        if (audioUrl.isNotEmpty()) sentence.audioStruct = AudioStruct().setAudioUrl(audioUrl)
        return sentence
    }

    /** One line of a dialogue exercise. */
    class DialogueLine(val text: String?, val tips: String?, val audio: AudioStruct?)
}
