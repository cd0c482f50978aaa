/*
 * Fetches lesson record pages from the client API using two separate cursors, one for lessons and
 * one for video lessons, and each response advances both. More pages remain while either stream
 * reports more. A refresh replaces the list and a later page appends to it, with speed reports and
 * errors filed under "desk".
 */
package com.renrazo.dravovik.review.learnrecord

import com.bytedance.retrofit2.Call
import com.renrazo.apm.slardar.PageSpeedManager
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiConsts
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.ListUtils
import com.renrazo.dravovik.model.nano.RespOfLessonRecord

class LearnRecordLoader : BaseListLoader<RespOfLessonRecord, CellEntity>() {
    /**
     * Both offsets go out with every request; the fragment sets them to 0 to start again from the
     * first page.
     */
    var nextOffset = 0L
    var nextVidLessonOffset = 0


    override fun createRequest(): Call<RespOfLessonRecord> {
        // Each call asks for PAGE_SIZE of both kinds, sending the size as a Long for lessons and
        // as an Int for video lessons.
        return ApiFactory.getEzClientApi().lessonRecord(nextOffset, ApiConsts.PAGE_SIZE.toLong(), nextVidLessonOffset, ApiConsts.PAGE_SIZE)
    }

    override fun hasMore(response: RespOfLessonRecord): Boolean {
        return response.hasMore || response.hasMoreVidLesson
    }

    override fun bindItems(response: RespOfLessonRecord, list: MutableList<CellEntity>, hasMore: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val items = list as MutableList<CellEntity?>
        val isLoadMore = !isRefresh
        PageSpeedManager.getInstance().reportUrl("desk", isLoadMore, "/ez/studentapp/v15/desk", false)
        // The cursors are stored before binding, so the next createRequest continues where this
        // page ended.
        nextOffset = response.nextOffset
        nextVidLessonOffset = response.nextVidLessonOffset
        if (isRefresh) {
            items.clear()
        }
        ListUtils.addAll(items, response.lessonList?.toList())
    }

    override fun onLoadError(response: RespOfLessonRecord?, error: Throwable?) {
        PageSpeedManager.getInstance().recordError("desk", error, response?.errNo ?: 0, response?.errTips, "/ez/studentapp/v15/desk")
    }
}
