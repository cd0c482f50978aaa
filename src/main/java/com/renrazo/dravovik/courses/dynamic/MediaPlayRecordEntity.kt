package com.renrazo.dravovik.courses.dynamic

/**
 * Where playback of a media item stopped, a row of media_play_record: duration is the progress
 * column.
 */
class MediaPlayRecordEntity {
    var mediaId: String = ""
    var duration: Long = 0
}
