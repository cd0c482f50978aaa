/*
 * Shows a fixed-width, non-cancelable confirm dialog with a title, highlighted content, a close
 * icon and a confirm button. The constructor inflates and wires the views, so setListener and
 * bindData can be chained on a new instance before showing it. Either click dismisses the dialog
 * first, then calls the listener if one is set.
 */
package com.android.ttcjpaysdk.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.theme.widget.CJPayCustomButton
import com.android.ttcjpaysdk.base.ui.util.SpannableHighlighter
import com.android.ttcjpaysdk.base.utils.ScreenUtils2
import com.renrazo.dravovik.R
import org.json.JSONObject

class ConfirmDialog(context: Context, themeResId: Int = R.style.ej) : Dialog(context, themeResId) {
    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    lateinit var btnConfirm: CJPayCustomButton
    @JvmField
    var listener: ConfirmDialogListener? = null

    interface ConfirmDialogListener {
        fun onClose()
        fun onConfirm(btnText: String)
    }

    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.cq, null)
        setContentView(view)
        // Back presses and outside taps do not dismiss, so the dialog closes only through the
        // close icon or the confirm button.
        setCancelable(false)

        ivClose = view.findViewById(R.id.nz)
        tvTitle = view.findViewById(R.id.o3)
        tvContent = view.findViewById(R.id.o1)
        btnConfirm = view.findViewById(R.id.o0)

        // Sets the width to 280 dp and the height to wrap content; each ?.let does nothing when
        // the view has no layout params.
        view.layoutParams?.let {
            it.width = ScreenUtils2.dp2px(context, 280f)
        }
        view.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        bindListeners()
    }

    private fun bindListeners() {
        ivClose.setOnClickListener {
            dismiss()
            listener?.onClose()
        }

        btnConfirm.setOnClickListener {
            // When isNotFastClick() returns false the click is ignored, so the dialog stays open
            // and the listener is not called.
            if (ScreenUtils2.isNotFastClick()) {
                dismiss()
                // Reports the button's current label, which is the button_desc text after
                // bindData.
                listener?.onConfirm(btnConfirm.text.toString())
            }
        }
    }

    fun setListener(l: ConfirmDialogListener?): ConfirmDialog {
        this.listener = l
        return this
    }

    fun bindData(data: JSONObject?): ConfirmDialog {
        // A null object leaves every view as laid out, and the dialog is still returned for
        // chaining.
        data?.let {
            tvContent.text = SpannableHighlighter.highlightText(
                context,
                it.optString("page_desc"),
                it.optString("high_light_desc"),
                R.color.bz
            )
            btnConfirm.text = it.optString("button_desc")
            tvTitle.text = it.optString("page_title")
        }
        return this
    }
}
