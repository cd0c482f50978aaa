package com.renrazo.wordtutor.mainprocess.enties

import com.openvideo.api.model.proto.VocInfo
import com.openvideo.client.api.model.ExerciseUnit
import com.openvideo.client.api.model.NextStudyUnitResponse
import com.openvideo.proto.api.model.VideoUnit

/**
 * One word page of the word tutor: the word, the book it belongs to, where it sits in the list it
 * came from (index of total), that list's type and the screen it was opened from (source, e.g.
 * "source_word_list", "source_learn_process"), and the word's video clip once fetched.
 * In the study process a page also keeps the answer it was filled from (response), the texts of
 * its button and toolbar, the unit it was opened for (studyUnitTag), and what a preload found
 * behind it: an exercise unit (with the answer's code, resultStatus) or the end of the study.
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

    var response: NextStudyUnitResponse? = null

    var buttonText: ButtonText? = null

    var studyUnitTag: String? = null

    var exerciseUnit: ExerciseUnit? = null

    var resultStatus: Int = 0

    var studyFinished: Boolean = false

    companion object {
        @JvmField
        val buttonTextHelper = ButtonTextHelper()
    }
}
