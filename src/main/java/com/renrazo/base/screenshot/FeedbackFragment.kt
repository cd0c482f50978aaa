package com.renrazo.base.screenshot

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import kotlin.concurrent.thread

/**
 * The "I want to give feedback" page (//my/i_want_feedback): the user writes what is wrong and
 * sends it with the feedback entrance, module and type the opener passes ("feedback_entrance",
 * "feedback_module", "feedback_type"). Sent feedback closes the page; a failed send keeps the text.
 */
class FeedbackFragment : BaseVmFragment() {

    private val feedbackViewModel by lazy { ViewModelProvider(this).get(NewFeedbackViewModel::class.java) }

    private var contentEdit: EditText? = null

    private var submitView: TextView? = null

    override fun createViewModel(): BaseViewModel = feedbackViewModel

    override fun getContentViewLayoutId(): Int = R.layout.feedback_fragment

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        contentEdit = contentView?.findViewById(R.id.feedback_content)
        submitView = contentView?.findViewById(R.id.feedback_submit)
        contentView?.findViewById<CommonToolbarLayout>(R.id.feedback_toolbar)?.apply {
            setTitle(R.string.feedback_page_title)
            setOnToolbarActionClickListener { action ->
                // 4 is the toolbar's back action
                if (action == 4) activity?.finish()
            }
        }
        submitView?.setOnClickListener { submit() }
        feedbackViewModel.loadFeedbackTagData()
    }

    override fun initObservers() {
        feedbackViewModel.submitResult.observe(this, Observer { result ->
            when (result) {
                1 -> {
                    ToastUtils.showToast(context, getString(R.string.feedback_sent))
                    activity?.finish()
                }
                2 -> {
                    submitView?.isEnabled = true
                    ToastUtils.showToast(context, getString(R.string.feedback_send_failed))
                }
            }
        })
    }

    private fun submit() {
        val content = contentEdit?.text?.toString()?.trim().orEmpty()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, getString(R.string.feedback_empty))
            return
        }
        submitView?.isEnabled = false
        val args = arguments
        val entrance = args?.getInt("feedback_entrance") ?: 0
        val module = args?.getInt("feedback_module") ?: 0
        val type = args?.getInt("feedback_type") ?: 0
        val userId = ModuleManager.getAccountModule()?.getLoginUserId().orEmpty()
        // submitFeedback sends synchronously and posts its result.
        thread(name = "feedback-submit") {
            feedbackViewModel.submitFeedback(content, "", entrance, module, type, userId)
        }
    }
}
