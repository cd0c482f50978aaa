/*
 * Pages through lessonFavor with a server-given offset. A refresh asks from 0 and clears the list.
 * Every answer's nextOffset becomes the offset the next load-more sends, and the backend's hasMore
 * flag alone decides whether another page follows.
 */
package com.renrazo.dravovik.review.favor

import com.bytedance.retrofit2.Call
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiConsts
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.ListUtils
import com.renrazo.dravovik.model.nano.RespOfLessonFavor

/** The user's favourite lessons, page after page from offset (lessonFavor). */
class FavorLoader : BaseListLoader<RespOfLessonFavor, CellEntity>() {

    var offset = 0L

    override fun createRequest(): Call<RespOfLessonFavor> =
        ApiFactory.getEzClientApi().lessonFavor(if (isRefresh) 0L else offset, ApiConsts.PAGE_SIZE)

    override fun hasMore(response: RespOfLessonFavor): Boolean = response.hasMore

    override fun bindItems(response: RespOfLessonFavor, list: MutableList<CellEntity>, hasMore: Boolean) {
        if (isRefresh) list.clear()
        // This is set on a refresh too, so the first load-more after a refresh continues where the
        // refreshed page ended.
        offset = response.nextOffset
        @Suppress("UNCHECKED_CAST")
        ListUtils.addAll(list as MutableList<CellEntity?>, response.lessonList?.toList())
    }
}
