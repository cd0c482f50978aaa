package com.renrazo.wordtutor.utils

import com.renrazo.dravovik.entities.ClockInShareData
import com.openvideo.api.proto.model.PicShareInfoResponse

/**
 * Share pictures of the word tutor's result pages.
 */
object AnimationHelper {

    /** The share picture's data from the backend's picture share info. */
    fun buildSummaryShareData(response: PicShareInfoResponse): ClockInShareData {
        return ClockInShareData().apply {
            imageUrl = response.imageUrl
            englishDes = response.englishDes
            chineseDes = response.chineseDes
            date = response.date
            qrCodeCopywriting = response.qrCodeCopywriting
            shareFlag = true
        }
    }
}
