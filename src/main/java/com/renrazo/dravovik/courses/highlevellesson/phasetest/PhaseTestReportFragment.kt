package com.renrazo.dravovik.courses.highlevellesson.phasetest

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.PhaseTestLogger
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportExerciseIndexAdapter
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportExerciseIndexEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.report.ReportOralExerciseView
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

/**
 * Report screen with two sections. Each section has a score header, a flexbox index of exercises
 * and a container holding the exercise view that is currently selected.
 */
class PhaseTestReportFragment : BaseVmFragment() {

    // Views
    private var toolbar: CommonToolbarLayout? = null
    private var titleText: TextView? = null
    private var illustrationImage: EZImageView? = null
    
    // First section
    var firstLabelText: TextView? = null
    var firstScoreText: TextView? = null
    var firstUnitText: TextView? = null
    private var firstRecyclerView: RecyclerView? = null
    var firstContainer: LinearLayout? = null
    
    // Second section
    var secondLabelText: TextView? = null
    var secondScoreText: TextView? = null
    var secondUnitText: TextView? = null
    private var secondRecyclerView: RecyclerView? = null
    var secondContainer: LinearLayout? = null
    
    private var hintText: TextView? = null
    
    var resultContainer: ShapeConstraintLayout? = null
    private var studyReportButton: ShapeConstraintLayout? = null

    // Adapters
    val firstAdapter = ReportExerciseIndexAdapter()
    var secondAdapter = ReportExerciseIndexAdapter()

    override fun getContentViewLayoutId(): Int = R.layout.ii

    override fun createViewModel(): BaseViewModel = this.observeLoadingState()

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        // Find views
        titleText = contentView?.findViewById(R.id.b20)
        
        // First section
        firstLabelText = contentView?.findViewById(R.id.b1w)
        firstScoreText = contentView?.findViewById(R.id.b21)
        firstUnitText = contentView?.findViewById(R.id.b22)
        firstRecyclerView = contentView?.findViewById(R.id.b1e)
        firstContainer = contentView?.findViewById(R.id.b2e)
        
        // Hint
        hintText = contentView?.findViewById(R.id.b27)
        
        // Second section
        secondLabelText = contentView?.findViewById(R.id.b26)
        secondScoreText = contentView?.findViewById(R.id.b29)
        secondUnitText = contentView?.findViewById(R.id.b2_)
        secondRecyclerView = contentView?.findViewById(R.id.b1g)
        secondContainer = contentView?.findViewById(R.id.b2f)
        
        resultContainer = contentView?.findViewById(R.id.b2a)
        studyReportButton = contentView?.findViewById(R.id.iw)
        
        // Toolbar
        toolbar = contentView?.findViewById(R.id.b2k)
        toolbar?.setTitle(2, getString(R.string.qn), null)

        // Style texts
        titleText?.typeface = FontTypeUtils.getMuliExtraBoldFontTypeface()
        hintText?.typeface = FontTypeUtils.getMuliExtraBoldFontTypeface()
        
        // Illustration
        illustrationImage = contentView?.findViewById(R.id.b1l)
        // The illustration is requested at 92 by 66 after toPx. Three corners are rounded by 16
        // and one is left square.
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(illustrationImage)
                .imageResId(R.drawable.aeh)
                .widthHeightParams(
                    OLImageRequestBuilder.WidthHeightParams(
                        92.toPx(),
                        66.toPx()
                    )
                )
                .cornersRadiusParams(
                    OLImageRequestBuilder.CornersRadiusParams(16f, 16f, 0f, 16f)
                )
                .build()
        )
        
        // Setup RecyclerViews
        initRecyclerViews()
    }

    private fun initRecyclerViews() {
        // With nested scrolling off, these lists do not take part in nested scrolling with their
        // parents.
        firstRecyclerView?.isNestedScrollingEnabled = false
        secondRecyclerView?.isNestedScrollingEnabled = false
        
        firstRecyclerView?.layoutManager = createFlexboxLayoutManager()
        secondRecyclerView?.layoutManager = createFlexboxLayoutManager()
        
        firstRecyclerView?.adapter = firstAdapter
        secondRecyclerView?.adapter = secondAdapter
        
        firstRecyclerView?.addItemDecoration(createItemDecoration())
        secondRecyclerView?.addItemDecoration(createItemDecoration())
    }

    /**
     * Each RecyclerView needs its own layout manager, because a RecyclerView layout manager cannot
     * be attached to two of them.
     */
    private fun createFlexboxLayoutManager(): FlexboxLayoutManager {
        return FlexboxLayoutManager(context).apply {
            c(0)
            d(1)
            e(0)
        }
    }

    /**
     * Each list gets a fresh decoration. It draws the same drawable between items along both axes.
     */
    private fun createItemDecoration(): FlexboxItemDecoration {
        return FlexboxItemDecoration(context).apply {
            setOrientation(FlexboxItemDecoration.BOTH)
            setDrawable(R.drawable.kf.getDrawable())
        }
    }

    override fun initActions(contentView: View?) {
        // First section index click
        firstAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Tapping the index that is already selected does nothing. Without this check, its
                // border would be cleared and the same exercise selected again.
                if ((getViewModel() as PhaseTestReportViewModel).firstCurrentIndex == position) {
                    return
                }
                // Calls finishStemPlay on the outgoing first-section view before switching, if it
                // is an audio view.
                findAudioExerciseView()?.let {
                    it.finishStemPlay()
                }
                // Only clears the old border here. showFirstSlot sets the new border after
                // firstSlot emits.
                setItemSelected((getViewModel() as PhaseTestReportViewModel).firstCurrentIndex, false, 0)
                (getViewModel() as PhaseTestReportViewModel).selectExercise(context, position, 0)
            }
        })

        // Second section index click
        secondAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if ((getViewModel() as PhaseTestReportViewModel).secondCurrentIndex == position) {
                    return
                }
                // Only an oral exercise view in the second section gets updateSubmitAlpha before
                // it is left.
                if ((getViewModel() as PhaseTestReportViewModel).secondSlot.value?.view is ReportOralExerciseView) {
                    (getViewModel() as PhaseTestReportViewModel).secondSlot.value?.view
                        ?.let { it as? ReportOralExerciseView }?.updateSubmitAlpha()
                }
                setItemSelected((getViewModel() as PhaseTestReportViewModel).secondCurrentIndex, false, 1)
                (getViewModel() as PhaseTestReportViewModel).selectExercise(context, position, 1)
            }
        })

        // Toolbar back
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                // Only action 4 leaves the screen. Other toolbar actions are ignored here.
                if (action == 4) {
                    activity?.onBackPressed()
                }
            }
        })

        // Study report button
        studyReportButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the study report schema and then finishes the activity, so this report
                // screen does not stay behind it.
                SchemaHandler.openSchema(context, (getViewModel() as PhaseTestReportViewModel).reportResponse?.studyReportSchema)
                activity?.finish()
                PhaseTestLogger.instance.reportEnterStudyReport()
            }
        })
    }

    override fun initObservers() {
        val viewModel = getViewModel() as PhaseTestReportViewModel

        // Observe first score
        viewModel.firstScoreLiveData.observe(this as LifecycleOwner, object : Observer<PhaseTestReportViewModel.ReportScoreInfo> {
            override fun onChanged(t: PhaseTestReportViewModel.ReportScoreInfo) {
                updateFirstHeader(t)
            }

            private fun updateFirstHeader(scoreInfo: PhaseTestReportViewModel.ReportScoreInfo) {
                firstLabelText?.text = scoreInfo.label
                // The score is shown as its plain toString form, with no formatting.
                firstScoreText?.text = scoreInfo.score.toString()
                firstScoreText?.typeface = FontTypeUtils.getMuliExtraBoldFontTypeface()
                firstUnitText?.typeface = FontTypeUtils.getMuliExtraBoldFontTypeface()
            }
        })

        // Observe second score
        viewModel.secondScoreLiveData.observe(this as LifecycleOwner, object : Observer<PhaseTestReportViewModel.ReportScoreInfo> {
            override fun onChanged(t: PhaseTestReportViewModel.ReportScoreInfo) {
                updateSecondHeader(t)
            }

            private fun updateSecondHeader(scoreInfo: PhaseTestReportViewModel.ReportScoreInfo) {
                secondLabelText?.text = scoreInfo.label
                secondScoreText?.text = scoreInfo.score.toString()
                secondScoreText?.typeface = FontTypeUtils.getMuliExtraBoldFontTypeface()
                secondUnitText?.typeface = FontTypeUtils.getMuliExtraBoldFontTypeface()
            }
        })

        // Observe first list
        viewModel.firstIndexList.observe(this as LifecycleOwner, object : Observer<List<ReportExerciseIndexEntity>> {
            override fun onChanged(t: List<ReportExerciseIndexEntity>) {
                updateFirstList(t)
            }

            private fun updateFirstList(list: List<ReportExerciseIndexEntity>) {
                firstAdapter.setNewData(list)
            }
        })

        viewModel.secondIndexList.observe(this as LifecycleOwner, object : Observer<List<ReportExerciseIndexEntity>> {
            override fun onChanged(t: List<ReportExerciseIndexEntity>) {
                updateSecondList(t)
            }

            private fun updateSecondList(list: List<ReportExerciseIndexEntity>) {
                secondAdapter.setNewData(list)
            }
        })

        // Observe exercise views
        viewModel.firstSlot.observe(this as LifecycleOwner, object : Observer<PhaseTestReportViewModel.ExerciseSlot> {
            override fun onChanged(t: PhaseTestReportViewModel.ExerciseSlot) {
                showFirstSlot(t)
            }

            private fun showFirstSlot(slot: PhaseTestReportViewModel.ExerciseSlot) {
                // A slot with a null answer is ignored. The container keeps its old view and no
                // border is set.
                val userAnswer = slot.answer ?: return
                attachExerciseView(slot.view, userAnswer)
                addExerciseView(slot.view, firstContainer)
                // Reads firstCurrentIndex only after the slot has been shown. This pairs with the
                // deselect in the first click listener.
                setItemSelected((getViewModel() as PhaseTestReportViewModel).firstCurrentIndex, true, 0)
            }
        })

        viewModel.secondSlot.observe(this as LifecycleOwner, object : Observer<PhaseTestReportViewModel.ExerciseSlot> {
            override fun onChanged(t: PhaseTestReportViewModel.ExerciseSlot) {
                showSecondSlot(t)
            }

            private fun showSecondSlot(slot: PhaseTestReportViewModel.ExerciseSlot) {
                val userAnswer = slot.answer ?: return
                attachExerciseView(slot.view, userAnswer)
                addExerciseView(slot.view, secondContainer)
                setItemSelected((getViewModel() as PhaseTestReportViewModel).secondCurrentIndex, true, 1)
            }
        })

        // Request result
        viewModel.requestResult.observe(this as LifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                handleRequestResult(t)
            }

            // The result code is ignored, so every emission selects exercise 0 through the
            // two-argument call. The second section is selected only when secondExercises is
            // neither null nor empty.
            private fun handleRequestResult(code: Int?) {
                (getViewModel() as PhaseTestReportViewModel).selectExercise(this@PhaseTestReportFragment.context, 0)
                if (!(getViewModel() as PhaseTestReportViewModel).secondExercises.isNullOrEmpty()) {
                    (getViewModel() as PhaseTestReportViewModel).selectExercise(this@PhaseTestReportFragment.context, 0, 1)
                }
            }
        })

        // Loading state
        viewModel.loadingState.observe(this as LifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                handleLoadingState(t)
            }

            private fun handleLoadingState(isLoading: Boolean) {
                // Hides resultContainer once loading reports false. A true value never makes it
                // visible again.
                if (!isLoading) {
                    resultContainer?.let { it.gone() }
                }
            }
        })
    }

    /**
     * Views are reset first, then bound to the answer, then given listeners. Only audio views also
     * get bindPlayCallback.
     */
    private fun attachExerciseView(exerciseView: BaseExerciseView, userAnswer: ExerciseWithUserAnswer?) {
        exerciseView.refreshViews()
        exerciseView.bindExerciseWithUserAnswer(userAnswer)
        exerciseView.setupListeners()
        (exerciseView as? BaseAudioExerciseView)?.bindPlayCallback()
    }

    /**
     * Clearing the container first keeps at most one exercise view in each section. Width matches
     * the parent and height wraps the content.
     */
    private fun addExerciseView(exerciseView: BaseExerciseView, container: LinearLayout?) {
        container?.removeAllViews()
        exerciseView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container?.addView(exerciseView)
    }

    override fun initData() {
        (getViewModel() as PhaseTestReportViewModel).fetchReport()
    }

    /**
     * When the fragment stops, finishStemPlay is called on an audio view in the first section. An
     * oral view in the second section gets updateSubmitAlpha.
     */
    override fun onStop() {
        super.onStop()
        (getViewModel() as PhaseTestReportViewModel).firstSlot.value?.view?.let {
            if (it is BaseAudioExerciseView) {
                it.finishStemPlay()
            }
        }
        (getViewModel() as PhaseTestReportViewModel).secondSlot.value?.view?.let {
            if (it is ReportOralExerciseView) {
                it.updateSubmitAlpha()
            }
        }
    }

    /**
     * sectionIndex 0 means the first section, and any other value means the second. getOrNull
     * leaves the data untouched for an out-of-range position, but notifyItemChanged still receives
     * that position.
     */
    private fun setItemSelected(position: Int, selected: Boolean, sectionIndex: Int) {
        if (sectionIndex == 0) {
            (getViewModel() as PhaseTestReportViewModel).firstExercises.getOrNull(position)?.hasBorder = selected
            firstAdapter.notifyItemChanged(position)
        } else {
            (getViewModel() as PhaseTestReportViewModel).secondExercises.getOrNull(position)?.hasBorder = selected
            secondAdapter.notifyItemChanged(position)
        }
    }

    private fun findAudioExerciseView(): BaseAudioExerciseView? {
        val exerciseView = (getViewModel() as PhaseTestReportViewModel).firstSlot.value?.view
        return exerciseView as? BaseAudioExerciseView
    }

    /**
     * Returns the PhaseTestReportViewModel scoped to this fragment. createViewModel uses it, and
     * every getViewModel() cast to PhaseTestReportViewModel in this class relies on that.
     */
    public fun observeLoadingState(): PhaseTestReportViewModel {
        return ViewModelProvider(this as ViewModelStoreOwner).get(PhaseTestReportViewModel::class.java)
    }
}
