/*
 * Hosts the listening-speaking exercise as a stack of sub-page views in one FrameLayout, driven by
 * an activity-scoped ListeningSpeakingTestViewModel. Each ScenePlayEntity from questionLiveData
 * either rebinds the reused ExerciseView (chunk types 1 and 4) or creates a TransitionView,
 * SceneIntroView or DefaultEmptyView that is stacked on top. Sub-pages report back through
 * ExerciseEventListener, where a state change either removes the top page at once or marks it for
 * removal when the next question arrives. Submit, navigation and loading LiveData drive the
 * loading dialog, schema navigation and a retry dialog.
 */
package com.renrazo.assessment.listeningspeaking

import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.renrazo.assessment.listeningspeaking.subpage.BaseExerciseSubPageView
import com.renrazo.assessment.listeningspeaking.subpage.DefaultEmptyView
import com.renrazo.assessment.listeningspeaking.subpage.ExerciseView
import com.renrazo.assessment.listeningspeaking.subpage.SceneIntroView
import com.renrazo.assessment.listeningspeaking.subpage.TransitionView
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.common.dialog.OLSystemDialog
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise
import com.renrazo.common.dialog.LoadingDialog
import com.renrazo.uikit.statusbar.StatusBarHelper

/**
 * 听说测评的练习页面容器，按题目类型切换子页面。
 */
class ListeningSpeakingExerciseFragment : BaseVmFragment(), ExerciseEventListener, BackPressedHelper.OnBackPressedListener {

    var testViewModel: ListeningSpeakingTestViewModel? = null
    private var pageContainer: FrameLayout? = null
    private var loadingDialog: LoadingDialog? = null

    /** 当前的 ExerciseView，后续同类题目复用它绑定数据 */
    var exerciseView: ExerciseView? = null

    /** 下一题到达时是否移除顶部子页面 */
    private var finishPending = false

    private val fragmentTag = "EXERCISE_FRAGMENT"

    override fun getContentViewLayoutId(): Int = R.layout.ng

    /**
     * Same id as the container looked up in initViews, which holds every sub-page.
     */
    override fun getContentViewId(): Int = R.id.a15

    override fun createViewModel(): ExerciseViewModel {
        // Activity-scoped, so it is shared with other fragments of the same activity. If the host
        // is not a FragmentActivity it stays null and every testViewModel call below does nothing.
        testViewModel = activity?.let {
            ViewModelProvider(it).get(ListeningSpeakingTestViewModel::class.java)
        }
        // The returned model is scoped to this fragment, separate from testViewModel.
        return ViewModelProvider(this).get(ExerciseViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // Asks for the first question; the result arrives through questionLiveData, observed in
        // initObservers.
        testViewModel?.requestTestExercise()
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        pageContainer = contentView?.findViewById(R.id.a15)
    }

    override fun initObservers() {
        super.initObservers()

        // Observe question data
        testViewModel?.questionLiveData?.observe(this, object : androidx.lifecycle.Observer<ScenePlayEntity> {
            override fun onChanged(entity: ScenePlayEntity) {
                // Warm-type entities are dropped entirely, so they also leave any pending removal
                // untouched.
                if (entity.isWarmType) {
                    return
                }
                // True only for chunk types 1 and 4 once an ExerciseView exists; the first such
                // question creates the view below, and later ones just rebind it.
                if (isExerciseType(entity.block.chunkType)) {
                    exerciseView?.bindPageData(entity)
                } else {
                    // A page other than the ExerciseView goes on top, so the pending page (the
                    // current top) is removed before it is added, not after.
                    if (entity.block.chunkType != 1 && entity.block.chunkType != 4) dismissPendingSubPage()
                    val view = createSubPage(entity.block.chunkType)
                    bindExerciseView(entity.block.chunkType, view)
                    initSubPage(view, entity)
                    addSubPageView(view)
                }
                // 新题目到达时，如果有待关闭的页面，现在关闭
                dismissPendingSubPage()
            }
        })

        // Observe submit state → show loading
        testViewModel?.submitting?.observe(this, object : androidx.lifecycle.Observer<Boolean?> {
            override fun onChanged(show: Boolean?) {
                // Only true shows the dialog; false or null leave it as it is, and hiding comes
                // from the loading observer.
                if (show == true) {
                    showLoading()
                }
            }
        })

        // Observe navigation → open schema or fetch next
        testViewModel?.navigateLiveData?.observe(this, object : androidx.lifecycle.Observer<String> {
            override fun onChanged(schema: String) {
                // A non-empty schema leaves the exercise by opening it and finishing the activity;
                // an empty one fetches the next exercise instead.
                if (schema.isNotEmpty()) {
                    com.renrazo.base.SchemaHandler.openSchema(context, schema)
                    activity?.finish()
                } else {
                    testViewModel?.requestTestExercise()
                }
            }
        })

        // Observe loading state → hide loading or show retry dialog
        testViewModel?.loading?.observe(this, object : androidx.lifecycle.Observer<Boolean> {
            override fun onChanged(isLoading: Boolean) {
                // True only hides the dialog; false hides it and also offers a retry.
                if (isLoading) {
                    hideLoading()
                } else {
                    hideLoading()
                    showRetryDialog()
                }
            }
        })
    }

    private fun bindExerciseView(chunkType: Int, view: BaseExerciseSubPageView) {
        if (chunkType == 1 || chunkType == 4) {
            // The safe cast yields null only if the view is not an ExerciseView, which
            // createSubPage never does for these types.
            exerciseView = view as? ExerciseView
        }
    }

    private fun isExerciseType(chunkType: Int): Boolean {
        if (chunkType == 1 || chunkType == 4) {
            return exerciseView != null
        }
        return false
    }

    private fun initSubPage(view: BaseExerciseSubPageView, entity: ScenePlayEntity) {
        // Registers this fragment first so the page's events reach the listener methods below,
        // then inflates, observes and binds, in that order.
        view.setPageChangeListener(this)
        view.inflateContent()
        view.attachObservers()
        view.bindPageData(entity)
    }

    private fun addSubPageView(view: BaseExerciseSubPageView) {
        val childCount = pageContainer?.childCount ?: 0
        val isExercise = view is ExerciseView
        val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
        )
        view.layoutParams = layoutParams
        // ExerciseView sits at the bottom (index 0), and every other page goes on top at
        // childCount. For example, [Exercise, Intro] plus a TransitionView gives index 2.
        pageContainer?.addView(view, if (isExercise) 0 else childCount)
    }

    /**
     * Transition and intro pages set the status bar mode to true, and exercise pages set it to
     * false; unknown types get a DefaultEmptyView and leave the status bar as it is.
     */
    private fun createSubPage(chunkType: Int): BaseExerciseSubPageView {
        return when (chunkType) {
            2 -> {
                StatusBarHelper.setStatusBarMode(activity?.getWindow(), true)
                TransitionView(requireContext(), lifecycle = lifecycle)
            }
            3 -> {
                StatusBarHelper.setStatusBarMode(activity?.getWindow(), true)
                SceneIntroView(requireContext(), lifecycle = lifecycle)
            }
            1, 4 -> {
                StatusBarHelper.setStatusBarMode(activity?.getWindow(), false)
                ExerciseView(requireContext(), lifecycle = lifecycle)
            }
            else -> DefaultEmptyView(context, lifecycle = lifecycle)
        }
    }

    // ===== ExerciseEventListener =====

    override fun submitAnswer(
            answer: ReqOfAnswerUESTCLevelTestExercise,
            level: Int,
            isSequential: Boolean,
    ) {
        // Arguments pass by position; the interface names them req, index and interactive.
        testViewModel?.submitAnswer(answer, level, isSequential)
    }

    override fun onButtonClicked(buttonType: String, level: Int, successResult: Boolean) {
        testViewModel?.clickButton(buttonType, level, successResult)
    }

    override fun onLevelFinished(level: Int, levelType: Int, successResult: Boolean) {
        // Maps the numeric type to its name before reporting, then finishes the activity whatever
        // the third argument is.
        testViewModel?.enterContent(level, ListeningSpeakingHelper.getExerciseTypeName(levelType), successResult)
        activity?.finish()
    }

    override fun onSubPageStateChanged(currentLevel: Int, level: Int) {
        // State 3 removes the top page now, and state 1 defers removal until the next question
        // arrives. Either way the next question is published. For example, level 2 with state 1
        // sets the flag and publishes 3, and question 3's arrival then removes the page.
        if (level == 3) {
            removeTopSubPage()
        }
        if (level == 1) {
            finishPending = true
        }
        testViewModel?.publishQuestion(currentLevel + 1)
    }

    private fun removeTopSubPage() {
        val count = pageContainer?.childCount ?: 1
        // Removes the last child, the one drawn on top, and restores the status bar mode used by
        // ExerciseView.
        pageContainer?.removeViewAt(count - 1)
        StatusBarHelper.setStatusBarMode(activity?.window, false)
    }

    override fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            // Created once, lazily, from the activity; with no activity nothing is shown.
            loadingDialog = activity?.let { LoadingDialog(it) }
        }
        // Repeated calls while the dialog is visible do nothing.
        if (loadingDialog?.isShowing == true) {
            return
        }
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }

    /** 如有待移除的子页面，则移除顶部子页面 */
    fun dismissPendingSubPage() {
        if (finishPending) {
            removeTopSubPage()
            // Clearing the flag means one pending mark removes exactly one page, so the second
            // dismiss call in the question observer does nothing.
            finishPending = false
        }
    }

    override fun isFinishPending(): Boolean? = finishPending

    private fun showRetryDialog() {
        // Without an attached context no dialog appears.
        val ctx = context ?: return
        val dialog = OLSystemDialog(ctx).apply {
            setContent(getString(R.string.z_))
            setPositiveButton(getString(R.string.z9)) {
                dismiss()
                // Retry goes through advanceSubmissions, and cancelling finishes the activity.
                testViewModel?.advanceSubmissions()
            }
            setNegativeButton(getString(R.string.z8)) {
                dismiss()
                activity?.finish()
            }
        }
        dialog.show()
    }

    override fun onBackPressed(): Boolean {
        val currentIndex = pageContainer?.childCount ?: 0
        // An empty container gives index -1, for which getChildAt returns null, so no dialog is
        // shown.
        val view = pageContainer?.getChildAt(currentIndex - 1)
        val page = view as? BaseExerciseSubPageView
        val ctx = context
        if (ctx != null && page != null) {
            page.showStayDialog(ctx)
        }
        // Back is always consumed, so this fragment never closes from a back press; only the top
        // page's stay dialog can lead out.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
