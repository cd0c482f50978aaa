/*
 * Reads the source page and log params from the start extras. loadPlanSetting then turns the
 * server's settings into a LearnPlanSettingV3Entity and seeds the step choices from it. The steps
 * read and overwrite those choices through the getters and setters. submitPlan sends the values
 * its caller passes, not the stored ones. Only a loaded setting fills planSetting, so the getters
 * that read it give null or false before a successful load.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.event.StudyPlanRefreshEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.LearnPlanSettingV3Entity
import com.renrazo.dravovik.entities.PlanLevelIntroEntity
import com.renrazo.dravovik.entities.PlanStudyAimEntity
import com.renrazo.dravovik.entities.PlanStudyInterestEntity
import com.renrazo.dravovik.entities.PlanStudyModeEntity
import com.renrazo.dravovik.model.nano.LearnPlanSettingV3
import com.renrazo.dravovik.model.nano.ReqOfMakePlanCommit
import com.renrazo.dravovik.model.nano.RespOfLearnPlanSettingV3
import com.renrazo.dravovik.model.nano.RespOfMakePlanCommit
import com.renrazo.network.NetRequestProxy
import com.ss.android.messagebus.BusProvider

/**
 * Plan making: loads the steps' settings (planSettingV3 for the page the link came from), keeps
 * the choices of the steps (target level, lessons a week, interest label ids) and commits the plan
 * (makePlanCommit). A made plan refreshes the study plan (StudyPlanRefreshEvent).
 */
class StudyPlanMakePresenter(context: Context?) : AbsMvpPresenter<StudyPlanMakeView>(context) {

    private var pageFrom = 0
    private var extJson = ""
    private var planSetting: LearnPlanSettingV3Entity? = null
    private var currentLevel = 0
    /**
     * Holds the days value of the selected study mode after a load, and later whatever
     * setTargetLevel is given.
     */
    private var dailyLessonCount = 0
    /**
     * Holds the interest label ids marked selected in the loaded setting. The list is handed out
     * mutable, so callers change it in place.
     */
    private val weekDays = mutableListOf<String>()

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // A page_from that is missing or not a number becomes 0, and that 0 is what planSettingV3
        // is sent.
        pageFrom = extras?.getString("page_from")?.toIntOrNull() ?: 0
        extJson = extras?.getString("gd_ext_json") ?: ""
    }

    fun loadPlanSetting() {
        mvpView?.showLoading()
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().planSettingV3(pageFrom), object : Callback<RespOfLearnPlanSettingV3> {
            override fun onResponse(call: Call<RespOfLearnPlanSettingV3>?, response: SsResponse<RespOfLearnPlanSettingV3>?) {
                val body = response?.body()
                val data = body?.data
                // An HTTP failure, a missing body or data, or a non-zero errNo all report
                // onSettingLoaded(null) and leave the stored choices as they were. A network
                // failure shows retry instead.
                if (response?.isSuccessful != true || body == null || body.errNo != 0 || data == null) {
                    mvpView?.onSettingLoaded(null)
                    return
                }
                val setting = toEntity(data)
                planSetting = setting
                currentLevel = setting.userLevel
                // If no mode is marked selected, the count is 0. With modes of 3 and 5 days where
                // the second is selected, it becomes 5.
                dailyLessonCount = setting.studyMode?.studyMode?.firstOrNull { it.selected }?.days ?: 0
                // Cleared before refilling, so a second load does not add the previous ids again.
                weekDays.clear()
                (setting.studyInterest as PlanStudyInterestEntity?)?.labels?.filter { it.selected }?.forEach { weekDays.add(it.labelId) }
                mvpView?.onSettingLoaded(setting)
            }

            override fun onFailure(call: Call<RespOfLearnPlanSettingV3>?, t: Throwable?) {
                mvpView?.showRetry()
            }
        })
    }

    /**
     * Sends daily as the lesson number, days as the label ids and level as the target level.
     */
    fun submitPlan(daily: Int, days: Array<String>, level: Int) {
        val req = ReqOfMakePlanCommit()
        req.setLessonNum(daily)
        req.labelIds = days
        req.targetLevel = level
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().makePlanCommit(req), object : Callback<RespOfMakePlanCommit> {
            override fun onResponse(call: Call<RespOfMakePlanCommit>?, response: SsResponse<RespOfMakePlanCommit>?) {
                // On success the view is told and StudyPlanRefreshEvent is posted on the bus; any
                // other outcome only calls hideLoading.
                if (response?.isSuccessful == true && response.body()?.errNo == 0) {
                    mvpView?.setPlanUpdated()
                    BusProvider.post(StudyPlanRefreshEvent())
                } else {
                    mvpView?.hideLoading()
                }
            }

            override fun onFailure(call: Call<RespOfMakePlanCommit>?, t: Throwable?) {
                mvpView?.hideLoading()
            }
        })
    }

    fun getPlanSetting(): LearnPlanSettingV3Entity? = planSetting

    fun setCurrentLevel(level: Int) {
        currentLevel = level
    }

    fun getCurrentLevel(): Int = currentLevel

    /** The mode step passes the chosen mode's lessons a week here. */
    fun setTargetLevel(level: Int) {
        dailyLessonCount = level
    }

    fun getDailyLessonCount(): Int = dailyLessonCount

    fun getWeekDays(): MutableList<String> = weekDays

    /**
     * False until a setting has loaded.
     */
    fun shouldShowConfirmDialog(): Boolean = planSetting?.showConfirmDialog ?: false

    fun getFlowType(): Int? = planSetting?.flowType

    /** The page's log params (gd_ext_json of the link). */
    fun getPlanText(): String = extJson

    /**
     * Copies the response into entity types field by field. studyAim and studyInterest stay null
     * when the response lacks them. studyMode and setGoals are always created, with empty or null
     * fields when the response has none.
     */
    private fun toEntity(data: LearnPlanSettingV3): LearnPlanSettingV3Entity = LearnPlanSettingV3Entity().apply {
        mode = data.mode
        userLevel = data.userLevel
        levelIntro = ArrayList(data.levelIntro.map { intro ->
            PlanLevelIntroEntity().apply {
                levelId = intro.levelId
                originLevelName = intro.originLevelName
                lessonCount = intro.lessonCount
                modeIntro = intro.modeIntro
                interestIntro = intro.interestIntro
            }
        })
        studyAim = data.studyAim?.let { aim ->
            PlanStudyAimEntity().apply {
                text = aim.text
                buttonText = aim.buttonText
                minLevel = aim.minLevel
                maxLevel = aim.maxLevel
                // addAll appends into the entity's own lists instead of replacing them.
                levelNames.addAll(aim.levelNames)
                levelDescriptions.addAll(aim.levelDescriptions)
            }
        }
        studyInterest = data.studyInterest?.let { interest ->
            PlanStudyInterestEntity().apply {
                buttonText = interest.buttonText
                selectTooManyText = interest.selectTooManyText
                // Each label becomes a new Label with its id, name and selected flag; those
                // selected flags seed the stored label ids.
                interest.labels.forEach { label ->
                    labels.add(PlanStudyInterestEntity.Label().apply {
                        labelId = label.labelId
                        labelName = label.labelName
                        selected = label.selected
                    })
                }
            }
        }
        studyMode = LearnPlanSettingV3Entity.StudyMode().apply {
            buttonText = data.studyMode?.buttonText
            studyMode = ArrayList(data.studyMode?.studyMode?.map { mode ->
                PlanStudyModeEntity().apply {
                    levelId = mode.levelId
                    originLevelName = mode.originLevelName
                    modeName = mode.modeName
                    modeIntro = mode.modeIntro
                    modeTagUrl = mode.modeTagUrl
                    days = mode.days
                    selected = mode.selected
                }
            } ?: emptyList())
        }
        setGoals = LearnPlanSettingV3Entity.SetGoals().apply {
            // Without goals in the response, setGoals is still a new object, with its texts left
            // untouched.
            data.setGoals?.let { goals ->
                aimText = goals.aimText
                submitButtonText = goals.submitButtonText
                modifyButtonText = goals.modifyButtonText
            }
        }
        confirmText = data.confirmText
        flowType = data.flowType
        showConfirmDialog = data.showConfirmDialog
    }
}
