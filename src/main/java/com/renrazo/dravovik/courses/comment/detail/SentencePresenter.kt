/*
 * Reads the lesson, comment, note schema and an optional reply id from the page extras. It hands
 * the comment and reply ids to a CommentReplyLoader that shares this presenter's
 * CommentDetailState. The state's refresh() calls loadData(), and loadComments() goes through
 * loadMore(). A locally inserted reply or a server-confirmed delete changes pageList.items
 * directly. onCreate must run before the first load so the loader has its ids.
 */
package com.renrazo.dravovik.courses.comment.detail

import android.content.Context
import android.os.Bundle
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.arch.BasePresenterHost
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.model.nano.ReqOfCommentDelete
import com.renrazo.dravovik.model.nano.RespOfCommentDelete
import com.renrazo.network.NetRequestProxy

/**
 * The presenter of a comment's replies page (//comment/replies): loads the comment and its
 * replies, and deletes a reply.
 */
class SentencePresenter(context: Context?) :
    BasePresenterHost<CommentDetailView, CommentReplyLoader, CommentDetailState>(context!!) {

    var lessonId = ""
    var commentId = ""
    var noteSchema = ""

    init {
        viewState = CommentDetailState { loadData() }
    }

    override fun createPageList() = CommentReplyLoader(viewState!!)

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // Missing extras become empty strings, never null.
        lessonId = extras?.getString("lesson_id") ?: ""
        commentId = extras?.getString("comment_id") ?: ""
        noteSchema = extras?.getString("note_schema") ?: ""
        pageList.commentId = commentId
        pageList.replyCommentId = extras?.getString("reply_comment_id")
    }

    fun loadComments() = loadMore()

    /**
     * A reply put at the top of the list by the page itself moves the next page's start by one.
     */
    fun insertComment(index: Int, comment: CommentEntity?) {
        if (comment == null) return
        // An index past the end appends instead; for example, index 5 on a 3-item list inserts at
        // 3.
        pageList.items.add(index.coerceAtMost(pageList.items.size), comment)
        viewState?.let { it.cursor = it.cursor + 1 }
    }

    fun deleteComment(id: String) {
        val request = ReqOfCommentDelete().setCommentId(id)
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().commentDelete(request), object : Callback<RespOfCommentDelete> {
            override fun onResponse(call: Call<RespOfCommentDelete>, response: SsResponse<RespOfCommentDelete>) {
                // The local list changes only after the server answers. On failure nothing is
                // removed and the view is not told.
                pageList.items.removeAll { it.id == id }
                if (hasMvpView()) mvpView.onCommentDeleted(id)
            }

            override fun onFailure(call: Call<RespOfCommentDelete>, t: Throwable) {
            }
        })
    }
}
