/*
 * Text-based option list for choice exercises. It gives the base class the adapter, a vertical
 * layout manager, a spacing decoration and an item factory, and it styles a row once it is
 * selected. createOptionItem turns each ExerciseOption into an OptionItemEntity that carries the
 * answer fields the adapter compares. Row taps go through setupListeners to the inherited
 * onOptionClick, and findViewCached keeps id lookups in a lazily created map.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseChoiceExerciseOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OptionItemEntity
import com.renrazo.dravovik.model.nano.ExerciseOption

class ChoiceExerciseTextOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseChoiceExerciseOptionView(context, attrs, defStyleAttr) {

    init {
        // Inflates R.layout.qf, attached to this view, and keeps it in the inherited contentView.
        contentView = (LayoutInflater.from(context).inflate(R.layout.qf, this, true))
    }

    override fun createAdapter(optionList: List<OptionItemEntity>): BaseQuickAdapter<OptionItemEntity, BaseViewHolder> {
        return ChoiceExerciseTextOptionAdapter(optionList)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
    }


    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return CommonSpacingItemDecoration(
            0,
            6.toPx()
        )
    }

    override fun createOptionItem(
        option: ExerciseOption?,
        index: Int,
        originalIndex: Int,
        mode: Int,
        rightAnswer: Int
    ): OptionItemEntity {
        // A null option or missing text gives an empty string, so the entity never holds null
        // text.
        val contentText = option?.text ?: ""
        // The letter follows index rather than originalIndex: index 0 gives "A" and index 2 gives
        // "C". originalIndex is passed on separately, because the adapter compares it with the
        // answers.
        val alphabet = ('A' + index).toString()
        // userAnswerIndex is read from the base class when the entity is built, so each entity
        // holds the answer as it stood at that moment.
        return OptionItemEntity(
            contentText,
            originalIndex,
            alphabet,
            mode,
            userAnswerIndex,
            rightAnswer
        )
    }

    override fun setupListeners() {
        // If optionAdapter is still null when this runs, no listener is set.
        optionAdapter?.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, view, position ->
                    onOptionClick(view, position)
                }
    }

    override fun onOptionSelected(optionView: View?) {
        // Any view that is not a ShapeConstraintLayout leaves the whole method a no-op.
        val clOption = if (optionView is ShapeConstraintLayout) optionView else null
        clOption?.updateAppearance(
            fillColor = getColor(R.color.kj)
        ) // 放入选项背景色

        // sj and d9 are the same text and letter ids that the adapter fills.
        clOption?.findViewById<TextView>(R.id.sj)?.setTextColor(getColor(R.color.i)) // 设置深色文字
        clOption?.findViewById<TextView>(R.id.d9)?.setTextColor(getColor(R.color.i)) // 设置深色文字


    }

    /**
     * A null result is stored too, but it reads back as null, so ids that are not found are looked
     * up again on every call.
     */
    override fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private var viewCache: HashMap<Int, View?>? = null
}
