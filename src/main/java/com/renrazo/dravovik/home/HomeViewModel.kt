/*
 * Holds the home screen's state. It fetches the user's home data through NetCacheManager and the
 * client API, turns the modules into list entries and header lists, and publishes them through
 * LiveData fields that the screen observes. loadHome fetches every module under one cache key.
 * loadCardsData and loadHeaderData ask for only some module types, then patch that cached response
 * through updateRespCache. Message bus events arriving between registration in loadExtJson and
 * removal in onDestroy decide which of these loads runs.
 */
package com.renrazo.dravovik.home

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.retrofit2.Call
import com.google.protobuf.nano.MessageNano
import com.renrazo.base.arch.BaseImpressionStayTimeViewModel
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.event.ClockInSuccessEvent
import com.renrazo.base.event.CampusReportCardRefreshEvent
import com.renrazo.base.event.EOCourseChangeEvent
import com.renrazo.base.event.EnterWechatGroupEvent
import com.renrazo.base.event.EventFlags
import com.renrazo.base.event.FinishLessonExceptPlanedEvent
import com.renrazo.base.event.JoinCampusSuccessEvent
import com.renrazo.base.event.JoinIMGroupEvent
import com.renrazo.base.event.LevelTestStartEvent
import com.renrazo.base.event.LoginDialogCloseEvent
import com.renrazo.base.event.RefreshStudyPlanEvent
import com.renrazo.base.event.ReplaceTermReportEvent
import com.renrazo.base.event.SmallLevelUpdateEvent
import com.renrazo.base.event.StudyCardUpdatedEvent
import com.renrazo.base.event.StudyPlanMakeEvent
import com.renrazo.base.event.UnlockMoreLessonEvent
import com.renrazo.base.event.WeekReviewUpdateEvent
import com.renrazo.base.event.NamedEvent
import com.renrazo.base.event.ScholarShipRefreshEvent
import com.renrazo.base.event.SpecialCourseDataRefreshEvent
import com.renrazo.base.event.TypeResultEvent
import com.renrazo.base.event.UpdateDayReviewVocabularyEvent
import com.renrazo.base.event.reading.ReadingGradeTestFinishedEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.home.cards.HomeModuleEntity
import com.renrazo.dravovik.model.nano.PopupInfoResponse
import com.renrazo.dravovik.model.nano.PopupMessage
import com.renrazo.dravovik.model.nano.ReqOfChooseJoinCampGroupType
import com.renrazo.dravovik.model.nano.ReqOfGetPopup
import com.renrazo.dravovik.model.nano.ReqOfUserHomeV2
import com.renrazo.dravovik.model.nano.RespOfChooseJoinCampGroupType
import com.renrazo.dravovik.model.nano.RespOfGetPopup
import com.renrazo.dravovik.model.nano.RespOfUserHomeV2
import com.renrazo.dravovik.model.nano.UserHomeModuleV2
import com.renrazo.base.cache.NetCacheManager
import com.renrazo.payment.PayResultEvent
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class HomeViewModel : BaseImpressionStayTimeViewModel() {

    val lessonCardsLiveData = MutableLiveData<List<HomeModuleEntity>>()
    val headerLiveData = MutableLiveData<HeaderState>()
    val popupLiveData = MutableLiveData<PopupInfoResponse>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val joinGroupTypeLiveData = MutableLiveData<RespOfChooseJoinCampGroupType>()
    val loadStateLiveData = MutableLiveData<LoadResult>()

    /**
     * Each loadHome call sets this, and every LoadResult copies it, failures included. A result
     * therefore reports the flag of the latest loadHome call, which may not be the call that
     * started the request.
     */
    var showLoading = false

    /**
     * Milliseconds of the last payment-triggered reload. It starts at 0, so the first successful
     * payment always reloads.
     */
    private var lastPopupTime: Long = 0
    /**
     * Latest full home response, set only by the cache listener; the partial loads never replace
     * it.
     */
    var homeResp: RespOfUserHomeV2? = null

    /**
     * When isSuccess is false, throwable carries the error handed over by the cache layer.
     */
    class LoadResult(val isSuccess: Boolean, val showLoading: Boolean, val throwable: Throwable?)
    /**
     * isFromLoadAll is true for headers from the full load and false for headers from
     * loadHeaderData.
     */
    class HeaderState(val headerList: ArrayList<UserHomeModuleV2>, val isFromLoadAll: Boolean)

    override fun loadExtJson(savedInstanceState: Bundle?) {
        super.loadExtJson(savedInstanceState)

        /**
         * Registering here and unregistering in onDestroy bound the period in which the Subscriber
         * methods below can be called.
         */
        BusProvider.register(this)
    }

    override fun onDestroy() {
        BusProvider.unregister(this)
        super.onDestroy()
    }

    fun loadHome(showLoading: Boolean = false, showPopup: Boolean = false) {
        this.showLoading = showLoading
        val req = ReqOfUserHomeV2()
        // The cast lets the call be passed to NetCacheManager as a generic message call; the
        // listener casts the result back to RespOfUserHomeV2.
        val call = ApiFactory.getEzClientApi().getUserHomeV2(req) as Call<MessageNano>
        // updateRespCache patches the entry under this same key and empty second argument, so
        // partial loads change what this request reads from cache.
        NetCacheManager.requestWithCacheAndNet("ReqOfUserHomeV2", "", call, cacheListener)
        if (showPopup) {
            // The popup request runs alongside the home request. loadingLiveData is set to true
            // only on this path.
            this.loadPopup(null)
            this.loadingLiveData.value = true
        }
    }

    private val cacheListener = object : NetCacheManager.ResultListener<MessageNano> {
        override fun onResponse(
            p0: MessageNano?,
            p1: Boolean,
            p2: Boolean,
            p3: Throwable?,
            p4: Boolean
        ) {
            // handleResponse gives the positional flags names: p1 is success, p2 isAll, p3 the
            // error and p4 cacheHit.
            handleResponse(p0 as RespOfUserHomeV2?, p1, p2, p3, p4)
        }

        fun handleResponse(
            result: RespOfUserHomeV2?, success: Boolean, isAll: Boolean, error: Throwable?,
            cacheHit: Boolean
        ) {
            // On failure, no card list or header is posted, so observers keep the previous values
            // and only the load state changes.
            if (!success) {
                loadStateLiveData.value = LoadResult(false, showLoading, error)
                return
            }
            // A successful callback with a null response posts nothing, not even a load state.
            result?.let { resp ->
                homeResp = resp
                val list = mutableListOf<HomeModuleEntity>()
                resp.normalModules.forEach {
                    list.add(toHomeModule(it))
                }
                val tailCard = HomeModuleEntity()
                tailCard.itemType = 98
                list.add(tailCard)
                // Trace: normal module types [5, 13] map to item types [3, 1], and the tail gives
                // [3, 1, 98]; the first is not 1, so 99 goes to the front: [99, 3, 1, 98]. Types
                // [13, 5] give [1, 3, 98] with nothing inserted. No modules gives [99, 98].
                if (list.isNotEmpty() && list[0].itemType != 1) {//假如第一个不是im通知则添加一个
                    val postCard = HomeModuleEntity()
                    postCard.itemType = 99
                    list.add(0, postCard)
                }

                val headerList =
                    mutableListOf<UserHomeModuleV2>().apply {
                        resp.headerModules.forEach {
                            add(it)
                        }
                    }
                lessonCardsLiveData.postValue(list)
                headerLiveData.postValue(HeaderState(ArrayList(headerList), true))
                // setValue applies at once, while the two postValue calls above are delivered
                // later on the main thread. An observer of the load state can therefore see
                // success before the new cards and header arrive. setValue also requires the main
                // thread.
                loadStateLiveData.value = LoadResult(true, showLoading, null)
            }
        }
    }

    private fun loadCardsData() {
        val req = ReqOfUserHomeV2()
        // Only moduleType 5 is asked for; toHomeModule turns that type into itemType 3 with its
        // studyCardModule.
        val reqArray = intArrayOf(5)
        req.moduleTypeList = reqArray
        val call = ApiFactory.getEzClientApi().getUserHomeV2(req)
        this.request(false, call) { result: RespOfUserHomeV2 ->
            // 查看是非存在学习卡模块，如果存在则更新只更新学习卡模块
            var hasNewStudyCard: UserHomeModuleV2? = null
            // If several type 5 modules come back, the last one is kept.
            result.normalModules.forEach {
                if (it.moduleType == 5) {
                    hasNewStudyCard = it
                }
            }
            // The current list is rebuilt in order, with every itemType 3 entry replaced by the
            // new study card. If nothing was loaded yet, nothing is posted: an empty list would
            // take the place of the full load's list, which may be posted and not yet delivered.
            hasNewStudyCard?.let { newItem ->
                val newList = mutableListOf<HomeModuleEntity>()
                lessonCardsLiveData.value?.let {
                    it.forEach { item ->
                        if (item.itemType == 3) {
                            newList.add(toHomeModule(newItem))
                        } else {
                            newList.add(item)
                        }
                    }
                    lessonCardsLiveData.postValue(newList)
                }
                // Posted whenever a study card came back, even when there was no current list to
                // update.
                BusProvider.post(StudyCardUpdatedEvent())
            }
            // The cache is patched whether or not a study card was found.
            updateRespCache(result, reqArray)
        }
    }

    /** The learning time shown in the header changed: the header modules are loaded again. */
    fun refreshLearnTime() {
        loadHeaderData()
    }

    fun loadHeaderData() {
        val req = ReqOfUserHomeV2()
        // Only cached modules of these types can be replaced by updateRespCache.
        val reqArray = intArrayOf(3, 11, 12, 10, 16)
        req.moduleTypeList = reqArray
        val call = ApiFactory.getEzClientApi().getUserHomeV2(req)
        this.request(false, call) { result: RespOfUserHomeV2 ->
            val headerList =
                mutableListOf<UserHomeModuleV2>().apply {
                    result.headerModules.forEach {
                        add(it)
                    }
                }
            // Only the header is posted; the card list stays as it is.
            headerLiveData.postValue(HeaderState(ArrayList(headerList), false))
            updateRespCache(result, reqArray)
        }
    }

    /**
     * Replaces cached modules with fresh ones of the same moduleType, but only for types in
     * reqArray that already exist in the cached response; fresh modules with no cached match are
     * not added.
     */
    private fun updateRespCache(v: RespOfUserHomeV2?, reqArray: IntArray) {
        if (v == null) return
        NetCacheManager.updatePartCache("ReqOfUserHomeV2", "", RespOfUserHomeV2()) {
            // Inside the block, it is the cached response and v shadows the parameter with each
            // fresh module.
            v.headerModules?.forEach { v ->
                val index = it.headerModules?.indexOfFirst { it.moduleType == v.moduleType }
                // Example: with reqArray [3, 11, 12, 10, 16], a fresh type 11 module whose type
                // sits at cached index 2 replaces that entry; a fresh type 7 module, or type 11
                // missing from the cache (index -1), is skipped.
                if (reqArray.contains(v.moduleType) && index != null && index >= 0) {
                    it.headerModules[index] = v
                    ALog.d("HomeViewModel", "updateHeader：${v.moduleType}")
                }
            }
            v.normalModules?.forEach { v ->
                val index = it.normalModules?.indexOfFirst { it.moduleType == v.moduleType }
                if (reqArray.contains(v.moduleType) && index != null && index >= 0) {
                    it.normalModules[index] = v
                    ALog.d("HomeViewModel", "updateNormal：${v.moduleType}")
                }
            }
        }
    }

    /**
     * loadHome passes null here. The response's data field is posted unchanged.
     */
    fun loadPopup(popupMessage: PopupMessage?) {
        val req = ReqOfGetPopup()
        req.popupMessage = popupMessage
        val call = ApiFactory.getEzClientApi().getPopup(req)
        this.request(false, call) { result: RespOfGetPopup ->
            this.popupLiveData.postValue(result.data)
        }
    }

    private fun loadJoinGroupType() {
        val req = ReqOfChooseJoinCampGroupType()
        val joinGroupType = 1
        req.joinGroupType = joinGroupType
        val call = ApiFactory.getEzClientApi().chooseJoinCampGroupTypeForApp(req)
        // The response is posted whole for the screen; the request always carries joinGroupType 1.
        this.request(false, call) { result: RespOfChooseJoinCampGroupType ->
            this@HomeViewModel.joinGroupTypeLiveData.postValue(result)
        }
    }

    /**
     * Copies moduleType for every module. Only types 5, 13, 4, 14 and 15 get an itemType and their
     * matching module field; any other type keeps HomeModuleEntity's initial itemType and no
     * module field.
     */
    private fun toHomeModule(v: UserHomeModuleV2) =
        HomeModuleEntity().apply {
            moduleType = v.moduleType
            when (v.moduleType) {
                5 -> {
                    itemType = 3
                    studyCardModule = v.studyCardModule
                }
                13 -> {
                    itemType = 1
                    commonNoticeModule = v.imNoticeModule
                }
                4 -> {
                    itemType = 2
                    freeLessonModule = v.freeEzoLessonModule
                }
                14 -> {
                    itemType = 4
                    practiceModule = v.practiceModule
                }
                15 -> {
                    itemType = 5
                    fmCardModule = v.fmCardModule
                }
            }
        }

    @Subscriber
    private fun onLoginDialogClose(event: LoginDialogCloseEvent) {
        DialogHelper.LoginDialogHelper.recordLoginDialogClosed(false)
    }

    @Subscriber
    private fun onLevelUpdateEvent(event: TypeResultEvent) {
        loadHome()
    }

    @Subscriber
    private fun onSmallLevelUpdateEvent(event: SmallLevelUpdateEvent) {
        loadHome()
    }

    @Subscriber
    private fun onTTCJPayResultEvent(event: PayResultEvent?) {
        if (event != null && event.success) {
            // Throttle: a success at t=10000 ms reloads and stores 10000; another at 13000 is
            // ignored (3000 is not over 5000); one at 15001 reloads again.
            if (System.currentTimeMillis() - lastPopupTime > 5 * 1000) {
                loadHome()
                lastPopupTime = System.currentTimeMillis()
            }
        }
    }

    @Subscriber
    private fun onStudyPlanMakeEvent(event: StudyPlanMakeEvent) {
        // 掉一下学习卡的接口，更新完成状态
        loadCardsData()
    }

    @Subscriber
    private fun onEOCourseChangeEvent(event: EOCourseChangeEvent) {
        loadHome()
    }

    @Subscriber
    fun onUnlockMoreLesson(event: UnlockMoreLessonEvent) {
        loadCardsData()
    }

    @Subscriber
    private fun onScholarShipRefreshEvent(event: ScholarShipRefreshEvent) {
        loadHome()
    }

    @Subscriber
    private fun onRefreshStudyPlanEvent(event: RefreshStudyPlanEvent) {
        loadHome()
    }

    @Subscriber
    private fun onJoinCampusSuccessEvent(event: JoinCampusSuccessEvent) {
        loadHome()
    }

    @Subscriber
    private fun onWeekReviewUpdateEvent(event: WeekReviewUpdateEvent) {
        loadCardsData()
    }

    @Subscriber
    private fun onFinishLessonExceptPlaned(event: FinishLessonExceptPlanedEvent) {
        loadHome()
    }

    @Subscriber
    private fun onSpecialCourseDataRefreshEvent(event: SpecialCourseDataRefreshEvent) {
        loadHome()
    }

    @Subscriber
    private fun onReplaceTremReportEvent(event: ReplaceTermReportEvent) {
        loadCardsData()
    }

    @Subscriber
    private fun onReadingGradeTestFinished(event: ReadingGradeTestFinishedEvent) {
        loadHome()
    }

    @Subscriber
    private fun onRefreshCampusReportCardEvent(event: CampusReportCardRefreshEvent) {
        loadCardsData()
    }

    @Subscriber
    private fun onRefreshWordTutorFinishLanding(event: NamedEvent) {
        // Every NamedEvent triggers a full reload, whatever it carries.
        loadHome()
    }

    @Subscriber
    private fun onReceivedDayReviewEvent(event: UpdateDayReviewVocabularyEvent) {
        loadCardsData()
    }

    @Subscriber
    fun onClockInSuccessEvent(event: ClockInSuccessEvent) {
        loadHeaderData()
    }

    @Subscriber
    private fun onRefreshFragmentEvent(event: EventFlags) {
        // One event can carry both flags and then runs both partial loads.
        if (event.hasFlagTwo()) {
            loadHeaderData()
        }
        if (event.hasFlagFour()) {
            loadCardsData()
        }
    }

    @Subscriber
    private fun onLevelTestStartEvent(event: LevelTestStartEvent) {
        loadHeaderData()
    }

    // 进group后刷新
    @Subscriber
    private fun onJoinIMGroupEvent(event: JoinIMGroupEvent) {
        loadHome()
    }

    @Subscriber
    private fun onEnterWechatGroupEvent(event: EnterWechatGroupEvent) {
        // Only this event refreshes the join group type.
        loadJoinGroupType()
    }
}
