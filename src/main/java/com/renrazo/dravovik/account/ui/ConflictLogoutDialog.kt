/*
 * Builds a confirmation dialog that passes a click on to nextListener only after the user has
 * ticked an agreement checkbox. initView finds the checkbox and the agreement text, and
 * setupDialog, which sets the title, content, buttons and agreement link and wires the confirm
 * view, relies on those fields. A tap while the box is unchecked shows a long toast and keeps the
 * dialog open; a tap while it is checked calls nextListener with the tapped view, then dismisses.
 */
package com.renrazo.dravovik.account.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.utils.ClickableUrlSpan
import com.renrazo.dravovik.R
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.dialog.ImitateIOSDialog

/**
 * nextListener may be null; a confirmed tap then only dismisses the dialog.
 */
class ConflictLogoutDialog(context: Context, var nextListener: View.OnClickListener?) : ImitateIOSDialog(context) {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var agreeCheckBox: CheckBox? = null
    /**
     * Set in initView; if it is still null when setupAgreementText runs, the link text is never
     * shown.
     */
    private var agreementText: TextView? = null


    override fun initView() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30584)
        if (patch.isSupported) {
            return
        }
        super.initView()
        agreeCheckBox = findViewById(R.id.cq)
        agreementText = findViewById(R.id.cs)

    }

    fun setupDialog() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30586)
        if (patch.isSupported) {
            return
        }
        setTitle(context.getString(R.string.ax))
        setContent(context.getString(R.string.av))
        setupAgreementText()
        setPositiveButton(context.getString(R.string.aw), null)
        setNegativeButton(context.getString(R.string.b), null)
        setPositiveTextColor(context.resources.getColor(R.color.o))
        // Touches outside the dialog do not dismiss it, so leaving it takes a tap on the dialog
        // itself.
        setCanceledOnTouchOutside(false)
        bindData()
        findViewById<TextView>(R.id.s0).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val patch = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 30583)
                if (patch.isSupported) {
                    return
                }
                // Comparing with == true also treats a checkbox that was never found as unchecked,
                // so the toast is shown.
                if (agreeCheckBox?.isChecked == true) {
                    nextListener?.onClick(view)
                    dismiss()
                } else {
                    ToastUtils.showLongToast(context, context.getString(R.string.bm))
                }
            }

        })
    }

    private fun setupAgreementText() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30585)
        if (patch.isSupported) {
            return
        }

        val text = context.getString(R.string.ar)
        val builder = SpannableStringBuilder(text)
        // The range from 7 to 13 covers six characters, and the link label below takes only the
        // four characters from 8 to 11 inside it; the string needs at least 13 characters, or
        // setSpan and substring throw.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.az)), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val termsOfUse = text.substring(8, 12)
        builder.setSpan(ClickableUrlSpan("https://m.app-service.example/m/service/", termsOfUse), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText?.text = builder
        agreementText?.highlightColor = ContextCompat.getColor(context, R.color.d)
        // LinkMovementMethod is what lets the ClickableUrlSpan receive taps in this TextView.
        agreementText?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getLayoutId() = R.layout.ae

}
