package com.renrazo.dravovik.courses.highlevellesson.phasetest

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class PhaseTestIntroFragment : BasePhaseTestFragment() {

    private var phaseTestInfo: IntervalFragmentDataEntity? = null
    private var exerciseCount = 0
    private var durationSeconds = 0
    private var container: ShapeConstraintLayout? = null
    private var infoText: TextView? = null
    private var viewCache28: HashMap<Int, View>? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.bb
    }

    override fun initData(contentView: View?, savedInstanceState: Bundle?) {
        container = contentView?.findViewById(R.id.a18)
        container?.alpha = 1f

        infoText = contentView?.findViewById(R.id.auy)

        contentView?.findViewById<TextView?>(R.id.b_d)?.text = getString(R.string.qh)

        // Round the duration up to whole minutes
        val durationMin = (durationSeconds + 60 - 1) / 60
        // Worked example for the rounding above: 61 s gives 2 minutes, 60 s gives 1, and 0 gives
        // 0.
        val infoString = SpannableString(getString(R.string.qj, exerciseCount, durationMin))
        // Span offsets assume the formatted text puts the count at index 2 and the minutes 9
        // characters after the count ends. With count 12 and 3 minutes, the spans are 2–4 and
        // 13–14.
        infoString.setSpan(ForegroundColorSpan(getColor(R.color.kz)), 2, (exerciseCount.toString().length + 2), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        infoString.setSpan(ForegroundColorSpan(getColor(R.color.kz)), (exerciseCount.toString().length + 11), (durationMin.toString().length + exerciseCount.toString().length + 11), Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        infoText?.text = infoString
    }

    override fun initActions(contentView: View?) {
        // The click is forwarded only when the parent fragment implements PhaseTestIntroCallback;
        // otherwise it is ignored.
        container?.setOnClickListener {
            val parent = parentFragment
            if (parent is PhaseTestIntroCallback) {
                parent.onIntroClicked()
            }
        }
    }

    /**
     * If the parent is not a PhaseTestDataProvider or returns null, the count and duration both
     * stay 0.
     */
    override fun initData() {
        super.initData()
        val parent = parentFragment
        if (parent is PhaseTestDataProvider) {
            phaseTestInfo = parent.getIntervalFragmentData()
        }

        phaseTestInfo?.let {
            exerciseCount = it.oralExerciseCount
            durationSeconds = it.oralExerciseDuration
        }
    }


    override fun clearViewCache() {
        viewCache28?.clear()
    }

    override fun getCachedView(id: Int): View? {
        if (viewCache28 == null) {
            viewCache28 = HashMap()
        }
        // Returns null while no view exists. Misses are not cached, so a later call can still find
        // the view.
        return viewCache28?.get(id) ?: view?.findViewById<View>(id)?.also { viewCache28?.put(id, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear cached views so they are not reused after the view is recreated.
        clearViewCache()
    }
}
