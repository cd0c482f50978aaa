package com.renrazo.dravovik.lesson.step

import androidx.constraintlayout.widget.ConstraintLayout
import com.renrazo.doraemon.utility.getAppContext

/**
 * Adds no members of its own. (It passed a null context to ConstraintLayout, which Kotlin refuses
 * for the non-null parameter: it takes the application's context.)
 */
class VocabularyCardNextLayout protected constructor(): ConstraintLayout(getAppContext())
