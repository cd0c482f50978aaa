/*
 * Shows one single-choice question: a stem string, a countdown label and a vertical RecyclerView
 * of options. The list is set up during initView, and then bindExercise fills in the stem and
 * hands lettered options to the adapter. The first option tap recolors that button and closes the
 * card. Once the dismiss animation calls back, it submits an answer built by constructAnswer, and
 * the answered flag blocks later taps. A timeout instead hides the countdown and submits an answer
 * for index -1.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.assessment.listeningspeaking.ListeningSpeakingHelper
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.ExerciseOption2
import com.renrazo.dravovik.feed.proto.FeedItem
import com.renrazo.dravovik.feed.proto.QuestionText
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise

/**
 * 单项选择题卡片
 */
class SingleChoiceExerciseCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseExerciseCardView(context, attrs, defStyleAttr) {

    /**
     * Set on the first option tap and never reset in this class, so the card accepts a single
     * tapped answer.
     */
    var answered = false

    private var stemText: TextView?= null

    private var optionList: RecyclerView?= null

    private var countdownView: TextView?= null

    override fun initView() {
        super.initView()
        // Despite its name, this builds the option list. It runs after super.initView(), and if
        // optionList is still null then, the ?. calls skip the setup.
        startCountDown()
    }

    override fun setupViews() {
        setPadding(20.toPx(), 20.toPx(), 20.toPx(), 20.toPx())
    }

    override fun bindExercise(exerciseData: FeedItem, index: Int, total: Int, videoSubtitleString: String) {
        super.bindExercise(exerciseData, index, total, videoSubtitleString)
        stemText?.let {
            // The Chinese stem wins over the English one; a missing cover or stem gives an empty
            // string.
            it.text = pickStemText(exerciseData.cover?.textStem)
        }

        // Safe cast: if startCountDown did not install the adapter, no options are shown.
        val adapter = optionList?.adapter as? SingleTextChoiceAdapter
        adapter?.setNewData(buildChoices(exerciseData))
    }

    private fun pickStemText(textStem: QuestionText?): String {
        return when {
            textStem?.chinese?.isNotEmpty() == true -> {
                textStem.chinese
            }
            textStem?.english?.isNotEmpty() == true -> {
                textStem.english
            }
            else -> ""
        }
    }

    override val containerViewId: Int get() = R.layout.no

    override fun onContentInflated(view: View?) {
        stemText = view?.findViewById(R.id.a17)
        countdownView = view?.findViewById(R.id.a0q)
        optionList = view?.findViewById(R.id.a0p)
        indexView = view?.findViewById(R.id.a11)
    }

    override fun bindListeners() {

    }

    private fun startCountDown() {
        optionList?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        optionList?.adapter = SingleTextChoiceAdapter().also {
            it.onItemClickListener = ItemClickListener(this@SingleChoiceExerciseCard)
        }
        optionList?.addItemDecoration(CommonSpacingItemDecoration(0, 6.toPx()))
    }

    private class ItemClickListener(private val card: SingleChoiceExerciseCard) : BaseQuickAdapter.OnItemClickListener {

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            if (card.answered) {
                return
            }
            (view as ShapeButton).setColors(solidColor = getColor(R.color.g6), strokeColor = getColor(R.color.r))

            ListeningSpeakingHelper.instance.animateSpringDismiss(view) {
                // Runs from the animation callback; position is the tapped row, which matches the
                // option index used in buildChoices.
                card.cardEventListener?.onAnswerSubmit(card.constructAnswer(position, ""))
            }
            // These run right after the animation starts, so any click after this handler returns
            // is ignored.
            card.onCardClose()
            card.answered = true
        }
    }

    /**
     * 构建选项列表
     */
    private fun buildChoices(exerciseData: FeedItem): List<ExerciseOption2?> {
        val list = exerciseData.cover?.options?.toList() ?: emptyList()
        // toList copies only the container, so the labels are written onto the option objects
        // themselves. For example, index 2 gives "C. " followed by its text.
        list.forEachIndexed { index, it ->
            it?.label = "${'A' + index}. ${it?.text}"
        }
        return list
    }

    override fun constructAnswer(integer: Int?, answerText: String?): ReqOfAnswerUESTCLevelTestExercise {
        val request = ReqOfAnswerUESTCLevelTestExercise()
        request.exerciseId = exercise?.timestamp?.toString()
        val answerLAOLevelTestExerciseReq = ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq()
        // Only the index is scored, and answerText is not used. Example: a tap on row 1 with
        // answerIndex 1 gives isCorrect true.
        answerLAOLevelTestExerciseReq.isCorrect = integer == exercise?.cover?.answerIndex

        request.answerLaoLevelTestExerciseReq = answerLAOLevelTestExerciseReq
        return request
    }

    override fun onExerciseShown() {
        onCardShow()
    }

    override fun onCardShow() {
        super.onCardShow()
        countdownView?.apply {
            visible(true)
        }
    }

    override fun onTimeout() {
        countdownView?.apply {
            visible(false)
        }
        // -1 is not a row position, so a timeout counts as correct only if answerIndex is -1.
        cardEventListener?.onAnswerSubmit(constructAnswer(-1))
    }

    override fun updateCountDown(seconds: Long) {
        // Zero is skipped, so the label keeps the last non-zero value it showed, for example 1.
        seconds.takeIf { it != 0L }?.apply {
            countdownView?.text = java.lang.String.format(getString(R.string.zb), toString())
        }
    }

    override fun onCardClose() {
        super.onCardClose()
        countdownView?.apply {
            visible(false)
        }
    }
}
