/*
 * Shows a phase test report in two sections, each with a score header, a wrapping index of
 * exercises and a container that hosts the selected exercise's view. initData asks the view model
 * to load the report, and the view model pushes headers, index lists and exercise views back
 * through LiveData observers. Selection works in two steps: an index click clears the old item's
 * border and asks the view model for the new exercise, and the exercise LiveData emission then
 * swaps the view into its container and borders the item at the view model's current index. The
 * sections share that index state (objectiveIndex, oralIndex) and the hasBorder flags on
 * objectiveItems and oralItems with the view model, and onStop quiets whichever views are showing.
 */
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
 * View references stay null until initViews runs, and stay null if contentView is null, so every
 * use goes through a safe call.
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

    /**
     * Casts on each read, so it works only because createViewModel returns the
     * PhaseTestReportViewModel from observeLoadingState; any other view model type would throw
     * ClassCastException here.
     */
    private val vm get() = viewModel as PhaseTestReportViewModel

    override fun getContentViewLayoutId(): Int = R.layout.ii

    /**
     * observeLoadingState does not observe anything; it returns the fragment-scoped view model,
     * which the base class then holds as viewModel.
     */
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
        toolbar?.setChildView(2, getString(R.string.qn), null)

        // Style texts
        titleText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
        hintText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
        
        // Illustration
        illustrationImage = contentView?.findViewById(R.id.b1l)
        // Loads a fixed drawable into the illustration at 92 by 66 dp, converted to pixels, with
        // three corner radii of 16 and one of 0.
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
        // With nested scrolling off, the lists do not scroll on their own and their content moves
        // with the outer scrolling parent.
        firstRecyclerView?.isNestedScrollingEnabled = false
        secondRecyclerView?.isNestedScrollingEnabled = false
        
        // Each list gets its own layout manager and decoration, because RecyclerView refuses a
        // LayoutManager that is already attached to another RecyclerView.
        firstRecyclerView?.layoutManager = createFlexboxLayoutManager()
        secondRecyclerView?.layoutManager = createFlexboxLayoutManager()
        
        firstRecyclerView?.adapter = firstAdapter
        secondRecyclerView?.adapter = secondAdapter
        
        firstRecyclerView?.addItemDecoration(createItemDecoration())
        secondRecyclerView?.addItemDecoration(createItemDecoration())
    }

    private fun createFlexboxLayoutManager(): FlexboxLayoutManager {
        return FlexboxLayoutManager(context).apply {
            setFlexDirection(0)
            setFlexWrap(1)
            setJustifyContent(0)
        }
    }

    /**
     * BOTH draws the drawable between items along rows and between wrapped lines.
     */
    private fun createItemDecoration(): FlexboxItemDecoration {
        return FlexboxItemDecoration(context).apply {
            setOrientation(FlexboxItemDecoration.BOTH)
            setDrawable(getDrawable(R.drawable.kf))
        }
    }

    override fun initActions(contentView: View?) {
        // First section index click
        firstAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Clicking the item that is already selected does nothing, so its view is not
                // rebuilt.
                if (vm.objectiveIndex == position) {
                    return
                }
                // Calls stopAudio on the outgoing first-section view before switching, if it
                // is an audio view.
                findAudioExerciseView()?.let {
                    it.stopAudio()
                }
                // Only clears the old border here. showFirstSlot sets the new border after
                // objectiveExerciseLiveData emits.
                setItemSelected(vm.objectiveIndex, false, 0)
                // Section 0 is the first section; the new view and border arrive later through
                // objectiveExerciseLiveData.
                context?.let { vm.showExercise(it, position, 0) }
            }
        })

        // Second section index click
        secondAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (vm.oralIndex == position) {
                    return
                }
                // The outgoing second-section view is updated only when it is a
                // ReportOralExerciseView; other view types are switched away from untouched.
                if (vm.oralExerciseLiveData.value?.exerciseView is ReportOralExerciseView) {
                    vm.oralExerciseLiveData.value?.exerciseView
                        ?.let { it as? ReportOralExerciseView }?.updateSubmitAlpha()
                }
                // Clears the border of the item being left. showSecondSlot sets the new one after
                // oralExerciseLiveData emits.
                setItemSelected(vm.oralIndex, false, 1)
                context?.let { vm.showExercise(it, position, 1) }
            }
        })

        // Toolbar back
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                if (action == 4) {
                    activity?.onBackPressed()
                }
            }
        })

        // Study report button
        studyReportButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the study report schema, finishes the hosting activity, and only then logs
                // the entry.
                SchemaHandler.openSchema(context, vm.report?.studyReportSchema)
                activity?.finish()
                PhaseTestLogger.instance.reportEnterStudyReport()
            }
        })
    }

    override fun initObservers() {
        // Reads vm once, so every observer below is registered on the same view model instance.
        val viewModel = vm

        // Observe first score
        viewModel.objectiveScoreLiveData.observe(this as LifecycleOwner, object : Observer<PhaseTestReportViewModel.ReportExerciseHeaderEntity> {
            override fun onChanged(t: PhaseTestReportViewModel.ReportExerciseHeaderEntity) {
                updateFirstHeader(t)
            }

            private fun updateFirstHeader(scoreInfo: PhaseTestReportViewModel.ReportExerciseHeaderEntity) {
                firstLabelText?.text = scoreInfo.description
                // Only the score is written; the unit text keeps its layout text and just gets the
                // bold typeface.
                firstScoreText?.text = scoreInfo.score.toString()
                firstScoreText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
                firstUnitText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
            }
        })

        // Observe second score
        viewModel.oralScoreLiveData.observe(this as LifecycleOwner, object : Observer<PhaseTestReportViewModel.ReportExerciseHeaderEntity> {
            override fun onChanged(t: PhaseTestReportViewModel.ReportExerciseHeaderEntity) {
                updateSecondHeader(t)
            }

            private fun updateSecondHeader(scoreInfo: PhaseTestReportViewModel.ReportExerciseHeaderEntity) {
                secondLabelText?.text = scoreInfo.description
                secondScoreText?.text = scoreInfo.score.toString()
                secondScoreText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
                secondUnitText?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
            }
        })

        // Observe first list
        viewModel.objectiveListLiveData.observe(this as LifecycleOwner, object : Observer<List<ReportExerciseIndexEntity>> {
            override fun onChanged(t: List<ReportExerciseIndexEntity>) {
                updateFirstList(t)
            }

            private fun updateFirstList(list: List<ReportExerciseIndexEntity>) {
                // setNewData replaces the whole index list, so a new emission drops any previous
                // items.
                firstAdapter.setNewData(list)
            }
        })

        viewModel.oralListLiveData.observe(this as LifecycleOwner, object : Observer<List<ReportExerciseIndexEntity>> {
            override fun onChanged(t: List<ReportExerciseIndexEntity>) {
                updateSecondList(t)
            }

            private fun updateSecondList(list: List<ReportExerciseIndexEntity>) {
                secondAdapter.setNewData(list)
            }
        })

        // Observe exercise views
        viewModel.objectiveExerciseLiveData.observe(this as LifecycleOwner, object : Observer<PhaseTestReportViewModel.ExerciseViewEntity> {
            override fun onChanged(t: PhaseTestReportViewModel.ExerciseViewEntity) {
                showFirstSlot(t)
            }

            private fun showFirstSlot(slot: PhaseTestReportViewModel.ExerciseViewEntity) {
                // When the slot has no user answer, nothing changes: the container keeps its old
                // view and no border is set.
                val userAnswer = slot.exerciseViewWithAnswer ?: return
                // The view is bound before it is added, so it enters the container already
                // populated.
                attachExerciseView(slot.exerciseView, userAnswer)
                addExerciseView(slot.exerciseView, firstContainer)
                // Reads objectiveIndex when the emission arrives, so the border goes to whichever
                // index the view model holds at that moment.
                setItemSelected(vm.objectiveIndex, true, 0)
            }
        })

        viewModel.oralExerciseLiveData.observe(this as LifecycleOwner, object : Observer<PhaseTestReportViewModel.ExerciseViewEntity> {
            override fun onChanged(t: PhaseTestReportViewModel.ExerciseViewEntity) {
                showSecondSlot(t)
            }

            private fun showSecondSlot(slot: PhaseTestReportViewModel.ExerciseViewEntity) {
                val userAnswer = slot.exerciseViewWithAnswer ?: return
                // Same steps as the first section, but the view goes into secondContainer and the
                // border goes to oralIndex in section 1.
                attachExerciseView(slot.exerciseView, userAnswer)
                addExerciseView(slot.exerciseView, secondContainer)
                setItemSelected(vm.oralIndex, true, 1)
            }
        })

        // Request result
        viewModel.selectedIndexLiveData.observe(this as LifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                handleRequestResult(t)
            }

            // The result code is ignored, so every emission selects exercise 0 through the
            // two-argument call. The second section is selected only when oralItems is
            // neither null nor empty.
            private fun handleRequestResult(code: Int?) {
                this@PhaseTestReportFragment.context?.let { vm.showExercise(it, 0) }
                if (!vm.oralItems.isNullOrEmpty()) {
                    this@PhaseTestReportFragment.context?.let { vm.showExercise(it, 0, 1) }
                }
            }
        })

        // Loading state
        viewModel.oralVisibleLiveData.observe(this as LifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                handleLoadingState(t)
            }

            private fun handleLoadingState(isLoading: Boolean) {
                // Only false has an effect: it hides resultContainer, and a later true does not
                // show it again.
                if (!isLoading) {
                    resultContainer?.let { it.gone() }
                }
            }
        })
    }

    /**
     * Binding order per view: reset views, bind the exercise with its answer, set listeners, and
     * for audio views also bind the play callback.
     */
    private fun attachExerciseView(exerciseView: BaseExerciseView, userAnswer: ExerciseWithUserAnswer) {
        exerciseView.refreshViews()
        exerciseView.bindExerciseWithUserAnswer(userAnswer)
        exerciseView.setupListeners()
        (exerciseView as? BaseAudioExerciseView)?.bindPlayCallback()
    }

    private fun addExerciseView(exerciseView: BaseExerciseView, container: LinearLayout?) {
        // Clearing first keeps one exercise view per container and lets the same view be re-added
        // here. addView throws if the view still has a parent somewhere else.
        container?.removeAllViews()
        // The view fills the container's width and takes only the height its content needs.
        exerciseView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container?.addView(exerciseView)
    }

    override fun initData() {
        // Results come back through the LiveData observers registered in initObservers, with no
        // return value here.
        vm.loadReport()
    }

    /**
     * When the fragment stops, stopAudio is called on an audio view in the first section. An
     * oral view in the second section gets updateSubmitAlpha.
     */
    override fun onStop() {
        // The superclass runs first, then the views that the two exercise LiveData values
        // currently hold are handled.
        super.onStop()
        vm.objectiveExerciseLiveData.value?.exerciseView?.let {
            if (it is BaseAudioExerciseView) {
                it.stopAudio()
            }
        }
        vm.oralExerciseLiveData.value?.exerciseView?.let {
            if (it is ReportOralExerciseView) {
                it.updateSubmitAlpha()
            }
        }
    }

    /**
     * Section 0 updates the first list, and any other value updates the second. An out-of-range
     * position is safe for the flag: with 2 items, position 3 gives null, so no flag changes, but
     * notifyItemChanged(3) is still called on the adapter.
     */
    private fun setItemSelected(position: Int, selected: Boolean, sectionIndex: Int) {
        if (sectionIndex == 0) {
            vm.objectiveItems.getOrNull(position)?.hasBorder = selected
            firstAdapter.notifyItemChanged(position)
        } else {
            vm.oralItems.getOrNull(position)?.hasBorder = selected
            secondAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Returns null when objectiveExerciseLiveData has not emitted yet or its view is not an audio
     * view, so the click listener's stopAudio is skipped.
     */
    private fun findAudioExerciseView(): BaseAudioExerciseView? {
        val exerciseView = vm.objectiveExerciseLiveData.value?.exerciseView
        return exerciseView as? BaseAudioExerciseView
    }

    /**
     * Returns the PhaseTestReportViewModel scoped to this fragment. createViewModel uses it, and
     * every vm read in this class relies on that.
     */
    public fun observeLoadingState(): PhaseTestReportViewModel {
        // ViewModelProvider keyed on this fragment returns the same instance on repeated calls and
        // across configuration changes, as long as the fragment's store survives.
        return ViewModelProvider(this as ViewModelStoreOwner).get(PhaseTestReportViewModel::class.java)
    }
}
