/*
 * Option states: Enable can still be picked, and Disable is already used.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

enum class FillBlankOptionType(type: Int) {
    Enable(0),
    Disable(1)
}
