package com.renrazo.share

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.share.content.ShareContent
import com.renrazo.share.content.ShareContentFactory
import com.renrazo.share.listener.DefaultShareListener
import org.json.JSONObject

/**
 * The share panel: a button per channel (WeChat friends, Moments). A tap tells the page
 * (shareActionListener, shareCallback) so that it can set shareContent for the channel, then shares
 * that content to the tapped channel through ShareManager and tells shareListener how it went. With
 * server share data (setShareDataDetail) a successful share is reported too.
 */
open class ShareDialog private constructor(
    context: Context,
    private val extJson: JSONObject?,
    var shareContent: ShareContent?,
    private val panelTitle: String?
) : Dialog(context) {

    /** Told the tapped channel; each callback has an empty default. */
    interface ShareCallback {
        fun onShareItemClick(itemType: Int) {}
        fun onItemSelected(type: Int) {}
        fun onChannelSelected(channel: Int) {}
        fun onShare(position: Int) {}
        fun onSaveImage() {}
        fun getShareBitmap(): Bitmap? = null
    }

    interface ShareActionListener {
        fun onShareAction(shareType: Int)
    }

    var shareCallback: ShareCallback? = null
    var shareActionListener: ShareActionListener? = null
    var shareListener: DefaultShareListener? = null
    var actionListener: DefaultShareListener?
        get() = shareListener
        set(value) {
            shareListener = value
        }

    /** The panel's height in pixels, 0 for its own; a window that setupViews made full screen keeps that size. */
    var dialogHeight = 0

    /** The panel's distance from the bottom in pixels. */
    var panelOffset = 0

    private var shareDataDetail: Any? = null

    constructor(context: Context?, extJson: JSONObject?) : this(context, extJson, null as DialogInterface.OnCancelListener?)

    constructor(context: Context?, extJson: JSONObject?, cancelListener: DialogInterface.OnCancelListener?) :
        this(requireNotNull(context), extJson, null, null) {
        setOnCancelListener(cancelListener)
    }

    constructor(activity: Activity, content: ShareContent?, extJson: JSONObject?) : this(activity, extJson, content, null)

    constructor(activity: Activity, content: ShareContent?, extJson: JSONObject?, panelTitle: String?) :
        this(activity as Context, extJson, content, panelTitle)

    fun setShareDataDetail(detail: Any?) {
        shareDataDetail = detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        findViewById<View>(R.id.share_channel_wechat)?.setOnClickListener { onChannelClick(ShareContentFactory.CHANNEL_WECHAT) }
        findViewById<View>(R.id.share_channel_moments)?.setOnClickListener { onChannelClick(ShareContentFactory.CHANNEL_MOMENTS) }
        findViewById<View>(R.id.share_cancel)?.setOnClickListener { cancel() }
        if (!panelTitle.isNullOrEmpty()) {
            findViewById<TextView>(R.id.share_panel_title)?.text = panelTitle
        }
        if (!tips.isNullOrEmpty()) {
            findViewById<TextView>(R.id.share_panel_title)?.text = tips
        }
    }

    private var tips: String? = null

    /** A line shown at the top of the panel in place of its title; empty keeps the title. */
    fun setTips(tips: String?) {
        this.tips = tips
        if (!tips.isNullOrEmpty()) {
            findViewById<TextView>(R.id.share_panel_title)?.text = tips
        }
    }

    /** Puts the panel's views in place; a subclass may give its own. */
    open fun setupViews() {
        setContentView(R.layout.share_dialog)
        setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (dialogHeight > 0 && params.height != ViewGroup.LayoutParams.MATCH_PARENT) params.height = dialogHeight
            params.gravity = Gravity.BOTTOM
            params.y = panelOffset
            window.attributes = params
        }
    }

    /** Shares to the channel as a tap on its button does. */
    fun shareTo(channel: Int) = onChannelClick(channel)

    private fun onChannelClick(channel: Int) {
        shareActionListener?.onShareAction(channel)
        shareCallback?.let {
            it.onShareItemClick(channel)
            it.onItemSelected(channel)
            it.onChannelSelected(channel)
            it.onShare(channel)
        }
        shareListener?.let {
            it.onShareClick(channel)
            it.onShareItemClick(channel)
        }
        val content = shareContent?.let { ShareContent(it.isImage, channel == ShareContentFactory.CHANNEL_MOMENTS, it.url, it.image, it.title, it.description) } ?: return
        // A dialog's context wraps the activity it was built with (a ContextThemeWrapper).
        val activity = ownerActivity ?: generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as? Activity
        ShareManager.getInstance().withExtJson(extJson).share(activity, content, object : DefaultShareListener() {
            override fun onShareStart(position: Int) { shareListener?.onShareStart(position) }
            override fun onShareSuccess(position: Int) {
                ShareManager.getInstance().notifyShareResult(true, shareDataDetail, position)
                shareListener?.onShareSuccess(position)
            }
            override fun onShareError(position: Int, msg: String?) { shareListener?.onShareError(position, msg) }
            override fun onShareComplete(position: Int) { shareListener?.onShareComplete(position) }
            override fun onShareFinish(position: Int) { shareListener?.onShareFinish(position) }
        })
    }
}
