package com.renrazo.dravovik.share

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.renrazo.dravovik.entities.WillpowerChallengeMsgEntity
import org.json.JSONObject

/**
 * Starts a share: the system share sheet with the text. For a willpower challenge share
 * ([share]) the text is the challenge's share title from the page's parameters, with the clock-in
 * count; the dialog it came from is closed.
 */
object ShareLauncher {

    @JvmStatic
    fun share(activity: Activity, func: String?, extJson: String?, platform: String, dialog: Dialog?, msg: WillpowerChallengeMsgEntity?) {
        val params = try {
            JSONObject(extJson ?: "")
        } catch (e: Exception) {
            JSONObject()
        }
        val title = params.optString("title", params.optString("share_title", func ?: ""))
        val count = msg?.clock_in_cnt
        val text = if (count != null) "$title ($count)" else title
        shareText(activity, text, if (platform == "weixin_moments") 1 else 0)
        dialog?.dismiss()
    }

    @JvmStatic
    fun shareText(context: Context, text: String, channel: Int) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            .putExtra("share_channel", channel)
        val chooser = Intent.createChooser(send, null)
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
