package com.renrazo.masterclass.utils

import android.view.HapticFeedbackConstants
import android.view.View
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.model.nano.AudioStruct

/**
 * Audio of the master class exercises: turns an AudioStruct into the entity the players take
 * (Converter does the mapping), and gives the touch feedback of a right or wrong pick.
 */
object AudioStructConverter {
    @JvmStatic
    fun convert(struct: AudioStruct): AudioStructEntity = Converter.audioEntity(struct)

    @JvmStatic
    fun toEntity(struct: AudioStruct): AudioStructEntity = convert(struct)

    @JvmStatic
    fun toAudioStructEntity(struct: AudioStruct): AudioStructEntity = convert(struct)

    @JvmStatic
    fun markCorrect(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    @JvmStatic
    fun markWrong(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    @JvmStatic
    fun handleRight(view: View?) = markCorrect(view)

    @JvmStatic
    fun handleWrong(view: View?) = markWrong(view)
}
