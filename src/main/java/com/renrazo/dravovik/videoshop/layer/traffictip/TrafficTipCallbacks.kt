/*
 * Holds the listener the tip view calls when the user chooses to continue.
 */
package com.renrazo.dravovik.videoshop.layer.traffictip

interface TrafficTipCallbacks {

    interface ContinueListener {
        fun onContinue()
    }

}
