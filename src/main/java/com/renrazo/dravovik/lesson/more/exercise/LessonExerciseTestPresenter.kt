package com.renrazo.dravovik.lesson.more.exercise

import android.content.Context
import com.renrazo.base.web.WebPageParams

/** The params of a lesson exercise's test page (also its presenter), as its route gives them. */
class LessonExerciseTestPresenter(context: Context?) : WebPageParams(context)
