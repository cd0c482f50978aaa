/*
 * Shows the confirmation page of a study plan. The parent StudyPlanMakeFragment supplies the
 * remaining days, the weekly lesson count, the level name and the plan text, and
 * StudyPlanConfirmPresenter supplies the title, the button texts, the level and the modify mode.
 * initViews finds the views and calls refreshPlanViews, and setUserVisibleHint calls it again on
 * each visibility change once the layout is ready. Outside modify mode, the plan views enter one
 * after another through delayed handler posts, and AnimationVisibilityListener reveals each view
 * as its animation starts. Hiding or destroying the fragment removes the pending posts.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.utility.EventUtils
import com.renrazo.common.FontHelper
import com.renrazo.dravovik.R
import java.util.HashMap
import org.jetbrains.anko.k

class StudyPlanConfirmFragment : BaseFragment<StudyPlanConfirmPresenter>() {

    private var confirmButton: TextView? = null
    private var modifyButton: TextView? = null
    private var topBackground: ImageView? = null
    private var quotationView: ImageView? = null
    private var titleView: TextView? = null
    private var levelLayout: RelativeLayout? = null
    private var levelView: TextView? = null
    private var iWillView: TextView? = null
    private var contentFirstView: TextView? = null
    private var contentSecondView: TextView? = null
    /**
     * Set by the first refreshPlanViews call, so visibility changes that arrive before initViews
     * has found the views do not trigger a refresh.
     */
    private var layoutReady = false
    private var viewCache: HashMap<*, *>? = null

    override fun createPresenter(context: Context?): StudyPlanConfirmPresenter? {
        return this.buildPresenter(context)
    }

    protected fun buildPresenter(context: Context?): StudyPlanConfirmPresenter {
        return StudyPlanConfirmPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.study_plan_confirm_fragment
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        confirmButton = view?.findViewById(R.id.confirm_plan_btn)
        modifyButton = view?.findViewById(R.id.modify_plan_btn)
        quotationView = view?.findViewById(R.id.plan_confirm_quotation)
        titleView = view?.findViewById(R.id.plan_confirm_title)
        levelLayout = view?.findViewById(R.id.plan_confirm_level_layout)
        levelView = view?.findViewById(R.id.plan_confirm_level)
        iWillView = view?.findViewById(R.id.plan_confirm_i_will)
        contentFirstView = view?.findViewById(R.id.plan_confirm_content_first)
        contentSecondView = view?.findViewById(R.id.plan_confirm_content_second)
        topBackground = view?.findViewById(R.id.top_bg)

        titleView?.text = (getPresenter() as StudyPlanConfirmPresenter).getTitle()
        confirmButton?.text = (getPresenter() as StudyPlanConfirmPresenter).getConfirmText()
        modifyButton?.text = (getPresenter() as StudyPlanConfirmPresenter).getModifyText()
        refreshPlanViews()
    }

    /**
     * Every parentFragment cast here requires the parent to be a StudyPlanMakeFragment; any other
     * parent throws ClassCastException.
     */
    fun refreshPlanViews() {
        layoutReady = true
        // The order matters, because startEntranceAnimations pairs these views index by index with
        // its delay list.
        val planViews = mutableListOf<View?>(quotationView, titleView, levelLayout, iWillView, contentFirstView, contentSecondView)
        if (this.visibleToUser) {
            val remainingDays = (parentFragment as StudyPlanMakeFragment).getRemainingDays()
            val lessonCount = (parentFragment as StudyPlanMakeFragment).getDailyLessonCount()
            // Level 6 shows fixed, unhighlighted text instead of the sentence built from the
            // remaining days.
            if ((getPresenter() as StudyPlanConfirmPresenter).getLevel() == 6) {
                contentFirstView?.text = "学无止境"
            } else {
                setHighlightedText(contentFirstView, remainingDays, "坚持学习 " + remainingDays + " 周")
            }
            setHighlightedText(contentSecondView, lessonCount.toString(), "坚持每周学习 " + lessonCount + " 节课")
            // In modify mode the views appear at once with no entrance animation.
            if (!(getPresenter() as StudyPlanConfirmPresenter).isModifyMode()) {
                startEntranceAnimations(planViews.toList())
            } else {
                for (view in planViews) {
                    view?.setVisibility(View.VISIBLE)
                }
            }
            levelView?.apply {
                text = (parentFragment as StudyPlanMakeFragment).getCurrentLevelName()
                this.setTypeface(FontHelper.TypefaceProvider.getNumberTypeface())
            }
            EventUtils.saveString("study_plan_target_slogan", (parentFragment as StudyPlanMakeFragment).getPlanText())
        } else {
            // When the fragment is hidden, this drops any delayed starters not yet run and hides
            // the views, so the entrance plays again the next time it is shown.
            getHandler()?.removeCallbacksAndMessages(null)
            for (view in planViews) {
                view?.setVisibility(View.INVISIBLE)
            }
        }
        // Button styling runs whether or not the fragment is visible, and it is skipped when the
        // fragment has no context.
        context?.let { ctx ->
            if ((getPresenter() as StudyPlanConfirmPresenter).isModifyMode()) {
                // In modify mode only the modify button remains, and it gets a green button
                // background.
                confirmButton?.visibility = View.GONE
                modifyButton?.let {
                    it.background = ctx.getResources().getDrawable(R.drawable.common_button_bg_green)
                    k.a(it, ctx.getResources().getColor(R.color.wh500))
                }
            } else {
                confirmButton?.visibility = View.VISIBLE
                modifyButton?.let {
                    it.background = null
                    k.a(it, ctx.getResources().getColor(R.color.n900))
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // refreshPlanViews sets layoutReady itself, so this guard only blocks calls made before
        // initViews.
        if (layoutReady) {
            refreshPlanViews()
        }
    }

    override fun initActions(view: View?) {
        confirmButton?.setOnClickListener { clickedView ->
            ClickAgent.onClick(clickedView)
            (parentFragment as StudyPlanMakeFragment).showConfirmDialog()
        }
        modifyButton?.setOnClickListener { clickedView ->
            ClickAgent.onClick(clickedView)
            (parentFragment as StudyPlanMakeFragment).handleBack()
        }
    }

    /**
     * For the six views, the starts fall at 200, 400, 1400, 3000, 3600 and 4200 ms, so the
     * quotation view comes first and the second content line comes last.
     */
    private fun startEntranceAnimations(views: List<View?>) {
        if (this.visibleToUser) {
            // Start delays in ms, one per view, applied in list order
            val delays = mutableListOf<Long>(200, 400, 1400, 3000, 3600, 4200)
            // If the counts ever differ, no plan view is animated or revealed here, but the top
            // background still animates.
            if (delays.size == views.size) {
                for ((index, view) in views.withIndex()) {
                    val anim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_bottom_alpha_in_anim)
                    anim?.setAnimationListener(AnimationVisibilityListener(view))
                    // Each post gets its own animation instance. The starter checks visibility
                    // again when it runs, because the fragment may have been hidden during the
                    // delay.
                    getHandler()?.postDelayed(DelayedAnimationStarter(view, anim, this, delays), delays[index])
                }
            }
            val scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_scale_alpha_top_anim)
            topBackground?.startAnimation(scaleAnim)
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag makes any starter that is already executing skip its animation, and
        // the removal drops the posts still waiting.
        this.visibleToUser = false
        getHandler()?.removeCallbacksAndMessages(null)
    }

    /**
     * Enlarges and colors the first occurrence of child inside whole. For example, with child "12"
     * and whole containing " 12 ", the span covers just those two characters at 20dp.
     */
    fun setHighlightedText(textView: TextView?, child: String, whole: String) {
        context?.let { ctx ->
            val spannable = SpannableString(whole)
            val color = ctx.getResources().getColor(R.color.n900)
            val sizeInPx = ThrowableUtils.dpToPx(20)
            spannable.setSpan(SizedTextSpan(color, sizeInPx, true), whole.indexOf(child), whole.indexOf(child) + child.length, 17)
            textView?.text = spannable
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * Exposes visibleToUser to DelayedAnimationStarter, which checks it when its delayed post
         * runs.
         */
        fun isFragmentVisible(fragment: StudyPlanConfirmFragment): Boolean {
            return fragment.visibleToUser
        }
    }
}
