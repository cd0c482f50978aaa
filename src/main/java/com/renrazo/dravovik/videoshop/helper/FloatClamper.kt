/*
 * Clamps a float between bounds, returning max whenever min exceeds max.
 */
package com.renrazo.dravovik.videoshop.helper

object FloatClamper {
    val instance: FloatClamper get() = this

    fun clamp(value: Float, min: Float, max: Float): Float {
        return Math.min(max, Math.max(value, min))
    }
}
