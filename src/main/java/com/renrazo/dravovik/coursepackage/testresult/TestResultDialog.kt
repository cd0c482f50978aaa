/*
 * Dialog fragment that shows the test result layout and closes through its close button. onStart
 * centres the dialog window and sets its width to the screen width minus 76dp.
 */
package com.renrazo.dravovik.coursepackage.testresult

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.renrazo.base.dialog.BaseDialogFragment
import com.renrazo.base.AppRouter
import com.renrazo.doraemon.utility.toPx as dpToPx
import com.renrazo.doraemon.utility.inflateView
import com.renrazo.doraemon.utility.getScreenWidth as screenWidth
import com.renrazo.dravovik.coursepackage.R

class TestResultDialog : BaseDialogFragment() {
    /**
     * Only reports the tap to ClickAgent. Setting it on the root view makes the content clickable,
     * so taps inside the content are handled there.
     */
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
        }
    }

    companion object {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflateView(R.layout.test_result_dialog_layout)
        contentView.findViewById<ImageView>(R.id.btnClose).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                ClickAgent.onClick(view)
                dismiss()
            }
        })
        contentView.setOnClickListener(EmptyClickListener)
        return contentView
    }

    /**
     * Window attributes are set in onStart, once the dialog window exists. For example, a
     * 1080px-wide screen at density 3 gives a width of 1080 - 228 = 852px.
     */
    override fun onStart() {
        super.onStart()
        val windowManager = requireDialog().context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        requireDialog().window?.let { window ->
            val params = requireDialog().window?.attributes
            params?.gravity = Gravity.CENTER
            params?.width = screenWidth() - 76.dpToPx()
            window.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
