package com.renrazo.dravovik.course.vip.tab.video

import android.content.Context
import android.os.Bundle
import com.bytedance.article.common.impression.ImpressionGroup
import com.bytedance.retrofit2.Call
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.impression.ImpressionHelper
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.LessonCellEntity
import com.renrazo.dravovik.model.nano.RespOfVipExclusiveLesson
import org.json.JSONObject

/**
 * One tab of the VIP exclusive page (its sub_tab_id: 0 classic, 1 lite, 2 video, also the lesson
 * type asked for): the lessons of vipExclusiveLesson, page after page from the answer's nextOffset
 * while hasMore is set. Impressions of the rows are tracked while the tab is shown. The three tabs
 * name its calls in their own forms (LessonPresenter, LitePresenter): each form is here.
 */
class VipPresenter(context: Context?) : PageListPresenter(context) {

    @JvmField
    val impressionManager = ImpressionHelper()

    @JvmField
    val impressionGroup: ImpressionGroup = object : ImpressionGroup {
        override fun a(): Int = 1

        override fun b(): String = "vip_exclusive_$tabPosition"

        override fun c(): JSONObject = JSONObject()
    }

    val impressionBinder: ImpressionHelper
        get() = impressionManager

    private var tabPosition = 0
    private var hidden = true
    private var loaded = false

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        tabPosition = extras?.getInt("sub_tab_id", 0) ?: 0
    }

    override fun createModel(): BaseListLoader<*, *> = object : BaseListLoader<RespOfVipExclusiveLesson, CellEntity>() {
        private var nextOffset = 0L

        override fun createRequest(): Call<RespOfVipExclusiveLesson> =
            ApiFactory.getEzClientApi().vipExclusiveLesson(tabPosition, if (isRefresh) 0L else nextOffset, pageSize)

        override fun hasMore(response: RespOfVipExclusiveLesson): Boolean = (response.data?.hasMore ?: 0) != 0

        override fun bindItems(response: RespOfVipExclusiveLesson, list: MutableList<CellEntity>, hasMore: Boolean) {
            if (isRefresh) {
                list.clear()
            }
            val data = response.data ?: return
            nextOffset = data.nextOffset
            for (cell in data.lessonList ?: return) {
                val lessonCell = cell?.lessonCell ?: continue
                val info = CampDataConverter.toLessonInfo(lessonCell)
                list.add(CellEntity().apply {
                    cellType = 1
                    this.lessonCell = info
                    lessonCellEntity = LessonCellEntity().apply {
                        lesson = info.lesson
                        schema = info.schema
                    }
                })
            }
        }
    }

    override fun refresh() {
        loaded = true
        super.refresh()
    }

    fun getTabPosition(): Int = tabPosition

    fun getTabIndex(): Int = tabPosition

    fun getTabId(): Int = tabPosition

    /** The first page, once. */
    fun loadInitialData() {
        if (!loaded) {
            refresh()
        }
    }

    fun loadFirstPage() = loadInitialData()

    fun ensureLoaded() = loadInitialData()

    /** The next page (the end of the list was reached). */
    fun loadData() = loadMore()

    fun loadNextPage() = loadMore()

    /** The list again from its first page (the account changed, or a retry). */
    fun refreshData() = refresh()

    fun refreshUserState() = refresh()

    /** The tab became the one shown: its rows' impressions count again. */
    fun onTabSelected() = setHidden(false)

    fun onTabShown() = setHidden(false)

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        if (hidden) {
            impressionManager.stop()
        } else {
            impressionManager.start()
        }
    }

    fun setPaused(paused: Boolean) = setHidden(paused)

    fun onPageStart() {
        if (!hidden) {
            impressionManager.start()
        }
    }

    fun onFragmentStart() = onPageStart()

    fun resume() = onPageStart()

    fun onPageStop() = impressionManager.stop()

    fun onFragmentStop() = onPageStop()

    fun release() = onPageStop()
}
