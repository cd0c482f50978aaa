/*
 * Shows the interest labels from the presenter's entity as a grid of toggle buttons, lets the user
 * pick up to three, and hands the chosen label ids to the parent plan fragment.
 * refreshLabelButtons rebuilds the grid from the parent's current ids, and
 * ChooseButtonClickListener routes each tap into toggleLabel. updateSelection keeps
 * selectedLabelNames, the confirm button's enabled state and the highlighted intro text in step.
 * The confirm tap maps names back to ids. Several methods cast parentFragment to
 * StudyPlanMakeFragment, so the fragment must be hosted by one.
 */
package com.renrazo.dravovik.studyplan.make

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.utility.EventUtils
import com.renrazo.base.widget.shape.ShapeButton
import com.renrazo.dravovik.R

class StudyPlanInterestChooseFragment : BaseFragment<StudyPlanInterestPresenter>() {
    /**
     * Once any rebuild has run this stays true, so each later change to visible rebuilds the grid
     * from the parent's ids.
     */
    private var dataDirty = false
    private var topTextView: TextView? = null
    private var confirmView: TextView? = null
    private var modeChooseLayout: GridLayout? = null
    /**
     * Names of the chosen labels shown in the intro. When nothing is chosen it holds only the
     * placeholder label, which then counts as its one entry.
     */
    private val selectedLabelNames = mutableListOf<String>()
    /**
     * Filled only on confirm, from the labels whose names are in selectedLabelNames.
     */
    private val selectedLabelIds = mutableListOf<String>()

    override fun createPresenter(context: Context?): StudyPlanInterestPresenter {
        return StudyPlanInterestPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.study_plan_interest_choose_fragment
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        topTextView = view?.findViewById(R.id.top_text_view)
        confirmView = view?.findViewById(R.id.target_level_confirm)
        modeChooseLayout = view?.findViewById(R.id.mode_choose_layout)

        confirmView?.text = presenter.getEntity?.buttonText

        refreshLabelButtons()

    }


    /**
     * Rebuilds every button from scratch, so the selection comes only from the parent's ids and
     * not from earlier taps.
     */
    fun refreshLabelButtons() {
        dataDirty = true
        selectedLabelNames.clear()
        val weekDays = (parentFragment as StudyPlanMakeFragment).getWeekDays()
        modeChooseLayout?.removeAllViews()
        val entity = presenter.getEntity
        val labels = entity?.labels
        if (labels != null) {
            for (item in labels) {
                val tabLayout =
                    layoutInflater.inflate(R.layout.study_scene_choost_tab_item, modeChooseLayout, false)
                val button = tabLayout.findViewById<ShapeButton>((R.id.choose_btn))
                button.text = item.labelName

                // Preselection does not check the limit of three, so every matching id from the
                // parent shows as selected.
                if (weekDays.contains(item.labelId)) {
                    item.labelName?.let { selectedLabelNames.add(it) }
                    button.isSelected = true
                    button.updateAppearance(Color.parseColor("#2600D399"))
                    context?.resources?.let {
                        button.setTextColor(it.getColor(R.color.g500))
                    }

                }

                // Weight 1 in both directions shares the grid's width and height evenly among the
                // cells.
                val params = GridLayout.LayoutParams()
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
                params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)

                button.setOnClickListener(ChooseButtonClickListener(button, this, weekDays))

                modeChooseLayout?.addView(tabLayout, params)

            }
        }

        // The placeholder is absent after the clear, so this call only runs the normalising and
        // text steps. With no preselected label it puts the placeholder in and disables confirm.
        updateSelection("暂无选择",false)

        // Logs only while the fragment is visible to the user.
        if (userVisibleHint) {
            EventUtils.logEvent(
                "study_plan_interest_choice",
                (parentFragment as StudyPlanMakeFragment).getPlanText()
            )
        }
    }

    override fun initActions(view: View?) {
        confirmView?.setOnClickListener {
            ClickAgent.onClick(it)
            selectedLabelIds.clear()
            val entity = presenter.getEntity
            val labels = entity?.labels
            if (labels != null) {
                for (item in labels) {
                    // Matching is by name in the entity's label order, so the ids follow that
                    // order rather than tap order.
                    if (selectedLabelNames.contains(item.labelName)) {
                        item.labelId?.let { selectedLabelIds.add(it) }
                    }
                }
            }
            (parentFragment as StudyPlanMakeFragment).setWeekDays(selectedLabelIds)
        }

    }

    fun onLazyLoad() {

    }

    /**
     * Becoming visible rebuilds the grid so the buttons follow the parent's current ids.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (dataDirty) {
                refreshLabelButtons()
            }
        }
    }

    /**
     * Only the first occurrence of the label in the text gets a span, and a label missing from the
     * text gets none. The placeholder gets a different second colour argument from real labels.
     */
    private fun highlightSelected(string: SpannableString, text: String, selectLabel: String) {
        if (text.contains(selectLabel)) {
            val selectStart = text.indexOf(selectLabel)
            context?.resources?.run {
                if (selectLabel == "暂无选择") {
                    string.setSpan(
                        ColorSizeSpan(
                            getColor(R.color.g500),
                            Color.parseColor("#00ffffff"),
                            0
                        ), selectStart, selectStart + selectLabel.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    string.setSpan(
                        ColorSizeSpan(
                            getColor(R.color.g500),
                            getColor(R.color.n900),
                            0
                        ), selectStart, selectStart + selectLabel.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Returns false and changes nothing when adding to a list that already holds three entries.
     * Example: with only the placeholder, selecting A gives [placeholder, A]. The size-above-one
     * branch then drops the placeholder, leaving [A] with confirm enabled. Deselecting A empties
     * the list, so the placeholder returns and confirm is disabled.
     */
    private fun updateSelection(selectLabel: String, selected: Boolean): Boolean {
        if (selected) {
            if (selectedLabelNames.size >= 3) {
                return false
            }
            selectedLabelNames.add(selectLabel)
        } else {
            selectedLabelNames.remove(selectLabel)
        }

        if (selectedLabelNames.isEmpty()) {
            selectedLabelNames.add("暂无选择")
            confirmView?.isEnabled = false
        } else if (selectedLabelNames.size == 1) {
            confirmView?.isEnabled = !selectedLabelNames.contains("暂无选择")
        } else if (selectedLabelNames.size > 1) {
            if(selectedLabelNames.contains("暂无选择")){
                selectedLabelNames.remove("暂无选择")
            }
            confirmView?.isEnabled = true
        }
        // Example: [A, B] builds " A 、 B ", with the separator left off the last entry.
        var selectAll: String = ""
        for ((index, item) in selectedLabelNames.withIndex()) {
            if (index == selectedLabelNames.size - 1) {
                selectAll += " $item "
            } else {
                selectAll += " $item 、"
            }
        }
        var text: String? = ""

        // If no intro entry matches the current level, text stays empty. If several match, the
        // last one wins.
        val list = presenter.getIntroList
        if (list != null) {
            for (item in list) {
                if (item.levelId == (parentFragment as StudyPlanMakeFragment).getCurrentLevel()) {
                    // interestIntro marks the level name and the chosen interests with "###"
                    val split = item.interestIntro?.split("###")
                    val c = split?.size ?: 0
                    // Three pieces mean two markers: the first takes the level name, the second
                    // the selections. A single marker takes only the selections; any other shape
                    // uses a default text.
                    if (c == 3) {
                        text = item.interestIntro
                            ?.replaceFirst("###", " ${item.originLevelName ?: ""} ")
                            ?.replaceFirst("###", " $selectAll ")
                    } else if (c == 2) {
                        text = item.interestIntro?.replaceFirst("###", " $selectAll ")
                    } else {
                        val defaultText = "为了提升到  等级，\n做到能自主、流利地地讨论各种话题，解释观点。我希望沉浸在 " + selectAll + " 的场景中"
                        text = defaultText
                    }

                }
            }
        }
        val string = SpannableString(text)
        // Each name, including the placeholder, is highlighted where it appears in the final text.
        for (label in selectedLabelNames) {
            highlightSelected(string, text ?: "", label)
        }
        topTextView?.setText(string)
        return true
    }

    /**
     * Exposed so the click listener can read the entity's too-many-selections text.
     */
    fun interestPresenter(): StudyPlanInterestPresenter {
        return presenter
    }

    /**
     * Entry point for the click listener, where selected is the state the button will take.
     */
    fun toggleLabel(selectLabel: String, selected: Boolean): Boolean {
        return updateSelection(selectLabel, selected)
    }

}
