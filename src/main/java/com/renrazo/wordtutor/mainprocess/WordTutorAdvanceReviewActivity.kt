/*
 * Gets the advanced review's exercises through a WordTutorReviewViewModel built from the intent's
 * extras, and hands the answer to a ReviewFragment. initData observes exerciseLiveData and then
 * starts the request into that same live data, so each answer ends up in showReview. An empty or
 * missing answer shows a toast and closes the page.
 */
package com.renrazo.wordtutor.mainprocess

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.nano.MessageNano
import com.openvideo.model.edu.api.AdvancedExercisesResponse
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmActivity
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.mainprocess.review.ReviewFragment
import com.renrazo.wordtutor.mainprocess.review.WordTutorReviewViewModel

/**
 * The advanced review (//word_tutor/review): asks the backend for the review's exercises
 * (GetAdvancedExercises) and runs them in a ReviewFragment, which closes the page after the last
 * one. With nothing to review the page says so and closes.
 */
class WordTutorAdvanceReviewActivity : BaseVmActivity() {

    override fun getContentViewLayoutId(): Int = R.layout.activity_word_tutor_main_process

    override fun enableSwipeBack(): Boolean = false

    override fun createViewModel(): BaseViewModel = ViewModelProvider(
        this,
        WordTutorReviewViewModel.ViewModelFactory(intent.extras)
    )[WordTutorReviewViewModel::class.java]

    override fun initData() {
        super.initData()
        val reviewViewModel = viewModel as WordTutorReviewViewModel
        // showReview runs for every value the live data receives, including a null one.
        reviewViewModel.exerciseLiveData.observe(this, Observer { showReview(it) })
        reviewViewModel.getAdvanceExercises(false, reviewViewModel.exerciseLiveData)
    }

    private fun showReview(response: AdvancedExercisesResponse?) {
        if (response == null || response.exerciseList.isNullOrEmpty()) {
            ToastUtils.showToast(this, getString(R.string.word_tutor_review_empty))
            finish()
            return
        }
        // Copies the activity's extras so the fragment gets them as well. It then adds the
        // serialized answer and study source 6, which ReviewFragment's view model factory reads
        // from these arguments.
        val params = Bundle(intent.extras ?: Bundle())
        params.putByteArray("extra_advance_exercise_response", MessageNano.toByteArray(response))
        params.putInt("extra_request_log_voc_study_source", 6)
        val fragment = ReviewFragment()
        fragment.arguments = params
        // commitAllowingStateLoss still replaces the fragment when the answer arrives after the
        // activity's state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }
}
