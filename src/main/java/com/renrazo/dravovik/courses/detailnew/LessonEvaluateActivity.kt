package com.renrazo.dravovik.courses.detailnew

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.base.OlBaseActivity
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfGradeLesson

/**
 * The lesson grade screen, opened from the grading card of a lesson page (LessonEvaluateView) with
 * the score tapped there (evaluate_score), the lesson's state (evaluate_tags), lesson_id and
 * level_name, which LessonGradePresenter reads. Five stars show the score (a tap changes it); the
 * submit button sends the grade, and once it is taken the screen closes (the lesson page drops its
 * card on the presenter's LessonGradedEvent).
 */
class LessonEvaluateActivity : OlBaseActivity<LessonGradePresenter>(), LessonGradeView {
    private val stars = ArrayList<ImageView>()
    private var submitButton: TextView? = null

    override fun createPresenter(context: Context) = LessonGradePresenter(context)

    override fun getContentViewLayoutId() = R.layout.lesson_evaluate_activity

    override fun bindViews() {
        super.bindViews()
        listOf(R.id.afu, R.id.afv, R.id.afw, R.id.afx, R.id.afy).forEach { id ->
            findViewById<ImageView>(id)?.let { stars.add(it) }
        }
        submitButton = findViewById(R.id.lesson_evaluate_submit)
    }

    override fun initViews() {
        super.initViews()
        showScore()
    }

    override fun initActions() {
        super.initActions()
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                presenter.score = index + 1
                showScore()
            }
        }
        submitButton?.setOnClickListener {
            // No grade is sent before a star is chosen.
            if (presenter.score > 0) {
                presenter.submitGrade(ReqOfGradeLesson().setGrade(presenter.score.toString()).setLessonId(presenter.lessonId))
            }
        }
    }

    /** Stars up to the score are selected; the submit button is enabled once there is a score. */
    private fun showScore() {
        stars.forEachIndexed { index, star -> star.isSelected = index < presenter.score }
        submitButton?.isEnabled = presenter.score > 0
    }

    override fun onGradeSubmitted() {
        finish()
    }
}
