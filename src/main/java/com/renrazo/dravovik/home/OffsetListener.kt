/*
 * Callback interface through which an integer offset change is reported to the implementer.
 */
package com.renrazo.dravovik.home

interface OffsetListener {
    fun onOffsetChanged(offset: Int)
}
