/*
 * Declares a single callback that receives a selected position as an Int.
 */
package com.renrazo.wordtutor.recite

interface PositionListener {
    fun onPositionSelected(position: Int)
}
