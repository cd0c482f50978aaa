/*
 * Shows an exercise's answer options as wrapped chips and tracks which ones are used. bindExercise
 * builds optionItems from the placeholder chunks and all distractor chunks, shuffles them and
 * hands them to FillBlankOptionAdapter. Tapping an enabled option with text reports it to
 * BlankSelectListener and disables it. setData(String) re-enables the first used option with
 * matching text, and resetBlanks re-enables all of them. The constructors chain to the
 * three-argument one, so initView runs before any setter.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.Chunk
import com.renrazo.dravovik.model.nano.MasterClassDrillLessonExercise
import com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseItem

class FillBlankOptionView : ShapeConstraintLayout, ExerciseItem {

    private var blankSelectListener: BlankSelectListener? = null
    private var lessonExercise: MasterClassDrillLessonExercise? = null
    /**
     * When false, taps on options are ignored; the caller toggles it with setBlankSelectable.
     */
    private var blankSelectable = true
    
    private lateinit var fillBlankOptionView: RecyclerView
    private lateinit var fillBlankOptionAdapter: FillBlankOptionAdapter
    /**
     * This is the same list the adapter is given in bindExercise and resetBlanks, so
     * setData(String) uses its indices as adapter positions.
     */
    private val optionItems: MutableList<FillBlankOptionEntity> = mutableListOf()
    private var chunks = arrayOf<Chunk>()
    /**
     * Every distractor chunk becomes an option, whether or not it is a placeholder.
     */
    private var disturbedChunks = arrayOf<Chunk>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.od, this)
        fillBlankOptionView = findViewById(R.id.a1h)
        val layoutManager = FlexboxLayoutManager(context)
        // FlexboxLayoutManager's renamed setters: d = flexWrap, c = flexDirection, f = alignItems, e = justifyContent.
        layoutManager.setFlexWrap(1)
        layoutManager.setFlexDirection(0)
        layoutManager.setAlignItems(4)
        layoutManager.setJustifyContent(0)
        fillBlankOptionView.layoutManager = layoutManager
        // With zero durations and no change animations, an option that is disabled or re-enabled
        // redraws at once when notify is called.
        fillBlankOptionView.itemAnimator?.addDuration = 0L
        fillBlankOptionView.itemAnimator?.changeDuration = 0L
        fillBlankOptionView.itemAnimator?.moveDuration = 0L
        fillBlankOptionView.itemAnimator?.removeDuration = 0L
        val itemAnimator = fillBlankOptionView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        fillBlankOptionAdapter = FillBlankOptionAdapter().apply {
            bindToRecyclerView(fillBlankOptionView)
            onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (view.id == R.id.a1g) {
                        val item = adapter.getItem(position)
                        val entity = item as FillBlankOptionEntity
                        when (entity.type) {
                            FillBlankOptionType.Disable -> {
                                // do nothing
                            }
                            FillBlankOptionType.Enable -> {
                                // 可选择且有文字时，回调选中并将该选项置为不可用
                                if (blankSelectable && !entity.text.isNullOrEmpty()) {
                                    blankSelectListener?.onBlankSelect(entity, position)
                                    entity.type = FillBlankOptionType.Disable
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    fun setBlankSelectable(blankSelectable: Boolean) {
        this.blankSelectable = blankSelectable
    }

    fun setBlankSelectListener(listener: BlankSelectListener) {
        blankSelectListener = listener
    }

    /**
     * Replaces the adapter's list, and each entity's current type decides whether its option is
     * enabled.
     */
    fun setData(dataList: List<FillBlankOptionEntity>) {
        fillBlankOptionAdapter.setNewData(dataList)
    }

    /**
     * Only the first match is restored. If two used options share the same text, for example "the"
     * twice, one call re-enables only one of them.
     */
    fun setData(itemString: String) {
        // 恢复第一个文字相同且已被选中的选项
        for ((index, item) in optionItems.withIndex()) {
            if (item.text == itemString && item.type == FillBlankOptionType.Disable) {
                item.type = FillBlankOptionType.Enable
                fillBlankOptionAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    override fun bindExercise(exerciseEntity: ExerciseEntity?) {
        lessonExercise = exerciseEntity?.node?.exerciseNode
        val exerciseChunks: Array<Chunk>? = lessonExercise?.exercise?.chunks
        val exerciseDisturbedChunks: Array<Chunk> = lessonExercise?.exercise?.disturbedChunks ?: arrayOf()
        // With no chunks, optionItems and the adapter keep whatever the previous bind left.
        if (exerciseChunks.isNullOrEmpty()) {
            // 挖空数据不存在时直接返回
            return
        }
        // In both lists, null chunks and chunks whose text is blank after trimming are dropped
        // before mapping.
        val filterChunks = exerciseChunks.filterNotNull().filter {
            !it.text?.trim().isNullOrEmpty()
        }
        chunks = AvatarDataMapper.mapChunks(filterChunks).toTypedArray()

        val filterDisturbChunks = exerciseDisturbedChunks.filterNotNull().filter {
            !it.text?.trim().isNullOrEmpty()
        }

        disturbedChunks = AvatarDataMapper.mapChunks(filterDisturbChunks).toTypedArray()
        // 解析chunks生成选项数据
        optionItems.clear()
        chunks.forEach {
            // Only placeholder chunks become options; other chunks produce none.
            if (it.isPlaceholder) {
                // 挖空区域
                optionItems.add(FillBlankOptionEntity().apply {
                    this.type = FillBlankOptionType.Enable
                    this.text = it.text
                })
            }
        }
        // 干扰项也作为选项
        disturbedChunks.forEach {
            optionItems.add(FillBlankOptionEntity().apply {
                this.type = FillBlankOptionType.Enable
                this.text = it.text
            })
        }
        // Shuffling mixes answers with distractors, so the order of the options says nothing about
        // which blank comes first.
        optionItems.shuffle()
        setData(optionItems)

    }

    /**
     * Re-enables every option in place and rebinds the same list, which keeps the shuffled order.
     */
    override fun resetBlanks() {
        optionItems.forEach { item ->
            item.type = FillBlankOptionType.Enable
        }
        setData(optionItems)
    }

    override fun getView(): View {
        return this
    }

    /**
     * Always false, so this view never reports a correct answer by itself.
     */
    override fun isAnswerCorrect(): Boolean = false

    override fun release() {

    }
}
