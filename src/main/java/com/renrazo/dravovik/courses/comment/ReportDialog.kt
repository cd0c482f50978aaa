/*
 * A dialog with cancel and confirm buttons. Confirm dismisses it and sends a report built from
 * commentId, userId and groupId, then shows a toast for the outcome. The three fields are read
 * only when confirm is tapped, so they may be set at any time before that.
 */
package com.renrazo.dravovik.courses.comment

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfCommentReport
import com.renrazo.dravovik.model.nano.RespOfCommentReport
import com.renrazo.network.NetRequestProxy

/**
 * Asks whether to report a comment (of userId, on the lesson groupId) and, on confirm, sends the
 * report to the backend.
 */
class ReportDialog(context: Context) : Dialog(context) {
    var userId: String? = null
    var commentId: String? = null
    var groupId: String? = null

    init {
        setContentView(R.layout.comment_report_dialog)
        findViewById<TextView>(R.id.comment_report_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.comment_report_confirm).setOnClickListener {
            dismiss()
            report()
        }
    }

    private fun report() {
        // The application context is kept for the toasts because the callback runs after the
        // dialog has been dismissed.
        val appContext = context.applicationContext
        val body = ReqOfCommentReport()
        // Only the fields that are set are copied; a null field stays unset in the request body.
        commentId?.let { body.setCommentId(it) }
        userId?.let { body.setUserId(it) }
        groupId?.let { body.setGroupId(it) }
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().commentReport(body), object : Callback<RespOfCommentReport> {
            // Any response counts as done; only onFailure shows the failure toast.
            override fun onResponse(call: Call<RespOfCommentReport>?, response: SsResponse<RespOfCommentReport>?) {
                ToastUtils.showToast(appContext, R.string.comment_report_done)
            }

            override fun onFailure(call: Call<RespOfCommentReport>?, t: Throwable?) {
                ToastUtils.showToast(appContext, R.string.comment_report_failed)
            }
        })
    }
}
