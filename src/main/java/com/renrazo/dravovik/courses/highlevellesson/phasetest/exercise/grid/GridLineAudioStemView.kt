/*
 * Stem view for the grid exercise: it shows the stem text above a row of fill-in blanks, one per
 * letter of the exercise's grid word. refreshState inflates the layout and caches its child views.
 * bindExercise then seeds dataList with empty entries. setBlankData rewrites those entries
 * whenever the current word changes, and each call re-submits the whole list to the FillBlankView.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.grid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget.FillBlankView
import com.renrazo.dravovik.model.nano.Exercise

class GridLineAudioStemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseAudioExerciseStemView(context, attrs, defStyleAttr) {

    private var containerLayout: ShapeConstraintLayout? = null
    private var stemTextView: TextView? = null
    private var fillBlankView: FillBlankView? = null
    /**
     * Set from the grid word's size in bindExercise; it bounds the clearing loop in setBlankData.
     */
    private var blankCount = 0

    val dataList = mutableListOf<FillBlankItemEntity>()

    override fun refreshState() {
        // Views are cached here; until this runs, the null-safe calls in bindExercise and
        // setBlankData do nothing.
        contentView = (View.inflate(context, R.layout.q_, this))
        val contentView = contentView
        containerLayout = contentView?.findViewById(R.id.ej)
        playLottie = (contentView?.findViewById(R.id.em))
        stemTextView = contentView?.findViewById(R.id.bk9)
        fillBlankView = contentView?.findViewById(R.id.a4d)
        fillBlankView?.initRecyclerView()
    }

    override fun bindExercise(exercise: Exercise) {
        super.bindExercise(exercise)
        val gridSpellInfo = exercise.gridSpellInfo
        blankCount = gridSpellInfo.word.size
        // Adds one empty entry per blank, appending to dataList rather than replacing it.
        repeat(blankCount) {
            dataList.add(FillBlankItemEntity("", true, 0, true))
        }
        fillBlankView?.setEntities(dataList)
        stemTextView?.text = exercise.stemCn
    }

    fun setBlankData(vocabulary: String?) {
        // Null or empty input returns early and leaves the previously shown letters in place.
        if (vocabulary.isNullOrEmpty()) {
            return
        }
        // Letters fill slots from index 0, and vocabulary must not be longer than dataList. For
        // example, blankCount 4 and "ca" give c and a, then slots 2 and 3 are cleared, so no
        // letters are left over from an earlier word.
        var i = 0
        vocabulary.forEach { c ->
            dataList[i++].text = c.toString()
        }
        (i until blankCount).forEach {
            dataList[it].text = ""
        }
        fillBlankView?.setEntities(dataList)
    }

}
