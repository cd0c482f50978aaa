/*
 * Holds the state of one note detail screen, filled from the arguments bundle in onCreate. Note
 * fetches and updates go straight to NoteRepository, and its LiveData is handed back for the
 * caller to observe. The presenter stores no network results itself. Each method first asks
 * PatchProxy whether a patch replaces it and returns the patch's result if so.
 */
package com.renrazo.dravovik.review.note.detail

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toIntExt
import com.renrazo.dravovik.entities.NoteEntity
import com.renrazo.dravovik.review.note.NoteRepository
import com.renrazo.network.NetworkResult

class NoteDetailPresenter(ctx: Context) : AbsMvpPresenter<Any>(ctx) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var courseType = 0
    @JvmField
    var lessonId = ""
    /**
     * Being lateinit, calling getItem before onCreate or setItem throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var item: NoteEntity
    @JvmField
    var copyString: String? = null
    fun getItem(): NoteEntity {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 61707)
        if (result.isSupported) {
            return result.result as NoteEntity
        }
        return item
    }

    fun setItem(item: NoteEntity) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 61708).isSupported) {
            return
        }
        this.item = item
    }

    override fun onCreate(args: Bundle?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(args, savedInstanceState), this, changeQuickRedirect, false, 61706).isSupported) {
            return
        }
        super.onCreate(args, savedInstanceState)
        // A parcelled note under "note" wins. Otherwise a note is built from the lesson id, which
        // falls back to an empty string when args or the key is missing.
        this.item = args?.getParcelable("note") ?: NoteEntity.CREATOR.fromLessonId(args?.getString("lesson_id") ?: "")
        copyString = args?.getString("copy_string_to_note_detail")
        courseType = args?.getString("course_type").toIntExt(0)
        // Empty when args or the key is absent, and read from the bundle even when the note itself
        // came from the parcel.
        lessonId = args?.getString("lesson_id") ?: ""
    }


    fun updateNote(lessonId: String, noteId: String, content: String, replyType: Int): LiveData<NetworkResult<Boolean>> {
        val result = PatchProxy.proxy(arrayOf(lessonId, noteId, content, replyType), this, changeQuickRedirect, false, 61705)
        return if (result.isSupported) {
            (result.result as LiveData<NetworkResult<Boolean>>)
        } else NoteRepository.updateNote(lessonId, noteId, content, replyType)
    }


    fun fetchNote(lessonId: String, type: Int): LiveData<NetworkResult<NoteEntity>> {
        val result = PatchProxy.proxy(arrayOf(lessonId, type), this, changeQuickRedirect, false, 61703)
        return if (result.isSupported) {
            result.result as LiveData<NetworkResult<NoteEntity>>
        } else NoteRepository.fetchNote(lessonId, type)
    }

}
