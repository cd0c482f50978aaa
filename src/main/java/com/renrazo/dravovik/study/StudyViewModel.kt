/*
 * Loads the study home screen from several network calls and exposes the results as LiveData:
 * study cards, header modules, a broadcast and a floating window. loadAllData fetches all of them,
 * while loadCardsData, loadHeaderData and loadBottomData each refresh one part. Message-bus
 * subscribers map app events to one of these loaders, so the view model must be registered in
 * onCreate before events arrive. Server modules are turned into cards by toCardItem, and a partial
 * card refresh swaps new cards into the list already held in cardList.
 */
package com.renrazo.dravovik.study

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseImpressionStayTimeViewModel
import com.renrazo.base.arch.LoginDialogHelper
import com.renrazo.base.event.FinishLessonEvent
import com.renrazo.base.event.FinishWeekReviewEvent
import com.renrazo.base.event.DayReviewEvent
import com.renrazo.base.event.JoinCampusSuccessEvent
import com.renrazo.base.event.LevelUpdateEvent
import com.renrazo.base.event.LoginDialogCloseEvent
import com.renrazo.base.event.RefreshStudyPlanEvent
import com.renrazo.base.event.ReplaceTremReportEvent
import com.renrazo.base.event.RefreshCampusReportCardEvent
import com.renrazo.base.event.RefreshWordTutorFinishLandingEvent
import com.renrazo.base.event.RefreshFragmentEvent
import com.renrazo.base.event.ScholarShipRefreshEvent
import com.renrazo.base.event.SmallLevelUpdateEvent
import com.renrazo.base.event.SpecialCourseDataRefreshEvent
import com.renrazo.base.event.StudyPlanMakeEvent
import com.renrazo.base.event.EOCourseChangeEvent
import com.renrazo.base.event.UnlockMoreLessonEvent
import com.renrazo.base.event.ClockInSuccessEvent
import com.renrazo.base.event.reading.ReadingGradeTestFinishedEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.payment.TtcjPayResult
import com.renrazo.dravovik.model.nano.ReqOfUserHome
import com.renrazo.dravovik.model.nano.RespOfFloatingWindow
import com.renrazo.dravovik.model.nano.RespOfHomeBroadcast
import com.renrazo.dravovik.model.nano.UserHomeModule
import com.renrazo.dravovik.study.model.StudyCard
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import kotlin.LazyThreadSafetyMode

class StudyViewModel : BaseImpressionStayTimeViewModel() {
    /**
     * Time in milliseconds of the last reload caused by a payment result. It starts at 0, so the
     * first successful payment always passes the 5-second check.
     */
    private var lastPayTime: Long = 0
    val cardList = MutableLiveData<List<StudyCard>>()
    val headerModules = MutableLiveData<List<UserHomeModule>>()
    val broadcast = MutableLiveData<RespOfHomeBroadcast>()
    val floatingWindow = MutableLiveData<RespOfFloatingWindow>()
    /**
     * Passed to launchRequest as its first argument, so only the first loadAllData call passes
     * true.
     */
    private var firstLoad = true
    /**
     * Created on first access without synchronization, from the preferences store named
     * "study_view_model".
     */
    private val spUtils: SPUtils by lazy(LazyThreadSafetyMode.NONE) { SPUtils.getInstance(getAppContext(), "study_view_model") }

    override fun isStayTimeTrackable(): Boolean = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registering lets the @Subscriber methods below receive events. onDestroy unregisters
        // before calling super.
        BusProvider.register(this)
    }

    override fun onDestroy() {
        BusProvider.unregister(this)
        super.onDestroy()
    }

    fun loadInitialData() {
        // A missing key reads as true, so a fresh install counts as the first show. The key is
        // then set to false, so every later call does the full load, broadcast included.
        if (spUtils.getBoolean("first_show_study_home", true)) {
            //第一次loading期间不需要刷新底部data
            loadAllData(false)
            spUtils.put("first_show_study_home", false)
        } else
            loadAllData()
    }

    /**
     * pullBottom only controls the broadcast request. The user-home and floating-window requests
     * are sent either way.
     */
    fun loadAllData(pullBottom: Boolean = true) {
        val req = ReqOfUserHome()
        val executor = ApiFactory.getEzClientApi().getUserHome(req)
        // The card list keeps the server order of normalModules. The trailing card is always last,
        // so an empty module list still posts one card.
        launchRequest(firstLoad, executor, success = {
            val studyCardList = mutableListOf<StudyCard>()
            it.normalModules.forEach {
                studyCardList.add(it.toCardItem())
            }
            // trailing card appended after the server modules
            studyCardList.add(StudyCard().apply { module = 9 })
            val headerList = mutableListOf<UserHomeModule>()
            it.headerModules.forEach {
                headerList.add(it)
            }
            cardList.postValue(studyCardList)
            headerModules.postValue(headerList)
        })
        if (pullBottom) {
            val homeBroadcastExecutor = ApiFactory.getEzClientApi().getHomeBroadcast()
            launchRequest(false, executor = homeBroadcastExecutor, success = {
                broadcast.postValue(it)
            })
        }
        val floatingWindowExecutor = ApiFactory.getEzClientApi().getFloatingWindow(2, 0)
        launchRequest(false, executor = floatingWindowExecutor, success = {
            floatingWindow.postValue(it)
        })
        // Cleared right after the requests are launched, not in a callback, so a second call
        // passes false even if the first request has not finished.
        firstLoad = false
    }

    fun loadCardsData() {
        val req = ReqOfUserHome()
        // Asks the server only for module type 5, the type that loadCardsData swaps into the
        // current list.
        req.moduleTypeList = arrayOf(5).asList()
        val executor = ApiFactory.getEzClientApi().getUserHome(req)
        launchRequest(false, executor = executor, success = {
            var module: UserHomeModule? = null
            it.normalModules.forEach {
                if (it.moduleType == 5) {
                    module = it
                }
            }
            if (module != null) {
                val studyCardList = mutableListOf<StudyCard>()
                // Every card with module 5 is replaced by the new card, and all other cards stay
                // in place. For example, [1, 5, 9] becomes [1, new 5, 9], keeping the order and
                // the trailing card.
                cardList.value?.forEach {
                    if (it.module == 5) {
                        studyCardList.add(module!!.toCardItem())
                    } else {
                        studyCardList.add(it)
                    }
                }
                cardList.postValue(studyCardList)
            }
        })
    }

    fun loadHeaderData() {
        val req = ReqOfUserHome()
        // Only headerModules from the response are used, so any normal modules in it are ignored.
        req.moduleTypeList = arrayOf(1, 2, 3).asList()
        val executor = ApiFactory.getEzClientApi().getUserHome(req)
        launchRequest(false, executor = executor, success = {
            val headerList = mutableListOf<UserHomeModule>()
            it.headerModules.forEach {
                headerList.add(it)
            }
            headerModules.postValue(headerList)

        })
    }

    fun loadBottomData() {
        val homeBroadcastExecutor = ApiFactory.getEzClientApi().getHomeBroadcast()
        launchRequest(false, executor = homeBroadcastExecutor, success = {
            broadcast.postValue(it)
        })
    }

    /**
     * Only server types 1 to 7 and 9 have a branch. Type 9 is stored as module 8, which keeps it
     * apart from the trailing card's module 9. Any other type gives a StudyCard whose fields are
     * left at their defaults.
     */
    private fun UserHomeModule.toCardItem(): StudyCard {
        val studyCard = StudyCard()
        when {
            moduleType == 1 -> {
                studyCard.module = 1
                studyCard.studyCardPlan = studyPlanModule
            }
            moduleType == 2 -> {
                studyCard.module = 2
                studyCard.studyCardTime = studyTimeModule
            }
            moduleType == 3 -> {
                studyCard.module = 3
                studyCard.levelTestCard = levelTestModule
            }
            moduleType == 4 -> {
                studyCard.module = 4
                studyCard.ezCard = freeEzoLessonModule
            }
            moduleType == 5 -> {
                studyCard.module = 5
                studyCard.studyCardTutor = studyCardModule
            }
            moduleType == 6 -> {
                studyCard.module = 6
                studyCard.vocabularyBookModule = vocabularyBookModule
            }
            moduleType == 7 -> {
                studyCard.module = 7
                studyCard.specialCard = freeSpecialLessonModule
            }
            // server module type 9 is shown as card type 8
            moduleType == 9 -> {
                studyCard.module = 8
                studyCard.fmCard = fmModule
            }
        }
        return studyCard
    }


    @Subscriber
    private fun onLoginDialogClose(event: LoginDialogCloseEvent) {
        // Clears the shared dialog-showing flag so the login dialog can be shown again.
        LoginDialogHelper.setDialogShowing(false)
    }


    @Subscriber
    private fun onLevelUpdateEvent(event: LevelUpdateEvent) {
        // The default pullBottom, true, means these full reloads also refresh the broadcast.
        loadAllData()
    }

    @Subscriber
    private fun onSmallLevelUpdateEvent(event: SmallLevelUpdateEvent) {
        loadAllData()
    }

    /**
     * Null or unsuccessful results are ignored. For example, with lastPayTime 0, a result at 10000
     * reloads. One at 13000 is skipped, since 3000 is not over 5000. One at 15001 reloads again.
     * lastPayTime only moves when a reload happens.
     */
    @Subscriber
    private fun onTTCJPayResultEvent(event: TtcjPayResult?) {
        // ignore repeated pay results within 5 seconds
        if (event != null && event.success && System.currentTimeMillis() - lastPayTime > 5000) {
            loadAllData()
            lastPayTime = System.currentTimeMillis()
        }
    }

    @Subscriber
    private fun onStudyPlanMakeEvent(event: StudyPlanMakeEvent) {
        loadAllData()
    }

    @Subscriber
    private fun onEOCourseChangeEvent(event: EOCourseChangeEvent) {
        loadAllData()
    }

    @Subscriber
    fun onUnlockMoreLesson(event: UnlockMoreLessonEvent) {
        // Only the card list is refreshed. Header, broadcast and floating window keep their
        // values.
        loadCardsData()
    }

    @Subscriber
    private fun onScholarShipRefreshEvent(event: ScholarShipRefreshEvent) {
        loadAllData()
    }

    @Subscriber
    private fun onRefreshStudyPlanEvent(event: RefreshStudyPlanEvent) {
        loadAllData()
    }

    @Subscriber
    private fun onJoinCampusSuccessEvent(event: JoinCampusSuccessEvent) {
        loadAllData()
    }

    @Subscriber
    private fun onWeekReviewUpdateEvent(event: FinishWeekReviewEvent?) {
        // The event is nullable but never read, so even a null event refreshes the cards.
        loadCardsData()
    }

    @Subscriber
    private fun onFinishLessonExceptPlaned(event: FinishLessonEvent) {
        loadAllData()
    }

    @Subscriber
    private fun onSpecialCourseDataRefreshEvent(event: SpecialCourseDataRefreshEvent) {
        loadAllData()
    }

    /**
     * Refreshes only the type 5 cards.
     */
    @Subscriber
    private fun onReplaceTremReportEvent(event: ReplaceTremReportEvent) {
        loadCardsData()
    }

    @Subscriber
    private fun onReadingGradeTestFinished(event: ReadingGradeTestFinishedEvent) {
        loadAllData()
    }

    @Subscriber
    private fun onRefreshCampusReportCardEvent(event: RefreshCampusReportCardEvent) {
        loadCardsData()
    }

    @Subscriber
    private fun onRefreshWordTutorFinishLanding(event: RefreshWordTutorFinishLandingEvent) {
        loadAllData()
    }

    @Subscriber
    private fun onReceivedDayReviewEvent(event: DayReviewEvent) {
        loadCardsData()
    }

    @Subscriber
    fun onClockInSuccessEvent(event: ClockInSuccessEvent) {
        // Refreshes only the header modules.
        loadHeaderData()
    }

    @Subscriber
    private fun onRefreshFragmentEvent(event: RefreshFragmentEvent) {
        // The three flags are checked on their own, so one event can start up to three requests.
        // The floating window is never refreshed from here.
        if (event.needRefreshHeader()) {
            loadHeaderData()
        }
        if (event.needRefreshCards()) {
            loadCardsData()
        }
        if (event.needRefreshBottom()) {
            loadBottomData()
        }
    }

    companion object
}
