/*
 * Relays each dialog hook to every callback in list order.
 */
package com.renrazo.common.dialog

fun List<DialogCallback>.onDialogPreShow() {
    forEach { it.onPreShow() }
}

fun List<DialogCallback>.onDialogShow() {
    forEach { it.onShow2() }
}

fun List<DialogCallback>.onDialogPreDismiss(dismissBlock: () -> Unit): Boolean {
    var blocking = false
    // Short-circuits: after one callback returns true, later callbacks' onPreDismiss is skipped
    // and the result is true.
    forEach { blocking = blocking || it.onPreDismiss(dismissBlock) }
    return blocking
}

fun List<DialogCallback>.onDialogDismiss() {
    forEach { it.onDismiss2() }
}
