/*
 * Popup for a chat message that offers a recall row and a copy row, and records in hasButton
 * whether either is visible. bindActions runs the two binders in turn. Each binder shows or hides
 * its row and wires a listener that invokes the caller's callBack and logs a tracking event.
 * Recall opens a confirmation dialog whose positive button checks the message's age again. Copy
 * goes through the companion's copyMessage to put the parsed text on the clipboard. Every method
 * first offers the call to PatchProxy and returns early when the proxy reports it as supported.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.pop

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ad
import com.bytedance.im.core.proto.MessageType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.chatroom.msg.content.TextContent
import com.renrazo.dravovik.im.chat.util.ChatEventTracker
import com.renrazo.dravovik.im.chat.util.MessageContentUtils
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.dialog.ImitateIOSDialog

class MsgPopView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry used by the copy row's listener. When the proxy does not take the call, it
         * delegates to copyTextToClipboard.
         */
        @JvmStatic
        fun copyMessage(view: MsgPopView, message: Message) {
            if (PatchProxy.proxy(arrayOf(view, message), null, changeQuickRedirect, true, 42571).isSupported) {

            } else {
                view.copyTextToClipboard(message)
            }
        }

    }

    /**
     * True when at least one action row is visible after the latest bindActions. It is not updated
     * when the proxy takes that call.
     */
    var hasButton: Boolean = false

    init {
        // Inflates the popup layout into this view, then sets its own size to wrap its content.
        LayoutInflater.from(context).inflate(R.layout.jr, this, true)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        this.layoutParams = layoutParams
    }

    fun bindActions(message: Message, canRecall: Boolean, callBack: () -> Unit) {
        // The Boolean reaches the proxy as a Byte, 1 for true and 0 for false. bindRecallButton
        // uses the same encoding.
        if (PatchProxy.proxy(arrayOf(message, java.lang.Byte.valueOf(if (canRecall) (1).toByte() else (0).toByte()), callBack), this, changeQuickRedirect, false, 42572).isSupported) {
        } else {
            hasButton = false
            // Each binder call sits to the left of || so it always runs; if hasButton were on the
            // left, a true value would skip binding the later rows. For example, recall shown and
            // copy hidden gives false, then true, then true.
            hasButton = bindRecallButton(message, canRecall, callBack) || hasButton
            hasButton = bindCopyButton(message, callBack) || hasButton
        }
    }

    /**
     * Returns whether the recall row ended up visible. A hidden row gets no new listener.
     */
    private fun bindRecallButton(message: Message, canRecall: Boolean, callBack: () -> Unit): Boolean {
        var shown = true
        val result = PatchProxy.proxy(arrayOf(message, java.lang.Byte.valueOf(if (canRecall) (1).toByte() else (0).toByte()), callBack), this, changeQuickRedirect, false, 42573)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only messages sent within the last 24 hours can be recalled
        if (canRecall && System.currentTimeMillis() - message.createdAt < 86400000) {
            visible(this.findViewById<View>(R.id.aab) as View, true)
            (this.findViewById<View>(R.id.aab) as LinearLayout).setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 42567).isSupported) {
                        return
                    }
                    val dlg = ImitateIOSDialog(this@MsgPopView.context)
                    dlg.setContent(getString(R.string.th))
                    dlg.setPositiveButton(this@MsgPopView.context.resources.getString(R.string.tf), object : View.OnClickListener {
                        var changeQuickRedirect: ChangeQuickRedirect? = null

                        override fun onClick(v: View?) {
                            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 42565).isSupported) {
                                return
                            }
                            // The age is checked again when the user confirms, because the dialog
                            // can stay open. A message 23 h 59 min old when tapped may pass
                            // 86400000 ms (24 hours) before confirmation, and then only a toast
                            // appears.
                            if (System.currentTimeMillis() - message.createdAt < 86400000) {
                                ad.d(message)
                            } else {
                                ToastUtils.showToast(this@MsgPopView.context, getString(R.string.tg))
                            }
                        }
                    })
                    // The negative button only dismisses the dialog, through
                    // DialogDismissListener.
                    dlg.setNegativeButton(dlg.context.resources.getString(R.string.ti), DialogDismissListener(dlg))
                    dlg.bindData()
                    dlg.show()
                    callBack.invoke()
                    ChatEventTracker.trackNoticePopupConfirm(message, "recall")
                }
            })
        } else {
            visible(this.findViewById<LinearLayout>(R.id.aab), false)
            shown = false
        }
        return shown
    }

    private fun bindCopyButton(message: Message, callBack: () -> Unit): Boolean {
        var shown = true
        val result = PatchProxy.proxy(arrayOf(message, callBack), this, changeQuickRedirect, false, 42569)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only text messages get the copy row. Every other type hides it and returns false.
        if (message.msgType == MessageType.MESSAGE_TYPE_TEXT.value) {
            visible(this.findViewById<LinearLayout>(R.id.aaa), true)
            (this.findViewById<View>(R.id.aaa) as LinearLayout).setOnClickListener(object : View.OnClickListener {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 42564).isSupported) {
                        return
                    }
                    MsgPopView.Companion.copyMessage(this@MsgPopView, message)
                    callBack.invoke()
                    ChatEventTracker.trackNoticePopupConfirm(message, "copy")
                }
            })
        } else {
            visible(this.findViewById<View>(R.id.aaa) as View, false)
            shown = false
        }
        return shown
    }

    private fun copyTextToClipboard(message: Message) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 42574).isSupported) {
            return
        }
        // Starts empty, so content that is not TextContent, or that fails to parse, puts an empty
        // string on the clipboard.
        var text: String? = ""
        try {
            val content = MessageContentUtils.parseMessageContent(message)
            if (content is TextContent) {
                text = content.text
            }
        } catch (e: Exception) {
            text = ""
        }
        (this.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
        ToastUtils.showToast(this.context, getString(R.string.te))
    }
}
