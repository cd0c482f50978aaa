/*
 * Exposes three bridge calls to a web page: adding a system calendar event, removing one, and
 * opening a lesson comment screen. The calendar calls turn the page's second timestamps into
 * milliseconds, using computeEndMillis for the end, and pass a CalendarEvent to CalendarCompat.
 * CalendarCompat keeps the inserted event id under a key, so a later cancel with the same start,
 * end, type and activity id can find it. The add call puts callbacks on PermissionActivity's
 * static fields before starting it, and the page hears back only when one of those callbacks runs.
 * The comment call keeps the bridge context in a field and stays registered on the message bus
 * until a cancel or submit event arrives.
 */
package com.renrazo.bridge.wemeet

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.d
import com.google.protobuf.nano.MessageNano
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.CommentCancelEvent
import com.renrazo.base.event.StarsEvent
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.dravovik.model.nano.Label
import com.renrazo.dravovik.model.nano.LessonEvaluation
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONArray
import org.json.JSONObject

class CalendarBridge {

    /**
     * 申请日历权限后插入系统日历事件
     * */
    @BridgeMethod(a = "app.addSystemCalendar")
    fun addSystemCalendar(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "date") dateStart: Long,
        @BridgeParam(a = "date_end") dateEnd: Long,
        @BridgeParam(a = "event_type") eventType: String,
        @BridgeParam(a = "event_desc") eventDesc: String,
        @BridgeParam(a = "event_title") eventTitle: String,
        @BridgeParam(a = "activity_id") activityId: Long,
        @BridgeParam(a = "__all_params__") params: JSONObject?
    ){
        // A new instance per call is enough, because the stored event ids live in shared
        // preferences rather than in this object.
        val calendarCompat = CalendarCompat()
        // PermissionActivity reads this static field when it starts, so it must be set before
        // startActivity below.
        PermissionActivity.permissions =  if (BaseApplication.getAppContext().isDebugMode()) {
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        } else {
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        }
        // Runs later from PermissionActivity, so it keeps this call's parameters and bridge
        // context until the user answers.
        PermissionActivity.actionOnGranted = {
            val activity = bridgeContext.d()
            if (activity != null) {
                // Seconds become milliseconds: date=1000 and date_end=0 give an event from
                // 1,000,000 to 4,600,000 ms.
                val calendarEvent = CalendarEvent(eventTitle, eventDesc, dateStart * 1000, computeEndMillis(dateStart, dateEnd), 10, activityId, eventType)
                val result = calendarCompat.insertEvent(activity, calendarEvent)
                // insertEvent returns only 0, -1 or -2, and each value is answered here; success
                // is reported with code 1.
                when (result) {
                    0 -> bridgeContext.a(BridgeResultFactory.successWithCode(1))
                    -1 -> bridgeContext.a(BridgeResultFactory.error("插入失败"))
                    -2 -> bridgeContext.a(BridgeResultFactory.error("没有权限"))
                }
            }
        }
        // A refusal sends the same no-permission message as a -2 from insertEvent.
        PermissionActivity.actionOnDenied = {
            bridgeContext.a(BridgeResultFactory.error("没有权限"))
        }
        // With no activity on the stack, nothing is started and no result is sent.
        val topActivity = ActivityStack.getTopActivity() ?: return
        val intent = Intent(topActivity,PermissionActivity::class.java)
        topActivity.startActivity(intent)
    }


    /**
     * Deletion works only if start, end, event type and activity id match the add call, because
     * CalendarCompat builds its lookup key from them; no result is sent back.
     */
    @BridgeMethod(a = "app.cancelSystemCalendar")
    fun cancelSystemCalendar(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "date") dateStart: Long,
        @BridgeParam(a = "date_end") dateEnd: Long,
        @BridgeParam(a = "event_type") eventType: String,
        @BridgeParam(a = "activity_id") activityId: Long,
        @BridgeParam(a = "__all_params__") params: JSONObject?
    ){
        val calendarCompat = CalendarCompat()
        val activity  =  bridgeContext.d()
        if (activity == null)
            return

        // 结束时间
        val dateEndMillis =  computeEndMillis(dateStart,dateEnd)
        // Title and description are left out because they are not part of the key.
        val calendarEvent = CalendarEvent(startMillis = dateStart * 1000, endMillis = dateEndMillis, activityId = activityId, eventType = eventType)
        calendarCompat.deleteEvent(activity,calendarEvent)
    }

    @BridgeMethod(a = "app.showCommentDialog")
    fun showCommentDialog(
        @BridgeContext bridgeContext: d,
        @BridgeParam(a = "topic_id") topicId: String,
        @BridgeParam(a = "evaluation") evaluation: String,
        @BridgeParam(a = "satisfaction") satisfaction: Int,
        @BridgeParam(a = "__all_params__") params: JSONObject?
    ){
        if (bridgeContext.d() == null) {
            bridgeContext.a(BridgeResultFactory.error("Activity is null"))
            return
        }

        // Saved so onSubmit can answer this call later; a second call made before the first
        // finishes replaces the saved context.
        this.bridgeContext = bridgeContext
        BusProvider.register(this)
        // evaluation is a JSON array string whose entries hold satisfaction, desc and a labels
        // array of label_id, label_name and selected.
        val jsonArray = JSONArray(evaluation)
        var lessonStateResponse = LessonStateResponse()
        val size = jsonArray.length()
        // The array is filled with empty objects first, so the fields can be set by index in the
        // loop below.
        var evaluations = arrayOfNulls<LessonEvaluation> (size)
         for (i in 0 until size) {
             evaluations[i] = LessonEvaluation()
         }
        lessonStateResponse.evaluation = evaluations as Array<LessonEvaluation>
        val jsonArraySize = jsonArray.length()
        var jsonObj: JSONObject
        var s: String
        var optInt: Int
        var optJSONArray: JSONArray
        var labels:Array<Label?>
        var labelsSize: Int
        for (i in 0 until jsonArraySize) {
            jsonObj = jsonArray.optJSONObject(i)
            optInt = jsonObj.optInt("satisfaction")
            s = jsonObj.optString("desc")
            // A missing labels key becomes an empty array, which gives that evaluation zero
            // labels.
            optJSONArray = jsonObj.optJSONArray("labels") ?: JSONArray()
            lessonStateResponse.evaluation[i].desc = s
            lessonStateResponse.evaluation[i].satisfaction = optInt
            labelsSize = optJSONArray.length()
            labels = arrayOfNulls(labelsSize)
            for (j in 0 until labelsSize) {
                labels[j] =  Label()
            }
            lessonStateResponse.evaluation[i].labels = labels as Array<Label>
            val tagArraySize = optJSONArray.length()
            for (k in 0 until tagArraySize) {
                val tObj = optJSONArray.optJSONObject(k)
                val labelId = tObj.optString("label_id")
                val labelName = tObj.optString("label_name")
                val selected = tObj.optBoolean("selected")
                lessonStateResponse.evaluation[i].labels[k].labelId = labelId
                lessonStateResponse.evaluation[i].labels[k].labelName = labelName
                lessonStateResponse.evaluation[i].labels[k].selected = selected
            }
        }
        val bundle = Bundle()
        bundle.putInt("evaluate_grade_type", 1)
        // Clamps the score to 0..5: satisfaction 7 is sent as 5, and -1 is sent as 0.
        when {
            satisfaction < 0 -> bundle.putInt("evaluate_score", 0)
            satisfaction > 5 -> bundle.putInt("evaluate_score", 5)
            else -> bundle.putInt("evaluate_score", satisfaction)
        }
        try {
            // The protobuf is passed as its serialized bytes; if serializing throws, the bundle
            // has no evaluate_tags entry.
            bundle.putSerializable("evaluate_tags", MessageNano.toByteArray(lessonStateResponse))
        }catch (e:Exception){
        }
        bundle.putString("lesson_id", topicId)
        SchemaHandler.openSchema(bridgeContext.d(), "//evaluate_activity/comment", bundle)
    }

    /**
     * Cancelling clears the saved context and unregisters without sending any result to the page.
     */
    @Subscriber
    fun onCancel(event: CommentCancelEvent) {
        this.bridgeContext = null
        BusProvider.unregister(this)
    }

    /**
     * Sends the chosen stars back as satisfaction, then clears and unregisters, so later events
     * are ignored.
     */
    @Subscriber
    fun onSubmit(event: StarsEvent) {
        val jsonObject = JSONObject()
        jsonObject.put("satisfaction", event.stars)
        bridgeContext?.a(BridgeResultFactory.success(jsonObject))
        this.bridgeContext = null
        BusProvider.unregister(this)
    }

    /**
     * A zero end defaults to one hour after the start: 1000 s gives 4,600,000 ms, while an end of
     * 2000 gives 2,000,000 ms.
     */
    private fun computeEndMillis(dateStart: Long, dateEnd: Long): Long {
        return if (dateEnd == 0L) {
            (dateStart * 1000) + 3600 * 1000
        } else {
            dateEnd * 1000
        }
    }

    /**
     * Non-null only between showCommentDialog and the next cancel or submit event.
     */
    private var bridgeContext: d? = null
}
