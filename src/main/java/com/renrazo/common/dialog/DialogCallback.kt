/*
 * Optional show and dismiss hooks; by default none acts and none blocks dismissal.
 */
package com.renrazo.common.dialog

interface DialogCallback {
    fun onPreShow() { }

    fun onPreDismiss(dismissBlock: () -> Unit): Boolean = false

    fun onShow2() { }

    fun onDismiss2() { }
}
