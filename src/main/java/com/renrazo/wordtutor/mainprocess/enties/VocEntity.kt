package com.renrazo.wordtutor.mainprocess.enties

import com.openvideo.api.model.proto.VocInfo
import com.openvideo.proto.api.model.VideoUnit

/**
 * One word page of the word tutor: the word, the book it belongs to, where it sits in the list it
 * came from (index of total), that list's type and the screen it was opened from (source, e.g.
 * "source_word_list", "source_learn_process"), and the word's video clip once fetched.
 */
class VocEntity(
    var source: String = "",
    var vocInfo: VocInfo? = null,
    var packageId: Long = 0L,
    var index: Int = 0,
    var total: Int = 0,
    var listType: Int = 0
) {
    var videoUnit: VideoUnit? = null
}
