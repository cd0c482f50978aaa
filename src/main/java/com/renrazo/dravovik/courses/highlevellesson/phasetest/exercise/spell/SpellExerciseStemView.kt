/*
 * Shows the spell exercise's card image, its word stem and a row of fill-blank cells, and rewrites
 * the cells as the typed answer changes. bindExercise builds fillItems from the options: tip words
 * stay as fixed text, and each other option becomes an empty cell whose position is stored in
 * blankIndexes. fillAnswer writes typed characters into those positions in order and hands the
 * list back to FillBlankView. refreshState has to run before bindExercise so the child views
 * exist.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.ChoiceExerciseWordStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget.FillBlankView
import com.renrazo.dravovik.model.nano.Exercise

/**
 * 拼写填空题的题干 view
 */
class SpellExerciseStemView : BaseAudioExerciseStemView {

    private var fillBlankView: FillBlankView? = null
    private var imageView: EZImageView? = null
    private var choiceStemView: ChoiceExerciseWordStemView? = null

    // 传递给填空 view 的 items
    private val fillItems: MutableList<FillBlankItemEntity> = mutableListOf()
    // options 中不是提示词的选项所对应的在 blanks 中的 index
    private val blankIndexes: MutableList<Int> = mutableListOf()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        contentView = LayoutInflater.from(context).inflate(R.layout.qs, this, true)
    }

    override fun refreshState() {
        imageView = contentView?.findViewById(R.id.b_i)
        choiceStemView = contentView?.findViewById(R.id.b_l)
        fillBlankView = contentView?.findViewById(R.id.b_h)
        choiceStemView?.refreshState()
        fillBlankView?.initRecyclerView()
        // playLottie is taken from the embedded choice stem view, not from this layout.
        playLottie = choiceStemView?.stemLottie
    }

    override fun bindExercise(exercise: Exercise) {
        super.bindExercise(exercise)
        choiceStemView?.bindExercise(exercise)
        // Card height is width divided by 0.56, truncated: if the screen is 1080 px and 40.toPx()
        // is 120, the card is 960 by 1714.
        val cardWidth = getScreenWidth() - 40.toPx()
        val cardHeight = (cardWidth / 0.56).toInt()
        // 设置卡片的 url
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(imageView)
                .imageUrl(exercise.image)
                .cornerRadius(12f)
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(cardWidth, cardHeight))
                .build()
        )
        // 设置卡片的 spell items
        populateItems(exercise)
        // 将卡片 spell items 传递给答题 view
        fillBlankView?.setEntities(fillItems)
    }

    private fun populateItems(exercise: Exercise) {
        exercise.options?.forEachIndexed { index, option ->
            val id = exercise.answers.getOrNull(index) ?: 0
            if (option.isTipWord == 0) {
                // 是挖空的地方
                fillItems.add(FillBlankItemEntity("", true, id, true))
                blankIndexes.add(index)
            } else {
                // 是提示字符
                fillItems.add(FillBlankItemEntity(option.text, false, id, true))
            }
        }
    }

    /**
     * 当输入的答案改变时，更新填空内容
     */
    fun fillAnswer(answer: String) {
        // All blanks are cleared before refilling, so after a deletion the trailing blank is empty
        // again. Example: with blanks at indexes 1 and 2, "a" sets item 1 to "a" and item 2 to "".
        blankIndexes.forEach { fillItems[it].text = "" }
        // The answer must not have more characters than there are blanks, or blankIndexes[index]
        // throws; SpellExerciseOptionView caps typed text at the count of options with isTipWord
        // 0, the same options recorded here.
        answer.forEachIndexed { index, c ->
            fillItems[blankIndexes[index]].text = c.toString()
        }
        fillBlankView?.setEntities(fillItems)
    }
}
