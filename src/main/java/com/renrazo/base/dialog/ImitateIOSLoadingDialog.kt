/*
 * Loading dialog with a centred, half-dimmed window, an optional message and an optional
 * background colour on its content layout. Callers configure it through the nested Builder. Its
 * create method constructs the dialog and then applies each stored setting in turn. The dialog's
 * message, message visibility and colour setters are private, so from outside they can only be set
 * through the builder.
 */
package com.renrazo.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import com.bytedance.common.utility.m
import com.dravovik.openlanguage.commonlib.R

/**
 * 仿照iOS端默认Loading样式
 */
class ImitateIOSLoadingDialog : Dialog {
    private var mContentLayout: ViewGroup? = null
    private var mMessageView: TextView? = null

    constructor(context: Context) : this(context, R.style.LoadingDialog) {}

    /**
     * The layout must be set before initViews runs so the message and content views can be found.
     */
    constructor(context: Context, theme: Int) : super(context, theme) {
        setContentView(R.layout.dialog_imitate_ios_loading)
        initViews()
    }

    private fun initViews() {
        // Gravity and a dim amount of 0.5 are applied to the window attributes, which are then
        // assigned back to the window so the update reaches it.
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        val waw = window!!.attributes
        waw.dimAmount = 0.5f
        window!!.attributes = waw
        mMessageView = findViewById<View>(R.id.message) as TextView
        mContentLayout = findViewById<View>(R.id.content_layout) as ViewGroup
    }

    private fun setMessage(message: String?) {
        m.b(mMessageView, message)
    }

    private fun setShowMessage(isShowMessage: Boolean) {
        m.a(mMessageView, if (isShowMessage) View.VISIBLE else View.GONE)
    }

    /**
     * The builder default of -1 leaves the layout's background
     * unchanged.
     */
    private fun setBackgroundColor(@ColorInt backgroundColor: Int) {
        // As a ColorInt, -1 equals opaque white (0xFFFFFFFF), so passing white also leaves the
        // background unchanged.
        if (backgroundColor == -1) {
            return
        }

        mContentLayout?.setBackgroundColor(backgroundColor)
    }

    override fun show() {
        // Any exception from showing is swallowed, so callers get no signal when the dialog fails
        // to appear.
        try {
            super.show()
        } catch (ignored: Exception) {
        }
    }

    /**
     * With no setters called, neither a back press nor an outside touch cancels the dialog, the
     * message is shown, and the background keeps the layout's colour.
     */
    class Builder(private var context: Context) {
        private var cancelListener: DialogInterface.OnCancelListener? = null
        private var isCancelOutside: Boolean = false
        private var isCancelable: Boolean = false
        private var message: String? = null
        private var isShowMessage = true
        @ColorInt
        private var backgroundColor = -1

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setShowMessage(isShowMessage: Boolean): Builder {
            this.isShowMessage = isShowMessage
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this
        }

        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor
            return this
        }

        fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener?): Builder {
            this.cancelListener = cancelListener
            return this
        }

        /**
         * Always builds with the default LoadingDialog theme. Settings are applied after the
         * constructor has inflated the layout, so the private setters find their views.
         */
        fun create(): ImitateIOSLoadingDialog {
            val dialog = ImitateIOSLoadingDialog(this.context)
            dialog.setCanceledOnTouchOutside(isCancelOutside)
            dialog.setCancelable(isCancelable)
            dialog.setOnCancelListener(cancelListener)
            dialog.setMessage(message)
            dialog.setShowMessage(isShowMessage)
            dialog.setBackgroundColor(backgroundColor)
            return dialog
        }
    }
}
