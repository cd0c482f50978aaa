/*
 * Shows a fixed-size confirmation dialog with a tick box, a close icon and a confirm area, and
 * reports each action to a Listener. Views are looked up only in onCreate, so the view fields stay
 * null until the dialog is first shown, and calls before that do nothing to the UI. Confirming
 * swaps the status text for the progress bar, and nothing here switches them back, so callers use
 * the public progressBar and statusText fields. Status text updates are posted to the main looper,
 * so they can be called from any thread.
 */
package com.android.ttcjpaysdk.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.theme.widget.CJPayCircleCheckBox
import com.android.ttcjpaysdk.base.utils.ScreenUtils2
import com.renrazo.dravovik.R

/**
 * 带勾选框的确认弹窗
 */
class CheckDialog : Dialog {

    var listener: Listener? = null
    private var closeImage: ImageView? = null
    private var buttonLayout: RelativeLayout? = null
    private var checkLayout: LinearLayout? = null
    var progressBar: ProgressBar? = null
    var checkBox: CJPayCircleCheckBox? = null
    var statusText: TextView? = null
    private val context: Context
    constructor(thisContext: Context, themeResId: Int) : super(thisContext, themeResId) {
        this.context = thisContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.da, null)
        setContentView(view)
        // Back press and outside touches cannot dismiss it; closing is left to the listener's
        // onClose.
        setCancelable(false)
        closeImage = view.findViewById(R.id.op)
        buttonLayout = view.findViewById(R.id.or)
        progressBar = view.findViewById(R.id.ot)
        checkBox = view.findViewById(R.id.oo)
        statusText = view.findViewById(R.id.bod)
        checkLayout = view.findViewById(R.id.ng)
        checkBox?.setWithCircleWhenUnchecked(true)
        checkBox?.setIESNewStyle(true)
        checkBox?.setChecked(false)
        // Changed after setContentView, which attaches layout params to the view; this sizes the
        // content to 280 by 206 dp.
        view.layoutParams.apply {
            height = ScreenUtils2.dp2px(this@CheckDialog.context, 206f)
            width = ScreenUtils2.dp2px(this@CheckDialog.context, 280f)
        }
        bindListeners()
    }

    private fun bindListeners() {
        closeImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onClose()
            }
        })
        checkLayout?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (ScreenUtils2.isFastClick()) {
                    // Flips the box from its current state and then reports the new state; a
                    // missing inner box throws here.
                    checkBox?.setChecked(!(checkBox?.getCheckBox()?.isChecked ?: throw NullPointerException()))
                    listener?.onCheckChanged(checkBox?.getCheckBox()?.isChecked)
                }
            }
        })
        buttonLayout?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (ScreenUtils2.isFastClick()) {

                        // Posted rather than applied directly, so when clicked on the main thread
                        // onConfirm below runs first and the visibility change follows.
                        Handler(Looper.getMainLooper()).post(object : Runnable{
                            override fun run() {
                                progressBar?.visibility = View.VISIBLE
                                statusText?.visibility = View.GONE
                            }
                        })
                        listener?.onConfirm()
                    }
                }
            })
    }

    fun setStatusText(text: String?) {
        Handler(Looper.getMainLooper()).post(object: Runnable{
            override fun run() {
                statusText?.text = if (TextUtils.isEmpty(text)) "" else text
            }
        })
    }

    interface Listener {
        fun onClose()
        fun onCheckChanged(checked: Boolean?)
        fun onConfirm()
    }
}
