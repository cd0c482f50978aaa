/*
 * Shows a fill-in-the-blank stem below the avatar area and keeps track of the learner's answers.
 * bindData turns the exercise's non-blank chunks into one FillBlankStemEntity per chunk.
 * Placeholder chunks become empty Normal blanks, and the other chunks keep their text as fixed
 * None items. The chunks array and blankStemEntities stay index-aligned, and reset, showResult,
 * isAnswerCorrect and resolveAnswerText all rely on that. fillFirstEmptyBlank,
 * clearLastFilledBlank and the blank-cancel callback edit entities in place and then push the
 * whole list back with setData, and filling the last empty blank fires the completion listener.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.model.nano.Chunk
import com.renrazo.dravovik.model.nano.MasterClassDrillLessonExercise
import com.renrazo.dravovik.model.nano.MasterClassMentorTeacher
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.BlankCancelListener
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.FillBlankStemEntity
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.FillBlankStemType
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.FillBlankStemView
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.spell.ExerciseView

/**
 * 名校课专用的填空题干子项目，负责展示和交互反馈。
 */
class MasterClassExerciseFillBlankStemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr), ExerciseView {

    /**
     * Padding is 12 top and 36 right, converted to pixels by toPx.
     */
    private val blankStemView = FillBlankStemView(context).apply {
        setPadding(0, 12.toPx(), 36.toPx(), 0)
    }

    /**
     * These are the filtered, normalized chunks, and index i here always describes the same
     * position as blankStemEntities[i].
     */
    private var chunks: Array<Chunk> = emptyArray()
    /**
     * This list is rebuilt on every successful bindData and is the same list instance handed to
     * blankStemView on each setData.
     */
    val blankStemEntities: MutableList<FillBlankStemEntity> = mutableListOf()

    var optionCompleteListener: OptionCompleteListener? = null
    var onBlankCancelListener: BlankCancelListener? = null

    private var exercise: MasterClassDrillLessonExercise? = null
    private var mentorTeacher: MasterClassMentorTeacher? = null

    init {
        addBottomView(blankStemView)
    }

    override fun bindData(entity: ExerciseEntity?) {
        // exercise, mentorTeacher and the avatar are updated before the early returns, so binding
        // an entity without chunks leaves the previous chunks and entities in place.
        exercise = entity?.node?.exerciseNode
        mentorTeacher = entity?.mentorTeacher
        setAvatarData(AvatarDataMapper.getAvatarData(entity))

        val chunkArray = exercise?.exercise?.chunks ?: return
        if (chunkArray.isEmpty()) return

        // Null chunks and chunks whose text is null or only whitespace are dropped before
        // normalizing; for example, texts "  ", "I" and null leave just the "I" chunk.
        chunks = AvatarDataMapper.normalizeChunks(chunkArray.filterNotNull().filter { it.text?.trim().isNullOrEmpty().not() }).toTypedArray()

        // The list is cleared so that a second bind replaces the entries instead of appending to
        // them.
        blankStemEntities.clear()
        chunks.forEach {
            val item = FillBlankStemEntity()
            // Only placeholders become answerable Normal blanks, while None items are skipped by
            // filling, clearing and the allBlanksFilled check.
            item.type = if (it.isPlaceholder) {
                FillBlankStemType.Normal
            } else {
                FillBlankStemType.None
            }
            item.currentAnswer = if (it.isPlaceholder) {
                ""
            } else {
                it.text
            }
            blankStemEntities.add(item)
        }

        blankStemView.setData(blankStemEntities)
        blankStemView.setBlankCancelListener(blankCancelListener)

    }

    /**
     * 把输入的单词填充到第一个未填写的空白位置。
     */
    fun fillFirstEmptyBlank(str: String) {
        // When no placeholder exists, allBlanksFilled is already true, so nothing is filled and
        // the listener is not called.
        if (allBlanksFilled()) return

        for (i in 0 until blankStemEntities.size) {
            val item = blankStemEntities[i]
            // Fixed text and blanks that already hold an answer are skipped, so answers land left
            // to right in the first free blank.
            if (item.type == FillBlankStemType.None || item.currentAnswer?.isNotEmpty() == true) {
                continue
            }
            // 找到第一个空，填充到这个位置
            item.currentAnswer = resolveAnswerText(i, str)
            blankStemView.setData(blankStemEntities)
            break
        }

        // This runs after each fill, so completion is reported on the call that fills the last
        // free blank.
        if (allBlanksFilled()) {
            // 所有空都已填满，通知填写完成
            optionCompleteListener?.onOptionComplete(true)
        }
    }

    /**
     * A case-insensitive match takes the chunk's own spelling: with chunk "Apple", input "apple"
     * gives "Apple", while "pear" stays "pear". A missing index compares against "".
     */
    private fun resolveAnswerText(index: Int, appendStr: String): String {
        val curChunk = chunks.getOrNull(index)?.text ?: ""
        return if (appendStr.equals(curChunk, true))
            curChunk
        else
            appendStr
    }

    /**
     * 清空最后一个已填写答案的空白。
     */
    fun clearLastFilledBlank() {
        if (allBlanksFilled()) return

        // Walking backwards clears the rightmost filled blank, which undoes the most recent
        // fillFirstEmptyBlank.
        for (i in blankStemEntities.size - 1 downTo 0) {
            val item = blankStemEntities[i]
            if (item.type == FillBlankStemType.None || item.currentAnswer.isNullOrEmpty()) {
                continue
            }
            item.currentAnswer = ""
            blankStemView.setData(blankStemEntities)
            break
        }
    }

    /**
     * 所有空位是否都填过
     */
    private fun allBlanksFilled() = blankStemEntities.filter {
        it.type != FillBlankStemType.None
    }.all {
        !it.currentAnswer.isNullOrEmpty()
    }

    /**
     * The flag is forwarded to blankStemView.
     */
    fun setBlankCancelable(blankCancelable: Boolean) {
        blankStemView.blankCancelable = blankCancelable
    }

    // The property onBlankCancelListener has a setter of the same JVM name.
    @JvmName("putOnBlankCancelListener")
    fun setOnBlankCancelListener(listener: BlankCancelListener) {
        this.onBlankCancelListener = listener
    }

    override fun setOnOptionCompleteListener(listener: OptionCompleteListener) {
        this.optionCompleteListener = listener
    }

    /**
     * Placeholders go back to empty Normal, which also drops any Right or Wrong marking from
     * showResult, and fixed items are left untouched.
     */
    override fun reset() {
        chunks.forEachIndexed { i, it ->
            val item = blankStemEntities[i]
            if (it.isPlaceholder) {
                item.currentAnswer = ""
                item.type = FillBlankStemType.Normal
            }
        }

        blankStemView.setData(blankStemEntities)
    }

    override fun showResult() {
        if (allBlanksFilled().not()) { //必须都填了才能判断
            return
        }
        chunks.forEachIndexed { i, it ->
            val item = blankStemEntities[i]
            if (it.isPlaceholder) {
                // This comparison is case-sensitive, whereas answers filled through
                // resolveAnswerText already take the chunk's spelling on a case-insensitive match.
                if (it.text == item.currentAnswer) {
                    item.type = FillBlankStemType.Right
                } else {
                    item.type = FillBlankStemType.Wrong
                }
            }
        }
        blankStemView.setData(blankStemEntities)
    }

    override fun isAnswerCorrect(): Boolean {
        if (allBlanksFilled().not()) {
            return false
        }

        // Fixed chunks count as correct, and a placeholder passes only if its text equals the
        // answer ignoring case; a null chunk text fails.
        return chunks.mapIndexed { i, it ->
            val item = blankStemEntities[i]
            if (it.isPlaceholder) {
                it.text?.equals(item.currentAnswer, true) == true
            } else {
                true
            }
        }.all { it }
    }

    override fun getView(): View {
        return this
    }

    /**
     * 不需要处理
     */
    override fun getUserAnswer(): IntArray {
        // This always returns an empty array, because this stem has no index-based answers.
        return IntArray(0)
    }

    /**
     * 不需要处理
     */
    override fun setCorrectAnswer(answerArray: IntArray) {
    }

    /**
     * blankStemView gets this listener in bindData. The outer listener receives
     * blankStemEntity.copy() before the answer is cleared, then the entity is emptied, stored at
     * position and redrawn.
     */
    private val blankCancelListener = object : BlankCancelListener {
        override fun onBlankCancel(blankStemEntity: FillBlankStemEntity, position: Int) {
            onBlankCancelListener?.onBlankCancel(blankStemEntity.copy(), position)
            blankStemEntity.currentAnswer = ""
            blankStemEntities[position] = blankStemEntity
            blankStemView.setData(blankStemEntities)
        }
    }
}
