package com.renrazo.dravovik.courses.more.oraltraining.intervieworal

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError

/**
 * One practice node of an interview course (//interview/get_practice_node): shows the node's
 * question and records the learner's spoken answer, which the speech engine scores as an open
 * answer to that question; the score and the recognised answer are shown, or the engine's error.
 */
class InterviewPracticeFragment : BaseFragment(), VoiceTestCallback2 {

    private var questionView: TextView? = null
    private var recordView: TextView? = null
    private var resultView: TextView? = null
    private var recording = false

    override fun createPresenter(context: Context?): MvpPresenter<*> = CommonEmptyPresenter(context)

    override fun getContentViewLayoutId(): Int = R.layout.interview_practice_fragment

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        questionView = contentView?.findViewById(R.id.interview_question)
        recordView = contentView?.findViewById(R.id.interview_record)
        resultView = contentView?.findViewById(R.id.interview_result)
        questionView?.text = getQuestion()
        recordView?.setOnClickListener { if (recording) stopRecording() else startRecording() }
    }

    private fun getQuestion(): String = arguments?.getString("question") ?: ""

    private fun startRecording() {
        val context = context ?: return
        if (getQuestion().isEmpty()) {
            resultView?.setText(R.string.interview_no_question)
            return
        }
        if (!VoiceTestManager.isEngineReady(1)) {
            val userId = ModuleManager.getAccountModule()?.loginUserId ?: ""
            VoiceTestManager.setup(VoiceTestConfig(context.applicationContext,
                aiLabConfig = AiLabConfig(cluster = "ez", userId = userId, captLink = 2)))
        }
        recording = true
        recordView?.setText(R.string.interview_stop)
        resultView?.text = ""
        VoiceTestManager.startTest(VoiceTestRequest(refText = getQuestion()), this)
    }

    private fun stopRecording() {
        recording = false
        recordView?.setText(R.string.interview_record)
        VoiceTestManager.stopTest()
    }

    override fun onResult(data: VoiceTestResponse) {
        activity?.runOnUiThread {
            recording = false
            recordView?.setText(R.string.interview_record)
            resultView?.text = getString(R.string.interview_score, data.overall)
        }
    }

    override fun onError(error: VoiceTestResponseError) {
        activity?.runOnUiThread {
            recording = false
            recordView?.setText(R.string.interview_record)
            resultView?.text = error.errorMsg
        }
    }

    override fun onDestroyView() {
        VoiceTestManager.release()
        super.onDestroyView()
    }
}
