package com.renrazo.imageloader

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.bytedance.lighten.core.CacheChoice
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.j
import com.bytedance.lighten.core.m
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.core.listener.o
import com.bytedance.lighten.core.p
import com.bytedance.lighten.core.r
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import org.json.JSONObject
import java.io.File

object ImageLoaderUtils {

    private var activityManager : ActivityManager? = null

    /**
     * Memory class is in megabytes, so it is turned into bytes and kept within Int range. Below 32
     * MB the cache gets 4 MB, below 64 MB it gets 6 MB, and otherwise it gets a quarter (a sixth
     * on API 21 to 25). For example, 192 MB gives 32 MB on API 24 and 48 MB on API 28. Without
     * init the memory class reads as 0, so the size is 4 MB.
     */
    private val maxCacheSize: Long
        get() {
            val maxMemory =
                Math.min((activityManager?.memoryClass ?: 0) * 1024 * 1024, Integer.MAX_VALUE)
            if (maxMemory < 32 * 1024 * 1024) {
                return (4 * 1024 * 1024).toLong()
            }
            return if (maxMemory < 64 * 1024 * 1024) {
                (6 * 1024 * 1024).toLong()
            } else {
                if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT >= 21) {
                    // Use 1/6th of the available memory for this memory cache.
                    (maxMemory / 6).toLong()
                } else (maxMemory / 4).toLong()
            }
        }

    @JvmStatic fun init(context: Context, enableMonitorLog: Boolean) {
        // This must be set before maxCacheSize is read in the builder below, or the cache falls
        // back to the 4 MB tier.
        activityManager =
                context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val animSchedulerList = arrayListOf<IAnimScheduler>(IAnimScheduler.PROFILE)
        com.bytedance.lighten.core.o.a(
            p.a(context)
                .a(Bitmap.Config.ARGB_8888)
                .b(1)
                .a(FileUtils.getExternalPictureCacheDir(context))
                .a(3).c(true)
                .a(animSchedulerList)
                .a("img-a.example", "img-b.example")
                .a(true)
                .b(enableMonitorLog)
                .a(maxCacheSize)
                .a(ImageMonitorListener)
                .a(ImageLoadListener)
                .a()
        )
        com.c.a.b.b_2.a().a("protocol_image", HandlerFactory())
    }

    @JvmStatic fun onTrimMemory(level: Int) {
        com.bytedance.lighten.core.o.b(level)
        com.bytedance.lighten.core.o.c(1)
    }

    /**
     * 按控件大小重置url
     * @param originUrl 图片url
     * @param widthPx 控件宽px
     * @param heightPx 控件高px
     */
    @JvmStatic fun formatUrl(originUrl: String?, widthPx: Int, heightPx: Int): String {
        return formatUrl(originUrl, widthPx, heightPx, false)
    }

    private fun formatUrl(
        originUrl: String?,
        widthPx: Int,
        heightPx: Int,
        isGif: Boolean = false
    ): String {
        // A null, blank or non-http(s) url is reported and becomes "". A non-positive size is only
        // reported, and the url is still built with it.
        if (originUrl == null || originUrl.isBlank()) {
            ExceptionMonitor.ensureNotNull(originUrl)
            return ""
        }
        if (!URLUtil.isNetworkUrl(originUrl)) {
            ExceptionMonitor.ensureNotReachHere("image url is not network url(start with http or https)!" + originUrl)
            return ""
        }
        if (isGif) {
            if (widthPx <= 0 || heightPx <= 0) {
                ExceptionMonitor.ensureNotReachHere("image widthPx and heightPx is 0:" + originUrl)
            }
            // Each side is capped at the screen size. For example, 2000x300 on a 1080-wide screen
            // appends "~1080x300_q100.awebp".
            return "$originUrl~${if (widthPx > getScreenWidth()) getScreenWidth() else widthPx}x${if (heightPx > getScreenHeight()) getScreenHeight() else heightPx}_q100.awebp"
        } else {
            if (widthPx <= 0 || heightPx <= 0) {
                ExceptionMonitor.ensureNotReachHere("image widthPx and heightPx is 0:" + originUrl)
            }
            return "$originUrl~${if (widthPx > getScreenWidth()) getScreenWidth() else widthPx}x${if (heightPx > getScreenHeight()) getScreenHeight() else heightPx}_q100.webp"
        }
    }

    private fun formatNetUrl(
        imageView: ImageView,
        imageUrl: String?,
        widthPx: Int,
        heightPx: Int,
        needFormat: Boolean,
        isGif: Boolean = false
    ): String {
        var resultUrl: String
        if (needFormat) {
            var width = widthPx
            var height = heightPx
            // Layout param values such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
            // non-positive, so they fall back to the view's measured size. A size of 0 or 1
            // becomes 0.
            if (width <= 0 || height <= 0) {
                width = imageView.width
                height = imageView.height
            }
            if (width <= 1) {
                width = 0
            }
            if (height <= 1) {
                height = 0
            }
            resultUrl = formatUrl(imageUrl, width, height, isGif)
        } else {
            // Without formatting, the url is passed through unchanged and only null becomes "".
            if (imageUrl == null) {
                return ""
            }
            resultUrl = imageUrl
        }
        return resultUrl
    }

    /**
     * Loads [imageUrl] into [imageView] cropped to a circle; a border of [borderWidth] dp in the
     * colour resource [borderColor] when the width is above 0. A blank url loads nothing.
     */
    @JvmStatic @JvmOverloads fun loadCircleImage(
        imageView: EZImageView?,
        imageUrl: String?,
        placeHolderRes: Int = 0,
        errorRes: Int = 0,
        borderWidth: Float = 0f,
        borderColor: Int = R.color.white
    ) {
        if (imageView == null || imageUrl.isNullOrBlank()) {
            return
        }
        val builder = OLImageRequestBuilder(imageView).imageUrl(imageUrl).asCircle(true)
        if (placeHolderRes != 0) builder.placeHolderRes(placeHolderRes)
        if (errorRes != 0) builder.errorPlaceHolderRes(errorRes)
        if (borderWidth > 0f) builder.borderParams(OLImageRequestBuilder.BorderParams(borderWidth, borderColor))
        loadImage(builder.build())
    }

    /** Loads a user's avatar [avatarUrl] into [imageView] as a circle; a blank url shows [placeHolderRes]. */
    @JvmStatic @JvmOverloads fun loadAvatar(imageView: EZImageView?, avatarUrl: String?, placeHolderRes: Int = 0, errorRes: Int = 0) {
        if (imageView == null) return
        if (avatarUrl.isNullOrBlank()) {
            if (placeHolderRes != 0) loadImageResource(imageView, placeHolderRes)
            return
        }
        loadCircleImage(imageView, avatarUrl, placeHolderRes, errorRes)
    }

    /** The image at [imageUrl] in [imageView], with placeholder and error images when given. */
    @JvmStatic @JvmOverloads fun loadImage(imageView: EZImageView?, imageUrl: String?, placeHolderRes: Int = 0, errorRes: Int = 0) {
        if (imageView == null) return
        val builder = OLImageRequestBuilder(imageView).imageUrl(imageUrl)
        if (placeHolderRes != 0) builder.placeHolderRes(placeHolderRes)
        if (errorRes != 0) builder.errorPlaceHolderRes(errorRes)
        loadImage(builder.build())
    }

    /** Shows the drawable resource [resId] in [imageView]. */
    @JvmStatic fun loadImageResource(imageView: EZImageView?, resId: Int) {
        imageView?.setActualImageResource(resId)
    }

    /** Loads [imageUrl] into [imageView] with these corner radii (top left, top right, bottom right, bottom left). */
    @JvmStatic fun loadRoundImageLTRB(imageView: EZImageView?, imageUrl: String?, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        if (imageView == null || imageUrl.isNullOrBlank()) {
            return
        }
        loadImage(OLImageRequestBuilder(imageView).imageUrl(imageUrl)
                .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(topLeft, topRight, bottomRight, bottomLeft)).build())
    }

    /** Loads [imageUrl] into [imageView] with all four corners rounded by [radius], placeholder and error images when given. */
    @JvmStatic @JvmOverloads fun loadRoundImage(imageView: EZImageView?, imageUrl: String?, radius: Float, placeHolderRes: Int = 0, errorRes: Int = 0) {
        if (imageView == null) return
        val builder = OLImageRequestBuilder(imageView).imageUrl(imageUrl)
                .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(radius, radius, radius, radius))
        if (placeHolderRes != 0) builder.placeHolderRes(placeHolderRes)
        if (errorRes != 0) builder.errorPlaceHolderRes(errorRes)
        loadImage(builder.build())
    }

    @JvmStatic fun loadImage(imageRequest: OLImageRequest) {
        val imageView = imageRequest.imageView ?: return
        val builder = loadLightenImageRequestBuilder(imageRequest, imageView) ?: return
        buildCircleOptions(builder, imageRequest)
        buildOtherOptions(builder, imageRequest)
        doLoadImage(builder, imageRequest, imageView)
    }

    private fun loadLightenImageRequestBuilder(
        request: OLImageRequest,
        view: EZImageView
    ): r? {
        // The source is chosen in this order: resource id, then uri, then url. A null or empty url
        // returns null, and loadImage then stops.
        val resId = request.imageResId
        if (resId != null) {
            return com.bytedance.lighten.core.o.a(resId)
        }
        val uri = request.imageUri
        if (uri != null) {
            return com.bytedance.lighten.core.o.a(uri)
        }
        val imageUrl = request.imageUrl
        return when {
            imageUrl != null && imageUrl.isNotEmpty() -> {
                if (request.blurEnabled) {
                    view.visibility = View.VISIBLE
                }
                request.circleEnabled = true
                // Zero sizes are filled from layout params here. The values may still be negative,
                // and formatNetUrl handles them.
                setRequestWidthHeight(request.widthHeightParams, view)
                com.bytedance.lighten.core.o.a(
                    formatNetUrl(
                        view as ImageView,
                        imageUrl,
                        request.widthHeightParams.width,
                        request.widthHeightParams.height,
                        request.autoPlay ?: needFormatUrl(imageUrl),
                        request.fadeIn ?: false
                    )
                )
            }
            else -> {
                if (request.blurEnabled) {
                    view.visibility = View.GONE
                }
                null
            }
        }

    }

    private fun buildCircleOptions(
        requestBuilder: r,
        request: OLImageRequest
    ) {
        // With no shape option set, no CircleOptions is attached to the request.
        if (request.borderParams == null
            && request.cornersRadiusParams == null
            && request.asCircle == false
            && request.cornerRadius == null
            && request.asAvatar == false
        ) {
            return
        }

        val builder = CircleOptions.a_2()

        request.borderParams
            ?.let {
                builder.a(it.borderWidth.toPxF())
                builder.a(it.borderColor.getColor())
            }

        val asCircle = request.asCircle
        val asAvatar = request.asAvatar
        val cornerRadius = request.cornersRadiusParams
        val radius = request.cornerRadius
        // Circle or avatar takes priority over per-corner radii, which take priority over a single
        // radius. A border is applied in every case.
        if (asCircle == true || asAvatar == true) {
            builder.a(true)
        } else if (cornerRadius != null) {
            builder.a(
                CircleOptions.b_2(
                    cornerRadius.topLeft.toPxF(),
                    cornerRadius.topRight.toPxF(),
                    cornerRadius.bottomRight.toPxF(),
                    cornerRadius.bottomLeft.toPxF()
                )
            )
        } else if (radius != null) {
            builder.b(radius.toPxF())
        }

        requestBuilder.a(builder.a())
    }

    private fun buildOtherOptions(requestBuilder: r, request: OLImageRequest) {
        request.loadingRes?.let {
            requestBuilder.a(convertCacheChoice(it))
        }
        val placeHolderRes = request.placeHolderRes
        placeHolderRes?.let {
            requestBuilder.b(placeHolderRes)
        }
        val errorPlaceHolderRes = request.errorPlaceHolderRes
        errorPlaceHolderRes?.let {
            requestBuilder.c(errorPlaceHolderRes)
        }

        val asAvatar = request.asAvatar
        // Avatars get R.drawable.v0 only when no explicit placeholder or error placeholder was
        // given.
        if (placeHolderRes == null && asAvatar == true) {
            requestBuilder.b(R.drawable.v0)
        }
        if (errorPlaceHolderRes == null && asAvatar == true) {
            requestBuilder.c(R.drawable.v0)
        }

        request.blurParams?.let {
            requestBuilder.a(com.bytedance.lighten.core.b_2(it.blurRadius, it.iterations))
        }

        request.fadeIn?.also {
            requestBuilder.a(it)
        }

        request.scaleType?.also {
            requestBuilder.a(it)
        }
    }

    private fun doLoadImage(requestBuilder: r, request: OLImageRequest, view: EZImageView) {
        val loaderListener = request.imageLoaderListener
        // An imageLoaderListener takes priority over request.listener and is wrapped so it
        // receives display callbacks.
        var displayListener = if (loaderListener == null) {
            request.listener
        } else {
            CallbackDisplayAdapter(loaderListener)
        }
        // The load is deferred until the view reports its width, so the request is bound to the
        // view only then.
        if (request.circleEnabled) {
            view.whenWidthReady(
                { _, _ ->
                    requestBuilder.a(view as j).a(displayListener as ImageDisplayListener?)
                },
                request.widthHeightParams.width,
                request.widthHeightParams.height,
                request.autoPlay ?: needFormatUrl(request.imageUrl)
            )
        } else {
            requestBuilder.a(view as j).a(displayListener as ImageDisplayListener?)
        }
    }

    private fun needFormatUrl(url: String?): Boolean {
        if (url == null) return false
        // Urls containing "img-c.example", compared case-insensitively, are left unresized. A null
        // url is never formatted.
        return !url.contains("img-c.example", true)
    }

    private fun setRequestWidthHeight(
        params: OLImageRequestBuilder.WidthHeightParams,
        view: EZImageView
    ) {
        val layoutParams = view.layoutParams
        // Only a zero size is replaced. A view without layout params leaves it at 0.
        if (params.width == 0) {
            params.width = layoutParams?.width ?: 0
        }
        if (params.height == 0) {
            params.height = layoutParams?.height ?: 0
        }
    }

    /**
     * Only 0 and 1 map to specific choices. Any other value uses DEFAULT.
     */
    private fun convertCacheChoice(cacheChoice: Int): CacheChoice = when (cacheChoice) {
        0 -> CacheChoice.CUSTOM
        1 -> CacheChoice.SMALL
        else -> CacheChoice.DEFAULT
    }

    object ImageMonitorListener : o {
        override fun a(flag: Boolean, tag: String?, jsonObject: JSONObject?) {
            MonitorUtils.a("image_monitor_v2", jsonObject)
        }
    }

    /** Loads the bitmap at url and hands it (or the failure) to callback. */
    @JvmStatic fun loadBitmap(url: String?, callback: BitmapLoadCallback) {
        loadBitmap(OLImageRequestBuilder(null).imageUrl(url).imageLoaderListener(object : ImageResultCallback {
            override fun onBitmapLoaded(bitmap: Bitmap?) = callback.onLoadSucceeded(bitmap)

            override fun onLoadFailed(throwable: Throwable?) = callback.onLoadFailed(throwable)
        }).build())
    }

    @JvmStatic fun loadBitmap(imageRequest: OLImageRequest) {
        val imageUrl = imageRequest.imageUrl ?: return
        com.bytedance.lighten.core.o.a(imageUrl)
            .a(object : com.bytedance.lighten.core.listener.f() {
                override fun a(e: Throwable) {
                    imageRequest.imageLoaderListener?.onLoadFailed(e)
                }

                override fun a(bitmap: Bitmap) {
                    imageRequest.imageLoaderListener?.onBitmapLoaded(bitmap)
                }
            })
    }

    @JvmStatic fun downloadImage(imageRequest: OLImageRequest) {
        val downloadListener = object : com.bytedance.lighten.core.listener.e() {
            override fun a(file: File?) {
                // A null file produces no callback.
                if (file == null) return
                imageRequest?.imageDownloadListener?.onResult(file)
            }

            override fun a(e: Throwable) {

            }
        }
        val imageUrl = imageRequest.imageUrl ?: return
        com.bytedance.lighten.core.o.a(imageUrl)
            .a(getAppContext())
            .a("ImageLoaderUtils")
            .a(imageRequest.bitmapConfig ?: Bitmap.Config.RGB_565)
            .a(downloadListener)
    }

    @JvmStatic fun clearCaches() {
        clearMemoryCache()
        clearDiskCache()
    }

    @JvmStatic fun clearDiskCache() {
        com.bytedance.lighten.core.o.b().b()
    }

    @JvmStatic fun clearMemoryCache() {
        com.bytedance.lighten.core.o.b().a()
    }

    @JvmStatic fun evictFromMemoryCache(formatUrl: String) {
        com.bytedance.lighten.core.o.b().d(Uri.parse(formatUrl))
    }

    @JvmStatic fun getBitmapFromLocalCache(uri: Uri): Bitmap? {
        return com.bytedance.lighten.core.o.b().a(uri)
    }

    @JvmStatic fun cacheBitmapToLocal(bitmap: Bitmap, uri: Uri?) {
        // A null uri is ignored rather than cached.
        if (uri == null) {
            return
        }
        com.bytedance.lighten.core.o.b().a(bitmap, uri)
    }

    class CallbackDisplayAdapter(private val callback: ImageResultCallback) : com.bytedance.lighten.core.listener.d {

        override fun onComplete(
            uri: Uri?,
            view: View?,
            imageInfo: m?,
            animatable: Animatable?
        ) {
            // Completion passes a null bitmap, so this callback signals only success and carries
            // no image.
            callback.onBitmapLoaded(null)
        }

        override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
            callback.onLoadFailed(throwable)
        }
    }
}
