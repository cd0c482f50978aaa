/*
 * Builds one equally weighted TextView per level name and maps child index i to level i + 1. Each
 * of the four setters stores its value and restyles every label through refresh. Taps are checked
 * against the range at tap time, so a disabled label never reaches the listener.
 */
package com.renrazo.dravovik.studyplan.make

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The levels A1 to C2 (1 to 6) in a row: the user's current level is marked, levels outside the
 * allowed range are disabled, the selected level is highlighted; a tap on an allowed level goes to
 * the listener.
 */
class StudyPlanLevelChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val names = arrayOf("A1", "A2", "B1", "B2", "C1", "C2")
    private var currentLevel = 0
    private var minLevel = 1
    private var maxLevel = names.size
    /**
     * 0 matches no level, so nothing is highlighted until setSelectedLevel runs; likewise
     * currentLevel 0 underlines none. Until a setter runs, refresh has not been called and the
     * labels keep TextView's default look.
     */
    private var selectedLevel = 0
    private var listener: LevelClickListener? = null

    init {
        orientation = HORIZONTAL
        names.forEachIndexed { index, name ->
            addView(TextView(context).apply {
                text = name
                gravity = Gravity.CENTER
                textSize = 14f
                setOnClickListener {
                    val level = index + 1
                    // With setLevelRange(3, 5), for example, taps on A1, A2 and C2 are dropped,
                    // and a tap on B1 sends 3.
                    if (level in minLevel..maxLevel) listener?.onLevelClick(level)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnLevelClick(listener: LevelClickListener?) {
        this.listener = listener
    }

    fun setCurrentLevel(level: Int) {
        currentLevel = level
        refresh()
    }

    fun setLevelRange(min: Int, max: Int) {
        minLevel = min
        maxLevel = max
        refresh()
    }

    fun setSelectedLevel(level: Int) {
        selectedLevel = level
        refresh()
    }

    private fun refresh() {
        for (index in 0 until childCount) {
            val level = index + 1
            (getChildAt(index) as TextView).apply {
                isEnabled = level in minLevel..maxLevel
                isSelected = level == selectedLevel
                paint.isUnderlineText = level == currentLevel
                setTextColor(when {
                    // The selected colour is checked first, so a selected level outside the range
                    // still gets it while being disabled.
                    level == selectedLevel -> Color.parseColor("#00D399")
                    isEnabled -> Color.parseColor("#333333")
                    else -> Color.parseColor("#BBBBBB")
                })
            }
        }
    }
}
