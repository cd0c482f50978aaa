/*
 * Pages through the lessons of one level. Each request asks for pageSize lessons starting at
 * offset. Each response with data moves offset to the server's next offset and appends its lesson
 * cells to the shared list. Page timings and load errors go to PageSpeedManager under the same
 * page name and path.
 */
package com.renrazo.dravovik.courses.testresult

import com.bytedance.retrofit2.Call
import com.renrazo.apm.slardar.PageSpeedManager
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.ListUtils
import com.renrazo.dravovik.model.nano.RespOfLevelLesson

class LevelLessonLoader(var levelId: String) : BaseListLoader<RespOfLevelLesson, CellEntity>() {

    /**
     * Only bindItems advances this, and only when the response has data;
     * StaySubTabFragment.refreshData sets it back to 0.
     */
    var offset = 0L
    val seenLessons = HashMap<String, Boolean>()

    override fun createRequest(): Call<RespOfLevelLesson> {
        // A refresh starts from the first page; offset is where the next page starts.
        return ApiFactory.getEzClientApi().levelLesson(if (isRefresh) 0L else offset, pageSize, levelId)
    }

    /**
     * A response without data ends paging, whatever the previous page said.
     */
    override fun hasMore(t: RespOfLevelLesson): Boolean = t.data?.hasHasMore() ?: false

    override fun bindItems(t: RespOfLevelLesson, list: MutableList<CellEntity>, hasMore: Boolean) {
        val clearData = isRefresh
        PageSpeedManager.getInstance().reportUrl("levelResult", true, "/ez/studentapp/v15/levelLesson", clearData)
        if (t.data != null) {
            // This is set before the empty-list check, so an empty page still moves the cursor.
            offset = t.data.nextOffset
            if (clearData) {
                list.clear()
            }
            // A null or empty lesson list returns early, after any clearing, so a refresh drops the
            // current cells.
            if (t.data.lessonList?.size ?: 0 == 0) {
                return
            }
            ListUtils.addCells(list, t.data.lessonList.toList())
        }
    }

    override fun onLoadError(t: RespOfLevelLesson?, throwable: Throwable?) {
        PageSpeedManager.getInstance().recordError("levelResult", throwable, t?.errNo, t?.errTips, "/ez/studentapp/v15/levelLesson")
    }
}
