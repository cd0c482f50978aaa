/*
 * Extension functions that turn server config and feed data into landing-flow states and UI
 * entities. Profile exercises and feed items map a numeric type to a newly created dialogue state,
 * or to null for unknown types. Landing configs count their process nodes, and profile options are
 * pruned for primary or middle school students. The remaining functions copy proto fields into
 * entity objects, and sentence conversion calls the audio and oral-word converters.
 */
package com.renrazo.dravovik.landing.video.helper

import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.OralWordEntity
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.feed.proto.AudioInfo
import com.renrazo.dravovik.feed.proto.ExerciseContent4
import com.renrazo.dravovik.feed.proto.FeedItem
import com.renrazo.dravovik.feed.proto.ItemEntry
import com.renrazo.dravovik.landing.video.card.exercise.MatchVocabularyItemEntity
import com.renrazo.dravovik.landing.video.state.VideoDialogueState
import com.renrazo.dravovik.landing.video.state.VideoStateList.ComprehensiveCollectState
import com.renrazo.dravovik.landing.video.state.VideoStateList.InterestCollectState
import com.renrazo.dravovik.landing.video.state.VideoStateList.OccupationCollectState
import com.renrazo.dravovik.landing.video.state.VideoStateList.PurposeCollectState
import com.renrazo.dravovik.landing.video.state.VideoStateList.ReadAfterTestState
import com.renrazo.dravovik.landing.video.state.VideoStateList.SingleChoiceTestState
import com.renrazo.dravovik.landing.video.state.VideoStateList.VocabularyTestState
import com.renrazo.dravovik.model.nano.CollectProfileOption
import com.renrazo.dravovik.model.nano.RespOfVideoLandingConfig
import com.renrazo.dravovik.model.nano.UserProfileExercise
import com.renrazo.dravovik.model.nano.VideoLandingConfig

/**
 * 根据类型返回对应的诊断弹窗对象
 */
fun UserProfileExercise.getStateByType(): VideoDialogueState? {
    // A new state object is built on each call, and any collect type outside 1 to 4 yields null.
    val holder: VideoDialogueState? = when (collectType) {
        1 -> OccupationCollectState()  //职业
        2 -> PurposeCollectState()  //目的
        3 -> InterestCollectState()  //兴趣
        4 -> ComprehensiveCollectState()  //综合（意思是三个填一个就行）
        else -> null
    }
    return holder
}

/**
 * 根据feeditem对象类型，返回对应端内eventCard类型
 */
fun FeedItem.getStateByType(): VideoDialogueState? {
    // Only feed types 1, 56 and 59 have a state; any other type gives null, so callers must handle
    // the missing case.
    return when (type) {
        1 -> SingleChoiceTestState()
        56 -> VocabularyTestState()
        59 -> ReadAfterTestState()
        else -> null
    }
}

/**
 * 获取环环环的层数
 */
fun RespOfVideoLandingConfig.computeProcessNodeSize(): Int {
    val videoLandingSequence = this.videoLandingSequence
    // Counts the configs whose stage is neither 0 nor 4; for example, stages [0, 1, 2, 4] give 2,
    // and an empty sequence gives 0.
    return videoLandingSequence.filter { config ->
        config.isProcessNode()
    }.size
}

/**
 * 判断配置是否是环环环的层级
 */
fun VideoLandingConfig.isProcessNode(): Boolean {
    return stage != 0 && stage != 4
}

/**
 * 书签学业阶段，不需要某些选项
 */
fun UserProfileExercise.delSomeOptionsIfStudent() {
    // Only primary or middle school students lose options; for anyone else, the options stay as
    // they are.
    if (!VideoLandingHelper.isPrimaryMiddleStudent()) {
        return
    }
    // Options with id 4 or 1 are dropped and the rest keep their order, so ids [1, 2, 3, 4, 5]
    // become [2, 3, 5].
    val delOptionIds = arrayListOf(4, 1)
    val options = this.options.let {
        val currentOptions = ArrayList<CollectProfileOption>()
        for (op in it) {
            if (delOptionIds.contains(op.id)) {
                continue
            }
            currentOptions.add(op)
        }
        currentOptions
    }
    // The receiver's options array is replaced, so the exercise itself is changed rather than
    // copied.
    this.options = options.toTypedArray()
}

fun AudioInfo.toAudioStructEntity(): AudioStructEntity {
    val audioStructEntity =
        AudioStructEntity()
    audioStructEntity.audioUrl = videoUrl
    audioStructEntity.vid = vid
    return audioStructEntity
}

fun ExerciseContent4.toSentenceEntity(): SentenceEntity {
    val sentenceEntity = SentenceEntity()
    sentenceEntity.target = englishStem
    sentenceEntity.source = chineseStem
    sentenceEntity.audio =
        audio?.let { it.toAudioStructEntity() }
    sentenceEntity.hasSpecialWords = hasSpecialWords
    // Only each key word's text is kept, and a null list stays null.
    sentenceEntity.keyEntityWords = keyWords?.map { it.text }?.toList()
    sentenceEntity.oralWords = oralWords
        ?.map { it.toOralWordEntity() }
        ?.toList()
    return sentenceEntity
}

fun ItemEntry.toOralWordEntity(): OralWordEntity {
    val oralWordEntity =
        OralWordEntity()
    // Start and end indexes are copied unchanged, so they keep the server's meaning.
    oralWordEntity.originalText = original_text
    oralWordEntity.englishText = english_text
    oralWordEntity.originalStartIndex = original_startIndex
    oralWordEntity.originalEndIndex = original_endIndex
    oralWordEntity.englishStartIndex = english_startIndex
    oralWordEntity.englishEndIndex = english_endIndex
    return oralWordEntity
}

/**
 * Each string becomes a vocabulary item that starts unselected.
 */
fun String.toMatchVocabularyEntity(): MatchVocabularyItemEntity {
    val entity =
        MatchVocabularyItemEntity()
    entity.text = this
    entity.isSelected = false
    return entity
}
