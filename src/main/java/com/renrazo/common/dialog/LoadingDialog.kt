package com.renrazo.common.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R

/**
 * LoadingDialog
 * Dialog whose progress bar keeps rotating while it is shown.
 */
class LoadingDialog(context: Context) : SafeDialog(context, 0) {

    init {
        setContentView(R.layout.common_loading_dialog)
    }

    /** Told when the learner dismisses a dismissible dialog (back or a tap outside). */
    interface LoadingDialogListener {
        fun onClose()
    }

    var listener: LoadingDialogListener? = null

    /** The dialog with this text under the spinner. */
    constructor(context: Context, message: String?) : this(context) {
        setMessage(message)
    }

    /** The text under the spinner. */
    fun setMessage(message: String?) {
        findViewById<TextView>(R.id.loading_message)?.text = message
    }

    /** Whether back or a tap outside dismisses the dialog (then the listener is told). */
    fun setDismissible(dismissible: Boolean) {
        setCancelable(dismissible)
        setCanceledOnTouchOutside(dismissible)
        setOnCancelListener(if (dismissible) DialogInterface.OnCancelListener { listener?.onClose() } else null)
    }

    /** The text under the spinner; cancelable says whether back dismisses it, with the listener told. */
    fun setMessage(message: String?, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) {
        findViewById<TextView>(R.id.loading_message)?.text = message
        setCancelable(cancelable)
        setOnCancelListener(cancelListener)
    }

    /**
     * Lazy, so the view lookup happens on first show, after content exists.
     */
    private val animator: ObjectAnimator by unsafeLazy {
        ObjectAnimator.ofFloat(
            findViewById<ProgressBar>(R.id.am3),
            "rotation",
            0f,
            360f
        ).apply {
            // One 0 to 360 degree turn every 800 ms. Each turn slows toward its end and then
            // restarts; 360 and 0 are the same angle, so there is no visible jump.
            duration = 800
            interpolator = DecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    override fun show() {
        super.show()
        animator.start()
    }

    override fun onStop() {
        super.onStop()
        animator.cancel()
    }

    companion object
}
