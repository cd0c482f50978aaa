/*
 * Dialog that opens at the bottom. It gives its window bottom gravity and hands the base dialog
 * whatever animator the caller set.
 */
package com.renrazo.common.actionsheet

import android.view.Gravity
import com.renrazo.common.dialog.DialogCallback
import com.renrazo.common.dialog.OLDialog
import com.renrazo.common.dialog.animator.BaseDialogAnimator

open class OLActionSheet protected constructor(context: android.content.Context, contentLayoutResId: Int) : OLDialog(context, contentLayoutResId), DialogCallback {

    /**
     * Returned as it is by setUpContent, so it may be null.
     */
    var dialogAnimator: BaseDialogAnimator? = null

    override fun setUpContent(): BaseDialogAnimator? = dialogAnimator

    override fun applyWindowStyle(): Int = Gravity.BOTTOM

    companion object
}
