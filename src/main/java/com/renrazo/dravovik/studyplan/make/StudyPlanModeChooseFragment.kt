/*
 * Shows the study modes supplied by the presenter as a list of tappable rows inside a parent
 * StudyPlanMakeFragment. The parent's daily lesson count, when positive, decides which row starts
 * selected. Selecting a row restyles the rows, rebuilds the header sentence and stores that mode's
 * days in selectedDays. The confirm button hands selectedDays back to the parent through
 * setTargetLevel. The list is rebuilt whenever the fragment becomes visible again after its first
 * render, so it picks up changes made in the parent.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.utility.EventUtils
import com.renrazo.base.widget.shape.ShapeButton
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.PlanStudyModeEntity

class StudyPlanModeChooseFragment : BaseFragment<StudyPlanModeChoosePresenter>() {

    private var topTextView: TextView? = null
    private var confirmView : TextView? = null
    private var modeLayout : LinearLayout? = null
    /**
     * Days of the chosen mode, read by the confirm click; stays 0 until some row has been
     * selected.
     */
    private var selectedDays = 0
    /**
     * Set by the first refreshModeList so setUserVisibleHint does not rebuild the list before
     * initViews has found the views.
     */
    private var hasRendered = false

    override fun getLayoutId(): Int {
        return R.layout.study_plan_mode_choose_fragment
    }

    override fun initData() {

    }

    override fun createPresenter(context: Context?): StudyPlanModeChoosePresenter {
        return buildPresenter(context)
    }

    protected fun buildPresenter(context: Context?): StudyPlanModeChoosePresenter {
        return StudyPlanModeChoosePresenter(context)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        topTextView = view?.findViewById(R.id.top_text_view)
        confirmView = view?.findViewById(R.id.target_level_confirm)
        modeLayout = view?.findViewById(R.id.mode_choose_layout)
        confirmView?.setText(getPresenter()?.getConfirmText())
        refreshModeList()
    }

    /**
     * Rebuilds every row from scratch, so it can be called again after the parent's lesson count
     * changes.
     */
    fun refreshModeList() {
        hasRendered = true
        modeLayout?.removeAllViews()
        var hasModeSelect = false
        // Throws a ClassCastException if this fragment is not hosted by a StudyPlanMakeFragment.
        val dailyLessonCount = (parentFragment as StudyPlanMakeFragment).getDailyLessonCount()
        (getPresenter() as StudyPlanModeChoosePresenter).getModeList()?.forEachIndexed { index, entity->
             if(dailyLessonCount > 0) {
                 // With a positive count this overwrites the presenter's selected flags, so the
                 // count wins over them; for example, a count of 3 selects only modes whose days
                 // equal 3. With a count of 0 or less the presenter's flags are kept.
                 entity.selected = entity.days == dailyLessonCount
             }
             val modeLayoutView = layoutInflater.inflate(R.layout.study_mode_choose_tab_item, modeLayout, false)
             val modeItemView = modeLayoutView.findViewById<ShapeButton>(R.id.mode_item)
             val flagView = modeLayoutView.findViewById<SimpleDraweeView>(R.id.mode_recommend)
             if(!TextUtils.isEmpty(entity.modeTagUrl)) {
                 flagView.setVisibility(View.VISIBLE)
                 ImageLoader.loadImage(flagView, entity.modeTagUrl)
             } else {
                 flagView.setVisibility(View.INVISIBLE)
             }
             // Draws the row as unselected first; a selected row is redrawn just below.
             updateItemText(modeItemView, index, entity.selected)
             if (entity.selected) {
                 hasModeSelect = true
                 // This clears the styling of rows already added, while the current row is not yet
                 // in the layout. If several modes are flagged, the last one ends up highlighted
                 // and supplies selectedDays.
                 updateDescription(entity)
                 modeItemView.updateAppearance(Color.parseColor("#2600d399"))
                 updateItemText(modeItemView, index, true)
                 selectedDays = entity.days
             }

             val listener = ModeClickListener(
                     entity = entity,
                     button = modeItemView,
                     index = index,
                     fragment = this@StudyPlanModeChooseFragment,
                     lessonCount = dailyLessonCount,
                     hasSelection = hasModeSelect
             )
             modeLayoutView.setOnClickListener(listener)
             modeLayout?.addView(modeLayoutView)
         }
         // With no selected mode, the header falls back to the placeholder name and the confirm
         // button is disabled.
         if(!hasModeSelect) {
             updateDescription(null)
         }
        if (visibleToUser) {
            EventUtils.logEvent("study_plan_mode_choice", (parentFragment as StudyPlanMakeFragment).getPlanText())
        }
    }

    override fun initActions(contentView: View?) {
         confirmView?.setOnClickListener(object: View.OnClickListener{
             override fun onClick(v: View?) {
                 ClickAgent.onClick(v)
                 (parentFragment as StudyPlanMakeFragment).setTargetLevel(selectedDays)
             }
         })
     }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && hasRendered) {
            refreshModeList()
        }
    }

     /**
      * Every row is restyled as unselected here, so callers must style the chosen button
      * afterwards, as the selection code in refreshModeList and ModeClickListener does.
      */
     private fun updateDescription(entity: PlanStudyModeEntity?) {
         modeLayout?.apply {
             for(index in 0..childCount - 1) {
                 getChildAt(index)?.findViewById<ShapeButton>(R.id.mode_item)?.apply {
                     updateAppearance(Color.parseColor("#F7F9FC"))
                     updateItemText(this, index, false)
                 }
             }
         }

         // Confirm is enabled only when an entity is passed; the placeholder name then stands in
         // for the mode name.
         val modeName = if(entity == null) {
             confirmView?.isEnabled = false
             "暂无选择"
         } else {
             confirmView?.isEnabled = true
             entity?.modeName ?: "暂无选择"
         }

         var description: String? = ""
         // Only the intro whose levelId equals the parent's current level is used; with no match
         // the description stays empty.
         val planSettingLevelEntityList = (getPresenter() as StudyPlanModeChoosePresenter).getLevelIntroList()
         planSettingLevelEntityList?.forEachIndexed { index, entity->
             if(entity.levelId == (parentFragment as StudyPlanMakeFragment).getCurrentLevel()) {
                 // The intro text is split on "###" to count its markers: 2 parts means one marker
                 // and 3 parts means two. For example, "A###B" becomes "A <mode> B".
                 val introPartCount = entity.modeIntro?.split("###")?.size ?: 0
                 if (introPartCount == 2) {
                     description = entity.modeIntro?.replace("###", " ${modeName} ")
                 } else if (introPartCount == 3) {
                     // first placeholder takes the level name, the second the mode name
                     description = entity.modeIntro?.replaceFirst("###", " ${entity.originLevelName ?: ""} ")?.replace("###", " ${modeName} ")
                 } else {
                     "为了提升到  等级，做到能自主、流利地地讨论各种话题，解释观点。我愿意用 ${modeName} 学习"
                 }
             }
         }

         // Highlights only the first occurrence of the mode name; if the name does not appear, the
         // plain text is shown without a span.
         val span = SpannableString(description)
         if(description?.contains(modeName) == true) {
             val start = description?.indexOf(modeName) ?: 0
             val style = context?.resources
             if(style != null) {
                 if (modeName == "暂无选择") {
                     // The placeholder and a real mode name share the first colour but get
                     // different second colours.
                     span.setSpan(ColorSizeSpan(style.getColor(R.color.g500), Color.parseColor("#00ffffff"), 0), start, start + modeName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                 } else {
                     span.setSpan(ColorSizeSpan(style.getColor(R.color.g500), style.getColor(R.color.n900), 0), start, start + modeName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                 }
             }
         }
         topTextView?.setText(span)
     }

    /**
     * Looks up the name and days by index in the presenter's mode list, so index must be within
     * that list. The text has the form "<name> / 每周 <days> 天 ".
     */
    private fun updateItemText(button: ShapeButton, index: Int, isSelected: Boolean) {
        val modeName = (getPresenter() as StudyPlanModeChoosePresenter).getModeList()?.get(index)?.modeName
        val modeDay = (getPresenter() as StudyPlanModeChoosePresenter).getModeList()?.get(index)?.days?.toString() ?: "0"
        val fullText = "${modeName} / 每周 ${modeDay} 天 "
        if (modeName != null) {
            val span = SpannableString(fullText)
            val style = context?.resources
            if (style != null) {
                if (isSelected) {
                    // Four spans are set: the name at 20sp, the text before the day number at
                    // 16sp, the day number at 16sp with the flag set to true, and the remaining
                    // text at 16sp. A selected row uses g500 for all of them.
                    span.setSpan(SizedTextSpan(style.getColor(R.color.g500), ThrowableUtils.spToPx(20), false), 0, modeName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.setSpan(SizedTextSpan(style.getColor(R.color.g500), ThrowableUtils.spToPx(16), false), modeName.length, fullText.indexOf(modeDay), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.setSpan(SizedTextSpan(style.getColor(R.color.g500), ThrowableUtils.spToPx(16), true), fullText.indexOf(modeDay), fullText.indexOf(modeDay) + modeDay.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.setSpan(SizedTextSpan(style.getColor(R.color.g500), ThrowableUtils.spToPx(16), false), fullText.indexOf(modeDay) + modeDay.length, fullText.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }else {
                    // An unselected row uses n900 for the name and the number and n500 for the
                    // joining text.
                    span.setSpan(SizedTextSpan(style.getColor(R.color.n900), ThrowableUtils.spToPx(20), false), 0, modeName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.setSpan(SizedTextSpan(style.getColor(R.color.n500), ThrowableUtils.spToPx(16), false), modeName.length, fullText.indexOf(modeDay), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.setSpan(SizedTextSpan(style.getColor(R.color.n900),  ThrowableUtils.spToPx(16), true), fullText.indexOf(modeDay), fullText.indexOf(modeDay) + modeDay.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.setSpan(SizedTextSpan(style.getColor(R.color.n500),  ThrowableUtils.spToPx(16), false), fullText.indexOf(modeDay) + modeDay.length, fullText.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            }
            button.setText(span)
        }
    }

    private var viewCache: HashMap<Any, Any>? = null

    /**
     * Called from onDestroyView.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

     /**
      * Built once for each row and holds that row's entity, button and index, so a click can
      * restyle its row without searching the layout.
      */
     internal class ModeClickListener(
             private val entity: PlanStudyModeEntity,
             private val button: ShapeButton,
             private val index: Int,
             private val fragment: StudyPlanModeChooseFragment,
             private val lessonCount: Int,
             private val hasSelection: Boolean
     ) : View.OnClickListener {
         override fun onClick(v: View?) {
             ClickAgent.onClick(v)
             // select entity
             fragment.updateDescription(entity)
             // update entity selected style
             button.updateAppearance(Color.parseColor("#2600d399"))
             fragment.updateItemText(button, index, true)
             // Stored for the confirm click in initActions.
             fragment.selectedDays = entity.days
         }
     }

    override fun onDestroyView() {
        super.onDestroyView()
         clearViewCache()
    }
}
