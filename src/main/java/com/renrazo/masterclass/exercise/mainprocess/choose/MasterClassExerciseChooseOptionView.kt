/*
 * Renders a choice exercise's options as a vertical list of item views and tracks which ones the
 * user has picked. bindExerciseNode shuffles the options, records where the correct ones landed,
 * and adds one lettered item view per option. From then on every index here is a display position:
 * selection, correct answer and audio lookup all use it. Each item click goes through
 * voiceClickListener, which routes to the multi- or single-choice handler and then reports
 * completion. refreshOptionStates colours the items once the number of picks matches the number of
 * answers.
 */
package com.renrazo.masterclass.exercise.mainprocess.choose

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.ExerciseV2Option
import com.renrazo.dravovik.model.nano.MasterClassDrillLessonExercise
import com.renrazo.dravovik.model.nano.MasterClassMentorTeacher
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.ExerciseTextFormatter
import com.renrazo.masterclass.exercise.mainprocess.util.MasterClassChooseContainer
import com.renrazo.masterclass.exercise.mainprocess.widget.AudioClickListener
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseBindable
import com.renrazo.masterclass.exercise.mainprocess.widget.OptionCompleteListener
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.utils.AudioStructConverter

/**
 * 选择题选项面板：按字母序号渲染选项，并维护用户当前选中的集合。
 */
class MasterClassExerciseChooseOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr), ChooseView, ExerciseBindable {

    /**
     * Kept parallel to optionViews: entry i is the option data behind the item view at display
     * position i, used for audio lookup.
     */
    private val optionItems = mutableListOf<ChooseOption>()
    /**
     * Holds selected display positions; a LinkedHashSet keeps them unique and in click order,
     * which is the order getUserAnswer returns.
     */
    private val selectedIndices = LinkedHashSet<Int>()
    private val optionViews = mutableListOf<ChooseOptionItemView>()
    /**
     * Holds the display positions of correct options after shuffling; its size is also the number
     * of picks that makes an answer complete.
     */
    private var correctAnswer = intArrayOf()
    @JvmField
    var optionCompleteListener: OptionCompleteListener? = null
    @JvmField
    var audioClickListener: AudioClickListener? = null
    private val voiceClickListener = object : VoiceClickListener {
        // Completion is reported after every click, whether it selected or deselected, so the
        // listener sees changes both to true and back to false.
        override fun onOptionClick(pos: Int, view: ChooseOptionItemView) {
            if (isMultiChoice()) {
                dispatchMultiChoice(pos, view)
            } else {
                dispatchSingleChoice(pos, view)
            }
            optionCompleteListener?.onOptionComplete(isAnswerComplete())
        }

        override fun onAudioClick(pos: Int, view: CoveredLottieView) {
            // pos is a display position, so the audio comes from the shuffled option at that
            // position; the player gets null when the option has no media.
            audioClickListener?.playAudio(view, getOptionAudio(pos))
        }
    }
    private var exerciseNode: MasterClassDrillLessonExercise? = null
    private var mentorTeacher: MasterClassMentorTeacher? = null

    init {
        orientation = VERTICAL
    }

    /**
     * 注入当前练习数据
     */
    override fun bindExerciseNode(exercise: ExerciseEntity?) {
        this.exerciseNode = exercise?.lessonNode?.exerciseNode
        this.mentorTeacher = exercise?.mentorTeacher
        setAvatarVisible(false)

        val optionAnswer = exerciseNode?.exercise?.optionAnswer
        val options = exerciseNode?.exercise?.options
        // Without answers or options nothing is built: no item views are added and correctAnswer
        // keeps its previous value.
        if (optionAnswer == null || options == null) {
            return
        }
        val result = ArrayList<ChooseOption>()
        for ((index, option) in options.withIndex()) {
            // optionAnswer holds indices into the original option order, so correctness is
            // attached to each option before shuffling.
            val isCorrect = optionAnswer.contains(index)
            result.add(ChooseOption(isCorrect, option))
        }
        result.shuffle()
        // Correct positions are recomputed after the shuffle, e.g. options [X, Y, Z] with answer
        // [1] shuffled to [Z, Y, X] gives [1], and shuffled to [Y, X, Z] gives [0].
        val correctIndices = mutableListOf<Int>()
        for ((index, option) in result.withIndex()) {
            if (option.isCorrect) {
                correctIndices.add(index)
            }
        }
        setCorrectAnswer(correctIndices.toIntArray())
        optionItems.clear()
        optionItems.addAll(result)
        for ((index, option) in result.withIndex()) {
            // Letters follow display order, so the first shown option is always A whatever its
            // original index.
            addOptionView(index, indexToLetter(index), formatOption(option.option, isSortType()), isSortType())
        }
    }

    /**
     * 添加选择项
     */
    private fun addOptionView(index: Int, indexText: String, optionText: String, isSortType: Boolean) {
        val optionView = ChooseOptionItemView(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        // Only the first item gets the extra top gap; every item keeps the same bottom gap.
        if (index == 0) {
            params.setMargins(0, 48.toPx(), 0, 12.toPx())
        } else {
            params.setMargins(0, 0, 0, 12.toPx())
        }
        optionView.layoutParams = params
        optionView.bindOption(index, indexText, optionText, isSortType)
        optionView.setOnVoiceClickListener(voiceClickListener)
        addView(optionView)
        optionViews.add(optionView)
    }

    /**
     * 派发单选
     */
    private fun dispatchSingleChoice(pos: Int, view: ChooseOptionItemView) {
        // Reached for every type that is not multi choice. For single choice, earlier picks are
        // reset first, and clicking the already selected item keeps it selected.
        if (isSingleChoice()) {
            selectedIndices.forEach { optionViews.getOrNull(it)?.setNormalState() }
            selectedIndices.clear()
            selectedIndices.add(pos)
            view.setSelectedState()
        } else if (selectedIndices.contains(pos)) {
            selectedIndices.remove(pos)
            view.setNormalState()
        } else {
            selectedIndices.clear()
            selectedIndices.add(pos)
            for (child in optionViews) {
                if (child == view) {
                    child.setSelectedState()
                } else {
                    child.setNormalState()
                }
            }
        }
    }

    /**
     * 派发多选
     */
    private fun dispatchMultiChoice(pos: Int, view: ChooseOptionItemView) {
        if (selectedIndices.contains(pos)) {
            selectedIndices.remove(pos)
            view.setNormalState()
        } else {
            // A new pick is accepted only while the answer is not complete. E.g. with two correct
            // answers, a third unselected item is ignored until one pick is removed.
            if (!isAnswerComplete()) {
                selectedIndices.add(pos)
                view.setSelectedState()
            }
        }
    }

    /**
     * 设置【正确答案】选项索引
     */
    override fun setCorrectAnswer(answerArray: IntArray) {
        correctAnswer = answerArray
    }

    /**
     * 获取用户答案
     */
    override fun getUserAnswer(): IntArray {
        // Positions are display positions in click order, not indices into the original option
        // list.
        return selectedIndices.toIntArray()
    }

    /**
     * 注入完成回调
     */
    override fun setOnOptionCompleteListener(listener: OptionCompleteListener) {
        this.optionCompleteListener = listener
    }

    /**
     * 注入点击播放
     */
    override fun setOnAudioViewClickListener(listener: AudioClickListener) {
        this.audioClickListener = listener
    }

    /**
     * 判断是否为多选题
     */
    override fun isMultiChoice(): Boolean {
        // With no bound exercise, the type passed on is null.
        return MasterClassChooseContainer.isMultiChoiceType(exerciseNode?.exercise?.exeType)
    }

    /**
     * 判断是否为单选题
     */
    override fun isSingleChoice(): Boolean {
        return MasterClassChooseContainer.isSingleChoiceType(exerciseNode?.exercise?.exeType)
    }

    /**
     * 清除选择
     */
    override fun clearSelection() {
        // Both the selection and every item view are reset, so the next answer starts from an
        // empty set.
        selectedIndices.clear()

        for (optionView in optionViews) {
            optionView.applyDefaultState()
        }
    }

    /**
     * 更新选择项状态
     */
    override fun refreshOptionStates() {
        // Results are shown only for a complete answer, so partial selections are never marked.
        if (!isAnswerComplete()) {
            return
        }
        for ((index, optionView) in optionViews.withIndex()) {
            if (selectedIndices.contains(index)) {
                if (correctAnswer.contains(index)) {
                    optionView.setCorrectState()
                    AudioStructConverter.markCorrect(optionView)
                } else {
                    optionView.setWrongState()
                    AudioStructConverter.markWrong(optionView)
                }
            } else {
                // Unselected items are disabled whether or not they were correct, so missed
                // correct options are not highlighted here.
                optionView.disableView()
            }
        }
    }

    /**
     * 判断是否回答正确
     */
    override fun isAnswerCorrect(): Boolean {
        // Equal sizes plus every correct position being selected means the two sets match. E.g.
        // correct [0, 2] with selection {2, 0} is right, and {0, 1} is not.
        if (correctAnswer.size != selectedIndices.size) {
            return false
        }
        for (index in correctAnswer) {
            if (!selectedIndices.contains(index)) {
                return false
            }
        }
        return true
    }

    /**
     * 返回 View 本身
     */
    override fun getView(): View = this

    /**
     * 判断是否回答完成
     */
    fun isAnswerComplete(): Boolean {
        // Only counts are compared, not correctness. With an empty correctAnswer, a non-empty
        // selection never counts as complete.
        if (selectedIndices.size == 0) {
            return false
        } else {
            return selectedIndices.size == correctAnswer.size
        }
    }

    /**
     * 是否为排序类型
     */
    private fun isSortType(): Boolean {
        return MasterClassChooseContainer.isSortType(exerciseNode?.exercise?.exeType)
    }

    /**
     * 获取选项音频
     */
    fun getOptionAudio(index: Int): AudioStructEntity? {
        // Returns null for an index outside the option list or for an option without media.
        return optionItems.getOrNull(index)?.option?.media?.let {
            AudioStructConverter.convert(it)
        }
    }

    companion object {
        /**
         * Maps positions 0 to 25 to the letters A to Z.
         */
        @JvmField
        val letterByIndex = mutableMapOf(
            0 to "A",
            1 to "B",
            2 to "C",
            3 to "D",
            4 to "E",
            5 to "F",
            6 to "G",
            7 to "H",
            8 to "I",
            9 to "J",
            10 to "K",
            11 to "L",
            12 to "M",
            13 to "N",
            14 to "O",
            15 to "P",
            16 to "Q",
            17 to "R",
            18 to "S",
            19 to "T",
            20 to "U",
            21 to "V",
            22 to "W",
            23 to "X",
            24 to "Y",
            25 to "Z"
        )

        /**
         * 选项序号转字母
         */
        fun indexToLetter(index: Int): String {
            // A position with no entry, such as 26 or above, yields an empty string instead of
            // null.
            return letterByIndex[index].orEmpty()
        }

        /**
         * 选项格式化
         */
        fun formatOption(item: ExerciseV2Option, isSort: Boolean): String {
            // Sort-type options show the duration computed from their media rather than their
            // text.
            return if (isSort) {
                ExerciseTextFormatter.calculateDuration(item.media).toString()
            } else {
                ExerciseTextFormatter.format(item.text)
            }
        }
    }
}
