/*
 * Builds a vertical dialog: a centered title over a horizontal row of two buttons that split the
 * width equally. Callers fill a Builder through its chained setters, then createDialog reads each
 * field once, so changes made to the builder after that call do not reach the dialog. Width and
 * height pass through size, which keeps negative layout constants as they are and converts dp
 * values to pixels.
 */
package com.android.ttcjpaysdk.base.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.utils.ScreenUtils

/**
 * Builds the cashier's dialogs: a title and a left and a right button.
 */
object DialogUtils {

    class Builder(val activity: Activity) {
        var title: String? = null
        var leftText: String? = null
        var rightText: String? = null
        var leftListener: View.OnClickListener? = null
        var rightListener: View.OnClickListener? = null
        /** In dp; -2 wraps the content. */
        var width: Int = -2
        var height: Int = -2

        fun setTitle(title: String?): Builder = apply { this.title = title }
        fun setLeftBtnText(text: String?): Builder = apply { leftText = text }
        fun setRightBtnText(text: String?): Builder = apply { rightText = text }
        fun setLeftBtnListener(listener: View.OnClickListener?): Builder = apply { leftListener = listener }
        fun setRightBtnListener(listener: View.OnClickListener?): Builder = apply { rightListener = listener }
        fun setWidth(width: Int): Builder = apply { this.width = width }
        fun setHeight(height: Int): Builder = apply { this.height = height }
    }

    @JvmStatic
    fun newBuilder(activity: Activity): Builder = Builder(activity)

    @JvmStatic
    fun createDialog(builder: Builder): CJPayDialog {
        val activity = builder.activity
        val dialog = CJPayDialog(activity)
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(activity).apply {
            text = builder.title
            gravity = Gravity.CENTER
        })
        val buttons = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(Button(activity).apply {
            text = builder.leftText
            setOnClickListener(builder.leftListener)
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(Button(activity).apply {
            text = builder.rightText
            setOnClickListener(builder.rightListener)
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        dialog.setContentView(root)
        // setLayout comes after setContentView; a width of 300 dp on a screen of density 2 becomes
        // 300 * 2 + 0.5 = 600.5, truncated to 600 px, while -2 stays WRAP_CONTENT.
        dialog.window?.setLayout(size(activity, builder.width), size(activity, builder.height))
        return dialog
    }

    /**
     * Negative values such as -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) are window layout constants,
     * not sizes, so they skip conversion.
     */
    private fun size(activity: Activity, dp: Int): Int =
        if (dp < 0) dp else ScreenUtils.dipToPx(activity, dp.toFloat())
}
