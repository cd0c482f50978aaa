package com.renrazo.dravovik.studyplan.make

/** A tap on a level (1 to 6) of StudyPlanLevelChooseView. */
interface LevelClickListener {
    fun onLevelClick(level: Int)
}
