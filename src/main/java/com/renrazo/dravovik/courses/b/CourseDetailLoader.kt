/*
 * Loads pages of a course's lessons for a list screen. createRequest builds each request from
 * offset, pageSize and categoryId, hasMore reads the response flag, and bindItems turns the
 * response into list cells and moves offset on to the next page. The course summary is stored only
 * on a refresh, so it comes from the first page. Every method first asks PatchProxy, and when the
 * redirect reports the call as supported, its result replaces the normal body.
 */
package com.renrazo.dravovik.courses.b

import com.bytedance.retrofit2.Call
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.entities.ListUtils
import com.renrazo.dravovik.model.nano.RespOfCourseDetail

class CourseDetailLoader : BaseListLoader<RespOfCourseDetail, CellEntity>() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    
    /**
     * Course summary from the latest refresh response; it stays null until a refresh response with
     * data arrives.
     */
    var course: LessonInfo? = null
    /**
     * Paging cursor sent with each request; bindItems moves it to the server's next offset, or
     * back to 0 when no more pages remain.
     */
    var offset = 0L
    var categoryId = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, patchRedirect, false, 34166).isSupported) {
                return
            }
            field = value
        }
    var courseId = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, patchRedirect, false, 34164).isSupported) {
                return
            }
            field = value
        }

    /**
     * Requests one page of pageSize items for categoryId, starting at offset.
     */
    override fun createRequest(): Call<RespOfCourseDetail> {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0) as Array<Any>, this, patchRedirect, false, 34167)
        return if (patchProxyResult.isSupported)
                patchProxyResult.result as Call<RespOfCourseDetail>
                else ApiFactory.getEzClientApi().courseDetail(
                "100000", 0, offset, pageSize, categoryId, "", "",
                null, 0L, 0L)
    }

    /**
     * A response without data counts as the last page.
     */
    override fun hasMore(detail: RespOfCourseDetail): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(detail), this, patchRedirect, false, 34168)
        return if (patchProxyResult.isSupported)
                patchProxyResult.result as Boolean
                else detail.data?.hasHasMore() ?: false
    }

    override fun bindItems(detail: RespOfCourseDetail, list: MutableList<CellEntity>, hasMore: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(detail, list, (if (hasMore) 1 else 0).toByte()), this, patchRedirect, false, 34169).isSupported) {
            return
        }
        
        detail.data?.let {
            if (isRefresh) {
                course = Converter.convertCourse(it.course)
            }
            // Example: at offset 0, with hasMore true and nextOffset 20, the next request starts
            // at 20; with hasMore false, offset goes back to 0.
            offset = if (hasMore) it.nextOffset else 0L
            val lesson = it.lessonList.toList()

            // An empty lesson page leaves the list untouched, so a refresh that returns no lessons
            // keeps the old cells instead of clearing them.
            if (lesson.isNotEmpty()) {
                if (isRefresh)
                    list.clear()
                ListUtils.addCells(list, lesson)
            }
        }
    }

    /**
     * Apart from the redirect check, load errors are ignored here.
     */
    override fun onLoadError(detail: RespOfCourseDetail?, error: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(detail, error), this, patchRedirect, false, 34165).isSupported) {
            return
        }
    }
}
