package com.renrazo.dravovik.review.favor

import android.content.Context
import androidx.lifecycle.LiveData
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.pagelist.PageListPresenter
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.event.FavorUpdateEvent
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.network.Resource
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

/**
 *
 * @Description 收藏Presenter
 */
class FavorPresenter(context: Context) : PageListPresenter(context) {

    /** The favourite lessons of an embedding page; while null this is the desk's favourites tab. */
    var lessonCardsLiveData: MutableLiveData<List<CellEntity>>? = null

    /** Whether the page is hidden (another desk tab is shown). */
    var pageHidden = false

    override val model: FavorLoader?
        get() = super.model as FavorLoader?

    override fun createModel(): BaseListLoader<*, *> {
        return newModel()
    }

    fun bindView(favorView: FavorView) {
        super.attachView(favorView)
        // Registration lets onFavorUpdate receive events. It is paired with the unregister in
        // detachView.
        BusProvider.register(this)
    }

    fun newModel(): FavorLoader {
        return FavorLoader()
    }

    /**
     * Any view that is not a FavorView fails the cast here. Routing through bindView makes sure
     * bus registration happens together with attaching.
     */
    override fun attachView(t: MvpView) {
        bindView(t as FavorView)
    }

    fun commitFavor(list: MutableList<CellEntity>): LiveData<Resource<Boolean>>? {
        return FavorRepository.commitLessonFavor(list)
    }


    /**
     * Every FavorUpdateEvent re-runs the enter-tab report. With no view attached, nothing happens.
     */
    @Subscriber
    fun onFavorUpdate(updateEvent: FavorUpdateEvent) {
        (mvpView as FavorView?)?.reportEnterTab()
    }

    //取消收藏打点事件
    fun reportCancelCollect(list: List<CellEntity>, count: Int) {
        val extMap = JSONObject()
        extMap.put("lesson_position_type", "review_collection")
        extMap.put("page_name", "collect")
        // The count argument, not list.size, picks single or batch. With a count of 1, list[0] is
        // read, so the list must not be empty.
        if(count == 1) {
            extMap.put("delete_type", "single")
            extMap.put("lesson_id", list[0].audioItem?.lesson?.lessonId)
        }else {
            extMap.put("delete_type", "batch")
            val lessonIds = StringBuilder()
            // The ids are joined with commas and no trailing comma, e.g. ids 3 and 7 give "3,7". A
            // missing id is appended as "null".
            for(i in  0 until list.size){
                val item = list[i]
                val lessonId = item.audioItem?.lesson?.lessonId
                lessonIds.append(lessonId)
                if(i != list.size - 1){
                    lessonIds.append(",")
                }
            }
            extMap.put("lesson_id", lessonIds)
        }
        AppLogNewUtils.onEventV3("lesson_collect_cancel", extMap)
    }

    //进入收藏tab打点
    fun reportEnterTab() {
        // The tab event is reported only while lessonCardsLiveData is null. pageName follows the
        // same rule.
        if (lessonCardsLiveData != null) {
            return
        }
        val extMap = JSONObject()
        extMap.put("tab_name", "collect")
        AppLogNewUtils.onEventV3("review_enter_tab", extMap)
    }

    //停留页面埋点名
    fun pageName(): String {
        return if (lessonCardsLiveData != null) {
            ""
        } else {
            "review_stay_page"
        }
    }

    fun buildExtraParams(): JSONObject? {
        val extraParam = JSONObject()
        extraParam.put("tab_name", "collect")
        return extraParam
    }

    override fun detachView() {
        super.detachView()
        BusProvider.unregister(this)
    }

    /** Loads the first page (the key names the cached answer the desk shows first). */
    fun loadWithCache(key: String, extra: String) = refresh()

    fun refreshData() = refresh()

    /** The tab has been shown: reports its entry. */
    fun onShow() = reportEnterTab()

    fun setHidden(hidden: Boolean) {
        pageHidden = hidden
    }

    /** Removes the lessons from the favourites on the backend. */
    fun deleteFavors(items: List<CellEntity>): LiveData<Resource<Boolean>> = FavorRepository.commitLessonFavor(items.toMutableList())

    /** The lessons have been removed: reports the removal (type 1: one lesson, else a batch). */
    fun onFavorsDeleted(items: List<CellEntity>, type: Int) = reportCancelCollect(items, type)

    /** Drops removed lessons from the loaded list, so that a later page appends after the rest. */
    fun removeCells(items: List<CellEntity>) {
        model?.items?.removeAll(items)
    }
}
