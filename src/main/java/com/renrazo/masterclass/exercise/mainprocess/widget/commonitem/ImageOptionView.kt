/*
 * Shows an exercise's image options as a two-column grid of square rows and tracks which rows the
 * user picks. bindExercise shuffles the options, records the shuffled positions of the correct
 * ones as correctAnswer, and fills optionItems, which GridAdapter renders. A tap goes through
 * onItemChildClick to toggleOption, which updates selectedOptions and each entity's status and
 * clickability. The tap then goes to clickListener, which tells optionListener once as many rows
 * are picked as there are correct answers. refreshOptions and resetOptions push optionItems back
 * into the adapter, while isAnswerCorrect and getUserAnswer compare selectedOptions with
 * correctAnswer. Every method first asks PatchProxy with its own fixed id and returns early when
 * the result reports isSupported.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.BaseClickListener
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.MasterClassDrillLessonExercise
import com.renrazo.dravovik.model.nano.MasterClassMentorTeacher
import com.renrazo.masterclass.exercise.mainprocess.choose.ChooseOption
import com.renrazo.masterclass.exercise.mainprocess.choose.ChooseView
import com.renrazo.masterclass.exercise.mainprocess.model.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.util.SpacingItemDecoration
import com.renrazo.masterclass.exercise.mainprocess.widget.OptionCompleteListener
import com.renrazo.masterclass.utils.AudioStructConverter

class ImageOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    ChooseView {

    /**
     * 选项点击监听器
     */
    var optionListener: OptionCompleteListener? = null

    /**
     * 使用GridLayoutManager 实现2列网格布局
     */
    private val layoutManager = GridLayoutManager(getContext(), 2)

    /**
     * 正确答案索引集合
     */
    private var correctAnswer = intArrayOf()

    /**
     * 用户选择的选项索引集合
     */
    private val selectedOptions = mutableSetOf<Int>()

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 选项数据模型
     */
    private var optionItems = mutableListOf<ImageOptionsEntity>()

    /**
     * 显示训练信息
     */
    private var drillExercise: MasterClassDrillLessonExercise? = null

    /**
     * 显示老师
     */
    private var mentorTeacher: MasterClassMentorTeacher? = null

    /**
     * Grid适配器
     */
    private var adapter: GridAdapter? = null

    /**
     * 选中或取消选中选项
     */
    private fun toggleOption(optionEntity: ImageOptionsEntity, position: Int) {
        if (PatchProxy.proxy(arrayOf(optionEntity, position), this, changeQuickRedirect, false, 51253).isSupported) return
        // Where checkExerciseType is true, taps are ignored once the selection is complete: with
        // correctAnswer [2] and selectedOptions {0} the sizes match, so even tapping 0 again does
        // nothing.
        if (checkExerciseType() && isSelectionComplete()) return

        // Tapping a picked row unpicks it, resets its status and makes every row clickable again.
        if (selectedOptions.contains(position)) {
            selectedOptions.remove(position)
            optionEntity.updateStatus(ImageOptionStatus.DEFAULT)
            optionItems.forEach { it.isClickable = true }
        } else {
            selectedOptions.add(position)
            // A new pick is marked RIGHT or WRONG at once, depending on whether its adapter
            // position is in correctAnswer.
            if (correctAnswer.contains(position)) {
                optionEntity.updateStatus(ImageOptionStatus.RIGHT)
            } else {
                optionEntity.updateStatus(ImageOptionStatus.WRONG)
            }

            // Every other entity gets isClickable false. This method never calls the adapter, so
            // convert shows the change only when the rows are next bound.
            for (index in optionItems.indices) {
                val optionItem = optionItems[index]
                if (optionEntity != optionItem) {
                    optionItem.isClickable = false
                }
            }
        }
    }

    /**
     * 设置正确答案
     */
    override fun setCorrectAnswer(answerArray: IntArray) {
        if (PatchProxy.proxy(arrayOf(answerArray), this, changeQuickRedirect, false, 51257).isSupported) return

        // Holds positions in the shuffled order that bindExercise produces, which is the same
        // space as the adapter positions that toggleOption and isAnswerCorrect use.
        correctAnswer = answerArray
    }

    /**
     *  获取用户选择的答案
     */
    override fun getUserAnswer(): IntArray {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51254)
        if (proxy.isSupported) {
            return (proxy.result as IntArray)
        }
        // mutableSetOf keeps insertion order, so the answer lists positions in the order they were
        // picked.
        return selectedOptions.toIntArray()
    }

    /**
     * 设置选项点击监听器
     */
    override fun setOnOptionCompleteListener(listener: OptionCompleteListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 51262).isSupported) return

        optionListener = listener
    }

    /**
     *  检查当前练习是否为特定类型练习
     *  @return 是否为指定类型
     */
    override fun checkExerciseType(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51259)
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        }
        // A missing drill node or exercise passes null as the type.
        return AvatarDataMapper.isFinishClickType(drillExercise?.exercise?.exeType)
    }

    /**
     * 检查用户是否已完成所有必要选择
     */
    private fun isSelectionComplete(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51260)
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        }

        // 至少选择一个选项
        if (selectedOptions.size == 0) return false

        // Only the counts are compared, not which rows: with correctAnswer [1, 3], any two picked
        // rows count as complete.
        return selectedOptions.size == correctAnswer.size
    }

    /**
     *视图初始化
     */
    init {
        // The adapter is attached here, and bindExercise only attaches it again if it has been
        // cleared.
        // R.layout.np is another area's layout (same short name): this row's layout is masterclass_image_option_grid.
        inflate(context, R.layout.masterclass_image_option_grid, this)
        (findCachedView(R.id.a81) as RecyclerView).isNestedScrollingEnabled = false
        (findCachedView(R.id.a81) as RecyclerView).layoutManager = layoutManager

        // The adapter is built here without data; bindExercise supplies the rows and the
        // child-click listener later.
        adapter = GridAdapter()
        (findCachedView(R.id.a81) as RecyclerView).adapter = adapter
        (findCachedView(R.id.a81) as RecyclerView).addItemDecoration(SpacingItemDecoration())
    }

    /**
     * 预返回视图
     */
    override fun getView(): View {
        return this
    }

    /**
     * 练习数据绑定
     */
    override fun bindExercise(exerciseEntity: ExerciseEntity?) {
        if (PatchProxy.proxy(arrayOf(exerciseEntity), this, changeQuickRedirect, false, 51251).isSupported) {
            return
        }
        // drillExercise is null when the entity or its drillNode is null, and then no options are
        // bound below.
        drillExercise =
            if (exerciseEntity != null && exerciseEntity.drillNode != null) exerciseEntity.drillNode!!.exerciseNode else null
        mentorTeacher = exerciseEntity?.mentorTeacher
        //adapter初始化
        if ((findCachedView(R.id.a81) as RecyclerView).adapter == null) {
            (findCachedView(R.id.a81) as RecyclerView).adapter = adapter
        }

        // 设置正确答案
        val optionAnswer = drillExercise?.exercise?.optionAnswer
        val options = drillExercise?.exercise?.options
        if (optionAnswer != null && options != null) {
            val chooseOptions = mutableListOf<ChooseOption>()

            // index counts the original positions from 0, so each ChooseOption is flagged correct
            // when optionAnswer holds its original position.
            var index = 0
            options.forEachIndexed { _, item ->
                chooseOptions.add(ChooseOption(optionAnswer.contains(index), item))
                index++
            }
            // Correct positions are found again after the shuffle: options [A, B, C, D] with
            // optionAnswer [1] flag B, and a shuffle to [D, A, B, C] makes correctAnswer [2].
            chooseOptions.shuffle()
            // 选项内容绑定
            val correctOptions = mutableListOf<Int>()
            chooseOptions.forEachIndexed { index, chooseOption ->
                if (chooseOption.isCorrect) {
                    correctOptions.add(index)
                }
            }
            setCorrectAnswer(correctOptions.toIntArray())
            // optionItems follows the shuffled order, so adapter positions line up with the
            // positions in correctAnswer.
            chooseOptions.forEachIndexed { _, item ->
                val imageOptionsEntity = ImageOptionsEntity(item.option.imgUrl)
                optionItems.add(imageOptionsEntity)
            }
            adapter?.setNewData(optionItems)
            adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (PatchProxy.proxy(arrayOf(adapter, view, position), this, changeQuickRedirect, false, 51249).isSupported) {
                        return
                    }
                    // Only taps on the R.id.b7z child, which convert registers, are handled; the
                    // entity is read back from the adapter at that position.
                    if (view.id == R.id.b7z) {
                        val optionEntity = adapter.getItem(position) as ImageOptionsEntity
                        toggleOption(optionEntity, position)
                        // toggleOption runs first, so clickListener sees the updated selection
                        // when it checks for completion.
                        clickListener.onClick(view)
                    }
                }
            })
        }
    }

    /**
     * 刷新选项状态
     */
    override fun refreshOptions() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51261).isSupported) return

        // Rebinding the list makes convert redraw every row with its current status and
        // clickability, which is when toggleOption's changes become visible.
        adapter?.setNewData(optionItems)
    }

    /**
     * 重置所有选项和状态
     */
    override fun resetOptions() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51256).isSupported) return

        // Clears the picks and returns every row to DEFAULT and clickable; correctAnswer and the
        // option list are kept.
        selectedOptions.clear()
        for (optionItem in optionItems) {
            optionItem.updateStatus(ImageOptionStatus.DEFAULT)
            optionItem.isClickable = true
        }
        adapter?.setNewData(optionItems)
    }

    /**
     * 检查答案是否正确
     * * 规则：
     * 1. 所有必需选项都选对
     * 2. 没有错误选择
     * @return 是否答对
     */
    override fun isAnswerCorrect(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 51255)
        if (proxy.isSupported) return (proxy.result as Boolean)

        // Equal sizes plus every correct position being picked means the two sets match exactly:
        // correct [2] with selected {0} passes the size check but fails on 2.
        if (correctAnswer.size != selectedOptions.size) return false
        correctAnswer.forEach {
            if (!selectedOptions.contains(it)) return false
        }
        return true
    }

    /**
     * Each row comes from R.layout.o4 and holds an ImageOptionItemView with id R.id.b7z.
     */
    class GridAdapter : BaseQuickAdapter<ImageOptionsEntity, BaseViewHolder>(R.layout.o4) {

        companion object {

            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * 创建ViewHolder
         * 动态设置子项为正方形（宽高相等）
         * 计算公式：(屏幕宽度 - 左右边距) / 基础列数
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val proxy = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 51247)
            if (proxy.isSupported) {
                return (proxy.result as BaseViewHolder)
            }
            val viewHolder = super.onCreateDefViewHolder(parent, viewType)
            val itemLayoutParams = viewHolder?.itemView?.layoutParams
            val itemLayoutParams2 = viewHolder?.itemView
            itemLayoutParams?.apply {
                // Rows are made square with side (screen width - 48.toPx()) / 2. On a 1080 px
                // screen where 48.toPx() is 144 this gives 468 px, and integer division drops an
                // odd pixel.
                width = (getScreenWidth() - 48.toPx()) / 2
            }
            itemLayoutParams?.apply {
                height = (getScreenWidth() - 48.toPx()) / 2
            }
            // The changed params are set back on the item view so that the new size is applied.
            itemLayoutParams2?.layoutParams = itemLayoutParams
            return viewHolder
        }

        override fun convert(holder: BaseViewHolder, item: ImageOptionsEntity) {
            if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 51248).isSupported) return

            val view = holder.itemView.findViewById<ImageOptionItemView>(R.id.b7z)
            // Enabled state follows isClickable, so rows disabled in toggleOption stop taking taps
            // once they are rebound.
            view.setItemEnable(item.isClickable)

            when (item.status) {
                ImageOptionStatus.RIGHT -> {
                    // This handler, like handleWrong, runs on every bind of a marked row, so each
                    // rebind through setNewData runs it again.
                    AudioStructConverter.handleRight(view)
                    view.showRight()
                }
                ImageOptionStatus.WRONG -> {
                    AudioStructConverter.handleWrong(view)
                    view.showWrong()
                }
                ImageOptionStatus.DEFAULT -> {
                    view.hideMarks()
                }
            }

            // The image is loaded again on every bind, whatever the status.
            view.loadImage(item.imgUrl)
            // Registers the child so that BaseQuickAdapter sends its taps to the
            // OnItemChildClickListener set in bindExercise.
            holder.addOnClickListener(R.id.b7z)
        }

    }

    /**
     * 选项点击处理器
     */
    private val clickListener = object : BaseClickListener() {
        // Calls optionListener only when isSelectionComplete holds. The property is declared after
        // the init block, so it is set only after init ends and must not be used from init.
        override fun onViewClick(view: View) {
            if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 51250).isSupported) return

            if (isSelectionComplete()) {
                optionListener?.onOptionComplete()
            }
        }
    }

    /**
     * This initializer runs after the init block, so the map filled by init's lookups is reset to
     * null and rebuilt on the next findCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun findCachedView(number: Int): View? {
        val proxy = PatchProxy.proxy(arrayOf(number), this, changeQuickRedirect, false, 51263)
        if (proxy.isSupported) {
            return (proxy.result as View)
        }
        if (this.viewCache == null) {
            this.viewCache = HashMap()
        }
        // A null result is stored as well, so findViewById is tried again on the next lookup of
        // that id.
        var view = this.viewCache!![number]
        if (view == null) {
            view = this.findViewById(number)
            this.viewCache!![number] = view
        }
        return view
    }
}
