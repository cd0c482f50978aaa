/*
 * Shows a two-column matching exercise in which the player taps an item in one column and then one
 * in the other to link them, and the second item takes the first one's background. setItems or
 * bindExercise fills the left and right lists and rebuilds them. Every tap goes through
 * itemClickListener, which updates pairs, selectedItem and each item's colour, enabled flag and
 * background, then resubmits both lists to their adapters. The matchIndex of each left item forms
 * the user's answer, which isAnswerCorrect compares with correctAnswers and markAnswers paints
 * onto the rows.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.masterclass.exercise.mainprocess.model.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.sort.ExerciseComponent
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.OptionCompleteListener
import com.renrazo.masterclass.exercise.mainprocess.widget.SizeChangeRecyclerView

class ExerciseMatchView : ShapeConstraintLayout, ExerciseComponent {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    /**
     * The two shorter constructors delegate here, so every construction path inflates the layout
     * and wires both lists through initViews.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private lateinit var matchRightRecyclerView: RecyclerView
    private lateinit var matchLeftRecyclerView: RecyclerView
    /**
     * Assigned in initViews during construction, so they are ready before any setItems or
     * bindExercise call.
     */
    lateinit var matchLeftAdapter: ExerciseMatchAdapter
    lateinit var matchRightAdapter: ExerciseMatchAdapter

    companion object {

        /**
         * The palette; each view shuffles its own copy (itemBackgrounds).
         */
        val pairBackgrounds: MutableList<Int> = mutableListOf(
            R.drawable.ik,
            R.drawable.il,
            R.drawable.im,
            R.drawable.`in`
        )
        val defaultBackground = R.drawable.iq
        private val correctDrawable = R.drawable.io
        private val incorrectDrawable = R.drawable.ip

        val neutralColor = R.color.ja.getColor()
        val correctColor = R.color.q.getColor()
        val unpairedColor = R.color.jc.getColor()
        private val incorrectColor = R.color.b.getColor()
    }

    /**
     * Offsets right-column positions in the click callback and is refreshed by setItems.
     */
    var leftCount: Int = 0
    private var rightCount: Int = 0
    /**
     * The same item objects are changed in place (colour, background, enabled, indices) and handed
     * back to the adapters after each change.
     */
    var leftItems: List<MatchItemEntity>? = null
    var rightItems: List<MatchItemEntity>? = null
    /**
     * The item tapped first and still waiting for its partner, or null when no pairing is in
     * progress.
     */
    var selectedItem: MatchItemEntity? = null
    /**
     * Stack of backgrounds freed when pairs are broken, reused before new palette entries.
     */
    private val selectedBackgrounds = arrayListOf<Int>()
    private val itemBackgrounds: MutableList<Int> = pairBackgrounds.toMutableList()

    // Holds both directions of every pair; an item waiting for its partner maps to null
    val pairs = HashMap<MatchItemEntity, MatchItemEntity?>()
    /**
     * For each left position, the index of the right item it should link to; empty until
     * setCorrectAnswer runs.
     */
    private var correctAnswers = IntArray(0)

    private fun initViews() {
        // Runs after the property initializers, so pairs exists and is empty here, which shuffles
        // this view's palette once at startup.
        resetOnEmpty()
        // R.layout.oo is another area's layout (same short name): this row's layout is masterclass_match_view.
        View.inflate(context, R.layout.masterclass_match_view, this)
        matchLeftRecyclerView = findViewById<SizeChangeRecyclerView>(R.id.a0a)
        matchRightRecyclerView = findViewById<SizeChangeRecyclerView>(R.id.a0b)
        matchLeftRecyclerView.itemAnimator = null
        matchRightRecyclerView.itemAnimator = null
        matchLeftRecyclerView.isNestedScrollingEnabled = false
        matchRightRecyclerView.isNestedScrollingEnabled = false
        matchLeftRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        matchRightRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val spacing = 6.toPx()
        val commonSpacingItemDecoration = CommonSpacingItemDecoration(spacing)
        commonSpacingItemDecoration.setStartSpacingEnable(false)
        commonSpacingItemDecoration.setEndSpacingEnable(false)
        matchLeftRecyclerView.addItemDecoration(commonSpacingItemDecoration)
        matchRightRecyclerView.addItemDecoration(commonSpacingItemDecoration)
        matchLeftAdapter = ExerciseMatchAdapter()
        matchRightAdapter = ExerciseMatchAdapter()
        matchLeftAdapter.bindToRecyclerView(matchLeftRecyclerView)
        matchRightAdapter.bindToRecyclerView(matchRightRecyclerView)
        // Only taps on the child view R.id.a0_ count; the handler below does not read the position
        // it is given.
        matchLeftAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            if (view.id == R.id.a0_) {
                itemClickListener.onItemClick(
                    adapter = adapter as BaseQuickAdapter<MatchItemEntity, BaseViewHolder>,
                    view = view,
                    item = adapter.getItem(position) as MatchItemEntity,
                    position = position
                )
            }
        }
        // Right column positions follow after the left column ones
        matchRightAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            if (view.id == R.id.a0_) {
                itemClickListener.onItemClick(
                    adapter = adapter as BaseQuickAdapter<MatchItemEntity, BaseViewHolder>,
                    view = view,
                    item = adapter.getItem(position) as MatchItemEntity,
                    position = leftCount + position
                )
            }
        }
    }

    fun setItems(
        leftList: List<MatchItemEntity>,
        rightList: List<MatchItemEntity>
    ) {
        // rebuildItems resets every item's look and index and clears pairs, so new lists always
        // start unlinked.
        leftItems = leftList
        rightItems = rightList
        leftCount = leftList.size
        rightCount = rightList.size
        rebuildItems()
    }

    fun setCorrectAnswer(answerArray: IntArray) {
        this.correctAnswers = answerArray
    }

    /**
     * One entry per left item, in order: the index of its linked right item, or 0 for an item
     * never linked or reset by initItem; empty when leftItems is null.
     */
    fun getUserAnswer(): IntArray {
        val answerArray = arrayListOf<Int>()
        leftItems?.forEach {
            answerArray.add(it.matchIndex)
        }
        return answerArray.toIntArray()
    }

    /**
     * Fails on a length mismatch, otherwise compares element by element with the expected right
     * index for each left position.
     */
    fun isAnswerCorrect(): Boolean {
        val answerArray = getUserAnswer()
        if (correctAnswers.size != answerArray.size) {
            return false
        }
        var index = 0
        correctAnswers.forEach {
            if (it != answerArray[index++]) {
                return false
            }
        }
        return true
    }

    /**
     * Leaves everything untouched when lengths differ; otherwise each left item and its partner
     * are coloured correct or incorrect and disabled.
     */
    fun markAnswers() {
        val answerArray = getUserAnswer()
        if (correctAnswers.size != answerArray.size) {
            return
        }
        var index = 0
        correctAnswers.forEach {
            if (it != answerArray[index]) {
                setItemIncorrect(leftItems?.get(index = index))
                // The partner lookup gives null for an unlinked or still-waiting item, and
                // setItemIncorrect then does nothing.
                setItemIncorrect(leftItems?.get(index = index)?.let { left -> pairs[left] })
            } else {
                setItemCorrect(leftItems?.get(index = index))
                setItemCorrect(leftItems?.get(index = index)?.let { left -> pairs[left] })
            }
            index++
        }
        // Items were changed in place, so resubmitting the lists is what redraws the rows.
        matchLeftAdapter.setNewData(leftItems)
        matchRightAdapter.setNewData(rightItems)
    }

    private fun setItemCorrect(item: MatchItemEntity?) {
        if (item == null) {
            return
        }
        item.textColor = correctColor
        item.backgroundRes = correctDrawable
        item.enabled = false
    }

    private fun setItemIncorrect(item: MatchItemEntity?) {
        if (item == null) {
            return
        }
        item.textColor = incorrectColor
        item.backgroundRes = incorrectDrawable
        item.enabled = false
    }

    val itemClickListener: OnMatchItemClickListener =
        object : OnMatchItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<MatchItemEntity, BaseViewHolder>,
                view: View,
                item: MatchItemEntity,
                position: Int
            ) {
                // Tapping a linked or waiting item undoes it; tapping any other item starts or
                // completes a pair.
                val isPaired = isPaired(item)
                if (isPaired) {
                    // The freed background is pushed so the next new selection gets it back
                    // through getItemBackground.
                    pushSelectedBackground(item.backgroundRes)
                    // Both directions are removed; a waiting item maps to null, so only its own
                    // entry goes.
                    val rightItem = pairs.remove(item)
                    if (rightItem != null) {
                        pairs.remove(rightItem)
                    }
                    initItem(item, item.index)
                    // The fallback 0 only applies when rightItem is null, where initItem returns
                    // at once.
                    initItem(rightItem, rightItem?.index ?: 0)
                    selectedItem = null
                } else {
                    val lastSelectedItem = selectedItem
                    // The entry is written before markPaired, so getItemBackground already counts
                    // it: the first tap on an empty board sees size 1 and takes palette index (1 -
                    // 1) / 2 % 4 = 0, and a later fresh tap with one full pair sees size 3 and
                    // takes index 1.
                    pairs[item] = selectedItem
                    markPaired(item, selectedItem)
                    // Completing a pair links both directions and stores each item's index in the
                    // other's matchIndex.
                    if (lastSelectedItem != null) {
                        pairs[lastSelectedItem] = item
                        item.matchIndex = lastSelectedItem.index
                        lastSelectedItem.matchIndex = item.index
                        selectedItem = null
                    } else {
                        selectedItem = item
                    }
                }
                item.clicked = true
                val selectItems: List<MatchItemEntity>?
                val itemItems: List<MatchItemEntity>?
                val selectAdapter: ExerciseMatchAdapter
                val itemAdapter: ExerciseMatchAdapter
                // The column holding the clicked item is treated as the selecting side, the other
                // as the target side.
                if (leftItems?.contains(item) == true) {
                    selectItems = leftItems
                    itemItems = rightItems
                    selectAdapter = matchLeftAdapter
                    itemAdapter = matchRightAdapter
                } else {
                    selectItems = rightItems
                    itemItems = leftItems
                    selectAdapter = matchRightAdapter
                    itemAdapter = matchLeftAdapter
                }
                // While a pairing waits (odd map size), the other items in the clicked column are
                // disabled and the unlinked ones get unpairedColor; the clicked item keeps the
                // state set above.
                selectItems?.forEach {
                    if (item != it) {
                        it.enabled = !hasUnpairedItem()
                        it.textColor = if (isPaired(it)) {
                            correctColor
                        } else {
                            if (hasUnpairedItem()) {
                                unpairedColor
                            } else {
                                neutralColor
                            }
                        }
                    }
                }
                // In the other column, while a pairing waits, only unlinked items stay enabled, so
                // a linked one cannot be chosen as partner.
                itemItems?.forEach {
                    it.enabled = !hasUnpairedItem() || !isPaired(it)
                    it.textColor = if (isPaired(it)) {
                        correctColor
                    } else {
                        neutralColor
                    }
                }
                selectAdapter.setNewData(selectItems)
                itemAdapter.setNewData(itemItems)
                // Completion is reported first; if this tap removed the last link, the palette is
                // reshuffled and the reuse stack emptied.
                updateCompletion()
                resetOnEmpty()
            }
        }

    override fun bindExercise(item: ExerciseEntity?) {
        val optionsFirstArray = item?.node?.exerciseNode?.exercise?.optionsMatch?.optionsFirst
        val optionsSecondArray = item?.node?.exerciseNode?.exercise?.optionsMatch?.optionsSecond
        // Missing or empty option lists leave the view as it was.
        if (optionsFirstArray.isNullOrEmpty() || optionsSecondArray.isNullOrEmpty()) {
            return
        }
        val answers = arrayListOf<Int>()
        val modelOptions = optionsSecondArray.toList()
        val shuffledArray = ArrayList(modelOptions)
        shuffledArray.shuffle()
        // The correct answer for each original option is its place in the shuffled right column
        modelOptions.forEach {
            answers.add(shuffledArray.indexOf(it))
        }
        setCorrectAnswer(answers.toIntArray())
        val leftItems = AvatarDataMapper.toMatchItems(optionsFirstArray)
        val rightItems = AvatarDataMapper.toMatchItems(shuffledArray.toTypedArray())
        setItems(
            leftList = leftItems,
            rightList = rightItems
        )
    }

    override val view: View
        get() = this

    override fun showAnswers() {
        markAnswers()
    }

    /**
     * Restores every item's look, index and enabled state and empties pairs.
     */
    override fun reset() {
        rebuildItems()
    }

    override fun isCorrect(): Boolean {
        return isAnswerCorrect()
    }

    private var optionCompleteListener: OptionCompleteListener? = null

    fun setOnOptionCompleteListener(listener: OptionCompleteListener) {
        this.optionCompleteListener = listener
    }

    /**
     * Called after every tap, so the listener also hears false when a pair is broken.
     */
    private fun updateCompletion() {
        optionCompleteListener?.onOptionComplete(isAllPaired())
    }

    /**
     * Counts map entries, two per full pair: 3 left and 3 right items are all linked at 6 entries.
     * The empty check keeps two empty columns (0 == 0) from counting as complete.
     */
    private fun isAllPaired(): Boolean {
        if (pairs.size == 0) {
            return false
        }
        return pairs.size == (leftItems?.size ?: 0) + (rightItems?.size ?: 0)
    }

    private fun rebuildItems() {
        pairs.clear()
        initItems(leftItems)
        initItems(rightItems)
        matchLeftAdapter.setNewData(leftItems)
        matchRightAdapter.setNewData(rightItems)
    }

    private fun initItems(items: List<MatchItemEntity>?) {
        if (items == null) {
            return
        }
        for (i in items.indices) {
            val item = items[i]
            initItem(item, i)
        }
    }

    private fun initItem(
        item: MatchItemEntity?,
        i: Int
    ) {
        if (item == null) {
            return
        }
        item.textColor = neutralColor
        item.backgroundRes = defaultBackground
        item.enabled = true
        item.index = i
        item.matchIndex = 0
    }

    /**
     * Called as markPaired(clicked item, previous selection): the clicked item copies its
     * partner's background, or gets a new one when it starts a pairing.
     */
    private fun markPaired(selectedItem: MatchItemEntity?, item: MatchItemEntity?) {
        if (selectedItem == null) {
            return
        }
        selectedItem.enabled = true
        selectedItem.backgroundRes = item?.backgroundRes ?: getItemBackground()
        selectedItem.textColor = correctColor
    }

    // An odd number of entries means one item still waits for its partner
    private fun hasUnpairedItem(): Boolean {
        return pairs.size % 2 == 1
    }

    private fun isPaired(item: MatchItemEntity): Boolean {
        return pairs.containsKey(item)
    }

    // Reuses backgrounds released by unpaired items before picking the next one from the list
    private fun getItemBackground(): Int {
        // Freed backgrounds come first, so breaking a pair and starting a new one reuses that
        // colour.
        if (selectedBackgrounds.isNotEmpty()) {
            return getInverseSelectBackground()
        } else {
            val pairCount = pairs.size
            return if (pairCount == 0) {
                defaultBackground
            } else {
                // Each full pair holds two entries, so (size - 1) / 2 steps through the palette
                // once per pair and wraps with the modulo.
                val index = (pairCount - 1) / 2 % itemBackgrounds.size
                if (index in 0..itemBackgrounds.lastIndex) {
                    itemBackgrounds[index]
                } else {
                    defaultBackground
                }
            }
        }
    }

    /**
     * Runs only when no item is linked or waiting, so colours never change under an existing pair.
     */
    private fun resetOnEmpty() {
        if (pairs.isEmpty()) {
            shuffleOptions()
            clearSelectedBackgrounds()
        }
    }

    private fun shuffleOptions() {
        itemBackgrounds.shuffle()
    }

    private fun pushSelectedBackground(backgroundRes: Int) {
        selectedBackgrounds.add(backgroundRes)
    }

    /**
     * Last in, first out: the most recently freed background is reused first.
     */
    private fun getInverseSelectBackground(): Int {
        return selectedBackgrounds.removeLastOrNull() ?: defaultBackground
    }

    private fun clearSelectedBackgrounds() {
        selectedBackgrounds.clear()
    }
}
