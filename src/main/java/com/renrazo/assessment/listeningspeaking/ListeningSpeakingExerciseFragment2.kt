/*
 * Drives the listening-speaking exercise screen by stacking sub-page views in a FrameLayout as
 * chunks arrive from an activity-scoped ListeningSpeakingTestViewModel. Each emitted chunk either
 * rebinds the existing ExerciseView (types 1 and 4) or builds a new sub-page, wires this fragment
 * as its listener, binds the chunk and adds it to the container. Sub-pages report back through the
 * listener methods, and a state change asks the view model for the next chunk type. A completed
 * page is only removed once that next chunk arrives. testViewModel must be fetched in
 * createViewModel before initData requests the first exercise.
 */
package com.renrazo.assessment.listeningspeaking

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrazo.assessment.listeningspeaking.ListeningSpeakingHelper
import com.renrazo.assessment.listeningspeaking.subpage.BaseExerciseSubPageView
import com.renrazo.assessment.listeningspeaking.subpage.DefaultEmptyView
import com.renrazo.assessment.listeningspeaking.subpage.ExerciseView
import com.renrazo.assessment.listeningspeaking.subpage.SceneIntroView
import com.renrazo.assessment.listeningspeaking.subpage.TransitionView
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise
import com.renrazo.uikit.statusbar.StatusBarHelper

class ListeningSpeakingExerciseFragment2() : BaseVmFragment(), ExerciseEventListener,
    BackPressedHelper.OnBackPressedListener {
    private var testViewModel: ListeningSpeakingTestViewModel? = null
    private var container: FrameLayout? = null
    private val fragmentTag = "EXERCISE_FRAGMENT"
    /**
     * Set when a sub-page reports state 1 and cleared by removePendingPage once the top page is
     * removed. isFinishPending exposes it.
     */
    private var completed = false
    /**
     * The single ExerciseView that every later type 1 or 4 chunk reuses. It stays null until the
     * first such chunk creates one.
     */
    @JvmField
    var currentExerciseView: ExerciseView? = null

    override fun createViewModel(): BaseViewModel {
        return observeLoadingState() as BaseViewModel
    }

    override fun initData() {
        super.initData()
        // If the activity was absent when createViewModel ran, this is null and no exercise is
        // requested.
        testViewModel?.requestTestExercise(true)
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        container = contentView?.findViewById(R.id.a15)
    }

    override fun initObservers() {
        super.initObservers()
        testViewModel?.questionLiveData?.observe(this, object : Observer<ScenePlayEntity> {
            override fun onChanged(value: ScenePlayEntity?) {
                onChunkChanged(value!!)
            }

            private fun onChunkChanged(entity: ScenePlayEntity) {
                // Only the first exercise chunk creates a view. Later ones just rebind
                // currentExerciseView, so it is never stacked twice.
                if (isExerciseSubPage(entity.block.chunkType)) {
                    currentExerciseView?.bindPageData(entity)
                } else {
                    // A page other than the ExerciseView goes on top, so the page that reported
                    // completion (the current top) is removed before it is added.
                    if (entity.block.chunkType != 1 && entity.block.chunkType != 4) removePendingPage()
                    val fragment = createSubPage(entity.block.chunkType)
                    //管理多个题目类型view实例
                    bindExerciseView(entity.block.chunkType, fragment)
                    setupSubPage(fragment, entity)
                    //添加页面
                    addSubPageView(fragment)
                }
                // Otherwise runs after the new chunk is shown, so a page that reported completion
                // (state 1) is removed only once the next chunk has arrived.
                removePendingPage()
            }
        })
        testViewModel?.warmUpTextLiveData?.observe(this, object : Observer<String> {
            override fun onChanged(value: String?) {
                // Any emitted value, even null, just tells the host activity to show its exercise
                // fragment, and the text itself is ignored.
                onFinishSignal(value)
            }

            private fun onFinishSignal(t: String?) {
                (activity as? ListeningSpeakingTestActivity)?.showExerciseFragment()
            }

        })
    }

    // chunk types 1 and 4 are exercise pages
    private fun bindExerciseView(chunkType: Int, fragment: BaseExerciseSubPageView) {
        if (chunkType == 1 || chunkType == 4) {
            currentExerciseView = fragment as? ExerciseView
        }
    }

    private fun isExerciseSubPage(chunkType: Int): Boolean {
        // A null currentExerciseView sends an exercise chunk down the create path, which then sets
        // it.
        return (chunkType == 1 || chunkType == 4) && (currentExerciseView != null)
    }

    private fun setupSubPage(fragment: BaseExerciseSubPageView, entity: ScenePlayEntity) {
        // The listener and inflated content are set up before observers attach and the first
        // bindPageData runs.
        fragment.setPageChangeListener(this)
        fragment.inflateContent()
        fragment.attachObservers()
        //首次绑定数据
        fragment.bindPageData(entity)

    }

    private fun addSubPageView(fragment: BaseExerciseSubPageView) {
        // Non-exercise pages are appended on top, so with two children a TransitionView lands at
        // index 2. An ExerciseView always goes to index 0 beneath everything, so removeLastPage
        // never takes it while other pages are stacked.
        var navIndex = container?.childCount ?: 0
        if (fragment is ExerciseView) {
            navIndex = 0
        }
        fragment.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container?.addView(fragment, navIndex)

    }

    // 1, 4: exercise; 2: transition; 3: scene intro
    private fun createSubPage(chunkType: Int): BaseExerciseSubPageView {
        when(chunkType) {
            4,1->{
                // Each branch sets the status bar style before creating its page: exercise pages
                // pass false, while transition and scene intro pages pass true.
                StatusBarHelper.setStatusBarStyle(activity?.window, false)
                return ExerciseView(requireContext(), null, 0, lifecycle)
            }
            2->{
                StatusBarHelper.setStatusBarStyle(activity?.window, true)
                return TransitionView(requireContext(), null, 0, lifecycle)
            }
            3->{
                StatusBarHelper.setStatusBarStyle(activity?.window, true)
                return SceneIntroView(requireContext(), null, 0, lifecycle)
            }
            else-> {
                // Any other chunk type gets a DefaultEmptyView, which is stacked on top like the
                // other non-exercise pages.
                return DefaultEmptyView(context, null, 0, lifecycle)
            }
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.ng
    }

    override fun getContentViewId(): Int {
        return R.id.a15
    }

    fun observeLoadingState(): WarmingUpViewModel {
        // The test view model is scoped to the activity and shared with it. The returned one is
        // scoped to this fragment, and this runs from createViewModel so testViewModel is set before
        // initData.
        testViewModel = activity?.run {
            ViewModelProvider(this).get(ListeningSpeakingTestViewModel::class.java)
        }
        // createViewModel hands this fragment-scoped model to the base class, cast to
        // BaseViewModel.
        return ViewModelProvider(this).get(WarmingUpViewModel::class.java)
    }

    override fun submitAnswer(answer: ReqOfAnswerUESTCLevelTestExercise, chunkType: Int, isNext: Boolean) {
        testViewModel?.reportAnswer(answer, chunkType, isNext)
        // When isNext is true the answer is only reported, and no next chunk is requested from
        // here.
        if (isNext) {
            return
        }
        // The exercise view's subPageType serves as the page state. When there is no exercise view
        // it is 0, which neither removes a page nor marks completion.
        onSubPageStateChanged(chunkType, currentExerciseView?.subPageType ?: 0)

    }

    override fun onLevelFinished(score: Int, testState: Int, isLevelTest: Boolean) {
        testViewModel?.enterContent(score, ListeningSpeakingHelper.getExerciseTypeName(testState), isLevelTest, true)
        // Closes the whole activity once the level result has been passed to the view model.
        activity?.finish()
    }

    override fun onSubPageStateChanged(chunkType: Int, pageState: Int) {

        // page exited after finishing
        if (pageState == 3) {
            removeLastPage()
        }

        // page completed
        if(pageState == 1){
            completed = true
        }

        // Requests the chunk after the reporting one, so a type 2 page reporting leads to
        // publishQuestion(3). Every state, including 0, triggers this.
        testViewModel?.publishQuestion(chunkType +1)

    }

    private fun removeLastPage() {
        // Removes the topmost child and resets the status bar to the style used for exercise
        // pages.
        val navIndex = container?.childCount ?: 1
        container?.removeViewAt(navIndex - 1)
        StatusBarHelper.setStatusBarStyle(activity?.window, false)
    }

    /**
     * Calling this twice in a row removes only one page, because the flag is cleared after the
     * first removal.
     */
    fun removePendingPage() {
        if (completed) {
            removeLastPage()
            completed = false
        }
    }

    /**
     * Lets sub-pages see whether a completed page is still waiting to be removed.
     */
    override fun isFinishPending(): Boolean? {
        return completed
    }

    override fun onButtonClicked(buttonType: String, exerciseIndex: Int, isCorrect: Boolean) {
        testViewModel?.clickButton(buttonType, exerciseIndex, isCorrect, true)
    }

    /**
     * Does the same hand-off to the activity as the warmUpTextLiveData observer, but can be called
     * directly.
     */
    fun finishHost() {
        (activity as? ListeningSpeakingTestActivity)?.showExerciseFragment()
    }

    override fun onBackPressed(): Boolean {
        // Targets the topmost sub-page. With an empty container, getChildAt(-1) returns null and
        // no dialog shows, yet returning true still consumes the press.
        val lastIndex = container?.childCount ?: 0
        val subPage = container?.getChildAt(lastIndex - 1) as? BaseExerciseSubPageView
        context?.run {
            subPage?.showStayDialog(this)
        }
        return true
    }
}
