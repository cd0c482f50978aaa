package com.renrazo.dravovik.share

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.share.action.ShareActionAdapter
import com.ss.android.common.log.AppLogger
import org.json.JSONObject

/**
 * The share panel at the bottom of the screen: the text to share and a button per channel (0
 * WeChat, 1 Moments). A tap asks the listener for the channel's content (shareToChannel), then
 * shares it (ShareLauncher) and reports click and completion to the action listener.
 */
open class ShareDialog(context: Context?, private val logParams: JSONObject?) : Dialog(context!!) {

    interface Listener {
        fun shareToChannel(channel: Int)
    }

    private var listener: Listener? = null
    private var actionListener: ShareActionAdapter? = null
    private var popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var content: String? = null
    private val contentView: TextView = TextView(context)
    /** The panel's column: the share text, then the channel buttons. */
    protected val panel: LinearLayout = LinearLayout(context)

    init {
        panel.orientation = LinearLayout.VERTICAL
        panel.setBackgroundColor(0xFFFFFFFF.toInt())
        panel.addView(contentView)
        for (channel in 0..1) {
            val button = TextView(context)
            button.text = context!!.getString(if (channel == 0) R.string.share_channel_wechat else R.string.share_channel_moments)
            button.gravity = Gravity.CENTER
            button.setPadding(0, 24, 0, 24)
            button.setOnClickListener { shareTo(channel) }
            panel.addView(button)
        }
        setContentView(panel)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setActionListener(actionListener: ShareActionAdapter?) {
        this.actionListener = actionListener
    }

    fun setPopupHeight(height: Int) {
        popupHeight = height
    }

    fun setShareContent(content: String?) {
        this.content = content
        contentView.text = content ?: ""
    }

    override fun show() {
        super.show()
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, popupHeight)
        AppLogger.logEvent("share_panel_show", logParams)
    }

    fun shareTo(channel: Int) {
        actionListener?.onShareClick(channel)
        listener?.shareToChannel(channel)
        val text = content ?: return
        ShareLauncher.shareText(context, text, channel)
        actionListener?.onShareComplete(channel)
    }
}
