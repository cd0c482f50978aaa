/*
 * A centered dialog fragment that shows the test result layout. Its close button dismisses it, and
 * clicks on the root view go to a shared listener that calls AppRouter.open with the clicked
 * view's context. onCreateView wires both listeners, and onStart sizes the already-created dialog
 * window to the screen width minus 76 dp. Each click is reported to ClickAgent before any other
 * handling.
 */
package com.renrazo.dravovik.test.result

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
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.dialog.BaseDialogFragment
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.base.kt.inflate
import com.renrazo.base.utils.ScreenUtils
import com.renrazo.base.AppRouter
import com.renrazo.dravovik.R

class TestResultDialog : BaseDialogFragment() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * A single listener kept in the companion and shared by every dialog instance. Inside this
         * lambda, this is the companion object, which is what the PatchProxy check receives.
         */
        private val EmptyClickListener = View.OnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.isSupport(arrayOf(it), this as Any, patchRedirect, false, 23816, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this as Any, patchRedirect, false, 23816, arrayOf(View::class.java), Void.TYPE)
                return@OnClickListener
            }
            AppRouter.open(it.context, "")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (PatchProxy.isSupport(arrayOf(inflater, container, savedInstanceState), this, patchRedirect, false, 23810, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(inflater, container, savedInstanceState), this, patchRedirect, false, 23810, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java) as View?
        }
        // This local shadows the container parameter, so the inflated view is what gets returned,
        // not the parent.
        val container = inflate(R.layout.test_result_dialog_layout)
        // The layout must contain btnClose, because a missing view gives null here and the call
        // throws.
        container.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.isSupport(arrayOf(it), this, patchRedirect, false, 23815, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, patchRedirect, false, 23815, arrayOf(View::class.java), Void.TYPE)
                return@setOnClickListener
            }
            dismiss()
        }
        // Handles taps on the root's own area; taps on btnClose are consumed by its own listener
        // first.
        container.setOnClickListener(EmptyClickListener)
        return container
    }

    override fun onStart() {
        if (PatchProxy.isSupport(emptyArray(), this, patchRedirect, false, 23811, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, patchRedirect, false, 23811, emptyArray<Class<*>>(), Void.TYPE)
            return
        }
        // requireDialog throws if no dialog exists, so this sizing relies on super.onStart having
        // run with a created dialog.
        super.onStart()
        //Modify the dialog size related params
        requireDialog().run {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)

            val dialogWindow = window
            if (dialogWindow != null) {
                val lp = dialogWindow.attributes

                lp?.let {
                    lp.gravity = Gravity.CENTER
                    // For example, if getScreenWidth() gives 1080 and ScreenUtils.dpToPx(76) gives
                    // 228, the dialog is 852 wide.
                    val dialogWidth: Int = getScreenWidth() - ScreenUtils.dpToPx(76)
                    lp.width = dialogWidth
                }
                // Writing the attributes back is what applies the new gravity and width to the
                // window.
                dialogWindow.attributes = lp
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
