package com.renrazo.dubbing.dub

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.DubVideo
import com.renrazo.dravovik.model.nano.ReqOfAddDubWork
import com.renrazo.dravovik.model.nano.RespOfGetDubVideoDetail
import com.renrazo.dubbing.event.DubbingSaveEvent
import com.renrazo.dubbing.model.DubbingItem
import com.renrazo.dubbing.model.DubbingSentence
import com.renrazo.dubbing.model.DubbingSentenceItem
import com.renrazo.dubbing.viewmodel.DubbingProcessViewModel
import com.renrazo.dubbing.widget.VoiceTestHelper
import com.renrazo.dubbing.widget.VoiceTestListener
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider

/**
 * The dubbing page (//dubbing/action, opened with the lesson_id from the preview or a work's detail):
 * loads the lesson, lists its lines and shows the line being dubbed over the video. The record
 * button records that line through [VoiceTestHelper] while the line's video plays muted; the score
 * goes on the line's row and the next line comes up. Once every line has a score the button saves
 * the work (the video's id and the lines' average score); when it is saved the page closes.
 */
class DubbingActionFragment : DubbingBaseFragment<DubbingProcessViewModel>(), VoiceTestListener {
    /**
     * The id stays 0 when the argument is missing or is not a number.
     */
    private var lessonId: Long = 0L
    private var lesson: DubVideo? = null
    /**
     * This is the index into sentences of the line being dubbed, and only selectLine changes it.
     */
    private var currentIndex = 0
    /**
     * This is true from a start tap until onResult or onError. While true, line taps are ignored
     * and the button stops recording instead of starting it.
     */
    private var recording = false

    private var titleView: TextView? = null
    private var recordButton: TextView? = null
    private val lineAdapter = LineAdapter()
    private val voiceTestHelper = VoiceTestHelper()

    override fun getContentViewLayoutId(): Int = R.layout.dubbing_action_fragment

    override fun createViewModel(): BaseViewModel = DubbingProcessViewModel()

    override fun dubbingMode(): Int = MODE_ACTION

    override fun initData() {
        // lesson_id may be a number put in by a page, or a string from a link's query. For
        // example, "12" gives 12, while "abc" or a missing key gives 0.
        lessonId = when (val value = arguments?.get("lesson_id")) {
            is Number -> value.toLong()
            is String -> value.toLongOrNull() ?: 0L
            else -> 0L
        }
        // This fragment receives the helper's start, result, error and log callbacks.
        voiceTestHelper.listener = this
        voiceTestHelper.startTest(0)
    }

    override fun initPlayerViews() {
        val root = view ?: return
        titleView = root.findViewById(R.id.dubbing_action_title)
        mediaView = root.findViewById(R.id.dubbing_action_player)
        coverImage = root.findViewById(R.id.dubbing_action_cover_image)
        errorStub = root.findViewById(R.id.dubbing_action_mobile_stub)
        sentenceView = root.findViewById(R.id.dubbing_action_sentence)
        recordButton = root.findViewById(R.id.dubbing_action_record)
        val list = root.findViewById<RecyclerView>(R.id.dubbing_action_lines)
        list.layoutManager = LinearLayoutManager(context)
        lineAdapter.bindToRecyclerView(list)
        // Row taps go through onLineClicked, which ignores them while recording.
        lineAdapter.setOnItemClickListener { _, _, position -> onLineClicked(position) }
        recordButton?.setOnClickListener { onRecordClicked() }
    }

    override fun initObservers() {
        (viewModel as DubbingProcessViewModel).videoDetail.observe(viewLifecycleOwner, Observer { onLessonLoaded(it) })
        (viewModel as DubbingProcessViewModel).addWorkResult.observe(viewLifecycleOwner, Observer {
            // The save event goes on the bus before the activity finishes.
            BusProvider.post(DubbingSaveEvent())
            activity?.finish()
        })
    }

    override fun fetchData() {
        (viewModel as DubbingProcessViewModel).loadDubVideoDetail(lessonId, { showLoading() }) {
            onFetchResult(null, false, it.message ?: "")
        }
    }

    private fun onLessonLoaded(response: RespOfGetDubVideoDetail?) {
        val loaded = response?.lesson
        val lines = loaded?.sentences?.toList().orEmpty()
        // A missing lesson or a lesson with no lines is reported as a failed fetch.
        if (loaded == null || lines.isEmpty()) {
            onFetchResult(null, false, "the lesson has no lines")
            return
        }
        lesson = loaded
        // sentences is set before onFetchResult, and the lines' ids are passed as its result list.
        sentences = lines.map { DubbingSentenceItem(it) }
        onFetchResult(lines.map { it.sentenceId.toString() }, true, "")
    }

    override fun setupPlayer() {
        titleView?.text = lesson?.title
        buildBeginTimes()
        // Null entries are dropped, and null sentences give an empty list.
        lineAdapter.setNewData(sentences?.filterNotNull()?.toMutableList() ?: mutableListOf())
        hideLoading()
        selectLine(0)
        showCurrentSentence()
    }

    /**
     * The video URL is the lesson video's audioUrl, or empty while no lesson is loaded.
     */
    override fun getVideoUrl(): String = lesson?.video?.audioUrl ?: ""

    /** makes line [index] the one being dubbed: shown over the video and marked in the list */
    private fun selectLine(index: Int) {
        // An out-of-range index or a null entry leaves the current line unchanged.
        val item = sentences?.getOrNull(index) ?: return
        val line = item.sentence
        currentIndex = index
        // Begin and end times fall back to 0 when the line's sentence is null.
        currentSentence = DubbingItem(
            id = lessonId, name = lesson?.title, mainAudio = lesson?.video,
            dubSentence = DubbingSentence(line?.sentenceId ?: 0L, line?.beginTime ?: 0, line?.endTime ?: 0),
            coverUrl = lesson?.coverUrl, originalText = line?.text, translatedText = line?.translation
        )
        sentenceView?.findViewById<TextView>(R.id.dubbing_action_line)?.text = getOriginalText()
        sentenceView?.findViewById<TextView>(R.id.dubbing_action_translation)?.text = getTranslatedText()
        // notifyDataSetChanged rebinds every row, so the previously marked row loses its color.
        lineAdapter.selected = index
        lineAdapter.notifyDataSetChanged()
    }

    override fun onLineClicked(line: Int) {
        // currentIndex stays fixed while recording, so the result lands on the line that was
        // recorded.
        if (recording) {
            return
        }
        selectLine(line)
        super.onLineClicked(line)
    }

    private fun onRecordClicked() {
        if (recording) {
            // recording stays true here and is cleared only by onResult or onError.
            recordButton?.setText(R.string.dubbing_action_scoring)
            voiceTestHelper.setCapturing(true)
            pausePlay()
        } else if (allScored()) {
            // For example, scores 80, 90 and 75 average 81.67, and toInt gives 81.
            val scores = sentences?.map { it?.score ?: 0 }.orEmpty()
            (viewModel as DubbingProcessViewModel).postDubResult(ReqOfAddDubWork().also {
                // lessonId is used when no lesson is loaded.
                it.videoId = lesson?.videoId ?: lessonId
                it.score = scores.average().toInt()
            }, null) { showToast(it.message ?: "") }
        } else {
            // The flag is set before the helper starts, so a second tap takes the stop branch.
            recording = true
            recordButton?.setText(R.string.dubbing_action_stop)
            voiceTestHelper.start(getOriginalText())
            // the line's video plays muted while the user speaks it
            onVideoSeekByLinesIndex(currentIndex, syncDuration = false, resumeVideo = true, mute = true)
        }
    }

    override fun onRecordingStart() {
        recordButton?.setText(R.string.dubbing_action_stop)
    }

    override fun getRefText(): String? = getOriginalText()

    override fun onResult(response: VoiceTestResponse, autoStop: Boolean) {
        recording = false
        // The score and recording path go on the line at currentIndex.
        sentences?.getOrNull(currentIndex)?.let {
            it.recordPath = response.filePath
            it.score = response.overall
        }
        recordButton?.setText(R.string.dubbing_action_record)
        lineAdapter.notifyDataSetChanged()
        // For example, with 3 lines at index 2, 3 < 3 is false, so the last line stays selected.
        if (currentIndex + 1 < (sentences?.size ?: 0)) {
            selectLine(currentIndex + 1)
        }
        // Once the final line is scored, the save label replaces the record label set above.
        if (allScored()) {
            recordButton?.setText(R.string.dubbing_action_save)
        }
    }

    /**
     * A null item or a null score counts as -1, which means unscored. An empty list gives true,
     * and null sentences gives false.
     */
    private fun allScored(): Boolean = sentences?.all { (it?.score ?: -1) >= 0 } == true

    override fun onError(error: VoiceTestResponseError) {
        // The line keeps its previous score, and the next tap starts recording again.
        recording = false
        recordButton?.setText(R.string.dubbing_action_record)
        showToast(error.errorMsg)
    }

    override fun onReportLog(
        logType: String, recording: Boolean, waitingForResult: Boolean, submitted: Boolean,
        response: VoiceTestResponse?, error: VoiceTestResponseError?
    ) {
        // Only the type and the three flags are logged, not the response or the error.
        ALog.d("Dubbing.Action", "$logType recording=$recording waiting=$waitingForResult submitted=$submitted")
    }

    override fun onDestroyView() {
        // The helper is stopped and detached before the views go away.
        voiceTestHelper.stop()
        voiceTestHelper.listener = null
        super.onDestroyView()
    }

    /** the lesson's lines: text, translation and the score of the user's recording; the line being dubbed is marked */
    private class LineAdapter : BaseQuickAdapter<DubbingSentenceItem, BaseViewHolder>(R.layout.dubbing_detail_line_item) {
        /**
         * This mirrors currentIndex and is set only by selectLine.
         */
        var selected = 0

        override fun convert(helper: BaseViewHolder, item: DubbingSentenceItem?) {
            helper.setText(R.id.dubbing_line_text, item?.sentence?.text ?: "")
            helper.setText(R.id.dubbing_line_translation, item?.sentence?.translation ?: "")
            // A score of 0 shows as "0", while -1 or a null score shows nothing.
            helper.setText(R.id.dubbing_line_score, if ((item?.score ?: -1) >= 0) item?.score.toString() else "")
            // The row whose position equals selected is drawn orange, and the others are drawn
            // dark.
            helper.setTextColor(
                R.id.dubbing_line_text,
                if (helper.adapterPosition == selected) Color.parseColor("#FF7A00") else Color.parseColor("#222222")
            )
        }
    }

    companion object {
        /**
         * dubbingMode returns this value.
         */
        const val MODE_ACTION = 1
    }
}
