package com.renrazo.dravovik.map

import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.RespOfGetAudioLessonMap

/** Loads one level's map at once, on the calling (background) thread; a failure answers errNo -1. */
object CourseLevelLoader {
    fun loadLevel(levelId: Int): RespOfGetAudioLessonMap {
        return try {
            ApiFactory.getEzClientApi().getAudioLessonMap(levelId).execute().body() ?: RespOfGetAudioLessonMap().setErrNo(-1)
        } catch (e: Exception) {
            RespOfGetAudioLessonMap().setErrNo(-1)
        }
    }
}
