/*
 * Exposes JS bridge methods that turn web page requests into native shares: direct shares through
 * ShareManager, share panels through ShareDialog, and poster or intro popups through
 * SharePopupDialog. Each bridge method first reads the context's d() value and returns silently
 * when it is null, then chooses a path by which parameters are non-empty. Success is reported back
 * to the page by listeners that post app.onShareFinish, the event the page registers for through
 * onShareFinish. The two open hooks let a subclass take over client-rendered template shares, and
 * they do nothing here.
 */
package com.renrazo.bridge.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import com.bytedance.common.utility.c_2
import com.bytedance.common.utility.o
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.renrazo.base.arch.DialogHelper
import com.renrazo.bridge.WebViewEventRegistry
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.model.nano.RespOfGetGamblingShareInfo
import com.renrazo.dravovik.model.nano.Share
import com.renrazo.share.ShareDialog
import com.renrazo.share.ShareManager
import com.renrazo.share.content.ShareContentFactory
import com.renrazo.share.util.ShareDirectory
import com.renrazo.common.toast.ToastUtils
import com.ss.android.agilelogger.ALog
import org.json.JSONObject
import java.io.IOException

/**
 * app.share 分享接口
 */
open class ShareBridgeModule {

    /**
     * 客户端处理 模板渲染、分享
     */
    open fun onClientShare(bridgeContext: com.bytedance.sdk.bridge.model.d, templateType: String?, imageData: JSONObject?) {

    }

    /**
     * 客户端处理 模板渲染、展示分享面板
     */
    open fun onClientTemplateShare(bridgeContext: com.bytedance.sdk.bridge.model.d, templateType: String?, imageData: JSONObject?) {

    }

    /**
     * Handles app.share. A non-empty image_url in the full params wins, then a non-empty
     * image_base64, then the url argument. Only the url branch attaches ShareFinishListener, so
     * only web shares notify the page. Example: params {image_url:"x", image_base64:"y"} shares
     * "x" as an image and ignores url.
     */
    @BridgeMethod(a = "app.share")
    fun share(@BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.d,
              @BridgeParam(a = "platform") platform: String,
              @BridgeParam(a = "title") title: String,
              @BridgeParam(a = "image") image: String,
              @BridgeParam(a = "desc") desc: String,
              @BridgeParam(a = "url") url: String,
              @BridgeParam(a = "__all_params__") params: JSONObject?) {
        val activity = bridgeContext.d() ?: return
        // Only the exact string weixin_moments sets the flag; any other platform value, including
        // empty, shares with it false.
        val isMoment = platform == "weixin_moments"
        val gdExtJson = params?.optString("gd_ext_json")
        var imageUrl = ""
        // optString yields an empty string for a missing key, so imageUrl stays empty both when
        // params is null and when image_url is absent, which sends control to the later branches.
        params?.optString("image_url")?.let {
            imageUrl = it
        }
        var imageBase64 = ""
        params?.optString("image_base64")?.let {
            imageBase64 = it
        }
        when {
            imageUrl.isNotEmpty() -> {
                ShareManager.getInstance().withExtJson(gdExtJson.createJsonObject())
                        .share(activity, ShareContentFactory.createImageContent(isMoment, imageUrl), null)
            }
            imageBase64.isNotEmpty() -> {
                // Malformed base64 makes decode throw IllegalArgumentException; the call then ends
                // without sharing and without telling the page.
                val decode = try {
                    Base64.decode(imageBase64, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    return
                }
                // decodeByteArray returns null for bytes that are not an image, which also ends
                // the call silently.
                val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size) ?: return
                val parentFile = ShareDirectory.getShareDir(activity)
                // The current time in milliseconds becomes the file name, with no extension;
                // fileSize joins it to the share directory path, giving <shareDir>/<millis>, and
                // that path is what gets shared.
                val fileName = "${System.currentTimeMillis()}"
                val fileSize = "${parentFile.absolutePath}/$fileName"
                // When c_2.a returns false nothing is shared and the page is not told.
                if (!c_2.a(bitmap, parentFile.absolutePath, fileName)) {
                    return
                }
                ShareManager.getInstance().withExtJson(gdExtJson.createJsonObject())
                        .share(activity, ShareContentFactory.createImageContent(isMoment, fileSize), null)
            }
            else -> {
                // With no url, imageType "client" hands the whole params to the onClientShare
                // hook; any other imageType shares the image argument as image content with no
                // finish listener.
                if (TextUtils.isEmpty(url)) {
                    val imageType = params?.optString("imageType")
                    val templateType = params?.optString("templateType")

                    if (TextUtils.equals("client", imageType)) {
                        // 客户端处理
                        onClientShare(bridgeContext, templateType, params)
                    } else {
                        ShareManager.getInstance().withExtJson(gdExtJson.createJsonObject())
                                .share(activity, ShareContentFactory.createImageContent(isMoment, image), null)
                    }
                } else {
                    // Web shares carry ShareFinishListener, which posts app.onShareFinish with the
                    // original params when the share succeeds.
                    ShareManager.getInstance().withExtJson(gdExtJson.createJsonObject())
                            .share(activity,
                                    ShareContentFactory.createWebContent(isMoment, url, image,
                                            title, desc),
                                    ShareFinishListener(bridgeContext, params))
                }
            }
        }



    }

    /**
     * Handles app.showSharePanel: an empty url opens an image panel, otherwise a web-content
     * panel. Unlike share(), the first argument to ShareContentFactory is always true here.
     */
    @BridgeMethod(a = "app.showSharePanel")
    fun showSharePanel(@BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.d,
                       @BridgeParam(a = "title") title: String,
                       @BridgeParam(a = "image") image: String,
                       @BridgeParam(a = "desc") desc: String,
                       @BridgeParam(a = "url") url: String,
                       @BridgeParam(a = "__all_params__") params: JSONObject?) {
        val activity = bridgeContext.d() ?: return
        if (url.isEmpty()) {
            // 图片分享
            val imageType = params?.optString("imageType")
            val templateType = params?.optString("templateType")

            // Client-rendered templates go to onClientTemplateShare; other image panels get no
            // share listener, so the page receives no finish event for them.
            if (TextUtils.equals("client", imageType)) {
                // 客户端处理
                onClientTemplateShare(bridgeContext, templateType, params)
            } else {
                ShareDialog(activity, ShareContentFactory.createImageContent(true, image),
                        params?.optString("gd_ext_json").createJsonObject()).show()
            }
        } else {
            val gdExtJson = params?.optString("gd_ext_json").createJsonObject()
            // A non-empty panelTitle inside gd_ext_json selects the constructor that also takes
            // the title; a missing key reads as empty and falls back to the default constructor.
            val panelTitle = gdExtJson.optString("panelTitle")
            val shareDialog = if (panelTitle.isNullOrEmpty()) {
                ShareDialog(activity, ShareContentFactory.createWebContent(true, url, image, title, desc),
                        gdExtJson)
            } else {
                ShareDialog(activity, ShareContentFactory.createWebContent(true, url, image, title, desc),
                        gdExtJson, panelTitle)
            }
            shareDialog
                    .apply {
                        // Inside apply, this is the dialog itself, so the listener can dismiss the
                        // same panel it reports for; it is set before show() is called.
                        shareListener = SharePanelFinishListener(bridgeContext, params, this)
                    }
                    .show()
        }
    }

    /**
     * Handles app.showSharePanelV2. The bridge passes only the imageData object here, not all
     * params, so image, codeUrl, recordId and otherData are all read from inside it. The result is
     * a SharePopupDialog showing a poster built by GamblingPosterBuilder.
     */
    @BridgeMethod(a = "app.showSharePanelV2")
    fun showSharePanelV2(@BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.d,
                         @BridgeParam(a = "title") title: String,
                         @BridgeParam(a = "image") image: String,
                         @BridgeParam(a = "desc") desc: String,
                         @BridgeParam(a = "url") url: String,
                         @BridgeParam(a = "imageData") params: JSONObject?) {
        val activity = bridgeContext.d() ?: return
        val posterUrl = params?.optString("image")
        val codeUrl = params?.optString("codeUrl")
        val recordId = params?.optString("recordId")
        val otherData = params?.optJSONObject("otherData")
        // Missing counters read as 0 through optInt; a missing otherData makes each value null,
        // and the ?: 0 defaults below turn that into 0 as well.
        val weekCount = otherData?.optInt("week_count")
        val daysCount = otherData?.optInt("days_count")
        val defeatCount = otherData?.optInt("defeat_count")
        val minuteCount = otherData?.optInt("minute_count")
        val term = otherData?.optInt("term")
        val totalMoney = otherData?.optInt("total_money")
        val share = Share()
        share.imageUrl = posterUrl
        // A recordId that is not a number, e.g. "abc", becomes 0L instead of throwing.
        share.recordId = recordId?.toLongOrNull() ?: 0L
        share.qrCodeUrl = codeUrl
        val model = RespOfGetGamblingShareInfo()
        model.weekCount = weekCount ?: 0
        model.daysCount = daysCount ?: 0
        model.defeatCount = defeatCount ?: 0
        model.minuteCount = minuteCount ?: 0
        model.term = term ?: 0
        model.totalMoney = totalMoney ?: 0
        model.share = share
        val extJson = JSONObject()
        // The ext JSON is fixed here; gd_ext_json from the page is not used on this path.
        extJson.put("enter_from", "button")
        extJson.put("content_type", "duidu_battle")
        // The dialog is built before the builder because bindShareView needs it, and the builder
        // must exist before shareCallback can be set, so these steps keep this order.
        val shareDialog = SharePopupDialog(activity, extJson).apply {
            typeface = FontTypeUtils.sMuliBoldFontTypeface
            shareListener = PopupShareListener(this)
        }
        val builder = GamblingPosterBuilder(activity, model).also {
            it.bindShareView(shareDialog)
            it.typeface = FontTypeUtils.sMuliBoldFontTypeface
            it.buildPoster()
        }
        shareDialog.apply {
            // SharePosterListener routes channel taps and save requests to the builder, which
            // supplies the share content and bitmap for this dialog.
            shareCallback = SharePosterListener(builder, this)
            panelOffset = o.b(activity) / 3 + o.b(activity, 30f).toInt()
        }.also {
            DialogHelper.showDialog(it, -1)
        }
    }

    /**
     * Handles app.sharePoster, naming the image after the current time in milliseconds; shareImage
     * decides which source is used.
     */
    @BridgeMethod(a = "app.sharePoster")
    fun sharePoster(@BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.d,
            @BridgeParam(a = "image_url") imageUrl: String,
            @BridgeParam(a = "image_base64") imageBase64: String) {
        val activity = bridgeContext.d() ?: return
        shareImage(activity, imageUrl, imageBase64, "${System.currentTimeMillis()}")
    }

    /**
     * A non-empty imageUrl wins over imageBase64, and when both are empty nothing happens. The URL
     * path loads a screen-sized bitmap asynchronously and opens the intro popup only from the
     * success callback, leaving imageName unused. The base64 path writes the bitmap under
     * imageName first and opens the popup only when c_2.a returns true.
     */
    fun shareImage(activity: Context, imageUrl: String, imageBase64: String, imageName: String) {
        if (imageUrl.isNotEmpty()) {
            ImageLoaderUtils.loadBitmap(OLImageRequestBuilder(null)
                    .imageUrl(ImageLoaderUtils.formatUrl(imageUrl, getScreenWidth(), getScreenHeight()))
                    .imageLoaderListener(object : ImageResultCallback {

                        override fun onLoadFailed(e: Throwable?) {
                            ToastUtils.showToast(activity, "下载图片失败，请稍后再试")
                        }

                        override fun onBitmapLoaded(bitmap: Bitmap?) {
                            bitmap?.let { bt ->
                                showIntroPopup(activity, imageUrl, "", bt)
                            }
                        }
                    }).build())
        } else if (imageBase64.isNotEmpty()) {
            // Any exception while decoding, creating the bitmap or writing it is caught and
            // ignored, so a bad base64 string shows no popup and no message.
            try {
                val decode = Base64.decode(imageBase64, Base64.DEFAULT)
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                val parentFile = ShareDirectory.getShareDir(activity)
                val fileSize = "${parentFile.absolutePath}/$imageName"

                if (c_2.a(bitmap, parentFile.absolutePath, imageName)) {
                    showIntroPopup(activity, "", fileSize, bitmap)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Builds the intro-style SharePopupDialog. Callers pass exactly one of imageUrl and fileSize
     * as non-empty: the URL path passes an empty fileSize and the base64 path an empty imageUrl.
     * The bitmap is kept only for saving to the gallery.
     */
    private fun showIntroPopup(activity: Context, imageUrl: String, fileSize: String, bt: Bitmap) {
        val extJson = JSONObject()
        extJson.put("content", "introduce_share_popup")
        extJson.put("content_type", "introduce_share_popup")
        val shareDialog = SharePopupDialog(activity, extJson).apply {
            useIntroStyle()
            typeface = FontTypeUtils.sMuliBoldFontTypeface
            shareListener = IntroShareListener(this)
        }
        shareDialog.shareCallback = object : ShareDialog.ShareCallback {
            override fun onShare(position: Int) {
                // Content is set on each channel tap rather than up front, because the flag passed
                // to createImageContent depends on position, and only position 1 sets it. A local
                // file path wins over the URL.
                if (TextUtils.isEmpty(fileSize) && TextUtils.isEmpty(imageUrl)) {
                    ToastUtils.showToast(activity, "分享失败")
                } else {
                    val shareContent = when {
                        !TextUtils.isEmpty(fileSize) -> {
                            ShareContentFactory.createImageContent(position == 1, fileSize)
                        }
                        else -> {
                            ShareContentFactory.createImageContent(position == 1, imageUrl)
                        }
                    }
                    shareDialog.shareContent = shareContent
                }
            }

            override fun onSaveImage() {
                // Saving uses a fresh time-based name, not the name the file was written under.
                saveImageToGallery(activity, bt, "${System.currentTimeMillis()}")
            }
        }
        shareDialog.panelOffset = o.b(activity) / 3 + o.b(activity, 30f).toInt()
        DialogHelper.showDialog(shareDialog, -1)
    }

    /**
     * Needs a non-null bitmap and a non-empty name, otherwise it shows a failure toast and
     * returns. An empty or null result from insertImage is also reported as a failure. On success
     * the returned string is passed to scanFile before the success toast.
     */
    fun saveImageToGallery(activity: Context, bitmap: Bitmap?, imageName: String) {
        if (bitmap == null || TextUtils.isEmpty(imageName)) {
            ToastUtils.showToast(activity, "保存失败")
            ALog.d("ShareBridgeModule", "bitmap is null")
            return
        }
        try {
            val insertImage = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, imageName, null)
            if (TextUtils.isEmpty(insertImage)) {
                ToastUtils.showToast(activity, "保存失败")
                ALog.d("ShareBridgeModule", "inserted ImagePath is null")
                return
            }
            MediaScannerConnection.scanFile(activity, arrayOf(insertImage), null, null)
            ToastUtils.showToast(activity, "保存成功")
        } catch (e: IOException) {
            ToastUtils.showToast(activity, "保存失败")
        }
    }

    /**
     * Handles app.onShareFinish: when the context is the JS spec type, it registers that context's
     * WebView for the app.onShareFinish event name, which is the same name ShareFinishListener and
     * SharePanelFinishListener post. Other context types are ignored.
     */
    @BridgeMethod(a = "app.onShareFinish")
    fun onShareFinish(@BridgeContext bridgeContext: com.bytedance.sdk.bridge.model.d) {
        if (bridgeContext is com.bytedance.sdk.bridge.js.spec.d) {
            val webView = bridgeContext.a()
            WebViewEventRegistry.registerViewEvent(webView, "app.onShareFinish")
        }
    }

    companion object

}
