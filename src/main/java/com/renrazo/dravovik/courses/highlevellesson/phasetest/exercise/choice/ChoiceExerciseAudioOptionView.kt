/*
 * Shows audio options in one flexbox row, bound by ChoiceExerciseAudioOptionAdapter. After
 * shuffling it collects each option's audio in display order, then in a posted pass copies the
 * adapter's recorded animation views, so both lists are looked up by adapter position. Letter taps
 * select an option; play taps pass the matching animation view and audio to the registered
 * PlayLottieClickListener.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseChoiceExerciseOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.PlayLottieClickListener
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OptionItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.toAudioStructEntity
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.ExerciseOption

class ChoiceExerciseAudioOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseChoiceExerciseOptionView(context, attrs, defStyleAttr) {

    /**
     * Audio per displayed option, indexed by display position and filled in onOptionsShuffled.
     */
    private val audioEntities = mutableListOf<AudioStructEntity>()

    private var playLottieClickListener: PlayLottieClickListener? = null

    init {
        contentView = (
            LayoutInflater.from(context).inflate(
                R.layout.qf, this, true
            )
        )
    }

    /**
     * Dividers go between items vertically: 2 options use kh, 3 use kg, any other count ki, though
     * onOptionsShuffled only calls this below 4.
     */
    private fun createDividerDecoration(optionCount: Int): FlexboxItemDecoration {
        return FlexboxItemDecoration(context).apply {
            setOrientation(FlexboxItemDecoration.VERTICAL)
            when (optionCount) {
                2 -> {
                    setDrawable(getDrawable(R.drawable.kh))
                }
                3 -> {
                    setDrawable(getDrawable(R.drawable.kg))
                }
                else -> {
                    setDrawable(getDrawable(R.drawable.ki))
                }
            }
        }
    }

    override fun createAdapter(optionList: List<OptionItemEntity>): BaseQuickAdapter<OptionItemEntity, BaseViewHolder> {
        return ChoiceExerciseAudioOptionAdapter(optionList.toMutableList())
    }

    override fun onOptionSelected(optionView: View?) {
        val button = optionView as? ShapeButton
        button?.updateAppearance(getColor(R.color.kj), strokeColor = getColor(R.color.i))

    }

    /**
     * Fewer than four options get dividers; four or more instead spread across the row with
     * justify-content 3, SPACE_BETWEEN.
     */
    override fun onOptionsShuffled(exercise: Exercise, optionCount: Int, shuffleArray: IntArray) {
        if (optionCount < 4) {
            optionRecyclerView?.addItemDecoration(createDividerDecoration(optionCount))
        } else {
            (optionRecyclerView?.layoutManager as? FlexboxLayoutManager)?.apply {
                setJustifyContent(3)
            }
        }

        // stops collecting at the first option without audio
        repeat(optionCount) { optionIndex ->
            val option =
                exercise.options?.getOrNull(shuffleArray.getOrNull(optionIndex) ?: 0)
                    ?: return
            // shuffleArray maps display index to original option index, falling back to option 0
            // when it is too short; shuffleArray [2,0,1] puts option 2's audio first.
            val audioStructEntity =
                option.toAudioStructEntity()
            audioEntities.add(audioStructEntity)
        }

        // The adapter fills its lottieViews only while binding rows during layout, so the copy is
        // deferred with post.
        optionRecyclerView?.post {
            val adapter = optionRecyclerView?.adapter as? ChoiceExerciseAudioOptionAdapter
            adapter?.lottieViews?.let { lottieViews.addAll(it) }
        }
    }

    /**
     * Copied from the adapter after the post above, in bind order, which the lookups treat as
     * adapter position.
     */
    val lottieViews = mutableListOf<CoveredLottieView>()

    /**
     * Returns null for an index outside the collected range instead of throwing.
     */
    fun getLottieViewAt(index: Int): CoveredLottieView? {
        return lottieViews.getOrNull(index)
    }

    fun getAudioEntityAt(index: Int): AudioStructEntity? {
        return audioEntities.getOrNull(index)
    }

    fun setPlayLottieClickedListener(playLottieClickedListener: PlayLottieClickListener) {
        this.playLottieClickListener = playLottieClickedListener
    }

    /**
     * Flexbox constants: direction 0 is ROW, wrap 0 is NOWRAP, justify 2 is CENTER, keeping
     * options on one centred line.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return FlexboxLayoutManager(context).apply {
            setFlexDirection(0)
            setFlexWrap(0)
            setJustifyContent(2)
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun setupListeners() {
        optionAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (disableClickEvent) return@setOnItemChildClickListener
            // Ignored while disableClickEvent is set; the letter button goes through base
            // selection, and the play view passes null entries when position is beyond the
            // collected lists.
            when (view?.id) {
                R.id.e4 -> {
                    onOptionClick(view, position)
                }
                R.id.e6 -> {
                    playLottieClickListener?.onPlayLottieClicked(
                        lottieViews.getOrNull(position),
                        audioEntities.getOrNull(position)
                    )
                }
            }
        }
    }

    /**
     * Text stays empty; the letter comes from the adapter index, so index 2 gives "C", and the
     * user's answer from the base userAnswerIndex.
     */
    override fun createOptionItem(
        option: ExerciseOption?,
        adapterIndex: Int,
        optionIndex: Int,
        mode: Int,
        rightAnswer: Int
    ): OptionItemEntity {
        return OptionItemEntity(
            "",
            optionIndex,
            'A'.plus(adapterIndex).toString(),
            mode,
            userAnswerIndex,
            rightAnswer
        )
    }
}
