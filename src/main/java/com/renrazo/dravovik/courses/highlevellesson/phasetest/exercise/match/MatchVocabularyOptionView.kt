/*
 * Shows a two-column matching exercise: the exercise's stems fill the left RecyclerView, and its
 * options fill the right one in the order ExerciseAnswerChecker returns. Tapping an item starts a
 * selection, completes a pair with the pending selection, or undoes a selection or a pair. pairMap
 * records each pair under both of its items, so its size is odd exactly while one item is waiting
 * for a partner. After each tap both adapters are reloaded, and the listener receives the left
 * items' partner indices and whether every item is matched. refreshState must run before
 * bindExercise or setupListeners, because it creates the adapters they use.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.match

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.MatchItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.ExerciseAnswerChecker
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.ExerciseOption
import com.renrazo.dravovik.model.nano.ExerciseStem

class MatchVocabularyOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseExerciseOptionView(context, attrs, defStyleAttr) {

    private lateinit var matchLeftRecyclerView: RecyclerView
    private lateinit var matchRightRecyclerView: RecyclerView

    /**
     * One adapter per column. Both are lateinit and assigned only in refreshState, so any reload
     * that runs earlier throws.
     */
    private lateinit var matchLeftVocabularyOptionAdapter: MatchVocabularyOptionAdapter
    private lateinit var matchRightVocabularyOptionAdapter: MatchVocabularyOptionAdapter

    private var leftOptions: List<MatchItemEntity>? = null
    private var rightOptions: List<MatchItemEntity>? = null

    /**
     * Number of left items. Right-column click positions are shifted by this amount so one
     * position range covers both columns; with 4 left items, the right item at adapter position 1
     * is reported as 5.
     */
    @JvmField
    var itemCount = 0
    private var rightItemCount = 0
    /**
     * The item waiting for a partner while pairMap holds an odd number of keys; null otherwise.
     */
    private var selectedItem: MatchItemEntity? = null
    /**
     * Each finished pair is stored twice, once in each direction, and a pending selection is a key
     * mapped to null. After pairing L0 with R2 and then tapping L1, the map is {L0: R2, R2: L0,
     * L1: null}, size 3.
     */
    private val pairMap = HashMap<MatchItemEntity?, MatchItemEntity?>()
    /**
     * Values handed to MatchExerciseHelper.assignItem; an item's textBackground is removed from
     * this set whenever that item is deselected or unpaired.
     */
    private val selectedPositions = HashSet<Int>()

    /**
     * Reads the left column only: entry i is the pairIndex of left item i, which is the original
     * option index of its partner. The result follows left order whatever the right column's
     * shuffle.
     */
    private fun getUserAnswer(): IntArray {
        val builder = mutableListOf<Int>()
        leftOptions?.forEach { builder.add(it.pairIndex) }
        return builder.toIntArray()
    }

    private fun isAllMatched(): Boolean {
        // Each pair adds two keys, so a full match needs as many keys as there are items in both
        // columns (3 + 3 items need 6 keys). The non-zero check keeps an empty exercise from
        // counting as matched.
        return pairMap.size != 0 && pairMap.size == (leftOptions?.size ?: 0) + (rightOptions?.size
            ?: 0)
    }

    private fun notifyAnswerChanged() {
        val matched = isAllMatched()
        // The answer is sent as bracketed comma-separated text such as [2,0,1], the same shape
        // that applyAnswer parses.
        optionClickedListener?.onOptionClick(getUserAnswer().joinToString(",", "[", "]"), matched)
    }

    private fun getItemsByPosition(position: Int): List<MatchItemEntity>? {
        // Positions below the left count belong to the left column; larger ones were offset by
        // itemCount in setupListeners. Returns null while no options are bound.
        return leftOptions?.let { if (position < it.size) leftOptions else rightOptions }
    }

    private fun onItemSelected(info: MatchItemEntity, position: Int) {
        // No pending selection: tapping a paired item unpairs it, and tapping a free item starts a
        // new selection.
        if (!hasUnpairedSelection()) {
            if (isSelected(info)) {
                selectedPositions.remove(info.textBackground)
                // remove returns the partner, whose reverse entry is then removed too, so both
                // keys of the pair disappear.
                val second = pairMap.remove(info)
                pairMap.remove(second)
                MatchExerciseHelper.resetItem(info)
                MatchExerciseHelper.resetItem(second)
            } else {
                // Mapping to null makes the key count odd, which hasUnpairedSelection reads as a
                // pending selection.
                pairMap[info] = null
                MatchExerciseHelper.assignItem(info, pairMap.size, selectedPositions, pairMap)
                val items = getItemsByPosition(position)
                MatchExerciseHelper.updateItemColors(items, true, pairMap)
                selectedItem = info
            }
        } else {
            // A selection is pending, and the tapped item is either that selection itself, an
            // already paired item, or a free item.
            if (isSelected(info)) {
                selectedPositions.remove(info.textBackground)
                // A null partner means the tapped item is the pending selection, so it is simply
                // deselected.
                if (pairMap[info] == null) {
                    pairMap.remove(info)
                    MatchExerciseHelper.resetItem(info)
                    val items = getItemsByPosition(position)
                    MatchExerciseHelper.updateItemColors(items, false, pairMap)
                    selectedItem = null
                } else {
                    val second = pairMap.remove(info)
                    pairMap.remove(second)
                    MatchExerciseHelper.resetItem(info)
                    MatchExerciseHelper.resetItem(second)

                    // needChange is true when the tapped item sits in the pending selection's
                    // column. In both cases, the freed item in that column (the tapped one or its
                    // former partner) becomes unclickable and idle-coloured, and the pending
                    // selection stays.
                    val needChange = (position < (leftOptions?.size ?: 0)
                            && leftOptions?.contains(selectedItem) == true)
                            || (position >= (leftOptions?.size ?: 0)
                            && rightOptions?.contains(selectedItem) == true)
                    (if (needChange) info else second)?.let { item ->
                        item.clickable = false
                        item.textColor = MatchExerciseHelper.idleColor
                    }
                }
            } else {
                // Completes the pair in both directions and sets each item's pairIndex to the
                // other's original index. This overwrites the selectedItem-to-null entry, so the
                // key count becomes even.
                pairMap[info] = selectedItem
                info.pairIndex = selectedItem?.index ?: 0
                pairMap[selectedItem] = info
                selectedItem?.pairIndex = info.index
                MatchExerciseHelper.assignItem(info, pairMap.size, selectedPositions, pairMap)
                // Recolours the column opposite the tapped item, which is the column of the
                // selection just paired.
                val items = if (getItemsByPosition(position) == leftOptions) rightOptions else leftOptions
                MatchExerciseHelper.updateItemColors(items, false, pairMap)
                selectedItem = null
            }
        }

        // Only the tapped item is flagged to animate; applyAnswer clears the flag on every item.
        info.animate = true
        refreshAdapters(info)
        notifyAnswerChanged()
        // Once every selection and pair has been undone, the helper's drawable order is
        // reshuffled.
        resetIfEmpty()
    }

    private fun refreshAdapters(info: MatchItemEntity) {
        // Destructures a four-element array so the tapped item's column comes first; the casts
        // undo the array's shared element type.
        val (primaryData, secondaryData, primaryAdapter, secondaryAdapter) =
            if (leftOptions?.contains(info) == true) {
                arrayOf(leftOptions, rightOptions, matchLeftVocabularyOptionAdapter, matchRightVocabularyOptionAdapter)
            } else {
                arrayOf(rightOptions, leftOptions, matchRightVocabularyOptionAdapter, matchLeftVocabularyOptionAdapter)
            }
        (primaryAdapter as MatchVocabularyOptionAdapter).setNewData(primaryData as List<MatchItemEntity>?)
        (secondaryAdapter as MatchVocabularyOptionAdapter).setNewData(secondaryData as List<MatchItemEntity>?)
    }

    private fun hasUnpairedSelection(): Boolean {
        // Each pair contributes two keys and a pending selection contributes one, so 3 keys means
        // one pair plus one waiting item.
        return pairMap.size % 2 == 1
    }

    private fun isSelected(info: MatchItemEntity): Boolean {
        return pairMap.containsKey(info)
    }

    private fun resetIfEmpty() {
        if (pairMap.isEmpty()) MatchExerciseHelper.shuffleDrawableIds()
    }

    fun autoMatchAll() {
        // Builds 0, 1, …, itemCount-1, pairing each left item i with option i, and applies it as
        // forced.
        if (itemCount == 0) return
        val indices = (0 until itemCount).toList()
        applyAnswer(indices.joinToString(), true)
    }

    fun applyAnswer(answer: String?, forced: Boolean) {
        // Only backgrounds, colours and animate flags change here; pairMap, selectedItem and
        // pairIndex stay untouched.
        if (answer.isNullOrBlank()) return
        // Brackets and spaces are stripped, so both [2,0,1] and "2, 0, 1" give three parts. An
        // answer whose part count differs from the left count is ignored.
        val parts = answer.replace("[\\[\\] ]".toRegex(), "").split(",")
        if (parts.size != (leftOptions?.size ?: 0)) return

        val invalidItems = LinkedHashSet<Int>()
        for (i in parts.indices) {
            if (forced) {
                // Forced mode gives left item i and option i the same drawableIds entry, so the
                // two items of a pair share a drawable.
                leftOptions?.get(i)?.index?.let { idx: Int ->
                    leftOptions?.get(i)?.textBackground = MatchExerciseHelper.drawableIds[idx]
                }
            } else {
                // Part i is correct only when it equals i, so [0,2,1] marks left items 1 and 2
                // wrong and left item 0 correct.
                if (parts[i] != i.toString()) {
                    invalidItems.add(i)
                    leftOptions?.get(i)?.textBackground = MatchExerciseHelper.wrongDrawableRes
                } else {
                    leftOptions?.get(i)?.textBackground = MatchExerciseHelper.correctDrawableRes
                }
            }
            leftOptions?.get(i)?.textColor = MatchExerciseHelper.highlightColor
            leftOptions?.get(i)?.animate = false
        }

        rightOptions?.forEachIndexed { index, item ->
            if (forced) {
                item.textBackground = MatchExerciseHelper.drawableIds[item.index]
            } else {
                // A right item is marked wrong when the left item at the position equal to its
                // original index was wrong; in the example above, options 1 and 2 turn wrong.
                if (invalidItems.contains(item.index)) {
                    item.textBackground = MatchExerciseHelper.wrongDrawableRes
                } else {
                    item.textBackground = MatchExerciseHelper.correctDrawableRes
                }
            }
            item.textColor = MatchExerciseHelper.highlightColor
            item.animate = false
        }

        matchLeftVocabularyOptionAdapter.setNewData(leftOptions)
        matchRightVocabularyOptionAdapter.setNewData(rightOptions)
    }

    override fun refreshState() {
        resetIfEmpty()
        inflate(context, R.layout.ih, this)
        matchLeftRecyclerView = findViewCached(R.id.a74) as RecyclerView
        matchRightRecyclerView = findViewCached(R.id.a75) as RecyclerView

        // Both lists get no item animator, no nested scrolling and a vertical layout. A single 6
        // dp decoration without start or end spacing serves both lists.
        matchLeftRecyclerView.itemAnimator = null
        matchRightRecyclerView.itemAnimator = null
        matchLeftRecyclerView.isNestedScrollingEnabled = false
        matchRightRecyclerView.isNestedScrollingEnabled = false
        matchLeftRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        matchRightRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val spacing = 6.toPx()
        val spacingItemDecoration = CommonSpacingItemDecoration(spacing)
        spacingItemDecoration.setStartSpacingEnable(false)
        spacingItemDecoration.setEndSpacingEnable(false)
        matchLeftRecyclerView.addItemDecoration(spacingItemDecoration)
        matchRightRecyclerView.addItemDecoration(spacingItemDecoration)

        // New adapters replace any earlier ones and carry no click listeners, so setupListeners
        // must run again after this.
        matchLeftVocabularyOptionAdapter = MatchVocabularyOptionAdapter()
        matchRightVocabularyOptionAdapter = MatchVocabularyOptionAdapter()
        matchLeftVocabularyOptionAdapter.bindToRecyclerView(matchLeftRecyclerView)
        matchRightVocabularyOptionAdapter.bindToRecyclerView(matchRightRecyclerView)
    }

    override fun bindExercise(exercise: Exercise) {
        val leftList = arrayListOf<MatchItemEntity>()
        val rightList = arrayListOf<MatchItemEntity>()
        // Each item keeps its original position as index; answers and correctness checks use that
        // index, not the displayed order.
        exercise.multiStem.forEachIndexed { index: Int, stemText: ExerciseStem ->
            leftList.add(MatchItemEntity(text = stemText.text, index = index))
        }
        exercise.options.forEachIndexed { index: Int, optionText: ExerciseOption ->
            rightList.add(MatchItemEntity(text = optionText.text, index = index))
        }

        val exerciseId = exercise.exerciseId
        // Each value in shuffledIndices selects a rightList entry, so the displayed column is
        // reordered while each item keeps its index.
        val shuffledIndices = ExerciseAnswerChecker.shuffleOptionOrder(exerciseId, rightList.size)
        val shuffledRightList = shuffledIndices.map { rightList[it] }
        setOptions(leftList, shuffledRightList)
    }

    private fun setOptions(left: List<MatchItemEntity>, right: List<MatchItemEntity>) {
        leftOptions = left
        rightOptions = right
        itemCount = left.size
        rightItemCount = right.size
        resetData()
    }

    private fun resetData() {
        pairMap.clear()
        MatchExerciseHelper.resetItems(leftOptions)
        MatchExerciseHelper.resetItems(rightOptions)
        matchLeftVocabularyOptionAdapter.setNewData(leftOptions)
        matchRightVocabularyOptionAdapter.setNewData(rightOptions)
    }

    override fun setupListeners() {
        // A tap counts only on child view R.id.a73 of a clickable item, so items made unclickable
        // in onItemSelected ignore taps.
        matchLeftVocabularyOptionAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.a73) {
                val info = adapter.getItem(position) as MatchItemEntity
                if (info.clickable) {
                    onItemSelected(info, position)
                }
            }
        }
        matchRightVocabularyOptionAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.a73) {
                val info = adapter.getItem(position) as MatchItemEntity
                if (info.clickable) {
                    // Right-side positions are counted after all left-side items
                    onItemSelected(info, itemCount + position)
                }
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Looks up each id once and caches it. A null result is stored but looked up again on the next
     * call, because the cached value reads as null.
     */
    override fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
