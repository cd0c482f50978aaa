package com.renrazo.wordtutor.mainprocess.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.mainprocess.WordTutorMainProcessActivity
import com.renrazo.wordtutor.mainprocess.enties.CheckResultEntity
import com.renrazo.wordtutor.mainprocess.enties.ExerciseBundle
import com.renrazo.wordtutor.mainprocess.review.exercises.ExerciseHelper

/**
 * A review of the exercises in its arguments (an exercise unit of the study process, or the
 * answer of an advanced review), one after another: the exercise's word and its place; the
 * button first checks it off, then goes on. After the last one the review ends: inside the study
 * process (source 7) the study goes on with the next task, an advanced review (source 6) closes.
 */
class ReviewFragment : Fragment() {

    private val viewModel: WordTutorReviewViewModel by lazy {
        ViewModelProvider(this, WordTutorReviewViewModel.ViewModelFactory(arguments))[WordTutorReviewViewModel::class.java]
    }

    private var current: ExerciseBundle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.word_tutor_review_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.word_tutor_review_next).setOnClickListener { onNextClicked() }
        viewModel.loadCompleteLive.observe(viewLifecycleOwner, Observer {
            viewModel.nextEntity()?.let {
                current = it
                render()
            }
        })
        viewModel.entityUpdateLive.observe(viewLifecycleOwner, Observer {
            if (it.second == viewModel.currentIndex) {
                current = it.first
                render()
            }
        })
        viewModel.sevenTypeEventLive.observe(viewLifecycleOwner, Observer {
            val nextTaskType = arguments?.getInt("extra_next_task_type", 3) ?: 3
            (activity as? WordTutorMainProcessActivity)?.requestNextStudy(nextTaskType, true, 0)
        })
        viewModel.sixTypeEventLive.observe(viewLifecycleOwner, Observer {
            activity?.finish()
        })
    }

    private fun onNextClicked() {
        val bundle = current ?: return
        if (bundle.checkResultEntity == null) {
            bundle.checkResultEntity = CheckResultEntity(isReview = true)
            render()
        } else if (viewModel.checkEntity(bundle)) {
            viewModel.showFinish()
        } else {
            viewModel.showNext()
        }
    }

    private fun render() {
        val root = view ?: return
        val bundle = current ?: return
        val total = viewModel.getEntityList().size
        root.findViewById<TextView>(R.id.word_tutor_review_progress).text =
            getString(R.string.word_tutor_review_progress, viewModel.currentIndex + 1, total)
        root.findViewById<TextView>(R.id.word_tutor_review_word).text =
            ExerciseHelper.getExerciseText(bundle.exercise) ?: ""
        root.findViewById<TextView>(R.id.word_tutor_review_next).setText(
            if (bundle.checkResultEntity == null) R.string.word_tutor_review_check else R.string.word_tutor_next_word
        )
    }
}
