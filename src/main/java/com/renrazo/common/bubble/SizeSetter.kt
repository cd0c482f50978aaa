/*
 * A function object that overwrites the width and height of layout params with the two values
 * given at construction.
 */
package com.renrazo.common.bubble

import android.view.ViewGroup

class SizeSetter(private val imgWidth: Int, private val imgHeight: Int): (ViewGroup.LayoutParams) -> Unit {

    override fun invoke(params: ViewGroup.LayoutParams) {
        params.width = imgWidth
        params.height = imgHeight
    }
}
