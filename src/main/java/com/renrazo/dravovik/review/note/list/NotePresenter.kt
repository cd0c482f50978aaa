/*
 * PageListPresenter drives NoteModel: loadNotes maps to loadMore and refreshForce to refresh. The
 * model asks myNoteList from offset 0 on a refresh, or from the previous answer's nextOffset
 * otherwise. It turns each note into a NoteEntity that opens "//note/detail". Deleting is
 * separate: deleteNotes reports the server's answer through a LiveData, while removeNotes trims
 * the already loaded items.
 */
package com.renrazo.dravovik.review.note.list

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiConsts
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.pagelist.PageListPresenter
import com.renrazo.base.pagelist.PageListView
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.entities.NoteEntity
import com.renrazo.dravovik.model.nano.ReqOfMyNoteMDelete
import com.renrazo.dravovik.model.nano.RespOfMyNoteList
import com.renrazo.dravovik.model.nano.RespOfMyNoteMDelete
import com.renrazo.network.Resource

/** The view of the note list. */
interface NoteView : PageListView

/**
 * The user's notes, page after page (myNoteList), with their total count; deletes go through
 * myNoteMDelete.
 */
class NotePresenter(context: Context?) : PageListPresenter(context) {

    /**
     * removeNotes casts the model to NoteModel, which holds because this always creates one.
     */
    override fun createModel(): BaseListLoader<*, *> = NoteModel()

    fun loadNotes() = loadMore()

    fun refreshForce() = refresh()

    /** Drops deleted notes from the loaded list, so a later page appends after the rest. */
    fun removeNotes(notes: List<NoteEntity>) {
        (model as NoteModel).items.removeAll(notes)
    }

    /**
     * All ids go in one request, in the list's order. The result starts at loading, then becomes
     * true on errNo 0, or false with the backend's tips or the failure's message. The loaded list
     * is left alone here.
     */
    fun deleteNotes(notes: List<NoteEntity>): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>(Resource.loading(null))
        val request = ReqOfMyNoteMDelete()
        request.noteIds = notes.map { it.noteId }.toTypedArray()
        ApiFactory.getEzClientApi().myNoteMDelete(request).enqueue(object : Callback<RespOfMyNoteMDelete> {
            override fun onResponse(call: Call<RespOfMyNoteMDelete>?, response: SsResponse<RespOfMyNoteMDelete>?) {
                val body = response?.body()
                result.value = if (body != null && body.errNo == 0) Resource.success(true)
                else Resource.error(body?.errTips, false)
            }

            override fun onFailure(call: Call<RespOfMyNoteMDelete>?, t: Throwable?) {
                result.value = Resource.error(t?.message, false)
            }
        })
        return result
    }
}

class NoteModel : BaseListLoader<RespOfMyNoteList, NoteEntity>() {
    /** All of the user's notes, as the backend counts them. */
    var count = 0
    /**
     * This is the next page's offset as the backend gave it; a refresh ignores it and asks from 0.
     */
    private var nextOffset = 0

    /** Loads the first page of the list the key names. */
    fun loadCache(key: String, extra: String) = refresh()

    override fun createRequest(): Call<RespOfMyNoteList> =
        ApiFactory.getEzClientApi().myNoteList(if (isRefresh) 0 else nextOffset, ApiConsts.PAGE_SIZE)

    override fun hasMore(response: RespOfMyNoteList): Boolean = response.hasMore

    /**
     * count and nextOffset are overwritten by every answer, whether it is a refresh or a later
     * page.
     */
    override fun bindItems(response: RespOfMyNoteList, list: MutableList<NoteEntity>, hasMore: Boolean) {
        if (isRefresh) list.clear()
        count = response.count
        nextOffset = response.nextOffset
        response.noteList?.forEach { note ->
            list.add(NoteEntity().apply {
                noteId = note.noteId
                content = note.content
                modifyTime = note.modifyTime
                lessonSchema = note.lessonSchema
                // Each entity routes to the note detail page; its lesson holds only the title,
                // with no lesson id.
                schema = "//note/detail"
                lesson = LessonEntity().apply { title = note.lessonTitle }
            })
        }
    }
}
