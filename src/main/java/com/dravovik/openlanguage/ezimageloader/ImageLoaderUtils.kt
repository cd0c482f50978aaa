/*
 * Wraps an image loading library and Fresco behind static helpers that Java can call. init must
 * run before anything else: it stores the ActivityManager that getMaxCacheSize reads, passes that
 * cache size and ImageMonitorListener into the library config, and sets up Fresco with a
 * FrescoTTNetFetcher. Each view-loading helper returns early on a null view or blank URL. It then
 * takes a target size from explicit pixels or layout params and builds its request inside a
 * callback handed to ViewLoadHelper.load. In that callback, formatNetUrl can append a "~WxH.webp"
 * suffix capped at the screen size. The remaining helpers fetch bitmaps or files from URLs used as
 * given and clear or evict cache entries.
 */
package com.dravovik.openlanguage.ezimageloader

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.Logger
import com.bytedance.lighten.core.CacheChoice
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.l
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.core.n
import com.bytedance.lighten.core.o
import com.bytedance.lighten.loader.t
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.net.FrescoTTNetFetcher
import com.renrazo.dravovik.commonlib.kt.UIUtils
import com.renrazo.dravovik.commonlib.kt.getAppContext
import com.renrazo.dravovik.commonlib.kt.getScreenHeight
import com.renrazo.dravovik.commonlib.kt.getScreenWidth
import com.renrazo.dravovik.commonlib.kt.toPxF

import java.io.File

object ImageLoaderUtils {

    private const val TAG = "ImageLoaderUtils"

    /**
     * Set only by init. Until then it is null, and getMaxCacheSize treats that as a memory class
     * of 0, which yields the 4 MB tier.
     */
    private var activityManager: ActivityManager? = null


    /**
     * Turns the per-app memory class (in MB) into a byte budget. For example, 256 MB becomes
     * 268435456 bytes, which is at least 64 MB, so the result is a quarter (67108864) or a sixth
     * (44739242) depending on API level. A 48 MB class falls in the 6 MB tier.
     */
    private fun getMaxCacheSize(): Long {
        // memoryClass 以 MB 为单位，换算成字节
        val maxMemory = Math.min((activityManager?.memoryClass ?: 0).toLong() * 1024 * 1024, Integer.MAX_VALUE.toLong())

        // The tiers are checked smallest first, so a class under 32 MB never reaches the 6 MB
        // branch.
        return when {
            maxMemory < 32 * 1024 * 1024 -> (4 * 1024 * 1024).toLong()
            maxMemory < 64 * 1024 * 1024 -> (6 * 1024 * 1024).toLong()
            else -> if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT >= 21) {
                // Only API levels 21 through 25 use a sixth. Every other level in the else branch
                // gets a quarter.
                maxMemory.toLong() / 6
            } else maxMemory.toLong() / 4
        }
    }


    @JvmStatic
    fun init(context: Context) {

        // This is read from the application context, so the stored service does not keep a
        // passed-in Activity alive. It must be assigned before getMaxCacheSize is called below.
        activityManager =
                context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val loaderFeature = arrayListOf(LoaderFeature.DEFAULT)

        // 初始化图片库
        n.a(
            o.a(context)
                .a(Bitmap.Config.RGB_565)
                .b(1)
                .a(CacheConfigProvider.provide(context))
                .a(3)
                .c(true)
                .a(loaderFeature)
                .a(true)
                .b(true)
                .a(getMaxCacheSize())
                .a(ImageMonitorListener)
                .a()
        )


        // 初始化Fresco
        val config = t.a().b()
        // The fetcher is set on the config before Fresco.initialize receives it.
        config.setNetworkFetcher(FrescoTTNetFetcher())
        Fresco.initialize(context, config)

        com.bytedace.flutter.em.b.a().a("protocol_image", ProtocolImageListener())
    }

    @JvmStatic
    fun onTrimMemory(level: Int) {
        n.b(level)
        n.c(1)
    }

    /**
     * 拼接 ~宽x高.webp 后缀，宽高不超过屏幕尺寸
     */
    @JvmStatic
    fun formatUrl(originUrl: String?, widthPx: Int, heightPx: Int): String {
        // A null or blank URL yields an empty string after logging and reporting, so callers
        // receive "" rather than null.
        if (originUrl.isNullOrBlank()) {
            Logger.w(TAG, "image url is empty!")
            ExceptionMonitor.ensureNotNull(originUrl)
            return ""
        }
        if (!URLUtil.isNetworkUrl(originUrl)) {
            Logger.w(
                    TAG,
                    "image url is not network url(start with http or https)!$originUrl"
            )
            ExceptionMonitor.ensureNotReachHere(("image url is not network url(start with http or https)!" + originUrl))
            return ""
        }
        Logger.w(
                TAG,
                "image widthPx " + widthPx + " and heightPx " + heightPx + ", url " + originUrl
        )
        // Non-positive sizes are only logged and reported. Execution continues, so a width of 0
        // still produces a "~0x…" suffix.
        if (widthPx <= 0 || heightPx <= 0) {
            Logger.w(TAG, "image widthPx and heightPx is 0:$originUrl")
            ExceptionMonitor.ensureNotReachHere("image widthPx and heightPx is 0:$originUrl")
        }
        // Each side is capped at the screen size independently. For example, 2000x300 on a
        // 1080x1920 screen appends "~1080x300.webp".
        return originUrl + "~" +
                (if (widthPx > getScreenWidth()) getScreenWidth() else widthPx) + "x" +
                (if (heightPx > getScreenHeight()) getScreenHeight() else heightPx) +
                ".webp"
    }

    /**
     * Resolves the URL a request will use. With needFormat false, imageUrl is returned untouched
     * and the view is never measured.
     */
    private fun formatNetUrl(
        imageView: ImageView,
        imageUrl: String,
        widthPx: Int,
        heightPx: Int,
        needFormat: Boolean
    ): String {
        var widthTemp = widthPx
        var heightTemp = heightPx
        var url = imageUrl
        if (needFormat) {
            // If either side is non-positive, both are replaced by the view's current size. Layout
            // params of MATCH_PARENT (-1) or WRAP_CONTENT (-2) take this path, and a view not yet
            // laid out reports 0 here.
            if (heightTemp <= 0 || widthTemp <= 0) {
                widthTemp = imageView.width
                heightTemp = imageView.height
                //loadImage调用时没有设置宽高，此时宽高是0，使用view的原始的宽高
                Log.w(
                    TAG,
                    "widthPx:" + widthPx + ",heightPx:" + heightPx + ",width:" + widthTemp + ",height:" + heightTemp
                )
            }
            // Sizes of 1 or less are sent as 0. A 1x1 view therefore gives "~0x0.webp" and a
            // report from formatUrl.
            url = formatUrl(
                imageUrl,
                if (widthTemp <= 1) 0 else widthTemp,
                if (heightTemp <= 1) 0 else heightTemp
            )
        }
        return url
    }

    /**
     * 加载资源中的图片
     */
    @JvmStatic
    fun loadImageResource(imageView: EZImageView?, @DrawableRes res: Int) {
        n.a(res)
            .a(imageView)
            .b()
    }

    /**
     * @param : errorRes 加载错误展示
     * @param : needFormat 是否拼接尺寸后缀
     * @param : loaderListener 加载结果回调-可空
     * @param : widthpx、heightpx 不传取 widget 对应对应宽高
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        view: EZImageView?,
        url: String?,
        @DrawableRes placeHolderRes: Int = R.drawable.default_loader_image,
        @DrawableRes errorRes: Int = R.drawable.default_loader_image,
        needFormat: Boolean = true,
        loaderListener: ImageLoaderListener? = null,
        widthpx: Int = 0,
        heightpx: Int = 0
    ) {
        // A null view or a null or blank URL ends the call without touching any listener.
        view ?: return
        if (url.isNullOrBlank()) return
        var widthTmp: Int = widthpx
        var heightTmp: Int = heightpx

        // Only an exact 0 falls back to layout params. A negative explicit size is kept and later
        // makes formatNetUrl use the measured view size.
        if (widthTmp == 0) {
            widthTmp = view.layoutParams.width
        }

        if (heightTmp == 0) {
            heightTmp = view.layoutParams.height
        }
        /**
         * wrap_content时layoutParams.width为负数，无法拼接url
         */
        ViewLoadHelper.load(view, { _ ->
            val requestBuilder = n.a(formatNetUrl(view, url, widthTmp, heightTmp, needFormat))
            // The request is built inside the callback, so formatNetUrl runs, and reads the view's
            // width and height, only when ViewLoadHelper.load invokes it.
            requestBuilder
                .a(placeHolderRes)
                .b(errorRes)
                .a(view)
                .a(object : com.bytedance.lighten.core.listener.c() {
                    override fun onComplete(
                        uri: Uri?,
                        view: View?,
                        info: l?,
                        animatable: Animatable?
                    ) {
                        // Success is always reported with a null bitmap on this path. Only
                        // loadBitmap passes an actual Bitmap to onSuccess.
                        loaderListener?.onSuccess(null)
                    }

                    override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
                        // The throwable is forwarded as received and may be null.
                        loaderListener?.onFailure(throwable)
                    }
                })
        }, widthTmp, heightTmp, needFormat)

    }

    /**
     * 宽高用layoutParam中获取
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageWithDrawable(
        imageView: EZImageView?,
        imageUrl: String?,
        placeHolderDrawable: Drawable,
        needFormat: Boolean = true
    ) {
        if (imageView == null) {
            return
        }
        if (imageUrl.isNullOrBlank()) {
            return
        }
        // This helper has no explicit size parameters. Layout params are the only source, with
        // formatNetUrl's measured-size fallback for negative or zero values.
        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height

        // The placeholder is set as a Drawable on the view's hierarchy, not as a resource id. The
        // error image is fixed to default_loader_image.
        ViewLoadHelper.load(imageView, { _ ->
            imageView.hierarchy.setPlaceholderImage(placeHolderDrawable)
            n.a(formatNetUrl(imageView, imageUrl, width, height, needFormat))
                .b(R.drawable.default_loader_image)
                .a(imageView)
                .b()
        }, width, height)


    }

    /**
     * 加载圆形图片
     */
    @JvmStatic
    @JvmOverloads
    fun loadCircleImage(
        imageView: EZImageView?,
        imageUrl: String?,
        @DrawableRes placeHolderRes: Int = R.drawable.default_loader_image,
        @DrawableRes errorRes: Int = R.drawable.default_loader_image,
        borderWidth: Float = 0f,
        @ColorRes borderColor: Int = R.color.white,
        needFormat: Boolean = true,
        widthPx: Int = 0,
        heightPx: Int = 0
    ) {
        if (imageView == null) {
            return
        }
        if (imageUrl.isNullOrBlank()) {
            return
        }
        var widthTemp = widthPx
        var heightTemp = heightPx

        // Follows the same zero-means-layout-params rule as loadImage.
        if (widthTemp == 0) {
            widthTemp = imageView.layoutParams.width
        }

        if (heightTemp == 0) {
            heightTemp = imageView.layoutParams.height
        }
        ViewLoadHelper.load(imageView, { _ ->
            val url = formatNetUrl(imageView, imageUrl, widthTemp, heightTemp, needFormat)
            // The border width goes through toPxF and the color resource is resolved with UIUtils
            // before being passed to CircleOptions. With the defaults there is no border and the
            // color is white.
            n.a(url)
                .a(placeHolderRes)
                .b(errorRes)
                .a(
                    CircleOptions.a_2().a(true)
                        .a(borderWidth.toPxF()).a(
                            UIUtils.getColorValue(borderColor)
                        ).a()
                )
                .a(CacheChoice.SMALL)
                .a(imageView)
                .b()
        }, widthTemp, heightTemp)
    }


    /**
     * 加载圆角图片
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundImage(
        imageView: EZImageView?,
        imageUrl: String?,
        roundingRadius: Float = 0f,
        @DrawableRes placeHolderRes: Int = R.drawable.default_loader_image,
        @DrawableRes errorRes: Int = R.drawable.default_loader_image,
        needFormat: Boolean = true,
        widthPx: Int = 0,
        heightPx: Int = 0
    ) {
        if (imageView == null) {
            return
        }
        if (imageUrl.isNullOrBlank()) {
            return
        }
        var widthTemp = widthPx
        var heightTemp = heightPx

        if (widthTemp == 0) {
            widthTemp = imageView.layoutParams.width
        }

        if (heightTemp == 0) {
            heightTemp = imageView.layoutParams.height
        }
        ViewLoadHelper.load(imageView, { _ ->
            val url = formatNetUrl(imageView, imageUrl, widthTemp, heightTemp, needFormat)
            // roundingRadius goes through toPxF before being passed to CircleOptions. The default
            // of 0 gives square corners.
            n.a(url)
                .a(placeHolderRes)
                .b(errorRes)
                .a(
                    CircleOptions.a_2()
                        .b(
                            roundingRadius.toPxF()
                        ).a()
                )
                .a(imageView)
                .b()
        }, widthTemp, heightTemp)
    }


    /**
     * 加载圆角图片
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundImageLTRB(
        imageView: EZImageView?,
        imageUrl: String?,
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f,
        bottomLeft: Float = 0f,
        @DrawableRes placeHolderRes: Int = R.drawable.default_loader_image,
        @DrawableRes errorRes: Int = R.drawable.default_loader_image,
        needFormat: Boolean = true
    ) {
        if (imageView == null) {
            return
        }
        if (imageUrl.isNullOrBlank()) {
            return
        }

        // Sizes come only from layout params, like loadImageWithDrawable.
        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height

        ViewLoadHelper.load(imageView, { _ ->
            val url = formatNetUrl(imageView, imageUrl, width, height, needFormat)
            val hierarchy = imageView.hierarchy
            // Each corner radius is converted separately, so the corners can differ. Radii left at
            // the default 0 stay square.
            hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                    topLeft.toPxF(),
                    topRight.toPxF(),
                    bottomRight.toPxF(),
                    bottomLeft.toPxF()
            )
            n.a(url)
                .a(placeHolderRes)
                .b(errorRes)
                .a(CacheChoice.SMALL)
                .a(imageView)
                .b()
        }, width, height)
    }

    /**
     * 头像
     */
    @JvmStatic
    @JvmOverloads
    fun loadAvatar(
        imageView: EZImageView?,
        imageUrl: String?,
        @DrawableRes placeHolderRes: Int = R.drawable.icon_avatar_default,
        @DrawableRes errorRes: Int = R.drawable.icon_avatar_default,
        widthPx: Int = 0,
        heightPx: Int = 0
    ) {
        // Delegates to loadCircleImage with no border and formatting on, using the avatar default
        // image for the placeholder and error.
        loadCircleImage(
                imageView,
                imageUrl,
                placeHolderRes,
                errorRes,
                0f,
                R.color.white,
                true,
                widthPx,
                heightPx
        )
    }

    /**
     * 直接加载到ImageView中
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageToImageView(
        imageView: ImageView?,
        imageUrl: String?,
        @DrawableRes placeHolderRes: Int = R.drawable.default_loader_image,
        @DrawableRes errorRes: Int = R.drawable.default_loader_image,
        needFormat: Boolean = true
    ) {
        if (imageView == null) {
            return
        }
        if (imageUrl.isNullOrBlank()) {
            return
        }

        if (!needFormat) {
            n.a(imageUrl)
                .a(placeHolderRes)
                .b(errorRes)
                .a(imageView)
                .b()
        }

        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height

        ViewLoadHelper.load(imageView, { _ ->
            n.a(formatNetUrl(imageView, imageUrl, width, height, needFormat))
                .a(placeHolderRes)
                .b(errorRes)
                .a(imageView)
                .b()
        }, width, height)
    }


    /**
     * The URL is used exactly as passed, with no size suffix. The listener receives the bitmap or
     * the throwable, and either may be null.
     */
    @JvmStatic
    fun loadBitmap(formatUrl: String, listener: ImageLoaderListener?) {
        n.a(formatUrl).a(object : com.bytedance.lighten.core.listener.e() {
            override fun a(bitmap: Bitmap?) {
                listener?.onSuccess(bitmap)
            }

            override fun a(datasource: Throwable?) {
                listener?.onFailure(datasource)
            }
        })

    }

    /**
     * 加载大图文件
     */
    @JvmStatic
    @JvmOverloads
    fun loadBigImageFromUri(
        imageView: EZImageView?,
        uri: Uri,
        displayListener: ImageDisplayListener? = null
    ) {
        // There is no blank check because the Uri is non-null. The Uri also bypasses formatNetUrl,
        // so no size suffix is added.
        if (imageView == null) {
            return
        }
        val width = imageView.layoutParams.width
        val height = imageView.layoutParams.height

        ViewLoadHelper.load(imageView, { _ ->
            n.a(uri)
                .a(imageView)
                .a(displayListener)
        }, width, height)
    }

    /**
     * Passes leftTopRaddius as the top-left radius only, so the other three corners stay at 0.
     */
    @JvmStatic
    fun updateLabelIconLeftTopRound(imageView: EZImageView?, iconUrl: String?, leftTopRaddius: Float) {
        // TextUtils.isEmpty does not treat whitespace as empty. A whitespace-only URL makes the
        // view visible, and loadRoundImageLTRB then returns without loading.
        if (!TextUtils.isEmpty(iconUrl)) {
            imageView?.visibility = View.VISIBLE
            loadRoundImageLTRB(imageView, iconUrl, leftTopRaddius)
        } else {
            // A null or empty URL hides the view with GONE, so it also takes no layout space.
            imageView?.visibility = View.GONE
        }
    }

    @JvmStatic
    fun clearCaches() {
        // The memory cache is cleared first, then the disk cache.
        clearMemoryCache()
        clearDiskCache()
    }

    @JvmStatic
    fun clearDiskCache() {
        n.b().b()
    }

    @JvmStatic
    fun clearMemoryCache() {
        n.b().a()
    }

    /**
     * 移除内存中的bitmap
     */
    @JvmStatic
    fun evictFromMemoryCache(formatUrl: String) {
        // The string is parsed to a Uri unchanged, with no size suffix added here. To match a
        // loaded image, pass the same formatted URL that was used to load it.
        n.b().c(Uri.parse(formatUrl))
    }

    /**
     * The default RGB_565 matches the bitmap config given in init. The URL is used as passed.
     */
    @JvmStatic
    fun downloadImage(
        formatUrl: String,
        callback: DownloadCallback? = null,
        bitmapConfig: Bitmap.Config = Bitmap.Config.RGB_565
    ) {
        n.a(formatUrl)
            .a(getAppContext())
            .a("ImageLoaderUtils")
            .a(bitmapConfig)
            .a(object : com.bytedance.lighten.core.listener.d() {
                override fun a(file: File?) {
                    // The file and error are forwarded as received, and either may be null. A null
                    // callback drops the result.
                    callback?.onSuccess(file)
                }

                override fun a(e: Throwable?) {
                    callback?.onFailure(e)
                }
            })
    }
}
