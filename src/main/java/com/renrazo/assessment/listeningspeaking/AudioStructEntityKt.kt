/*
 * Converts an AudioInfo into an AudioStructEntity, copying videoUrl into audioUrl, plus vid.
 */
package com.renrazo.assessment.listeningspeaking

import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.feed.proto.AudioInfo

fun AudioInfo.toAudioStructEntity() = AudioStructEntity().also {
    it.audioUrl = videoUrl
    it.vid = vid
}
