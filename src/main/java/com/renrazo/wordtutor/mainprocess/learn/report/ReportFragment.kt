/*
 * Screen for reporting an error in a word or an exercise. initData reads the entrance value and
 * the serialized exercise and vocabulary entity from the fragment arguments. observeLoadingState
 * then builds the tag list from tagMap, and submitReport sends the chosen codes through
 * ReportErrorViewModel. Entrance 1 offers word tags and sends the entity. Any other entrance
 * offers tags picked by exercise type, or a fixed pair when no exercise was passed.
 */
package com.renrazo.wordtutor.mainprocess.learn.report

import androidx.lifecycle.Observer
import com.renrazo.doraemon.utility.showToast
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.mainprocess.review.exercises.ExerciseHelper
import com.openvideo.api.model.proto.Exercise2
import com.openvideo.api.model.proto.FeedbackState
import com.openvideo.api.model.proto.VocEntity

class ReportFragment : WordTutorBaseReportFragment() {
    private var vocEntity: VocEntity? = null
    private var exercise: Exercise2? = null
    // The same exercise bytes read as the review flow's message, whose type code ExerciseHelper reads.
    private var reviewExercise: com.openvideo.service.api.model.Exercise2? = null
    /**
     * observeLoadingState appends to this list and returns it, so each further call adds the same
     * tags again.
     */
    private val tags = mutableListOf<WordTutorReportBean>()
    private var entrance = 1 //1表示单词本流程，2表示复习流程
    /**
     * Filled once by initRecyclerView; tag lists hold these same bean instances rather than
     * copies.
     */
    private val tagMap = HashMap<String, WordTutorReportBean>()
    /**
     * Entrance 1 sends type 1 with the vocabulary entity; any other value sends type 2 with the
     * exercise. hideLoading runs here only through the Throwable callback, while success is
     * handled by the feedbackData observer.
     */
    override fun submitReport(list: List<Int>, text: String) {
        if (entrance == 1) {//单词本流程
            (viewModel as ReportErrorViewModel).submitFeedback(
                list,
                text,
                1,
                vocEntity = vocEntity,
                callback = { hideLoading() }
            )

        } else {//复习流程
            (viewModel as ReportErrorViewModel).submitFeedback(
                list,
                text,
                2,
                exercise,
                callback = { hideLoading() }
            )
        }
    }

    override fun initData() {
        initRecyclerView()
        // Missing arguments or a missing key give 0, which takes every non-1 branch, the same as
        // entrance 2.
        entrance = arguments?.getInt("extra_report_entrance", 0) ?: 0
        val exerciseDetail = arguments?.getByteArray("extra_report_exercise")
        // Both messages are parsed from the same bytes, so exercise and reviewExercise are both
        // set or both null; an empty array leaves both null.
        if (exerciseDetail != null && exerciseDetail.isNotEmpty()) {
            exercise = Exercise2.parseFrom(exerciseDetail)
            reviewExercise = com.openvideo.service.api.model.Exercise2.parseFrom(exerciseDetail)
        }
        val vocEntityDetail = arguments?.getByteArray("extra_report_voc_entity")
        if (vocEntityDetail != null && vocEntityDetail.isNotEmpty()) {
            vocEntity = VocEntity.parseFrom(vocEntityDetail)
        }
        // Entrance, exercise and entity are all set before this call, so new argument parsing
        // belongs above it.
        super.initData()
        (viewModel as ReportErrorViewModel).feedbackData.observe(this, Observer<FeedbackState?> {
            hideLoading()
            showToast(getString(R.string.vg))
            activity?.finish()
        })
    }

    /**
     * Only fills tagMap, which observeLoadingState and tagsFor read, so it must run first.
     */
    private fun initRecyclerView() {
        tagMap["单词"] = WordTutorReportBean(0, "单词", 0)
        tagMap["音标"] = WordTutorReportBean(0, "音标", 1)
        tagMap["发音"] = WordTutorReportBean(0, "发音", 2)
        tagMap["释义"] = WordTutorReportBean(0, "释义", 3)
        tagMap["重点句子"] = WordTutorReportBean(0, "重点句子", 4)
        tagMap["词根助记"] = WordTutorReportBean(0, "词根助记", 6)
        tagMap["单词视频"] = WordTutorReportBean(0, "单词视频", 5)
        tagMap["句子"] = WordTutorReportBean(0, "句子", 8)
        tagMap["选项"] = WordTutorReportBean(0, "选项", 7)
    }

    /**
     * Entrance 1 gives the seven word-book tags in the fixed order below. Otherwise the tags come
     * from the exercise type, or are 释义 and 选项 when no exercise was passed.
     */
    override fun observeLoadingState(): List<WordTutorReportBean> {
        if (entrance == 1) {//单词本流程
            tagMap["单词"]?.apply { tags.add(this) }
            tagMap["音标"]?.apply { tags.add(this) }
            tagMap["发音"]?.apply { tags.add(this) }
            tagMap["释义"]?.apply { tags.add(this) }
            tagMap["重点句子"]?.apply { tags.add(this) }
            tagMap["词根助记"]?.apply { tags.add(this) }
            tagMap["单词视频"]?.apply { tags.add(this) }
        } else {//复习流程
            if (exercise != null) {
                // The non-null assertion holds because reviewExercise is parsed together with
                // exercise.
                tags.addAll(tagsFor(reviewExercise!!))
            } else {
                tagMap["释义"]?.apply { tags.add(this) }
                tagMap["选项"]?.apply { tags.add(this) }
            }
        }
        return tags
    }

    // The exercise type code decides which tags can be reported
    private fun tagsFor(exercise: com.openvideo.service.api.model.Exercise2): List<WordTutorReportBean> {
        val list = mutableListOf<WordTutorReportBean>()
        // For example, type 32 yields 释义 then 句子. A type matched by no branch returns an empty
        // list.
        val type = ExerciseHelper.getExerciseType(exercise)
        if (type == 8L || type == 4L) {
            tagMap["句子"]?.apply { list.add(this) }
            tagMap["选项"]?.apply { list.add(this) }
        } else if (type == 16L || type == 64L) {
            tagMap["释义"]?.apply { list.add(this) }
        } else if (type == 32L) {
            tagMap["释义"]?.apply { list.add(this) }
            tagMap["句子"]?.apply { list.add(this) }
        } else if (type == 128L) {
            tagMap["单词"]?.apply { list.add(this) }
            tagMap["释义"]?.apply { list.add(this) }
        } else if (type == 256L) {
            tagMap["单词"]?.apply { list.add(this) }
            tagMap["选项"]?.apply { list.add(this) }
        } else if (type == 512L) {
            tagMap["释义"]?.apply { list.add(this) }
            tagMap["选项"]?.apply { list.add(this) }
        } else if (type == 1024L) {
            tagMap["发音"]?.apply { list.add(this) }
            tagMap["选项"]?.apply { list.add(this) }
        }
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
