package com.renrazo.dravovik.courses.util

/**
 * Dimension helpers of the course pages.
 */
object DimenUtils {
    /** The eight corner radii (x and y of each corner) of a shape with one radius on every corner. */
    @JvmStatic
    fun toRadius(radius: Float): FloatArray = FloatArray(8) { radius }
}
