/*
 * Style dialog that holds an optional input view for click handlers.
 */
package com.renrazo.common.dialog

class OLStyleInputDialog protected constructor(context: android.content.Context) : OLStyleDialog(context) {
    @JvmField
    var inputView: OLDialogInputView? = null
}
