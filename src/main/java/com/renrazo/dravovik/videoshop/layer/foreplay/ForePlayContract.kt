/*
 * Callback contract through which the fore-play view asks for replay.
 */
package com.renrazo.dravovik.videoshop.layer.foreplay

interface ForePlayContract {
    interface Listener {
        fun onReplay()
    }
}
