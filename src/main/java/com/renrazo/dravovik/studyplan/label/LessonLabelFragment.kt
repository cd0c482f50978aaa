/*
 * Shows a study-plan page where the user picks interest labels and a lesson count, then submits
 * them. Entering the page asks the presenter to load data, and the response arrives in
 * showLessonInfo, which fills the texts, builds the label tags, sets up the seek bar and stores
 * the schema and plan type. The confirm button collects the selected label ids and the count and
 * submits them; for plan type 3 it also starts a Lottie animation at once. The page then opens the
 * schema either from onSubmitSuccess or from the animation callbacks, which share the
 * submitSuccess flag.
 */
package com.renrazo.dravovik.studyplan.label

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.l
import com.bytedance.frameworks.base.mvp.d
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.seekbar.EasySeekBar
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.LessonLabel
import com.renrazo.dravovik.model.nano.LessonLabelInfoResponse
import com.renrazo.dravovik.search.flowlayout.FlowLayout
import com.renrazo.dravovik.search.flowlayout.TagAdapter
import com.renrazo.dravovik.search.flowlayout.TagFlowLayout

@RouteFragment
class LessonLabelFragment : BaseFragment<d<*>>(), LessonLabelView {
    private var titleBar: CommonToolbarLayout? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var labelFlow: TagFlowLayout? = null
    private var exceptionView: ExceptionView? = null
    private var confirmView: TextView? = null
    private var seekBar: EasySeekBar? = null
    private var lessonTitleView: TextView? = null
    private var lessonSubtitleView: TextView? = null
    private var lottieView: LottieAnimationView? = null
    private var lottieBgView: View? = null

    /**
     * Route opened after a successful submit; it stays null until showLessonInfo has run.
     */
    private var schema: String? = null
    /**
     * Labels from the last response with labels. The confirm handler turns the flow's selected
     * positions into ids through this array, so it must match the adapter's items.
     */
    private var lessonLabels: Array<LessonLabel>? = null

    /**
     * Set by onSubmitSuccess; the animation callbacks read it to choose between opening the schema
     * and showing an error.
     */
    private var submitSuccess: Boolean = false
    // plan type 3 plays the animation before opening the schema
    private var planType: Int? = 0
    /**
     * Lesson count sent on submit. It is first read from the router params, then replaced by the
     * response's value, then by seek bar moves.
     */
    private var selectedCount: Int? = 0

    /**
     * Delegates to newPresenter, so the base class holds a LessonLabelPresenter; every later
     * getPresenter cast relies on this.
     */
    override fun createPresenter(context: Context?): d<*> {
        return newPresenter(context)
    }
    
    override fun getLayoutId(): Int {
        return R.layout.lesson_label_fragment
    }

    protected fun newPresenter(context: Context?): LessonLabelPresenter {
        return LessonLabelPresenter(context)
    }

    /**
     * Only looks up views. Listeners and content are set later, in initViews and showLessonInfo.
     */
    override fun bindViews(view: View?) {
        super.bindViews(view)
        titleBar = view?.findViewById(R.id.title_bar)
        exceptionView = view?.findViewById(R.id.loading)
        titleView = view?.findViewById(R.id.label_title)
        subtitleView = view?.findViewById(R.id.label_subtitle)
        labelFlow = view?.findViewById(R.id.label_flow)
        seekBar = view?.findViewById(R.id.lesson_count)
        lessonTitleView = view?.findViewById(R.id.lesson_title)
        lessonSubtitleView = view?.findViewById(R.id.lesson_subtitle)
        confirmView = view?.findViewById(R.id.confirm)
        lottieView = view?.findViewById(R.id.lottie_view)
        lottieBgView = view?.findViewById(R.id.lottie_bg_view)
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        titleView?.typeface = Typeface.DEFAULT_BOLD
        lessonTitleView?.typeface = Typeface.DEFAULT_BOLD
        titleBar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener{
            override fun onToolbarActionClick(action: Int) {
                // Only toolbar action 4 is handled, by finishing the host activity; other actions
                // are ignored.
                if (action == 4) {
                    activity?.finish()
                }
            }
        })
        confirmView?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                ClickAgent.onClick(view)
                // Without a network the click stops here, so no request is sent and no animation
                // starts.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    ToastUtils.show(activity, R.string.network_unavailable_text)
                    return
                }
                val labels = ArrayList<String>()
                labelFlow?.getSelectedList()?.forEach {
                    // Each selected position is checked against the stored labels, so an index out
                    // of range is dropped. With 3 labels and selection {0, 2, 5}, only the ids of
                    // labels 0 and 2 are sent.
                    if (it >= 0 && it < (lessonLabels?.size ?: 0)) {
                        lessonLabels?.get(it)?.labelId?.let {
                            labels.add(it)
                        }
                    }
                }
                (getPresenter() as LessonLabelPresenter).submit(selectedCount, labels.toTypedArray())
                // The animation starts as soon as the request is issued, before its result is
                // known; the result is read later through submitSuccess.
                if (planType == 3) {
                    playLottieAnimation()
                }
            }
        })
    }

    /**
     * Seeds the count from the route parameter; showLessonInfo overwrites it when data arrives.
     */
    override fun initData() {
        selectedCount = routerParams.getInt("study_plan_count")
    }

    // The base runs initData(view) after initData(): the page is entered once its views are set.
    override fun initData(view: View?) {
        onPageEntered(view)
    }

    /**
     * Starts the load and reports an enter_page event. The result comes back through showLoading,
     * showLessonInfo or one of the error methods.
     */
    fun onPageEntered(view: View?) {
        (getPresenter() as LessonLabelPresenter).loadData()
        com.ss.android.common.b.a_2.a("enter_page", JsonUtils2.toJson(extJson))
    }

    override fun showLoading() {
        exceptionView?.showLoading()
    }

    /**
     * Dismisses the loading view before filling in content. selectedCount is stored before
     * setupSeekBar runs, because that method reads it as the starting progress.
     */
    override fun showLessonInfo(response: LessonLabelInfoResponse?) {
        exceptionView?.dismiss()
        l.a(titleView, response?.title)
        l.a(subtitleView, response?.subtitle)
        l.a(lessonTitleView, response?.lessonNumTitle)
        l.a(lessonSubtitleView, response?.lessonNumSubtitle)
        bindLabelTags(response)
        selectedCount = response?.selectedCount
        setupSeekBar(response?.availableCount)
        schema = response?.schema
        planType = response?.planType
    }

    /**
     * The retry callback reloads through the presenter, the same path as the first load.
     */
    override fun showNetworkError() {
        exceptionView?.showNetworkError(object : Handler.Callback{
            override fun handleMessage(msg: Message?): Boolean {
                (getPresenter() as LessonLabelPresenter).loadData()
                return true
            }

        })
    }

    /**
     * Same retry path as the network error, but shown with the generic error state.
     */
    override fun showLoadError() {
        exceptionView?.showError(object : Handler.Callback{
            override fun handleMessage(msg: Message?): Boolean {
                (getPresenter() as LessonLabelPresenter).loadData()
                return true
            }

        })
    }

    /**
     * For plan type 3 this only records success, and the running animation's listener opens the
     * schema at its next repeat or at its end. For any other type, including null, the schema
     * opens and the activity finishes at once.
     */
    override fun onSubmitSuccess() {
        submitSuccess = true
        if (planType == null || planType != 3) {
            AppRouter.open(activity, schema)
            activity?.finish()
        }
    }

    /**
     * Stops the animation and hides both the overlay background and the animation view.
     */
    override fun hideLottie() {
        lottieView?.cancelAnimation()
        lottieBgView?.visibility = View.GONE
        lottieView?.visibility = View.GONE
    }

    private fun bindLabelTags(response: LessonLabelInfoResponse?) {
        // With no labels the flow is hidden and the method returns before lessonLabels is assigned
        // or the confirm button is changed.
        if (response == null || response.lessonLabels.isNullOrEmpty()) {
            l.a(labelFlow, View.GONE)
            return
        }
        // Confirm is enabled only at or above minLabelCount. With minLabelCount 2, one selected
        // tag disables it and shows selectTooLittleText; a second tag enables it and shows
        // confirmText.
        labelFlow?.setOnSelectListener(object : TagFlowLayout.OnSelectListener{
            override fun onSelected(set: MutableSet<Int>?) {
                confirmView?.isEnabled = (set?.size ?: 0) >= response.minLabelCount
                if ((set?.size ?: 0) < response.minLabelCount) {
                    l.a(confirmView, response.selectTooLittleText)
                } else {
                    l.a(confirmView, response.confirmText)
                }
            }
        })
        // A limit is applied only when maxLabelCount is positive; zero or less leaves selection
        // unlimited. The tip text includes the limit.
        if (response.maxLabelCount > 0) {
            labelFlow?.setMaxSelectCount(response.maxLabelCount)
            labelFlow?.setShowTipsCenter(true)
            labelFlow?.setMaxSelectTips(getString(R.string.max_select_tips, response.maxLabelCount))
        }
        val adapter = object: TagAdapter<LessonLabel>(response.lessonLabels) {
            override fun getView(parent: FlowLayout, position: Int, o: LessonLabel): View {
                val tagView = LayoutInflater.from(context)
                    .inflate(R.layout.study_interest_tag_item, parent, false) as TextView
                // Reads the label by position from the same array that was given to the adapter.
                val label = response.lessonLabels[position]
                tagView.text = label.labelName
                return tagView
            }
        }
        // Pre-selects the labels the server marks as selected, by their index in the array.
        val selectSet = HashSet<Int>()
        response.lessonLabels?.forEachIndexed { index, lessonLabel ->
            if (lessonLabel.selected) {
                selectSet.add(index)
            }
        }
        adapter.setSelectedList(selectSet)
        labelFlow?.setAdapter(adapter)
        // Applies the select listener's minimum rule to the preselected set, so the button is
        // correct before the user touches any tag.
        confirmView?.isEnabled = selectSet.size >= response.minLabelCount
        if (selectSet.size >= response.minLabelCount) {
            l.a(confirmView, response.confirmText)
        } else {
            l.a(confirmView, response.selectTooLittleText)
        }
        // Assigned only after the adapter is set, so confirm maps positions against the array this
        // adapter shows.
        lessonLabels = response.lessonLabels
    }

    /**
     * Uses the first entry of availableCount as the minimum, the last as the maximum, and one
     * section per gap between entries. For [1, 2, 3, 5] that gives min 1, max 5 and 3 sections,
     * starting at selectedCount or 0.
     */
    private fun setupSeekBar(availableCount: IntArray?) {
        // A null or empty array leaves the seek bar without a listener or new config, so
        // selectedCount keeps its earlier value.
        if (availableCount == null || availableCount.isEmpty()) {
            return
        }
        seekBar?.setOnProgressChangedListener(object: EasySeekBar.OnProgressChangedListener{
            override fun onActionUp(
                seekBar: EasySeekBar,
                progress: Int,
                progressFloat: Float
            ) {
            }

            override fun onProgressFinally(
                seekBar: EasySeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
            }

            override fun onProgressChanged(
                seekBar: EasySeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Every progress change, whether from the user or not, becomes the count sent on
                // the next submit.
                selectedCount = progress
            }

        })
        seekBar?.configBuilder
            ?.min(availableCount[0].toFloat())
            ?.max(availableCount[availableCount.size - 1])
            ?.progress(selectedCount?.toFloat() ?: 0f)
            ?.sectionCount(availableCount.size-1)
            ?.build()
    }

    private fun playLottieAnimation() {
        lottieBgView?.visibility = View.VISIBLE
        lottieView?.visibility = View.VISIBLE
        // Repeat count 2 allows up to three plays. Each repeat is a chance to leave early once the
        // submit has succeeded.
        lottieView?.repeatCount = 2
        // Clears the listener from an earlier confirm tap, so only one listener reacts to this
        // run.
        lottieView?.removeAllAnimatorListeners()
        lottieView?.addAnimatorListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                Logger.i("LessonLabelFragment", "onAnimationEnd")
                // Does nothing if the host activity is gone or already finishing.
                if (activity == null || activity?.isFinishing == true) {
                    return
                }
                // Reaching the end without success counts as a failed submit. An error toast is
                // shown and the overlay is hidden so the user can try again.
                if (!submitSuccess) {
                    ToastUtils.show(activity, R.string.feedback_submit_error)
                    lottieBgView?.visibility = View.GONE
                    lottieView?.visibility = View.GONE
                } else {
                    AppRouter.open(activity, schema)
                    activity?.finish()
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                Logger.i("LessonLabelFragment", "onAnimationRepeat")
                if (activity == null || activity?.isFinishing == true) {
                    return
                }
                // If success is seen at a repeat, the schema opens, the animation stops and the
                // activity finishes without waiting for the remaining plays.
                if (submitSuccess) {
                    AppRouter.open(activity, schema)
                    lottieView?.cancelAnimation()
                    activity?.finish()
                }
            }
        })

        lottieView?.playAnimation()
    }

    /**
     * Cancels an animation that is still running when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (lottieView?.isAnimating == true) {
            lottieView?.cancelAnimation()
        }
    }
}
