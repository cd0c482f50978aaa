/*
 * A list loader for one comment's replies. It also writes the comment, reply count, write
 * permission, lesson and next cursor into the CommentDetailState it shares with its presenter.
 */
package com.renrazo.dravovik.courses.comment.detail

import com.bytedance.retrofit2.Call
import com.renrazo.base.arch.BaseListLoader
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.entities.CommentEntity
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.model.nano.RespOfCommentDetail

/**
 * Pages through the replies of one comment; each answer also brings the comment itself.
 */
class CommentReplyLoader(private val state: CommentDetailState) : BaseListLoader<RespOfCommentDetail, CommentEntity>() {
    var commentId = ""
    var replyCommentId: String? = null

    /**
     * A refresh always starts from offset 0. A later page starts at state.cursor, which bindItems
     * set from the previous answer's nextOffset.
     */
    override fun createRequest(): Call<RespOfCommentDetail> =
        ApiFactory.getEzClientApi().commentDetail(commentId, replyCommentId, if (isRefresh) 0L else state.cursor, pageSize, 0)

    override fun hasMore(response: RespOfCommentDetail): Boolean = response.data?.hasMore ?: false

    override fun bindItems(response: RespOfCommentDetail, list: MutableList<CommentEntity>, hasMore: Boolean) {
        // An answer without data leaves both the list and the state untouched, even on a refresh.
        val data = response.data ?: return
        if (isRefresh) {
            list.clear()
        }
        state.comment = Converter.toCommentEntity(data.comment)
        state.replyCount = data.replyCount.toInt()
        state.commentType = data.privilegeStatus
        // A privilegeStatus of 0 turns writing off; any other value, such as 1 or 2, allows it.
        state.canWrite = data.privilegeStatus != 0
        state.audioItem = data.lessonCell?.let { Converter.toAudioItem(it) }
        data.replyList?.forEach { reply -> Converter.toCommentEntity(reply)?.let { list.add(it) } }
        state.cursor = data.nextOffset
    }
}
