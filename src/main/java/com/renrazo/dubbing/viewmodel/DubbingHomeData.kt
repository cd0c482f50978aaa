/*
 * Bundles the current-week response and the dub video list response; both are nullable and start
 * as null.
 */
package com.renrazo.dubbing.viewmodel

import com.renrazo.dravovik.model.nano.RespOfListCurWeekVideo
import com.renrazo.dravovik.model.nano.RespOfListDubVideo

data class DubbingHomeData(
    var curWeekVideo: RespOfListCurWeekVideo?= null,
    var listDubVideo: RespOfListDubVideo?= null
)
