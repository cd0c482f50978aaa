/*
 * Null-and-empty checks that SpanTextBuilder uses to decide whether to build a line at all and
 * whether to add color or size spans.
 */
package com.renrazo.xspace.utils

import com.renrazo.dravovik.model.nano.LineTextStruct
import com.renrazo.dravovik.model.nano.TextStruct

fun LineTextStruct.isTextNotNullOrEmpty(): Boolean {
    val textArray: Array<TextStruct>? = this.texts
    return textArray != null && textArray.isNotEmpty()
}

fun TextStruct.isColorNotNullOrEmpty(): Boolean {
    val color: CharSequence? = this.color
    return color != null && color.length != 0
}

fun TextStruct.isTextSizeNotNullOrEmpty(): Boolean {
    // A fontSize of 0 counts as unset.
    return this.fontSize != 0
}
