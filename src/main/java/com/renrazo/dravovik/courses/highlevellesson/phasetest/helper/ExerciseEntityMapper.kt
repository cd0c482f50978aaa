/*
 * Extension functions that copy fields from the nano Exercise model types into the app's UI
 * entities.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.helper

import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.ExerciseOption

fun ExerciseOption.toAudioStructEntity() = AudioStructEntity().apply {
    audioUrl = this@toAudioStructEntity.audioUrl
    vid = this@toAudioStructEntity.vid
}

/**
 * 填空题题干转为填空项列表
 * @receiver 填空题题干
 * @param isEnFontStyle 是否为ES文本
 */
fun Exercise.StemLine.toFillBlankEntity(isEnFontStyle: Boolean): List<FillBlankItemEntity> {
   val itemEntities = mutableListOf<FillBlankItemEntity>()
    // Creates one item per stem item, in the same order, and the blank flag becomes hasShape.
    // Every item gets rightAnswerIndex -1 and isSingleAlphabet false, and all items share
    // isEnFontStyle.
    stemItems.forEach {
        itemEntities.add(
            FillBlankItemEntity(
                text =  it.word,
                hasShape =  it.isBlank,
                rightAnswerIndex = -1,
                isSingleAlphabet = false,
                isEnFontStyle = isEnFontStyle
            )
        )
    }
    return itemEntities
}
