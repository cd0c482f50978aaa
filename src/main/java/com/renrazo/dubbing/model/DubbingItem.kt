package com.renrazo.dubbing.model

import com.renrazo.dravovik.model.nano.AudioStruct

/** One line of a dubbing video: its id and time span in the video (ms). */
class DubbingSentence(
    var id: Long = 0L,
    var beginTime: Int = 0,
    var endTime: Int = 0
)

/**
 * A dubbing lesson or one of its lines as the dubbing pages and their logger read it: the lesson's
 * id, name, topic and category, the line (dubSentence) and whether it is played slowly; for the
 * preview page also the lesson's video (mainAudio), the videos it loads ahead (preloadAudio,
 * secondaryAudio) and the names its play log carries (track*).
 */
class DubbingItem(
    var id: Long = 0L,
    var name: String? = null,
    var topic: List<String>? = null,
    var category: List<String>? = null,
    var dubSentence: DubbingSentence? = null,
    var isSlow: Boolean = false,
    var mainAudio: AudioStruct? = null,
    var preloadAudio: AudioStruct? = null,
    var secondaryAudio: AudioStruct? = null,
    var trackCategory: String? = null,
    var trackSubCategory: String? = null,
    var trackTitle: String? = null,
    /** the dubbing page's cover and video size, and the line shown with its translation */
    var coverUrl: String? = null,
    var videoSize: Long? = null,
    var originalText: String? = null,
    var translatedText: String? = null
)
