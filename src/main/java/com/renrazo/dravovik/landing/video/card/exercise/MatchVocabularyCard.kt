/*
 * Shows a vocabulary matching exercise as a dialog with two vertical lists: the left list is built
 * from the exercise's choices and the right list from its option texts. A tap in either list goes
 * through matchChoice. It uses each adapter's columnInfo counters to keep one pending pick per
 * side, or to pair the pick with the other side's pending pick. Pairs live in matchedPairs as left
 * index to right index, and every change is pushed to the line view. The submit button stays
 * dimmed until every left row is paired. Submitting scores the pairs against the answers, reports
 * the score and passes it to the view model.
 */
package com.renrazo.dravovik.landing.video.card.exercise

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.ExerciseContent2
import com.renrazo.dravovik.feed.proto.FeedItem
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.card.SpannableTextSink
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.helper.VideoLandingHelper
import com.renrazo.dravovik.landing.video.helper.toMatchVocabularyEntity
import com.renrazo.dravovik.landing.video.model.ProcessBarData

class MatchVocabularyCard(
    context: Context,
    val exerciseModel: FeedItem,
) : BaseLandingDialog(context, R.layout.kr), SpannableTextSink {
    companion object

    /**
     * Filled from the feed item by loadExerciseContent; when it is null, both lists start empty.
     */
    private var exerciseContent: ExerciseContent2? = null

    private var titleView: TextView? = null
    private var lineView: MatchVocabularyLineView? = null
    private var submitButton: ShapeButton? = null
    private var selfChoicesRecycler: RecyclerView? = null
    private var optionChoicesRecycler: RecyclerView? = null
    
    /**
     * The builder handed in through SpannableTextSink, and the one getTextBuilder gives back.
     */
    private var spannedText: SpannableStringBuilder? = null
    override fun setText(text: SpannableStringBuilder?) {
        spannedText = text
    }

    override fun getTextBuilder(): SpannableStringBuilder? {
        return spannedText
    }
    
    /**
     * Runs the interface's own progress handling first, then sets the title from appendText
     * applied to the fixed title string.
     */
    override fun showProgress(progress: ProcessBarData?) {
        super<SpannableTextSink>.showProgress(progress)
        
        titleView?.setText(appendText(getString(R.string.aek)))
    }

    var selfChoicesAdapter: MatchVocabularyAdapter? = null
    var optionChoicesAdapter: MatchVocabularyAdapter? = null
    /**
     * Left column rows; their count is the number of pairs required before submitting.
     */
    var selfChoices: MutableList<MatchVocabularyItemEntity> = mutableListOf()
    private var optionChoices: MutableList<MatchVocabularyItemEntity> = mutableListOf()
    
    /**
     * Keys are always left indexes and values are right indexes, whichever side was tapped last,
     * because putMatch orders them by the forward flag.
     */
    var matchedPairs = mutableMapOf<Int, Int>() // key:左侧选项索引 value:选中右侧选项
    
    /**
     * The order matters: computeHeight loads exerciseContent, which setupDialog reads to build the
     * adapters, and configureWindow then attaches listeners to those adapters.
     */
    init {
        computeHeight()
        setupDialog()
        configureWindow()
    }

    private fun computeHeight() {
        loadExerciseContent()
    }

    private fun setupDialog() {
        titleView = contentView.findViewById(R.id.a17)
        lineView = contentView.findViewById(R.id.a0z)
        selfChoicesRecycler = contentView.findViewById(R.id.a0y)
        optionChoicesRecycler = contentView.findViewById(R.id.a14)
        submitButton = contentView.findViewById(R.id.a10)
        
        // 配置RecyclerView
        val selfChoicesLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val optionChoicesLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        
        selfChoicesRecycler?.layoutManager = selfChoicesLayoutManager
        optionChoicesRecycler?.layoutManager = optionChoicesLayoutManager
        
        // 初始化数据
        selfChoices.addAll(exerciseContent?.choices?.map { it.toMatchVocabularyEntity() } ?: emptyList())
        selfChoicesAdapter = MatchVocabularyAdapter(selfChoices)
        // Right rows keep only each option's text.
        optionChoices.addAll(exerciseContent?.options?.map { it.text.toMatchVocabularyEntity() } ?: emptyList())
        optionChoicesAdapter = MatchVocabularyAdapter(optionChoices)
        
        // 添加间距
        val dividerDecor = CommonSpacingItemDecoration(0, toPx(6))
        selfChoicesRecycler?.addItemDecoration(dividerDecor)
        optionChoicesRecycler?.addItemDecoration(dividerDecor)
        
        selfChoicesRecycler?.adapter = selfChoicesAdapter
        optionChoicesRecycler?.adapter = optionChoicesAdapter
        
        // 更新连接线位置
        updateLinePositions()
    }
    
    private fun configureWindow() {
        // Left taps pass forward = true, so the tapped index is treated as a map key; the button
        // opacity is then refreshed from the new pair count.
        selfChoicesAdapter?.setOnItemClickListener { adapter, view, position ->
            matchChoice(selfChoicesAdapter, optionChoicesAdapter, position, true)
            VideoLandingHelper.animateSpringScale(view)
            
            prepareState()
        }
        
        // Right taps swap the adapters and pass forward = false, so the tapped index is treated as
        // a map value.
        optionChoicesAdapter?.setOnItemClickListener { adapter, view, position ->
            matchChoice(optionChoicesAdapter, selfChoicesAdapter, position, false)
            VideoLandingHelper.animateSpringScale(view)
            
            prepareState()
        }
        
        submitButton?.setOnClickListener(View.OnClickListener {
            // Submission is refused with a toast, and the state is left as it was, until every
            // left row has a pair.
            if (matchedPairs.size != selfChoices.size) {
                showToast(getString(R.string.af_))
                return@OnClickListener
            }
            
            val right = performShow()
            VideoDialogueReporter.reportQuizResult(right.toString(), quizDuration = elapsedTimeText())
            // 提交练习结果给VideoDialogueViewModel
            viewModel?.submitExerciseResult(right)
        })
    }
    
    /**
     * Compares the answer at position i with the right index paired to left row i; an unpaired row
     * reads null and scores nothing. For example, answers [2,0,1] with pairs {0:2,1:1,2:0} give a
     * score of 1.
     */
    private fun performShow(): Int {
        var right = 0
        var index = 0
        exerciseContent?.answers?.forEach {
            if (matchedPairs[index++] == it) {
                right ++
            }
        }
        return right
    }

    /**
     * Opacity only signals readiness; the button stays clickable, and the click handler enforces
     * the pair count.
     */
    private fun prepareState() {
        if (matchedPairs.size == selfChoices.size) {
            submitButton?.alpha = 1f
        } else {
            submitButton?.alpha = 0.4f
        }
    }

    /**
     * Assumes fixed rows of 56dp with 12dp gaps, so the centre of row i is i·68dp + 28dp + 6dp
     * (all in px). For example, row 1 sits at 102dp. The positions are computed once for the left
     * rows only.
     */
    private fun updateLinePositions() {
        val positions = mutableListOf<Float>()
        val itemHeight = toPxF(56) // 每个项目的高度
        val itemSpacing = toPxF(12) // 项目间的间距
        
        for (i in 0 until (selfChoices.size)) {
            val y = i * (itemHeight + itemSpacing) + (itemHeight / 2) + toPx(6)
            positions.add(y)
        }
        
        lineView?.setPositions(positions)
    }
    
    /**
     * The selectedNum values act as a pairing state. If this column has more selections than the
     * other, it already holds an unpaired pick. If it has fewer, the other column holds one. If
     * they are equal, neither does. Tapping a selected row undoes its pair or its pending pick.
     */
    private fun matchChoice(
        thisAdapter: MatchVocabularyAdapter?,
        thatAdapter: MatchVocabularyAdapter?,
        index: Int,
        forward: Boolean,
    ) {
        val thisColumnInfo = thisAdapter?.columnInfo
        val thatColumnInfo = thatAdapter?.columnInfo
        if (thisAdapter == null || thisColumnInfo == null || thatColumnInfo == null) {
            return
        }

        val thisItem = thisAdapter.data.getOrNull(index)
        if (thisItem != null && !thisItem.isSelected) {
            // This column already has a pending pick, so the pending mark moves to the tapped row.
            // For example, with left 2 and right 1, a new left tap replaces the left pick.
            if (thisColumnInfo.selectedNum > thatColumnInfo.selectedNum) {
                // 用新的覆盖旧的
                setItemSelected(thisAdapter, thisColumnInfo.lastSelectedIndex, false)
                setItemSelected(thisAdapter, index, true)
                thisColumnInfo.lastSelectedIndex = index
            } else if (thisColumnInfo.selectedNum < thatColumnInfo.selectedNum) {
                setItemSelected(thisAdapter, index, true)
                putMatch(index, thatColumnInfo.lastSelectedIndex, forward)
                thisColumnInfo.lastSelectedIndex = -1
                thatColumnInfo.lastSelectedIndex = -1
                thisColumnInfo.selectedNum++
            } else {
                // Neither side has a pending pick, so this row becomes one.
                setItemSelected(thisAdapter, index, true)
                thisColumnInfo.selectedNum++
                thisColumnInfo.lastSelectedIndex = index
            }
        } else {
            // The row is part of a pair, so both ends are unselected and both counts drop.
            // resolveMatch turns the index into the map key to remove.
            if (hasMatch(forward, index)) {
                setItemSelected(thisAdapter, index, false)
                val sub = lookupMatch(forward, index)
                if (sub != null) {
                    setItemSelected(thatAdapter, sub, false)
                }
                removeMatch(resolveMatch(forward, index))
                thisColumnInfo.selectedNum--
                thatColumnInfo.selectedNum--
            } else {
                // The row was only a pending pick, so just that pick and its marker are cleared.
                setItemSelected(thisAdapter, index, false)
                thisColumnInfo.lastSelectedIndex = -1
                thisColumnInfo.selectedNum--
            }
        }
    }

    /**
     * Gives the map key: a left index is already the key, and a right index is looked up by value.
     */
    private fun resolveMatch(forward: Boolean, index: Int): Int? {
        return if (forward) {
            index
        } else {
            findKeyByValue(matchedPairs, index)
        }
    }

    private fun removeMatch(key: Int?) {
        if (key == null) {
            return
        }
        matchedPairs.remove(key)
        lineView?.setMatchedMap(matchedPairs)
    }

    /**
     * Gives the index of the paired row in the other column, or null when there is none.
     */
    private fun lookupMatch(forward: Boolean, index: Int): Int? {
        return if (forward) {
            matchedPairs[index]
        } else {
            findKeyByValue(matchedPairs, index)
        }
    }

    private fun hasMatch(forward: Boolean, index: Int): Boolean {
        return if (forward) {
            matchedPairs.contains(index)
        } else {
            matchedPairs.containsValue(index)
        }
    }

    /**
     * Linear scan that returns the first entry's key.
     */
    private fun findKeyByValue(map: Map<Int, Int>, value: Int): Int? {
        return map.entries.firstOrNull { it.value == value }?.key
    }

    private fun putMatch(index: Int, other: Int, forward: Boolean) {
        if (forward) {
            matchedPairs[index] = other
        } else {
            matchedPairs[other] = index
        }
        lineView?.setMatchedMap(matchedPairs)
    }

    /**
     * Marks the row and notifies that position so it is redrawn; an out-of-range index changes no
     * data.
     */
    private fun setItemSelected(adapter: MatchVocabularyAdapter?, index: Int, selected: Boolean) {
        adapter?.apply {
            adapter.data?.getOrNull(index)?.isSelected = selected
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Takes the feed item's anchor as the exercise content.
     */
    private fun loadExerciseContent() {
        exerciseContent = exerciseModel.anchor
    }
}
