/*
 * Fetches feedback entrance options and caches them as JSON in shared preferences, uploads
 * selected screenshots through a FeedbackImageStore, and posts the feedback form. The calls run in
 * order: uploadPendingImages starts the uploads, collectTagValues copies the uploaded URLs into
 * imageUris, and submitFeedback sends them. submitFeedback blocks on the network, so it must run
 * off the main thread, and it reports through submitResult with postValue.
 */
package com.renrazo.base.screenshot

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.BaseApplication
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiService
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.doraemon.utility.JsonUtils
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.dravovik.model.nano.ReqOfMGetFeedbackEntranceOption
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

//缓存tags的key
const val FEED_BACK_TAGS_KEY = "feedback_tags_key"

class NewFeedbackViewModel : BaseViewModel() {

    /**
     * Count of uploads still outstanding; set on the main thread, then decremented once per
     * callback call.
     */
    val pendingCount = MutableLiveData<Int>()
    val tagStore = FeedbackImageStore()
    /**
     * Filled only by collectTagValues and read by submitFeedback.
     */
    private val imageUris = mutableListOf<String>()
    val feedbackTagCache = SPUtils.getInstance(BaseApplication.getAppContext(), FEEDBACK_TAGS)
    /**
     * 0 means not yet submitted, 1 means success, 2 means failure or no response.
     */
    val submitResult = MutableLiveData<Int>(0)


    fun loadFeedbackTagData() {
        val req = ReqOfMGetFeedbackEntranceOption()
        val api = ApiFactory.getEzClientApi().MGetFeedbackEntranceOption(req)
        // Only a successful response is cached, and it replaces any earlier one.
        request(false, api, null,
                onResponse = {
                    feedbackTagCache.put(FEED_BACK_TAGS_KEY, JsonUtils.toJson(it))
                })
    }

    fun submitFeedback(feedbackContent: String, qrId: String, feedbackEntrance: Int, feedbackModule: Int, feedbackType: Int, currentUserId: String) {
        var response: SsResponse<*>? = null
        val service = RetrofitCreator.createOkService(ApiFactory.getEZHost(), ApiService::class.java)
        val param = mutableMapOf<String, Any?>()
        param["content"] = feedbackContent
        param["qr_id"] = qrId
        // With no images, neither multi_image nor image_list is sent.
        if (imageUris.size > 0) {
            param["multi_image"] = "1"
            val arr = JSONArray()
            imageUris.forEach {
                val jsonObj = JSONObject()
                // An uploaded URL "abc" is sent as {"image_uri":"abc~0x0.png"}.
                jsonObj.put("image_uri", it + "~0x0.png")
                arr.put(jsonObj)
            }
            val str = arr.toString()
            param["image_list"] = str
        }
        val jsonObj = JSONObject()
        val js = JSONObject()
        var userId = 0L
        try {
            // A non-numeric id such as "12a" leaves userId at 0.
            userId = currentUserId.toLong()
        }catch (e:Exception){
            //uid严重不正常，这里直接吞掉数据转换异常
        }
        js.put("user_id", userId)
        js.put("feedback_type", feedbackType)
        js.put("feedback_module", feedbackModule)
        js.put("feedback_entrance", feedbackEntrance)
        jsonObj.put("custom_field_info", js)
        val extraData = jsonObj.toString()
        param["extra_persistent_params"] = extraData

        try {
            // A thrown exception leaves response null, which is reported below as 2.
            response = service.postUserFeedback(param).execute()
        } catch (e: Exception) {
        }
        if (response != null && response.isSuccessful) {
            submitResult.postValue(1)
        } else {
            submitResult.postValue(2)
        }
    }

    fun uploadPendingImages(context: Context) {
        // Uses setValue, so this must be called on the main thread. It counts only pending URIs
        // that are still selected.
        pendingCount.value = tagStore.pendingUris.count { tagStore.selectedUris.contains(it) }
        for (i in tagStore.pendingUris) {
            if (tagStore.selectedUris.contains(i)) {
                tagStore.uploadImage(context, i, TagImageStream(i, this, context), failedUploadCallback)
            }
        }
    }

    /**
     * Decrements by one whatever the success flag is. A null count stays null.
     */
    private val failedUploadCallback: (success: Boolean) -> Unit =
            {
                pendingCount.postValue(pendingCount.value?.minus(1))
            }

    class TagImageStream(private val path: String, private val model: NewFeedbackViewModel, private val context: Context) : StreamProvider() {
        @SuppressLint("Recycle")
        override fun openStream(): InputStream? {
            return context.contentResolver.openInputStream(Uri.parse(path))
        }
    }

    /**
     * Returns false as soon as a selected URI has no uploaded entry, leaving imageUris only partly
     * filled; a null URL is stored as an empty string.
     */
    fun collectTagValues(): Boolean {
        imageUris.clear()
        for (i in tagStore.selectedUris) {
            if (tagStore.uploadedUrls.containsKey(i)) {
                var image = tagStore.uploadedUrls[i]
                if (image == null) {
                    image = ""
                }
                imageUris.add(image)
            } else {
                return false
            }
        }
        return true
    }

    companion object {
        const val FEEDBACK_TAGS = "feedback_tags"
    }

}
