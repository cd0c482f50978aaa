/*
 * Loads a lesson's comments page by page through the shared list loader. createRequest asks for
 * the next page from offset, and bindItems converts and appends each returned comment, then
 * records the total and the privilege that callers read back through count and getCommentMode. The
 * offset is realigned to the list size after every bind, and CommentPresenter can set it again
 * after a local insert.
 */
package com.renrazo.dravovik.courses.comment.list

import com.bytedance.retrofit2.Call
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.model.nano.RespOfLessonComment

/**
 * Pages through a lesson's comments (page_from 1: the comment list page). count is the lesson's
 * total; commentMode is the user's privilege on the lesson (0: locked, the user may not write).
 */
class CommentListLoader : BaseListLoader<RespOfLessonComment, CommentEntity>() {
    var lessonId = ""
    var count = 0L
    private var offset = 0L
    private var commentMode = 0
    private var loaded = false

    fun setOffset(offset: Long) {
        this.offset = offset
    }

    fun getCommentMode(): Int = commentMode

    fun shouldShowWriteLayout(): Boolean = loaded

    override fun createRequest(): Call<RespOfLessonComment> =
        ApiFactory.getEzClientApi().lessonComment(if (isRefresh) 0L else offset, pageSize, lessonId, 1)

    override fun hasMore(response: RespOfLessonComment): Boolean = (response.data?.hasMore ?: 0) != 0

    override fun bindItems(response: RespOfLessonComment, list: MutableList<CommentEntity>, hasMore: Boolean) {
        val data = response.data ?: return
        if (isRefresh) {
            list.clear()
        }
        loaded = true
        count = data.totalCount
        commentMode = data.privilegeStatus
        data.commentList?.forEach { comment -> Converter.toCommentEntity(comment)?.let { list.add(it) } }
        // The offset follows the kept list rather than a page count: after a first page of 20
        // items the next request starts at 20.
        offset = list.size.toLong()
    }
}
