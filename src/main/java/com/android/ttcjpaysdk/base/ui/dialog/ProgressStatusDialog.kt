/*
 * Shows a fixed 280 by 154 dp confirmation dialog with a close icon and a confirm area, and
 * reports both to a Listener. Views are found in onCreate, so the fields are null until the dialog
 * is first shown. Confirming hides the status text and shows the progress bar, and nothing here
 * reverts that, so callers use the public fields. setStatusText posts to the main looper, so it
 * may be called from any thread.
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
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.ttcjpaysdk.base.utils.ScreenUtils2
import com.renrazo.dravovik.R

/**
 * 带进度状态的确认弹窗
 */
class ProgressStatusDialog : Dialog {
    private var closeImage: ImageView? = null
    private var confirmLayout: RelativeLayout? = null
    var progressBar: ProgressBar? = null
    var statusText: TextView? = null
    var listener: Listener? = null
    private val context: Context
    constructor(thisContext: Context, themeResId: Int) : super(thisContext, themeResId) {
        this.context = thisContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.db, null)
        setContentView(view)
        // Not cancelable by back press or outside touch; closing is handled by the listener's
        // onClose.
        setCancelable(false)
        closeImage = view.findViewById(R.id.oq)
        confirmLayout = view.findViewById(R.id.os)
        progressBar = view.findViewById(R.id.ou)
        statusText = view.findViewById(R.id.boe)
        // Edited after setContentView, which gives the view its layout params.
        view.layoutParams.apply {
            height = ScreenUtils2.dp2px(this@ProgressStatusDialog.context, 154f)
            width = ScreenUtils2.dp2px(this@ProgressStatusDialog.context, 280f)
        }
        bindListeners()
    }

    private fun bindListeners() {
        closeImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onClose()
            }
        })

        confirmLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ScreenUtils2.isFastClick()) {
                    // Posted, so on the main thread onConfirm runs before the progress bar
                    // appears.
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
                // Null or empty input clears the text.
                statusText?.text = if (TextUtils.isEmpty(text)) "" else text
            }
        })
    }

    interface Listener {
        fun onClose()
        fun onConfirm()
    }

}
