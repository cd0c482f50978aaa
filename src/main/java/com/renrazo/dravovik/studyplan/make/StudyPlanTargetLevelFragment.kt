/*
 * Lets the user pick a target study level inside a plan-making flow hosted by
 * StudyPlanMakeFragment, using a seek bar and a StudyPlanLevelChooseView that are kept in step.
 * The starting value comes from the parent's getCurrentLevel. The presenter supplies the user's
 * present level, the allowed range, the level names and descriptions, and the aim text template.
 * Whenever a level settles, updateLevelTexts rebuilds the headline, enables confirm only for
 * levels above the present one, and fills the label and description under the bar. Tapping confirm
 * writes the seek bar's progress back into the parent through setCurrentLevel.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.utility.EventUtils
import com.renrazo.base.widget.seekbar.EasySeekBar
import com.renrazo.dravovik.R

class StudyPlanTargetLevelFragment : BaseFragment<StudyPlanTargetLevelPresenter>() {
    private var topTextView: TextView? = null
    private var confirmView: TextView? = null
    private var levelChooseView: StudyPlanLevelChooseView? = null
    private var seekBar: EasySeekBar? = null
    private var seekBarLevelView: TextView? = null
    private var seekBarDescView: TextView? = null
    /**
     * Set by initLevelViews, so setUserVisibleHint reinitializes only after the views have been
     * bound; visibility changes before that are ignored.
     */
    private var initialized = false
    override fun createPresenter(context: Context?): StudyPlanTargetLevelPresenter {
        return StudyPlanTargetLevelPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.study_plan_target_choose_fragment
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        topTextView = view?.findViewById(R.id.top_text_view) as TextView?
        confirmView = view?.findViewById(R.id.target_level_confirm) as TextView?
        levelChooseView = view?.findViewById(R.id.target_level_layout) as StudyPlanLevelChooseView?
        seekBar = view?.findViewById(R.id.level_choose_seekbar) as EasySeekBar?
        seekBarLevelView = view?.findViewById(R.id.seek_bar_level) as TextView?
        seekBarDescView = view?.findViewById(R.id.seek_bar_desc) as TextView?

        initLevelViews()
        // Tapping a level in the chooser only moves the seek bar; the chooser's selection and the
        // texts are refreshed in onProgressFinally below, not here.
        levelChooseView?.setOnLevelClick(object : LevelClickListener {
            override fun onLevelClick(level: Int) {
                seekBar?.setProgress(level)
            }
        })
        seekBar?.setOnProgressChangedListener(object : EasySeekBar.OnProgressChangedListener {
            override fun onProgressChanged(signSeekBar: EasySeekBar, progress: Int, offset: Float, fromUser: Boolean) {
                // While dragging, any progress at or below the presenter's current level shows a
                // tip asking for a higher target; a blank tip clears it for higher levels.
                if (progress <= (getPresenter() as StudyPlanTargetLevelPresenter).currentLevel()) {
                    seekBar?.setThumbTip("请选择高于你当前等级的目标等级")
                    seekBar?.setThumbTextColor(Color.parseColor("#e96113"))
                } else {
                    seekBar?.setThumbTip(" ")
                    seekBar?.setThumbTextColor(Color.parseColor("#999da6"))
                }
            }
            // Once the bar settles, the chooser and every text follow the final progress.
            override fun onProgressFinally(signSeekBar: EasySeekBar, progress: Int, offset: Float, fromUser: Boolean) {
                levelChooseView?.setSelectedLevel(progress)
                updateLevelTexts(progress)
        }
            override fun onActionUp(signSeekBar: EasySeekBar, progress: Int, offset: Float) {
            }
        })
        // The confirm button's label comes from the aim item; with no item the text is set to
        // null.
        var entity = (getPresenter() as StudyPlanTargetLevelPresenter).aimItem()
        confirmView?.text = entity?.buttonText
    }

    private fun initLevelViews() {
        initialized = true
        val makeFragment = parentFragment as StudyPlanMakeFragment
        val currentLevel = makeFragment.getCurrentLevel()

        // The parent's level is used for the bar only within 1..6, and values such as 0 or 7 start
        // the bar at 1, but the chooser and the texts below still receive the unclamped value.
        if (1 > currentLevel || 6 < currentLevel) {
            seekBar?.setProgress(1f)
        } else {
            seekBar?.setProgress(currentLevel)
        }

        var presenter = getPresenter() as StudyPlanTargetLevelPresenter

        levelChooseView?.setCurrentLevel(presenter.currentLevel())
        levelChooseView?.setLevelRange(presenter.minLevel(), presenter.maxLevel())
        levelChooseView?.setSelectedLevel(currentLevel)
        updateLevelTexts(currentLevel)
        // The event is logged on every call, so it also fires each time the page becomes visible
        // again.
        EventUtils.onEvent("study_plan_target_setting", makeFragment.getPlanText())
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page is shown after setup, the parent's level is read again and all views
        // are reset to it.
        if (isVisibleToUser && initialized) {
            initLevelViews()
        }

    }

    override fun initActions(view: View?) {
        confirmView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                val fragment: StudyPlanMakeFragment = parentFragment as StudyPlanMakeFragment
                // A missing seek bar sends 0; whether the button can be pressed at all is
                // controlled by updateLevelTexts.
                fragment.setCurrentLevel(seekBar?.progress ?: 0)
            }

        })
    }

    private fun updateLevelTexts(level: Int) {
        var levelText: String
        val presenter = getPresenter() as StudyPlanTargetLevelPresenter
        // Example: with a present level of 2, level 4 enables confirm and shows B2, while level 2
        // disables it and falls back to the Z1 placeholder.
        if (level > presenter.currentLevel()) {
            confirmView?.isEnabled = true
            when (level) {
                1 -> {
                    levelText = "A1"
                }
                2 -> {
                    levelText = "A2"
                }
                3 -> {
                    levelText = "B1"
                }
                4 -> {
                    levelText = "B2"
                }
                5 -> {
                    levelText = "C1"
                }
                6 -> {
                    levelText = "C2"
                }
                else -> {
                    levelText = "Z1"
                }
            }
        } else {
            confirmView?.isEnabled = false
            levelText = "Z1"
        }

        val item = presenter.aimItem()
        // Each ### in the aim template becomes the level code with a space on each side; when
        // there is no aim item or text, a built-in sentence containing the code is used.
        var aimText = item?.text?.replace("###", " $levelText ") ?: "我期望在示例应用的学习中，提升英语到 $levelText 等级"
        var spannable = SpannableString(aimText)
        // Only the first occurrence of the code is styled, with a 24 dp size.
        if (aimText.contains(levelText)) {
            val start = aimText.indexOf(levelText, 0, false)
            context?.resources?.let {
                // "Z1" is a placeholder and is drawn in a transparent color
                if (levelText == "Z1") {
                    spannable.setSpan(ColorSizeSpan(it.getColor(R.color.g500), Color.parseColor("#00ffffff"), ThrowableUtils.dp(24)), start, start + levelText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    spannable.setSpan(ColorSizeSpan(it.getColor(R.color.g500), it.getColor(R.color.n900), ThrowableUtils.dp(24)), start, start + levelText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        topTextView?.text = spannable

        // Names and descriptions are indexed from 0, so level 1 reads entry 0; a level outside 1
        // to the description count leaves the previous texts unchanged.
        if (1 <= level && presenter.levelDescriptions().size >= level) {
            seekBarLevelView?.text = presenter.levelNames()[level - 1]
            seekBarDescView?.text = presenter.levelDescriptions()[level - 1]
        }
    }

    fun onLazyLoad() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
