/*
 * Shows a centered, dimmed dialog that holds an auth code, with a close button and a copy button.
 * The constructor sets up the window and the close button. After that, showAuthCode fills in the
 * code and wires the copy button. The copy button acts only when ShareHelper.isWeChatAvailable
 * passes for the mini program's app id: it copies the code, launches another app, dismisses the
 * dialog and can finish the calling activity. Each method returns at once when PatchProxy.proxy
 * reports isSupported.
 */
package com.renrazo.dravovik.mine.widget

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.miniprogram.MiniProgramLauncher
import com.renrazo.doraemon.utility.AppLauncher
import com.renrazo.dravovik.R
import com.renrazo.share.ShareHelper
import com.renrazo.common.toast.ToastUtils

class AuthCodeDialog(context: Context) : Dialog(context, R.style.o8) {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    init {
        // The views looked up here and in showAuthCode come from this layout, so it must be set
        // before any findViewById call.
        setContentView(R.layout.v3) //设置dialog布局
        setCancelable(true) //设置是否支持点击取消
        setCanceledOnTouchOutside(true) //设置点击空白区域关闭
        adjustWindowLayout()
        findViewById<View>(R.id.r9).setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 43967).isSupported) {
                    return
                }
                this@AuthCodeDialog.dismiss()
            }
        })

    }

    private fun adjustWindowLayout() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 43970).isSupported) {
            return
        }
        // The dialog's window exists once the Dialog is constructed, so the !! holds. The size,
        // centering, animation and dim changes take effect only when the attributes are written
        // back at the end.
        val window = window!!
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        params.windowAnimations = 0
        params.dimAmount = 0.4f
        window.attributes = params
    }

    /**
     * Sets the code text and replaces the copy button's listener on every call, but does not show
     * the dialog. With finish true, the activity is finished only after a successful copy and
     * launch.
     */
    fun showAuthCode(activity:Activity,authcode: String, finish: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(activity,authcode, if (finish) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 43971).isSupported) {
            return
        }
        val tvVerifyCode = findViewById<TextView>(R.id.ev)
        val btnCopy = findViewById<TextView>(R.id.sr)
        tvVerifyCode.text = authcode
        btnCopy.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 43968).isSupported) {
                    return
                }
                if (ShareHelper.isWeChatAvailable(activity, MiniProgramLauncher.getAppId())) {
                    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(null, authcode)
                    manager.setPrimaryClip(clipData)
                    ToastUtils.showToast(context, R.string.lq)
                    AppLauncher.launchApp(activity, "com.tencent.mm")
                    dismiss()
                    if (finish) {
                        activity.finish()
                    }
                } else {
                    // When the check fails, nothing is copied and the dialog stays open.
                    ToastUtils.showToast(activity, R.string.abm);
                }
            }
        })
    }
}
