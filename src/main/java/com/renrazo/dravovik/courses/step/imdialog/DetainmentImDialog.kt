/*
 * Shows a centered, dimmed dialog with three exits. The close icon and the text button log a click
 * and dismiss, and only the close icon also calls the listener's onQuit. The chat button starts a
 * join request in the lifecycle owner's coroutine scope. joinCamp does the network call on the IO
 * dispatcher, then either opens the returned schema or shows a toast. The click listener and
 * joinCamp share canClick and one lazily created loading dialog. Set the lifecycle owner before
 * the chat button is tapped, or the tap only resets state.
 */
package com.renrazo.dravovik.courses.step.imdialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.renrazo.base.SchemaHandler
import com.renrazo.base.event.JoinCampEvent
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getActivity
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfJoinCamp
import com.renrazo.network.await
import com.renrazo.common.toast.ToastUtils
import com.renrazo.common.dialog.LoadingDialog
import com.renrazo.base.network.ApiFactory
import com.ss.android.messagebus.BusProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetainmentImDialog constructor(context: Context, layoutId: Int = R.layout.k2, themeResId: Int = R.style.pk) : Dialog(context, themeResId) {
    private var loadingDialog: LoadingDialog? = null

    fun setListener(listener: ImDialogListener) {
        this.listener = listener
    }

    @JvmField
    var listener: ImDialogListener? = null

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    /**
     * Read when each click is logged. While it stays empty, the logger leaves out the page_name
     * key.
     */
    @JvmField
    var pageName: String = ""

    /**
     * Cleared when a join request starts, and set again on every outcome, so a failed request can
     * be retried.
     */
    @JvmField
    var canClick = true

    init {
        // The content view must be set before initViews, because initViews looks up its views with
        // findViewById.
        setContentView(layoutId)
        initViews()
    }

    private fun initViews() {
        setCanceledOnTouchOutside(false)
        // The back key can cancel the dialog, but a touch outside it cannot.
        setCancelable(true)
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(findViewById<EZImageView>(R.id.aa9)).imageResId(R.drawable.aby)
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(300.toPx(), 300.toPx())).build())
        val window = window
        if (window != null) {
            // The attributes are changed and then assigned back to the window, so the new gravity
            // and dim take effect.
            window.attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.5F
                window.attributes = this
            }
        }
        findViewById<ImageView>(R.id.a_r).setOnClickListener {
            ImDialogLogger.logButtonClick("quit_show", pageName)
            dismiss()
            listener?.onQuit()
        }
        findViewById<ShapeButton>(R.id.mj).setOnClickListener(ChatClickListener())
        findViewById<TextView>(R.id.sm).setOnClickListener {
            ImDialogLogger.logButtonClick("continue_study", pageName)
            // Unlike the close icon, this path does not notify the listener.
            dismiss()
        }
    }

    inner class ChatClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ImDialogLogger.logButtonClick("chat_with_im", pageName)
            // Ignore repeated taps while a join request is in flight
            if (canClick) {
                canClick = false
                showLoading()
                // This outer reference is passed to joinCamp, which uses it only to dismiss. The
                // listener and context come from the enclosing instance.
                val detainmentImDialog = this@DetainmentImDialog
                val lifecycleOwner = detainmentImDialog.lifecycleOwner
                if (lifecycleOwner != null) {
                    lifecycleOwner.lifecycleScope.launch {
                        joinCamp(detainmentImDialog)
                    }
                } else {
                    // With no lifecycle owner, the spinner is hidden and the gate reopens at once,
                    // so the tap has no effect.
                    dismissLoading()
                    canClick = true
                }
            }
        }
    }

    companion object

    private suspend fun joinCamp(dialog: DetainmentImDialog) {
        val reqOfJoinCamp = ReqOfJoinCamp()
        reqOfJoinCamp.userCareer = 0
        reqOfJoinCamp.enterFrom = "quit_study_retrieve"
        reqOfJoinCamp.source = 0
        reqOfJoinCamp.joinFromPath = 3
        try {
            // The await runs on the IO dispatcher. Code after it resumes on the launching scope's
            // dispatcher, where the UI calls are made.
            val result = withContext(Dispatchers.IO) {
                ApiFactory.getEzClientApi().joinCamp(reqOfJoinCamp).await()
            }
            // Loading and canClick are reset before the result is checked, so every outcome allows
            // another tap.
            dismissLoading()
            canClick = true
            // All three conditions must hold. For example, status 1 with a blank schema still
            // leads to the toast.
            if (result != null && !result.schema.isNullOrBlank() && result.status == 1) {
                // The dialog is closed and the listener notified before the event is posted and
                // the schema is opened.
                dialog.dismiss()
                listener?.apply {
                    onQuit()
                }
                BusProvider.post(JoinCampEvent())
                SchemaHandler.openSchema(context, result.schema)
            } else {
                ToastUtils.showLongToast(context, getString(R.string.u0))
            }

        } catch (e: Exception) {
            // Any exception from the request ends the same way as a rejected result: spinner
            // hidden, gate reopened, same toast.
            dismissLoading()
            canClick = true
            ToastUtils.showLongToast(context, getString(R.string.u0))
        }
    }

    /**
     * Exceptions from super.show are swallowed, so the caller gets no sign that the dialog did not
     * appear.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {

        }
    }

    private fun showLoading() {
        var dialog = loadingDialog
        if (dialog == null) {
            // The loading dialog is created only when the context resolves to an activity. If none
            // is found, it stays null and the next call tries again.
            val it = context.getActivity()
            loadingDialog = if (it != null) LoadingDialog(it) else null
            dialog = loadingDialog
            dialog?.setMessage(getString(R.string.tz), true, null)
        }
        // Returns early if the spinner is already visible, so it is not shown twice.
        if (loadingDialog != null && loadingDialog!!.isShowing) return
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    private fun dismissLoading() {
        val loadingDialog = loadingDialog
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
