/*
 * Shows a full-screen comment editor anchored to the bottom of the screen and sends the typed text
 * to a CommentDialogListener as a ReqOfCommentCommit. setData must run before show, because it
 * fills the lateinit ids used by show, dismiss and the send button. show loads a saved draft from
 * CommentLogUtils, keyed by type and parent id. dismiss writes the current text back under the
 * same key, so unsent text survives closing. Touches outside the root view close the dialog, and
 * touches inside it are absorbed.
 */
package com.renrazo.dravovik.courses.comment

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.renrazo.base.utility.InputMethodUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * people can put a popup comment dialog to the attached activity.
 *
 */
class CommentDialog(context: Context?, private val listener: CommentDialogListener) : Dialog(context, R.style.comment_dialog) {

    @Retention(AnnotationRetention.RUNTIME)
    @Target()
    annotation class CommentType
    /**
     * Comment type from setData; 1 makes a lesson-level comment, and any other value makes a reply
     * to a comment.
     */
    private var type = 0

    /**
     * These lateinit fields are filled only by setData. Calling show, dismiss or send
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var lessonId: String
    private lateinit var commentId: String

    private lateinit var mReplyUserName: String
    private lateinit var mParentId: String
    private lateinit var mReplayToReplyId: String

    private lateinit var mRootView: View
    private lateinit var mEditText: EditText
    private lateinit var mSendBtn: TextView


    init {

        setContentView(R.layout.write_comment_dialog)
        // The window spans the whole screen and draws its content at the bottom, using the
        // dialog's own animation.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.comment_dialog_animation)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        initViews()
    }

    private fun initViews() {
        mRootView = findViewById(R.id.root_view)
        mEditText = findViewById(R.id.edit_text)
        mSendBtn = findViewById(R.id.send_btn)
        mEditText.requestFocus()
        // The root view consumes every touch, so those touches never reach onTouchEvent, which
        // would dismiss the dialog.
        mRootView.setOnTouchListener(TouchConsumingListener)
        mSendBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                val commit = ReqOfCommentCommit()
                commit.content = mEditText.text.toString()
                commit.parentId = mParentId
                // replyToReplyId is set only for a non-empty value; setData stores null as "", so
                // it is skipped here.
                if (!TextUtils.isEmpty(mReplayToReplyId)) {
                    commit.replyToReplyId = mReplayToReplyId
                }
                commit.type = type;
                // Empty content does nothing and the dialog stays open. Otherwise the dialog
                // closes, the field is cleared and then the listener receives the request.
                if (!TextUtils.isEmpty(commit.content)) {
                    dismiss()
                    mEditText.setText("")
                    listener.submitComment(commit)
                }
            }
        })
        mEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text such as "  " trims to empty, so the send button stays
                // disabled until real text is typed.
                mSendBtn.isEnabled = !TextUtils.isEmpty(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     *
     * @param lessonId lessonId of the lesson
     * @param commentId commentId of the parent comment
     * @param type comment type. see CommentType annotations
     * @param replyUserName name of the user being replied to
     */
    fun setData(lessonId: String, commentId: String, type: Int, replyUserName: String, replayToReplyId: String? = ""){
        this.lessonId = lessonId
        this.commentId = commentId
        this.type = type
        this.mReplyUserName = replyUserName
        // type 1 comments on the lesson itself, any other type replies to a comment
        this.mParentId = if (type != 1) commentId else lessonId
        // A null replayToReplyId is stored as "", which the send button treats as no reply target.
        this.mReplayToReplyId = replayToReplyId ?: ""
    }

    override fun show() {
        super.show()
        InputMethodUtils.showSoftInput(context)
        if (this.type == 1) {
            this.mEditText.setHint(R.string.write_comment_hint)
        } else {
            // For replies, the hint is the reply_comment string followed directly by the user
            // name.
            val hintText = context.resources.getString(R.string.reply_comment) + mReplyUserName
            this.mEditText.hint = hintText
        }
        // The draft key is (type, mParentId). With no draft the field is empty, and the selection
        // places the cursor at the end of the restored text.
        val content = CommentLogUtils.findLogMessage(type, mParentId) ?: ""
        mEditText.setText(content)
        mEditText.setSelection(content.length)
    }

    override fun dismiss() {
        InputMethodUtils.hideSoftInput(context, window)
        // Saves whatever is in the field as the draft for this key before the window closes.
        CommentLogUtils.log(type, mParentId, mEditText.text.toString())
        super.dismiss()
    }

    /**
     * Only touches that the root view did not consume arrive here. They hide the keyboard and
     * close the dialog, and the event is reported as handled.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        InputMethodUtils.hideSoftInput(context, window)
        dismiss()
        return true
    }

    interface CommentDialogListener {
        fun submitComment(commit: ReqOfCommentCommit)
    }

    private object TouchConsumingListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    companion object CommentDialogCompanion

}
