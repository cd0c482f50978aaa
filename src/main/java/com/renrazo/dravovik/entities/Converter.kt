package com.renrazo.dravovik.entities

import com.google.gson.Gson
import com.renrazo.dravovik.model.nano.AudioStruct
import com.renrazo.dravovik.model.nano.BannerStruct
import com.renrazo.dravovik.model.nano.Comment
import com.renrazo.dravovik.model.nano.Course
import com.renrazo.dravovik.model.nano.DialogueSentence
import com.renrazo.dravovik.model.nano.LessonCell
import com.renrazo.dravovik.model.nano.LessonFocus
import com.renrazo.dravovik.model.nano.LessonMedia
import com.renrazo.dravovik.model.nano.LessonMeta
import com.renrazo.dravovik.model.nano.Level
import com.renrazo.dravovik.model.nano.MediaPlayResponse
import com.renrazo.dravovik.model.nano.MyMessage
import com.renrazo.dravovik.model.nano.Sentence
import com.renrazo.dravovik.model.nano.Vocabulary
import org.json.JSONObject

/**
 * Turns the protobuf messages of the lesson, audio, comment and popup APIs into the entities the
 * lists, players and dialogs use. A missing message gives null where the caller allows it, and an
 * empty entity where it does not.
 */
object Converter {

    /**
     * Maps one message to an entity. An implementation overrides one of the two methods; each
     * calls the other by default.
     */
    interface Mapper<T, S> {
        fun map(s: S): T = convert(s)

        fun convert(s: S): T = map(s)
    }

    /** Maps a lesson cell message to the entity of a list. */
    interface CellConverter<T, S> {
        fun convert(s: S): T
    }

    /** Told when a word is acted on (0: studied, else: kept), so the courses module can record it. */
    interface VocabularyCallback {
        fun onVocabularyAction(vocabularyId: String, action: Int)
    }

    @JvmStatic
    var vocabularyCallback: VocabularyCallback? = null
        private set

    @JvmStatic
    fun setVocabularyCallback(callback: VocabularyCallback?) {
        vocabularyCallback = callback
    }

    /** A popup banner as the one-image notice shows it: id, type, image, where a tap leads and its content. */
    @JvmStatic
    fun toActivityPopupInfo(popup: BannerStruct?): ActivityPopupInfo? {
        popup ?: return null
        return ActivityPopupInfo().apply {
            id = popup.bannerId.toInt()
            type = popup.type
            imageUrl = popup.imageUrl
            url = popup.schema
            actionType = popup.actionType
            callType = popup.callType
            appendContent(popup.content)
        }
    }

    /** A popup banner as a plain popup: its content, image and schema. */
    @JvmStatic
    fun convertPopup(popup: BannerStruct?): PopupEntity? {
        popup ?: return null
        return PopupEntity().apply {
            content = popup.content
            imageUrl = popup.imageUrl
            schema = popup.schema
        }
    }

    @JvmStatic
    fun toAudioStructEntity(audio: AudioStruct?): AudioStructEntity? {
        audio ?: return null
        return audioEntity(audio)
    }

    /** The audio of a message; an empty entity (no vid) when there is none. */
    @JvmStatic
    fun audioEntity(audio: AudioStruct?): AudioStructEntity {
        val entity = AudioStructEntity()
        audio ?: return entity
        entity.vid = audio.vid
        entity.audioUrl = audio.audioUrl
        entity.token = audio.token
        entity.poster = audio.poster
        entity.duration = audio.duration
        entity.playExpireTime = audio.expireTime
        return entity
    }

    /** The media of a lesson; an empty entity when there is none. */
    @JvmStatic
    fun audioEntity(media: LessonMedia?): AudioStructEntity {
        val entity = AudioStructEntity()
        media ?: return entity
        entity.vid = media.vid
        entity.audioUrl = media.audioUrl
        entity.token = media.token
        entity.poster = media.poster
        entity.duration = media.duration.toLong()
        return entity
    }

    /** What the play request of a lesson answered: the video id and URL to play. */
    @JvmStatic
    fun audioEntity(data: MediaPlayResponse?): AudioStructEntity {
        val entity = AudioStructEntity()
        data ?: return entity
        entity.vid = data.vid
        entity.audioUrl = data.audioUrl
        entity.token = data.token
        entity.playExpireTime = data.expireTime
        return entity
    }

    /** The sentence and part marks of a lesson audio, sent as JSON; an empty entity when it is missing or malformed. */
    @JvmStatic
    fun audioSegmentEntity(audioSegment: String?): AudioSegmentEntity {
        if (audioSegment.isNullOrEmpty()) {
            return AudioSegmentEntity()
        }
        return try {
            Gson().fromJson(audioSegment, AudioSegmentEntity::class.java) ?: AudioSegmentEntity()
        } catch (e: RuntimeException) {
            AudioSegmentEntity()
        }
    }

    /** A sentence; fromCache marks one read back from the offline store, which plays its local copy. */
    @JvmStatic
    fun toSentenceEntity(sentence: Sentence, fromCache: Boolean): SentenceEntity =
        sentenceOf(sentence.sentenceId, sentence.target, sentence.source, sentence.speaker, sentence.speakerAvatar,
            audioEntity(sentence.audio), if (fromCache) sentence.localPath else "")

    /** A sentence of a dialogue; fromCache as above. */
    @JvmStatic
    fun toSentenceEntity(sentence: DialogueSentence, fromCache: Boolean): SentenceEntity =
        sentenceOf(sentence.sentenceId, sentence.target, sentence.source, sentence.speaker, sentence.speakerAvatar,
            audioEntity(sentence.audioStruct), if (fromCache) sentence.localPath else "")

    private fun sentenceOf(id: String?, target: String?, source: String?, speaker: String?, speakerAvatar: String?,
                           audio: AudioStructEntity, filePath: String?): SentenceEntity {
        val entity = SentenceEntity()
        entity.sentenceId = id
        entity.target = target
        entity.source = source
        entity.speaker = speaker
        entity.speakerAvatar = speakerAvatar
        entity.audio = audio
        entity.filePath = filePath
        return entity
    }

    /** A sentence of an oral practice; without showFeedback no recording is kept for replay. */
    @JvmStatic
    fun convert(sentence: DialogueSentence, showFeedback: Boolean): SentenceEntity {
        val entity = toSentenceEntity(sentence, false)
        if (!showFeedback) {
            entity.filePath = ""
        }
        return entity
    }

    @JvmStatic
    fun sentenceEntity(sentence: Sentence?, fromCache: Boolean): SentenceEntity? {
        sentence ?: return null
        return toSentenceEntity(sentence, fromCache)
    }

    @JvmStatic
    fun sentenceEntity(sentence: DialogueSentence?, fromCache: Boolean): SentenceEntity? {
        sentence ?: return null
        return toSentenceEntity(sentence, fromCache)
    }

    @JvmStatic
    fun sentenceEntityList(sentences: Array<Sentence>?, fromCache: Boolean): List<SentenceEntity> {
        return sentences?.map { toSentenceEntity(it, fromCache) } ?: emptyList()
    }

    @JvmStatic
    fun sentenceEntityList(sentences: Array<DialogueSentence>?, fromCache: Boolean): List<SentenceEntity> {
        return sentences?.map { toSentenceEntity(it, fromCache) } ?: emptyList()
    }

    /** A word with its meanings and audio; fromCache as for sentences. */
    @JvmStatic
    fun vocabularyEntity(vocabulary: Vocabulary?, fromCache: Boolean): VocabularyEntity? {
        vocabulary ?: return null
        val entity = VocabularyEntity()
        entity.vocabularyId = vocabulary.vocabularyId
        entity.target = vocabulary.target
        entity.phonetics = vocabulary.phonetics
        entity.dictDetailSchema = vocabulary.dictDetailSchema
        entity.isFavor = vocabulary.favorStatus == 1
        entity.audio = audioEntity(vocabulary.audioStruct)
        entity.source = vocabulary.explanations?.map {
            ExplanationEntity().apply {
                partOfSpeech = it.category
                meaning = it.simple
            }
        }
        entity.sourceStr = entity.joinSourceStr("; ")
        return entity
    }

    /**
     * A focus point of a video lesson: its clip, key sentence and usage; withDetail adds the example
     * sentences.
     */
    @JvmStatic
    fun convertLessonFocus(lessonFocus: LessonFocus, withDetail: Boolean): LessonFocusEntity {
        val entity = LessonFocusEntity()
        entity.audioStructEntity = audioEntity(lessonFocus.audio)
        entity.focusSentence = sentenceEntity(lessonFocus.focusSentence, false)
        entity.sentenceUsage = lessonFocus.sentenceUsage
        if (withDetail) {
            entity.exampleSentenceList = sentenceEntityList(lessonFocus.exampleSentences, false)
        }
        return entity
    }

    /** Maps each message of the array in order; a missing array gives an empty list. */
    @JvmStatic
    fun <T, S> convertList(list: Array<S>?, mapper: Mapper<T, S>): MutableList<T> {
        val result = ArrayList<T>()
        list?.forEach { result.add(mapper.map(it)) }
        return result
    }

    /** A level as the level result page shows it: its name, the schema it opens and whether it is shown. */
    @JvmStatic
    fun convertLevel(level: Level?): LevelCourseEntity {
        val entity = LevelCourseEntity()
        level ?: return entity
        entity.name = level.name
        entity.schema = level.schema
        entity.display = level.display
        entity.id = level.levelId.toString()
        return entity
    }

    /** A course as the course page heads it: title, summary, cover and lesson count. */
    @JvmStatic
    fun convertCourse(course: Course?): LessonInfo? {
        course ?: return null
        val info = LessonInfo()
        info.id = course.courseId
        info.title = course.title
        info.summary = course.summary
        info.coverUrl = course.coverUrl
        info.imageUrl = course.coverUrl
        info.lessonNum = course.lessonNum
        info.lessonCount = course.lessonNum
        info.schema = course.schema
        return info
    }

    /** The lesson of a lesson's meta data. */
    @JvmStatic
    fun toLessonEntity(meta: LessonMeta?): LessonEntity? {
        meta ?: return null
        val lesson = LessonEntity()
        lesson.lessonId = meta.lessonId
        lesson.title = meta.title
        lesson.description = meta.description
        lesson.imageUrl = meta.imageUrl
        lesson.additionalImageUrl = meta.additionalImageUrl
        lesson.levelId = meta.levelId
        lesson.levelName = meta.levelName
        lesson.courseId = meta.courseId
        lesson.courseName = meta.courseName
        lesson.lessonType = meta.lessonType
        lesson.lessonTypeName = meta.lessonTypeName
        lesson.duration = meta.duration
        lesson.publishTime = meta.publishTime
        lesson.studyStatus = meta.studyStatus
        lesson.favorStatus = meta.favorStatus
        lesson.privilegeStatus = meta.privilegeStatus
        lesson.isFree = meta.isFree
        return lesson
    }

    /** A lesson cell as the audio lists and the player hold it. */
    @JvmStatic
    fun convertLessonCell(lessonCell: LessonCell): AudioItem {
        val item = AudioItem()
        val lesson = toLessonEntity(lessonCell.lessonMeta)
        item.lesson = lesson
        item.lessonId = lesson?.lessonId
        item.audioId = lesson?.lessonId
        item.imageUrl = lessonCell.lessonMeta?.imageUrl
        item.schema = lessonCell.lessonMeta?.schema
        return item
    }

    @JvmStatic
    fun toAudioItem(lessonCell: LessonCell): AudioItem = convertLessonCell(lessonCell)

    /**
     * A lesson cell the web pages pass as JSON: the lesson meta under "lesson_meta" (or the fields
     * at the top level) and the schema.
     */
    @JvmStatic
    fun parseAudioItem(json: JSONObject?): AudioItem {
        val item = AudioItem()
        json ?: return item
        val meta = json.optJSONObject("lesson_meta") ?: json
        val lesson = LessonEntity()
        lesson.lessonId = meta.optString("lesson_id")
        lesson.title = meta.optString("title")
        lesson.description = meta.optString("description")
        lesson.imageUrl = meta.optString("image_url")
        lesson.additionalImageUrl = meta.optString("additional_image_url")
        lesson.levelName = meta.optString("level_name")
        lesson.courseName = meta.optString("course_name")
        lesson.lessonType = meta.optInt("lesson_type")
        lesson.duration = meta.optLong("duration")
        lesson.privilegeStatus = meta.optInt("privilege_status")
        item.lesson = lesson
        item.lessonId = lesson.lessonId
        item.audioId = lesson.lessonId
        item.imageUrl = lesson.imageUrl
        item.schema = json.optString("schema", meta.optString("schema"))
        return item
    }

    /** A comment or reply as the comment lists show it, with its replies. */
    @JvmStatic
    fun toCommentEntity(comment: Comment?): CommentEntity? {
        comment ?: return null
        val entity = CommentEntity()
        entity.commentId = comment.commentId
        entity.id = comment.commentId
        entity.parentId = comment.parentId
        entity.replyId = comment.replyId
        entity.content = comment.content
        entity.schema = comment.schema
        entity.type = comment.type
        entity.commentType = comment.type
        entity.level = comment.level
        entity.identity = comment.identity
        entity.isTop = comment.isTop
        entity.isDigg = comment.isDigg
        entity.hasDigg = comment.isDigg
        entity.diggCount = comment.diggCount
        entity.replyCount = comment.replyCount
        entity.createTime = comment.createTime
        entity.replyUserName = comment.replyUserName
        comment.user?.let { user ->
            entity.user = UserEntity().apply {
                userId = user.userId
                nickName = user.nickName
                avatarUrl = user.avatarUrl
            }
            entity.userId = user.userId
        }
        val replies = comment.replies?.mapNotNull { toCommentEntity(it) }
        entity.replies = replies?.toMutableList()
        return entity
    }

    /** The words offered to search for. */
    @JvmStatic
    fun toSearchTipEntities(words: Array<String>?): List<SearchTipEntity> {
        return words?.filter { it.isNotEmpty() }?.map { HotWord().apply { word = it } } ?: ArrayList()
    }

    /** The words offered to search for, sent as one comma separated text. */
    @JvmStatic
    fun toSearchTipEntities(words: String?): List<SearchTipEntity> {
        return toSearchTipEntities(words?.split(',')?.map { it.trim() }?.toTypedArray())
    }

    /** The user's messages, in the order they came. */
    @JvmStatic
    fun convert(messages: Array<MyMessage>?): List<MessageItem> {
        return messages?.map {
            MessageItem().apply {
                title = it.title
                content = it.content
                avatarUrl = it.avatarUrl
                tagType = it.tagType
                linkText = it.linkText
                linkSchema = it.linkSchema
                highlightText = it.highlightText
                schema = it.schema
                createTime = it.createTime
            }
        } ?: emptyList()
    }
}
