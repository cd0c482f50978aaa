/*
 * Both calls have the same shape. A fresh MutableLiveData is returned at once and filled later by
 * the enqueued callback. A missing body or a non-zero errNo becomes an ApiError, while a transport
 * failure carries its Throwable. Nothing is cached here, so every call sends its own request.
 */
package com.renrazo.dravovik.review.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiError
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.entities.NoteEntity
import com.renrazo.dravovik.model.nano.ReqOfMyNoteCommit
import com.renrazo.dravovik.model.nano.RespOfMyNote
import com.renrazo.dravovik.model.nano.RespOfMyNoteCommit
import com.renrazo.network.NetworkResult

/**
 * A lesson's note: fetched through myNoteInfo (the lesson id and course type), saved through
 * myNoteCommit. Each call's result comes as a LiveData: loading, then the data or the error.
 */
object NoteRepository {

    /**
     * The lesson id and type go straight to myNoteInfo, and on success the note is rebuilt from
     * the response's flat fields.
     */
    fun fetchNote(lessonId: String, type: Int): LiveData<NetworkResult<NoteEntity>> {
        val result = MutableLiveData<NetworkResult<NoteEntity>>(NetworkResult.loading())
        ApiFactory.getEzClientApi().myNoteInfo(lessonId, type).enqueue(object : Callback<RespOfMyNote> {
            override fun onResponse(call: Call<RespOfMyNote>?, response: SsResponse<RespOfMyNote>?) {
                val body = response?.body()
                // A missing body gives ApiError(-1, ""). A body with errNo 3, for example, gives
                // ApiError(3, errTips), or empty tips when errTips is null.
                if (body == null || body.errNo != 0) {
                    result.value = NetworkResult.error(ApiError(body?.errNo ?: -1, body?.errTips ?: ""))
                    return
                }
                val note = NoteEntity()
                note.noteId = body.noteId
                note.content = body.content
                note.modifyTime = body.modifyTime
                note.lessonSchema = body.lessonSchema
                // The response carries only the lesson's title, so the lesson id comes from the
                // argument, and the entity's other lesson fields keep their defaults.
                note.lesson = LessonEntity().apply {
                    this.lessonId = lessonId
                    this.title = body.lessonTitle
                }
                result.value = NetworkResult.success(note)
            }

            // The Throwable is passed as is, whatever it is, including null.
            override fun onFailure(call: Call<RespOfMyNote>?, t: Throwable?) {
                result.value = NetworkResult.error(t)
            }
        })
        return result
    }

    /**
     * replyType is sent as the request's course type. The result is true only on errNo 0;
     * otherwise it is an error with the backend's code and tips, or -1 when there is no body.
     */
    fun updateNote(lessonId: String, noteId: String, content: String, replyType: Int): LiveData<NetworkResult<Boolean>> {
        val result = MutableLiveData<NetworkResult<Boolean>>(NetworkResult.loading())
        val request = ReqOfMyNoteCommit().setLessonId(lessonId).setNoteId(noteId).setContent(content).setCourseType(replyType)
        ApiFactory.getEzClientApi().myNoteCommit(request).enqueue(object : Callback<RespOfMyNoteCommit> {
            override fun onResponse(call: Call<RespOfMyNoteCommit>?, response: SsResponse<RespOfMyNoteCommit>?) {
                val body = response?.body()
                result.value = if (body != null && body.errNo == 0) NetworkResult.success(true)
                else NetworkResult.error(ApiError(body?.errNo ?: -1, body?.errTips ?: ""))
            }

            override fun onFailure(call: Call<RespOfMyNoteCommit>?, t: Throwable?) {
                result.value = NetworkResult.error(t)
            }
        })
        return result
    }
}
