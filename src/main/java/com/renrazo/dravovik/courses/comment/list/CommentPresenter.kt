/*
 * Presents a lesson's comment list. It owns a CommentListLoader as its page list, gives it the
 * lesson id from the launch extras in onCreate, and exposes it as model. Local inserts go straight
 * into the loader's items and realign its paging offset. Deletes go to the server and are reported
 * back to the view through onCommentClick.
 */
package com.renrazo.dravovik.courses.comment.list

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
 * The presenter of a lesson's comment list (//comment/list?lesson_id=).
 */
class CommentPresenter(context: Context?) : BasePresenterHost<CommentMvpView, CommentListLoader, Any>(context!!) {

    val model: CommentListLoader
        get() = pageList

    override fun createPageList() = CommentListLoader()

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // A missing lesson_id leaves the id empty, and later requests are sent with that id.
        pageList.lessonId = extras?.getString("lesson_id") ?: ""
    }

    fun getLessonId(): String = pageList.lessonId

    /**
     * A comment put at the top of the list by the page itself moves the next page's start by one.
     */
    fun insertComment(index: Int, comment: CommentEntity) {
        // An index past the end is clamped, so inserting at 9 into a 3-item list appends at
        // position 3, and the offset then becomes 4.
        pageList.items.add(index.coerceAtMost(pageList.items.size), comment)
        pageList.setOffset(pageList.items.size.toLong())
    }

    fun deleteComment(commentId: String) {
        val request = ReqOfCommentDelete().setCommentId(commentId)
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().commentDelete(request), object : Callback<RespOfCommentDelete> {
            override fun onResponse(call: Call<RespOfCommentDelete>, response: SsResponse<RespOfCommentDelete>) {
                // Any response reaches the view, but only while one is attached. Failures change
                // nothing.
                if (hasMvpView()) mvpView.onCommentClick(commentId)
            }

            override fun onFailure(call: Call<RespOfCommentDelete>, t: Throwable) {
            }
        })
    }
}
