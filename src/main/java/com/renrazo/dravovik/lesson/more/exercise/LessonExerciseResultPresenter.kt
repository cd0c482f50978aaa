package com.renrazo.dravovik.lesson.more.exercise

import android.content.Context
import com.renrazo.base.web.WebPageParams

/** The params of an exercise's result page (also its presenter), as its route gives them. */
class LessonExerciseResultPresenter(context: Context?) : WebPageParams(context)
