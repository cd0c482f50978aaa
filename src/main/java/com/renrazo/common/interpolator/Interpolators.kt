/*
 * Holds one shared Easing per named curve. Each is built once, when the object is first accessed,
 * and every caller reuses the same instance. Curves are made either from four float values or from
 * one integer type code.
 */
package com.renrazo.common.interpolator

import com.ss.android.common.animation.Easing

/**
 * Contains standard set of interpolators.
 */
object Interpolators {
    
    /**
     * Built from integer code 0, in the same way as the TYPE_ presets below.
     */
    val ZERO = Easing(0)
    
    val EASE_OUT = Easing(0.34f, 0.69f, 0.1f, 1f)
    
    val OVERSHOOT = Easing(0.3f, 1.3f, 0.3f, 1f)
    
    val EASE = Easing(0.25f, 0.1f, 0.25f, 1f)
    
    /**
     * 加速
     */
    val EASE_IN = Easing(0.42f, 0f, 1f, 1f)
    
    /**
     * 减速
     */
    val EASE_OUT_CSS = Easing(0.0f, 0.0f, 0.58f, 1.0f)
    
    /**
     * 先加速后减速
     */
    val EASE_IN_OUT = Easing(0.42f, 0.0f, 0.58f, 1.0f)
    /**
     * Presets built from an integer type code, one field for each code from 1 to 18 except 12.
     */
    val TYPE_1 = Easing(1)
    val TYPE_2 = Easing(2)
    val TYPE_3 = Easing(3)
    val TYPE_4 = Easing(4)
    val TYPE_5 = Easing(5)
    val TYPE_6 = Easing(6)
    val TYPE_7 = Easing(7)
    val TYPE_8 = Easing(8)
    val TYPE_9 = Easing(9)
    val TYPE_10 = Easing(10)
    val TYPE_11 = Easing(11)
    val TYPE_13 = Easing(13)
    val TYPE_14 = Easing(14)
    val TYPE_15 = Easing(15)
    val TYPE_16 = Easing(16)
    val TYPE_17 = Easing(17)
    val TYPE_18 = Easing(18)
    
    
}
