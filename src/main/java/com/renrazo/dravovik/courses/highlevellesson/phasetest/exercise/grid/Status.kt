/*
 * Display states of a grid cell, split into live-answer and review variants.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.grid

enum class Status {
    NORMAL, SELECTED_UNKNOWN_RESULT, SELECTED_CORRECT, SELECTED_INCORRECT, NORMAL_APPROX_SELECTED,
    REVIEW_NORMAL, REVIEW_SELECTED,REVIEW_APPROX_SELECTED
}
