package com.renrazo.dravovik.lesson.dynamic

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.ReqOfLessonFavorCommit
import com.renrazo.dravovik.model.nano.RespOfLessonFavorCommit

/** A lesson's state the user changes from its page: its favorite mark, sent to the backend. */
object LessonDynamicUtils {
    /** Sends the favorite marks of the request; the callback hears whether the backend took them. */
    @JvmStatic
    fun commitFavor(req: ReqOfLessonFavorCommit, callback: (Boolean) -> Unit) {
        ApiFactory.getEzClientApi().lessonFavorCommit(req).enqueue(object : Callback<RespOfLessonFavorCommit> {
            override fun onResponse(call: Call<RespOfLessonFavorCommit>?, response: SsResponse<RespOfLessonFavorCommit>?) {
                callback(response?.isSuccessful == true && (response.body()?.errNo ?: 0) == 0)
            }

            override fun onFailure(call: Call<RespOfLessonFavorCommit>?, t: Throwable?) {
                callback(false)
            }
        })
    }
}
