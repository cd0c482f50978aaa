/*
 * Full-screen bottom dialog for writing a comment or a reply. setReplyTarget picks the target,
 * show restores any saved draft and opens the keyboard, and the send button turns the text into a
 * ReqOfCommentCommit for OnCommitListener. Drafts are kept in CommentDraftStore under the pair of
 * commentType and parentId, saved on every dismiss and read on every show. setReplyTarget must run
 * before show or send, because parentId and replyUserName are lateinit.
 */
package com.renrazo.dravovik.lesson.comment

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.renrazo.base.utility.InputMethodUtils as SoftInputUtils
import com.renrazo.dravovik.courses.comment.CommentLogUtils as CommentDraftStore
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit

/**
 * 用于评论和回复回复的弹出窗口
 * 评论的类型见 [CommentType]
 */
class CommentDialog(context: Context?, var listener: OnCommitListener)
    : Dialog(context, R.style.o8) {
    lateinit var editText: EditText
    lateinit var sendButton: TextView
    private lateinit var rootView: View
    private lateinit var lessonId: String
    private lateinit var commentId: String
    private lateinit var replyUserName: String
    lateinit var parentId: String
    lateinit var replyToReplyId: String
    var commentType: Int = 0

    init {
        setContentView(R.layout.pu)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.o9)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        rootView = findViewById(R.id.acn)
        editText = findViewById(R.id.ok)
        sendButton = findViewById(R.id.ae1)
        editText.requestFocus()

        // Touches inside the content must not reach the dialog's dismiss-on-touch handling
        rootView.setOnTouchListener { _, _ -> true }

        sendButton.setOnClickListener {
            val req = ReqOfCommentCommit().apply {
                content = editText.text.toString()
                parentId = this@CommentDialog.parentId
                if (!TextUtils.isEmpty(this@CommentDialog.replyToReplyId)) {
                    replyToReplyId = this@CommentDialog.replyToReplyId
                }
                type = commentType
            }
            // Only non-empty text is sent. Whitespace-only text cannot reach this point, because
            // afterTextChanged keeps the button disabled for it.
            if (!TextUtils.isEmpty(req.content)) {
                dismiss()
                editText.setText("")
                listener.onCommit(req)
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The text is trimmed, so three spaces leave the button disabled. The setText in
                // show also fires this, so the button state matches a restored draft.
                sendButton.isEnabled = !TextUtils.isEmpty(s.toString().trim())
            }
        })
    }

    fun setReplyTarget(lessonId: String, commentId: String, @CommentType commentType: Int,
                       replyUserName: String, replyToReplyId: String? = "") {
        this.lessonId = lessonId
        this.commentId = commentId
        this.commentType = commentType
        this.replyUserName = replyUserName
        // Type 1 comments on the lesson itself. With lessonId "L" and commentId "C", type 1 gives
        // parentId "L" and any other type gives "C".
        this.parentId = if (commentType == 1) lessonId else commentId
        // A null reply target is stored as an empty string, which the send handler treats as
        // having no reply-to-reply id.
        this.replyToReplyId = replyToReplyId ?: ""
    }


    override fun show() {
        super.show()
        SoftInputUtils.showSoftInput(context)
        if (commentType == 1) {
            editText.setHint(R.string.a63)
        } else {
            // Other types show the reply prompt followed by the name of the user being answered.
            editText.setHint(context.getResources().getString(R.string.vi) + replyUserName)
        }
        val draft = CommentDraftStore.findLogMessage(commentType, parentId) ?: ""
        editText.setText(draft)
        editText.setSelection(draft.length)
    }

    override fun dismiss() {
        SoftInputUtils.hideSoftInput(context, window)
        CommentDraftStore.log(commentType, parentId, editText.text.toString())
        super.dismiss()
    }

    /**
     * This only receives touches that no view consumed. Because rootView swallows its own touches,
     * it fires for taps outside the content and closes the dialog.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        SoftInputUtils.hideSoftInput(context, window)
        dismiss()
        return true
    }

    interface OnCommitListener {
        fun onCommit(commit: ReqOfCommentCommit)
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class CommentType

    companion object
}
