/*
 * Shows one multiple-choice question from the feed item's cover as a dialog card. The init block
 * copies the question, then binds the prompt view and a vertical option list whose adapter gets
 * letter-prefixed options. showProgress renders the title, or its fallback, through appendText. A
 * click on an option recolors it, reports the result, and submits it to the view model after a
 * spring animation; the card's animated flag marks it answered, so once it is set later clicks
 * return early.
 */
package com.renrazo.dravovik.landing.video.card.exercise

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.ExerciseData
import com.renrazo.dravovik.feed.proto.ExerciseOption2
import com.renrazo.dravovik.feed.proto.FeedItem
import com.renrazo.dravovik.landing.video.VideoDialogueViewModel
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.card.SpannableTextSink
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.helper.VideoLandingHelper
import com.renrazo.dravovik.landing.video.model.ProcessBarData

class ExerciseCard(context: Context, val cardData: FeedItem) : BaseLandingDialog(context, R.layout.ku), SpannableTextSink {

    /**
     * Null until init copies it from cardData, and stays null if the cover is null, which leaves
     * the options empty and scores every click as 0.
     */
    var question: ExerciseData? = null
    private var promptView: TextView? = null
    private var optionList: RecyclerView? = null
    /**
     * Holds whatever builder SpannableTextSink passes to setText, and getTextBuilder hands the
     * same instance back.
     */
    private var promptText: SpannableStringBuilder? = null

    /**
     * These accessors give the nested OptionClickListener, which holds a card reference, a way to
     * read and write that card's animated flag and reach its viewModel.
     */
    companion object {
        @JvmStatic
        private fun setAnswered(card: ExerciseCard, answer: Boolean){
            card.animated = answer
        }

        @JvmStatic
        private fun isAnswered( card: ExerciseCard): Boolean{
            return card.animated
        }

        @JvmStatic
        private fun getViewModel( card: ExerciseCard): VideoDialogueViewModel?{
            return card.viewModel
        }
    }

    init {
        // Must run before computeHeight, because setupDialog reads question; in the reverse order
        // the option list would be built empty.
        configureWindow()
        computeHeight()
    }

    override fun setText(builder: SpannableStringBuilder?) {
        promptText = builder
    }

    override fun getTextBuilder(): SpannableStringBuilder? {
        return promptText
    }

    override fun showProgress(processBar: ProcessBarData?) {
        // The qualifier picks the SpannableTextSink implementation rather than
        // BaseLandingDialog's, and it runs before the prompt text is set.
        super<SpannableTextSink>.showProgress(processBar)
        // Falls back to the second text when the first one is empty
        promptView?.text = appendText(question?.title?.text?.let { if (it.isEmpty()) question?.title?.fallbackText else it })
    }

    private fun configureWindow(){
        question = cardData.cover
    }

    private fun computeHeight(){
        promptView = contentView.findViewById(R.id.a17)
        optionList = contentView.findViewById(R.id.a0p)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        optionList?.layoutManager = layoutManager

        val adapter = SingleTextChoiceAdapter(setupDialog()).apply {
            setOnItemClickListener(OptionClickListener(this@ExerciseCard))
        }
        val space = CommonSpacingItemDecoration(0, 6.toPx())
        optionList?.addItemDecoration(space)
        optionList?.adapter = adapter
    }

    private fun setupDialog(): List<ExerciseOption2> {
        // A null question or null options gives an empty list. toList copies only the list, so the
        // labels set below change the option objects held by question.
        val data = question?.options?.toList() ?: emptyList()
        // Prefix each option with its letter: "A. ", "B. ", ...
        data.forEachIndexed { index, exerciseOption -> exerciseOption?.apply { label = ('A' + index).toString() + ". " + content } }
        return data
    }

    class OptionClickListener(private val card: ExerciseCard) : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            // The first accepted click sets the flag at the end, so any later click does nothing.
            if (isAnswered(card)) return
            // Every item view must be a ShapeButton, or this cast throws.
            val button = view as ShapeButton
            button.setColors(getColor(R.color.g6), strokeColor = getColor(R.color.gc))

            // 1 when the chosen option is the right answer, else 0
            val result = if (card.question?.answerIndex == position) 1 else 0
            VideoDialogueReporter.reportQuizResult(result.toString(), quizDuration = card.elapsedTimeText())
            // Submission runs only in the animation callback, and nothing is submitted if the view
            // model is null by then.
            VideoLandingHelper.animateSpringDown(button) { getViewModel(card)?.submitExerciseResult(result) }
            // The flag is set right after the animation call, not inside its callback.
            setAnswered(card, true)
        }
    }
}
