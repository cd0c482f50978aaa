/*
 * Routes messages sent from web pages to the rest of the app once register has put this object on
 * the message bus. Each JsonParamsEvent is dispatched on the "type" string in its JSON params.
 * Depending on that type, the handler posts one or more bus events, opens a schema, stores a flag,
 * or calls the popup handler. Types that match no branch do nothing. When a campus join succeeds,
 * the shared JoinSuccessEventPoster runnable is queued on the main handler to post
 * CampJoinNoticeEvent 500 ms later.
 */
package com.renrazo.bridge

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.CampClosedEvent
import com.renrazo.base.event.CampJoinNoticeEvent
import com.renrazo.base.event.CampusJoinedEvent
import com.renrazo.base.event.CampusReportCardRefreshEvent
import com.renrazo.base.event.ChallengeSignUpEvent
import com.renrazo.base.event.CouponUsedEvent
import com.renrazo.base.event.EnterWechatGroupEvent
import com.renrazo.base.event.ImGroupJoinedEvent
import com.renrazo.base.event.JsonParamsEvent
import com.renrazo.base.event.LessonResultEvent
import com.renrazo.base.event.LevelTestBeginEvent
import com.renrazo.base.event.LevelUpdateEvent
import com.renrazo.base.event.LowPriceCourseRefreshEvent
import com.renrazo.base.event.LowPricePurchaseEvent
import com.renrazo.base.event.LowPriceTabRefreshEvent
import com.renrazo.base.event.MineTabRefreshEvent
import com.renrazo.base.event.MissionUpdateEvent
import com.renrazo.base.event.PageStateDataEvent
import com.renrazo.base.event.ScholarShipRefreshEvent
import com.renrazo.base.event.StudyPlanChangeEvent
import com.renrazo.base.event.TermReportCardViewEvent
import com.renrazo.base.event.UpdateDayReviewVocabularyEvent
import com.renrazo.base.event.WeekStatusUpdateEvent
import com.renrazo.base.event.search.SearchTabChangeEvent
import com.renrazo.doraemon.SharedPrefsStore
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.wschannelhandler.PopUpTypeMsgHandler
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.payment.PayResultEvent
import com.renrazo.share.event.ExerciseShareEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONException
import org.json.JSONObject

/**
 * Translates page state messages sent from web pages into bus events.
 */
object PageStateChangeHandler {
    /**
     * When a redirect is set here and PatchProxy.proxy reports the call as supported, each method
     * below returns without running its own body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * A single shared Runnable, so each delayed post after a campus join reuses this instance and
     * posts a fresh CampJoinNoticeEvent each time it runs.
     */
    object JoinSuccessEventPoster : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26112).isSupported) {
                return
            }
            BusProvider.post(CampJoinNoticeEvent())
        }
    }

    fun register() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26113).isSupported) {
            return
        }
        BusProvider.register(this)
    }

    /**
     * Called by the bus for each JsonParamsEvent once register has run; each branch reads only the
     * keys it needs from the same params object.
     */
    @Subscriber
    private fun onPageStateChangeEvent(event: JsonParamsEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 26114).isSupported) {
            return
        }
        // Returns only when params is null; a missing "type" gives an empty string, which matches
        // no branch and so does nothing.
        val type = event.params?.optString("type") ?: return
        when (type) {
            "update_week_status" -> BusProvider.post(WeekStatusUpdateEvent())
            "make_plan_success" -> BusProvider.post(StudyPlanChangeEvent())
            "sign_up_challenge_success" -> BusProvider.post(ChallengeSignUpEvent(1))
            "use_coupon_success" -> BusProvider.post(CouponUsedEvent())
            "refresh_campus_report_card" -> BusProvider.post(CampusReportCardRefreshEvent())
            "join_campus_fail_from_video_guide" -> SchemaHandler.openSchema(getAppContext(), "//main")
            "update_level" -> {
                // The fallback 1 applies only when params is null; with params present but no
                // "testing_type", optInt yields 0, and a missing "level_change" likewise yields
                // false.
                val testingType = event.params?.optInt("testing_type") ?: 1
                val levelChange = event.params?.optBoolean("level_change") ?: false
                BusProvider.post(LevelUpdateEvent(testingType, levelChange))
            }
            "mission_update" -> BusProvider.post(MissionUpdateEvent())
            "update_day2_vocabulary" -> {
                // The vocabulary payload sits in a nested "params" object; if that object is
                // missing, vocabulary is null, done is false and percent is 0.0.
                val params: JSONObject? = event.params?.optJSONObject("params")
                val vocabulary = params?.optJSONObject("vocabulary")
                val done = params?.optBoolean("done") ?: false
                val percent = params?.optDouble("percent", 0.0) ?: 0.0
                BusProvider.post(UpdateDayReviewVocabularyEvent(vocabulary, done, percent))
            }
            "pay_state_change" -> BusProvider.post(PayResultEvent(true))
            "refresh_mine_tab" -> BusProvider.post(MineTabRefreshEvent())
            "enter_wechat_group" -> BusProvider.post(EnterWechatGroupEvent())
            "view_home_term_report_card" -> BusProvider.post(TermReportCardViewEvent())
            "begin_level_test" -> BusProvider.post(LevelTestBeginEvent())
            "join_IM_group_success" -> BusProvider.post(ImGroupJoinedEvent())
            "sign_up_challenge_fail" -> BusProvider.post(ChallengeSignUpEvent(0))
            "close_camp_with_fail" -> BusProvider.post(CampClosedEvent())
            "scholarship_status_change" -> BusProvider.post(ScholarShipRefreshEvent())
            "join_campus_success" -> {
                // The notice is queued to run 500 ms later, after CampusJoinedEvent has been
                // posted just below.
                MainHandler.getInstance().postDelayed(JoinSuccessEventPoster, 500L)
                BusProvider.post(CampusJoinedEvent())
                // Persists true under "show_camp_push_notice" in the app's shared preferences.
                SPUtils.getInstance(BaseApplication.getApp()).put("show_camp_push_notice", true)
            }
            "lesson_exercise_done" -> {
                val lessonId = event.params?.optString("lesson_id")
                // The grade arrives as text and is parsed, so "87" gives 87, while a missing or
                // non-numeric value gives 0.
                val highestGrade = event.params?.optString("highest_grade")?.toIntOrNull() ?: 0
                val resultSchema = event.params?.optString("result_schema") ?: ""
                // The same three values go both to the bus and directly to the courses module when
                // that module is present; a missing lesson id becomes an empty string.
                BusProvider.post(LessonResultEvent(lessonId ?: "", highestGrade, resultSchema))
                ModuleManager.getCoursesModule()?.onLessonExerciseDone(lessonId ?: "", highestGrade, resultSchema)
            }
            "mission_completed_status" -> {
                // True only for result 1; a value of 0 or 2, a missing key or null params all
                // store false.
                val completed = event.params?.optInt("result") == 1
                val loginUserId = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
                // The flag is stored under the current login user id.
                SharedPrefsStore.putBoolean(loginUserId, "all_mission_completed", completed)
            }
            "noticeExerciseShare" -> BusProvider.post(ExerciseShareEvent(event.params))
            "search_tab_change" -> {
                val tabType = event.params?.optString("tab_type")
                BusProvider.post(SearchTabChangeEvent(tabType ?: ""))
            }
            "study_setting_done" -> BusProvider.post(StudyPlanChangeEvent())
            "enter_scholarship_landing_page" -> {
                val handler = PopUpTypeMsgHandler.getInstance()
                // This acts only while the pending popup type is 2. The type is reset to 0 before
                // popup 2 is acknowledged to the server.
                if (handler != null && handler.popUpType == 2) {
                    PopUpTypeMsgHandler.getInstance()?.setPopUpType(0)
                    PopUpTypeMsgHandler.getInstance()?.sendPopUpType(2)
                }
            }
            "refresh_brand_introduce", "product_purchase_status" -> {
                // Posted before any parsing, so subscribers get the raw params text even when the
                // nested object below is missing or malformed.
                BusProvider.post(PageStateDataEvent(event.params.toString()))
                try {
                    // getJSONObject and getString throw JSONException on a missing key, which
                    // skips the refresh events and ends in the catch below, where the error is
                    // only printed.
                    val params = event.params?.getJSONObject("params")
                    if (params != null) {
                        val productName = params.getString("productName")
                        val status = params.getString("status")
                        // A successful low price lesson purchase refreshes the related pages
                        if (productName == "low_price_lesson" && status == "success") {
                            BusProvider.post(MineTabRefreshEvent())
                            BusProvider.post(LowPricePurchaseEvent())
                            BusProvider.post(LowPriceCourseRefreshEvent())
                            BusProvider.post(LowPriceTabRefreshEvent())
                        }
                    }
                } catch (e: JSONException) {
                    System.out.print(e)
                }
            }
        }
    }
}
