/*
 * A clickable text span that records a click for its message item and then opens the system
 * notification settings page for this app when tapped, and draws its text in the R.color.b0
 * colour; SystemPushMsgViewHolder attaches it to part of its hint text.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.util.ChatEventTracker

class NotificationSettingsSpan(private val context: Context, private val messageItem: MessageItem?) : ClickableSpan() {

    /**
     * The intent carries the package name and uid in several extras, including the app_package and
     * app_uid pair; the click is tracked before startActivity, so it is logged even if the launch
     * throws.
     */
    override fun onClick(widget: View) {
        // If Robust reports a redirect for this method, the redirected code has handled the click
        // and nothing below runs.
        if (PatchProxy.proxy(arrayOf(widget), this, changeQuickRedirect, false, 42540).isSupported) {
            return
        }

        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        ChatEventTracker.trackButtonClick(messageItem, "define_message_setup")
        context.startActivity(intent)
    }

    override fun updateDrawState(tp: TextPaint) {
        if (PatchProxy.proxy(arrayOf(tp), this, changeQuickRedirect, false, 42541).isSupported) {
            return
        }
        // The superclass sets the link colour and underline first; the next line replaces only the
        // colour, so the underline stays.
        super.updateDrawState(tp)
        tp.color = context.resources.getColor(R.color.b0)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
