package com.renrazo.base.screenshot

import android.content.Context
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiService
import com.renrazo.base.network.RetrofitCreator
import org.json.JSONArray
import org.json.JSONObject

/**
 * Posts the feedback form (ApiService.postUserFeedback, as NewFeedbackViewModel does): the text,
 * the uploaded pictures' uris and the chosen types; [callback] gets whether the server took it.
 * A picture without an upload fails the submit unsent, as NewFeedbackViewModel.collectTagValues does.
 * It runs on the image store's executor, after the uploads queued before it.
 */
class FeedbackSubmitTask(
    private val context: Context,
    private val uploader: FeedbackImageStore,
    private val feedbackTypes: IntArray,
    private val content: String,
    private val dubLessonId: String,
    private val callback: (Boolean) -> Unit
) : Runnable {

    override fun run() {
        var success = false
        try {
            val param = mutableMapOf<String, Any>()
            param["content"] = content
            if (!uploader.images.all { uploader.uploadResults.containsKey(it) }) return callback(false)
            val uris = uploader.images.map { uploader.uploadResults[it].orEmpty() }
            if (uris.isNotEmpty()) {
                param["multi_image"] = "1"
                val arr = JSONArray()
                uris.forEach { arr.put(JSONObject().put("image_uri", it)) }
                param["image_list"] = arr.toString()
            }
            val fields = JSONObject()
            fields.put("feedback_type", JSONArray(feedbackTypes.toList()))
            fields.put("dub_lesson_id", dubLessonId)
            param["extra_persistent_params"] = JSONObject().put("custom_field_info", fields).toString()
            val service = RetrofitCreator.createOkService(ApiFactory.getEZHost(), ApiService::class.java)
            success = service.postUserFeedback(param).execute().isSuccessful
        } catch (e: Exception) {
        }
        callback(success)
    }
}
