package com.renrazo.dravovik.recommend

import com.bytedance.retrofit2.Call
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.cache.DravovikCacheManager
import com.renrazo.base.network.ApiFactory
import com.google.protobuf.nano.MessageNano
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.model.nano.RespOfRecommendLesson

/**
 * The recommended lessons, page after page (recommendLesson; need_load_more 1 for a later page):
 * each answer's lesson cells become rows; a full page means another may follow. The first page's
 * answer is kept in the response cache under "RespOfRecommendLesson", which the dislike flow
 * edits. It also keeps the list's batch selection (the chosen lesson ids and their count).
 */
class RecommendListModel : BaseListLoader<RespOfRecommendLesson, CellEntity>() {

    var selectedIds: MutableList<String>? = ArrayList()
    var downloadCount = 0
        private set

    override fun createRequest(): Call<RespOfRecommendLesson> =
            ApiFactory.getEzClientApi().recommendLesson(if (isRefresh) 0 else 1)

    override fun hasMore(response: RespOfRecommendLesson): Boolean =
            (response.data?.cellList?.size ?: 0) >= pageSize

    override fun bindItems(response: RespOfRecommendLesson, list: MutableList<CellEntity>, hasMore: Boolean) {
        if (isRefresh) {
            list.clear()
            putCache("RespOfRecommendLesson", MessageNano.toByteArray(response))
        }
        response.data?.cellList?.forEach { cell ->
            val lessonCell = cell?.lessonCell ?: return@forEach
            val entity = CellEntity()
            entity.cellType = 1
            entity.lessonCell = CampDataConverter.toLessonInfo(lessonCell)
            list.add(entity)
        }
    }

    fun updateDownloadCount(count: Int) {
        downloadCount = count
    }

    fun putCache(key: String, value: String) = putCache(key, value.toByteArray())

    private fun putCache(key: String, value: ByteArray) {
        DravovikCacheManager.getInstance().diskCacheManager.putByte(key, value, true)
    }
}
