/*
 * Maps each grid cell Status to the color ints for its background, border, text and highlight,
 * looking up resource colors through getColor. Each lookup depends only on the status passed in,
 * so a cell is styled by calling all four with the same status.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.grid

import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

object GridStatusColors {

    fun getBackgroundColor(status: Status): Int {
        return when (status) {
            Status.SELECTED_UNKNOWN_RESULT -> getColor(R.color.t6)
            Status.SELECTED_INCORRECT -> getColor(R.color.bw)
            Status.SELECTED_CORRECT -> getColor(R.color.r)
            Status.REVIEW_SELECTED-> getColor(R.color.iu)
            // The approximate-selection states share the plain background; only their border
            // colors set them apart.
            Status.NORMAL,Status.REVIEW_NORMAL,Status.NORMAL_APPROX_SELECTED, Status.REVIEW_APPROX_SELECTED -> getColor(R.color.iz)
        }
    }

    fun getBorderColor(status: Status): Int {
        return when (status) {
            Status.SELECTED_UNKNOWN_RESULT -> getColor(R.color.t6)
            Status.SELECTED_INCORRECT -> getColor(R.color.b)
            Status.SELECTED_CORRECT -> getColor(R.color.r)
            Status.REVIEW_SELECTED -> getColor(R.color.iu)
            Status.NORMAL,Status.REVIEW_NORMAL -> getColor(R.color.iz)
            Status.NORMAL_APPROX_SELECTED -> getColor(R.color.t6)
            Status.REVIEW_APPROX_SELECTED -> getColor(R.color.j)
        }
    }

    fun getTextColor(status: Status): Int {
        return when (status) {
            // REVIEW_SELECTED uses the same text color as the live selected states. The other
            // review states use their own color.
            Status.SELECTED_UNKNOWN_RESULT,Status.SELECTED_CORRECT -> getColor(R.color.q)
            Status.SELECTED_INCORRECT -> getColor(R.color.b)
            Status.REVIEW_SELECTED -> getColor(R.color.q)
            Status.NORMAL, Status.NORMAL_APPROX_SELECTED -> getColor(R.color.j6)
            Status.REVIEW_NORMAL, Status.REVIEW_APPROX_SELECTED -> getColor(R.color.iu)
        }
    }

    fun getHighlightColor(status: Status): Int {
        // Only the four selected states get their own highlight; NORMAL, REVIEW_NORMAL and both
        // approximate states fall through to else.
        return when (status) {
            Status.SELECTED_UNKNOWN_RESULT -> getColor(R.color.iu)
            Status.SELECTED_CORRECT  -> getColor(R.color.g8)
            Status.SELECTED_INCORRECT -> getColor(R.color.lk)
            Status.REVIEW_SELECTED -> getColor(R.color.e)
            else -> getColor(R.color.d)
        }
    }
}
