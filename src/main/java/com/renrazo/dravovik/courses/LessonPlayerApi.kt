/*
 * Sets the calls a lesson audio player must offer: pause, stop and release playback, and read back
 * the position, the play items, the lesson id and the lesson detail.
 */
package com.renrazo.dravovik.courses

import com.renrazo.dravovik.audio.LessonCellPlayItem
import com.renrazo.dravovik.entities.LessonDetailEntity

interface LessonPlayerApi {
    /**
     * 释放所有数据源与数据
     * **/
    fun release()

    /**
     * 暂停播放
     * **/
    fun pause()

    /**
     * 返回当前播放位置
     * **/
    fun getCurrentPosition(): Int

    /**
     * 停止播放
     * **/
    fun stop()

    /**
     * 获取播放列表数据
     * **/
    fun getPlayItems(): ArrayList<LessonCellPlayItem>?

    /**
     * 获取课程数据Id
     * **/
    fun getLessonId(): String

    /**
     * 返回课程详情数据信息
     * **/
    fun getLessonDetail(): LessonDetailEntity

}
