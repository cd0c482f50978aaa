package com.renrazo.dravovik.lesson.step

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Passes a null context to ConstraintLayout and adds no members of its own.
 */
class VocabularyCardNextLayout protected constructor(): ConstraintLayout(null)
