package com.renrazo.share

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.URLUtil
import com.renrazo.dravovik.model.nano.ShareDataDetail
import com.renrazo.imageloader.BitmapLoadCallback
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.share.content.ShareContent
import com.renrazo.share.content.ShareContentFactory
import com.renrazo.share.listener.DefaultShareListener
import com.renrazo.share.listener.ShareActionListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import java.io.File

/**
 * Shares to WeChat (friends or Moments) with the app id given at start-up, and hands share
 * reports to reportListener. A share tells its listener: start, then success or error, then
 * finish; without WeChat installed it ends in an error.
 */
class ShareManager private constructor() {

    var reportListener: ShareEventReporter? = null

    private var appId: String? = null
    private var appKey: String? = null

    /** The page's extra report fields for the next share. */
    var extJson: JSONObject? = null
        private set

    fun init(appId: String?, appKey: String?) {
        this.appId = appId
        this.appKey = appKey
    }

    fun withExtJson(json: JSONObject?): ShareManager {
        extJson = json
        return this
    }

    fun setExtraParams(json: JSONObject?): ShareManager = withExtJson(json)

    fun share(activity: Activity?, content: ShareContent?, listener: ShareActionListener?) {
        if (activity == null) return
        val shared = listener?.processShareContent(content) ?: content ?: return
        listener?.onShareStart(shared.channel)
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        // A picture given by its address is loaded first (off the main thread), then shared as a bitmap.
        if (shared.isImage && api.isWXAppInstalled && URLUtil.isNetworkUrl(shared.image)) {
            ImageLoaderUtils.loadBitmap(shared.image, object : BitmapLoadCallback {
                override fun onLoadFailed(e: Throwable?) = send(api, shared, null, listener)
                override fun onLoadSucceeded(bitmap: Bitmap?) = send(api, shared, bitmap, listener)
            })
        } else {
            send(api, shared, null, listener)
        }
    }

    private fun send(api: IWXAPI, shared: ShareContent, bitmap: Bitmap?, listener: ShareActionListener?) {
        val channel = shared.channel
        val message = if (api.isWXAppInstalled) buildMessage(shared, bitmap) else null
        when {
            message == null -> listener?.onShareError(channel,
                if (api.isWXAppInstalled) "nothing to share" else "WeChat is not installed")
            else -> {
                val req = SendMessageToWX.Req()
                req.transaction = "share" + System.currentTimeMillis()
                req.message = message
                req.scene = if (shared.toMoment) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
                if (api.sendReq(req)) {
                    listener?.onShareSuccess(channel)
                    (listener as? DefaultShareListener)?.onShareComplete(channel)
                } else {
                    listener?.onShareError(channel, "WeChat refused the share")
                }
            }
        }
        (listener as? DefaultShareListener)?.onShareFinish(channel)
    }

    /**
     * Opens the share panel for the server's share data: its text with the QR code's link; a
     * successful share is reported with the data.
     */
    fun share(activity: Activity?, detail: ShareDataDetail?) {
        if (activity == null || detail == null) return
        val content = ShareContentFactory.createWebContent(false, detail.qrCodeUrl, null, detail.shareContent, detail.shareContent)
        ShareDialog(activity, content, extJson).apply { setShareDataDetail(detail) }.show()
    }

    private fun buildMessage(content: ShareContent, bitmap: Bitmap?): WXMediaMessage? {
        val message = WXMediaMessage()
        if (bitmap != null) {
            message.mediaObject = WXImageObject(bitmap)
        } else if (content.isImage) {
            val path = content.image ?: return null
            if (!File(path).exists()) return null
            message.mediaObject = WXImageObject().apply { imagePath = path }
        } else {
            if (content.url.isNullOrEmpty()) return null
            message.mediaObject = WXWebpageObject(content.url)
            message.title = content.title
            message.description = content.description
        }
        return message
    }

    /** An image share (imageType) to a channel (targetType). */
    fun reportShare(imageType: Int, targetType: Int) {
        reportListener?.onShareImage(imageType, targetType)
    }

    fun onShareResult(imageType: Int, targetType: Int) = reportShare(imageType, targetType)

    /** The outcome of sharing the server's share data (a ShareDataDetail). */
    fun notifyShareResult(shared: Boolean, shareData: Any?, type: Int) {
        if (shareData != null) {
            reportListener?.onShareResult(shared, shareData, type)
        }
    }

    fun releaseShare(shared: Boolean, shareData: Any?, type: Int) = notifyShareResult(shared, shareData, type)

    companion object {
        private val instance = ShareManager()

        @JvmStatic
        fun getInstance(): ShareManager = instance

        /** The outcome of sharing the server's share data, to the target the data names. */
        @JvmStatic
        fun report(shared: Boolean, shareData: ShareDataDetail?) =
            instance.notifyShareResult(shared, shareData, shareData?.shareTarget ?: 0)
    }
}
