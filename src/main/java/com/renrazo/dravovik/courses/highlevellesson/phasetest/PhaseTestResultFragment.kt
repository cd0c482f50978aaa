/*
 * Shows the result summary of a phase test inside a parent fragment. The no-argument initData asks
 * the parent for a DetailFragmentDataEntity when it is a PhaseTestDataProvider and copies five
 * values into fields. The view-level initData reads only those fields, so they must be filled
 * first; all stay zero when no data arrives. Two summary lines share one format string with
 * colored spans over their numbers, and a tap on the root is passed to the parent.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class PhaseTestResultFragment : BasePhaseTestFragment() {
    private var rootLayout: ShapeConstraintLayout? = null
    private var detailLayout: LinearLayout? = null

    /**
     * Taken from testType; only the value 1 picks the first title text, and any other value picks
     * the second along with the extra labels.
     */
    private var mode: Int = 0
    private var questionCount: Int = 0
    private var correctCount: Int = 0
    private var totalSeconds: Int = 0
    private var usedSeconds: Int = 0
    private var resultData: DetailFragmentDataEntity? = null

    override fun initData() {
        super.initData()
        if (parentFragment is PhaseTestDataProvider) {
            val parentFragment = parentFragment as PhaseTestDataProvider
            resultData = parentFragment.observeLoadingState()
        }
        // correctCount and usedSeconds come from the oral fields, so the second summary line
        // reports the oral part.
        resultData?.let {
            mode = it.testType
            questionCount = it.objectiveExercisesCount
            correctCount = it.oralExercisesCount
            totalSeconds = it.objectiveExerciseDuration
            usedSeconds = it.oralExerciseDuration
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.ic
    }

    override fun initData(contentView: View?, savedInstanceState: Bundle?) {
        val tvTitle = contentView?.findViewById<TextView>(R.id.b_d)
        rootLayout = contentView?.findViewById(R.id.a18)
        rootLayout?.setAlpha(1f)
        detailLayout = contentView?.findViewById(R.id.auv)
        val tvTitle1 = contentView?.findViewById<TextView>(R.id.auw)
        val tvTitle2 = contentView?.findViewById<TextView>(R.id.avg)
        val tvTitle3 = contentView?.findViewById<TextView>(R.id.av2)
        val tvTitle4 = contentView?.findViewById<TextView>(R.id.av4)
        val llObjectiveResultContainer = contentView?.findViewById<LinearLayout>(R.id.av6)
        val tvTitle5 = contentView?.findViewById<TextView>(R.id.av5)
        val tvTitle6 = contentView?.findViewById<TextView>(R.id.av3)
        
        tvTitle?.setText(getString(R.string.qi))
        // 模式一
        if (mode == 1) {
            tvTitle1?.text = getString(R.string.qg)
        } else {
            // 模式二
            tvTitle1?.text = getString(R.string.qf)
            tvTitle5?.text = getString(R.string.a52)
            tvTitle6?.text = getString(R.string.a51)
        }

        // A zero oral count hides its line, container and label; tvTitle2 is INVISIBLE so it keeps
        // its space, while the GONE views collapse.
        if (correctCount == 0) {
            tvTitle2?.visibility = View.INVISIBLE
            llObjectiveResultContainer?.visibility = View.GONE
            tvTitle5?.visibility = View.GONE
            tvTitle4?.visibility = View.GONE
        }
        // 这里做一次上取整计算
        var questionSeconds = (totalSeconds + 60 - 1) / 60
        val objective = SpannableString(getString(R.string.qj, questionCount, questionSeconds))
        // The offsets assume the formatted text puts the count at index 2 and the minutes 9
        // characters after it. With 12 questions the count span covers 2 to 4 and the minutes span
        // starts at 13. Changing the string resource means updating these numbers.
        objective.setSpan(
            ForegroundColorSpan(getColor(R.color.kz)),
            2,
            questionCount.toString().length + 2,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        objective.setSpan(
            ForegroundColorSpan(getColor(R.color.kz)),
            9 + questionCount.toString().length + 2,
            9 + questionCount.toString().length + 2 + questionSeconds.toString().length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvTitle3?.text = objective

        // questionSeconds is reassigned here so the oral spans below measure the digits of the
        // used minutes.
        questionSeconds = (usedSeconds + 60 - 1) / 60
        // 这里是要做一次上取整计算
        val oral = SpannableString(getString(R.string.qj, correctCount, questionSeconds))
        oral.setSpan(
            ForegroundColorSpan(getColor(R.color.kz)),
            2,
            correctCount.toString().length + 2,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        oral.setSpan(
            ForegroundColorSpan(getColor(R.color.kz)),
            9 + correctCount.toString().length + 2,
            9 + correctCount.toString().length + 2 + questionSeconds.toString().length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvTitle4?.text = oral
    }

    /**
     * The tap reaches onNextClicked only when the parent implements PhaseTestIntroCallback;
     * otherwise it does nothing.
     */
    override fun initActions(contentView: View?) {
        rootLayout?.setOnClickListener {
            val parentFragment = parentFragment
            if (parentFragment is PhaseTestIntroCallback) {
                val callback = parentFragment
                callback.onNextClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
