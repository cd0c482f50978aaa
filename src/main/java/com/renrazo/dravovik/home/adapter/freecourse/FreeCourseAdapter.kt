/*
 * Binds each free-lesson card into a grid cell and paints its cover with a blurred, rounded strip
 * cut from the background image. bindCard fills the texts and icons, sizes the cell from the real
 * screen width, and wires a click that either starts phone verification or opens the card's
 * schema. The cover path runs loadBlurImage, then setBlur, which tries a saved processed bitmap.
 * On a miss it runs loadBitmap, then setAndCacheBitmap, which scales, blurs, rounds, saves and
 * shows the result. itemWidth and itemHeight are shared by the whole adapter and rewritten on
 * every bind, so the cover path reads the size of the cell bound last.
 */
package com.renrazo.dravovik.home.adapter.freecourse

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.generic.RoundingParams
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.defense
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.BitmapUtil
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.model.nano.FreeLessonCard
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.agilelogger.ALog

import im.quar.autolayout.utils.ScreenUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FreeCourseAdapter(val lifecycleOwner: LifecycleOwner?) :
    BaseQuickAdapter<FreeLessonCard, BaseViewHolder>(R.layout.ix) {

    /**
     * Height divided by width. A 456 px width gives 456 * 1.3246753 = 604.04, truncated to 604.
     */
    private val aspectRatio = 1.3246753f //高宽比例

    /**
     * Height of the bottom strip that setAndCacheBitmap cuts from the blurred image.
     */
    private val coverBitmapHeight = 85.toPx()

    /**
     * Holds only its start value until layoutItem first runs; after that it is the last bound
     * cell's height.
     */
    var itemHeight = 204.toPx()
    /**
     * Divides the cell size before it goes to formatUrl: a 450 px width becomes 4.
     */
    private val urlScale = 100f

    var itemWidth = 154.toPx()
        private set

    /**
     * Serves both as the corner radii for blurAndRound and as the suffix of the saved-bitmap key.
     */
    val cornerRadius = 20.toPxF()

    override fun convert(helper: BaseViewHolder, item: FreeLessonCard) {
        helper.bindCard(item)
    }

    fun BaseViewHolder.bindCard(card: FreeLessonCard) {
        val view = itemView
        view.findViewById<TextView>(R.id.a85)?.text = card.milestoneId.toString()
        view.findViewById<TextView>(R.id.a88)?.text = card.title//标题
        view.findViewById<TextView>(R.id.a84)?.visibility = View.GONE
        view.findViewById<View>(R.id.a81)?.visibility = View.GONE
        view.findViewById<TextView>(R.id.a86)?.visibility = View.GONE
        val imageRoundRequest = OLImageRequestBuilder(view.findViewById(R.id.a7z)).widthHeightParams(OLImageRequestBuilder.WidthHeightParams(154.toPx(), 204.toPx())).cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(20f, 20f, 20f, 20f))
            .imageUrl(card.bgImg)
        ImageLoaderUtils.loadImage(imageRoundRequest.build())
        val imageLeaningRequest = OLImageRequestBuilder(view.findViewById(R.id.a87)).widthHeightParams(OLImageRequestBuilder.WidthHeightParams(63.toPx(), 18.toPx()))
            .imageUrl(card.specialIcon)
        ImageLoaderUtils.loadImage(imageLeaningRequest.build())
        val imageTypeRequest = OLImageRequestBuilder(view.findViewById(R.id.a83)).widthHeightParams(OLImageRequestBuilder.WidthHeightParams(14.toPx(), 14.toPx()))
            .imageUrl(card.lessonTypeIcon)
        ImageLoaderUtils.loadImage(imageTypeRequest.build())
        // Must run before loadBlurImage below, because it sets itemWidth and itemHeight, which the
        // cover URL and clip rectangle use.
        layoutItem(view, layoutPosition)
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val accountModule = ModuleManager.getAccountModule()
                // A missing account module counts as bound and goes straight to the schema.
                if (accountModule != null && !accountModule.isBoundPhone()) {
                    accountModule.sendVerifyCode(view.context, "")
                } else {
                    SchemaHandler.openSchema(view.context, card.schema)
                }
                // Runs in both branches, so every click is logged.
                HomeEventLogger.logButtonClickWithParams(
                    "study_free",
                    "lesson_card",
                    card.gdMap
                )
            }
        })

        // cover
        val coverView = view.findViewById<EZImageView>(R.id.a80)
        loadBlurImage(coverBitmapHeight, coverView, card.bgImg)
        HomeEventLogger.logCellShowWithParams(
            "study_free",
            "lesson_card", card.gdMap
        )
    }

    /**
     * With 20.toPx() = 60 and 16.toPx() = 48 on a 1080 px screen, the free width is 1080 - 60 - 48
     * - 60 = 912. Up to four cards give 456, and more give 912 / 2.15 = 424. Even positions get a
     * bottom margin and odd ones a top margin, so neighbouring cells sit offset by 8 dp.
     */
    private fun layoutItem(v: View, pos: Int) {
        val size = data.size
        val itemHorizotalSpace = 16.toPx()

        val screenWidthReal = ScreenUtils.getRealScreenSize(getAppContext()).get(0)
        itemWidth = if (size > 4) {
            val byHand = 2.15
            // 超过4个时左右两边留出一部分
            ((screenWidthReal - 20.toPx() - itemHorizotalSpace - 20.toPx()) /
                    byHand).toInt()
        } else {
            // 总屏宽减去左边距、item间距、右边距再除以2
            (screenWidthReal - 20.toPx() - itemHorizotalSpace - 20.toPx()) /
                    2
        }

        var topMargin = 0
        var bottomMargin = 0
        if (pos % 2 == 0) {
            bottomMargin = 8.toPx()
        } else {
            topMargin = 8.toPx()
        }

        itemHeight = (itemWidth * aspectRatio).toInt()

        val lp = FrameLayout.LayoutParams(itemWidth, itemHeight)
        lp.rightMargin = itemHorizotalSpace
        lp.bottomMargin = bottomMargin
        lp.topMargin = topMargin

        v.layoutParams = lp
    }

    private fun loadBlurImage(coverBitmapHeight: Int, view: EZImageView, url: String) {
        // 尝试从内存加载
        if (view.tag != url) {
            view.tag = url
            //cache Blur背景
            setBlur(
                coverBitmapHeight, view, ImageLoaderUtils.formatUrl(
                    url, (itemWidth.toFloat() / urlScale).toInt(),
                    (itemHeight.toFloat() / urlScale).toInt()
                )
            )
        }
    }

    private fun setBlur(coverBitmapHeight: Int, view: EZImageView, url: String) {
        // The tag captured now is compared after the IO hop, so a view rebound to another card in
        // the meantime drops this result.
        val boundTag = view.tag
        // With no lifecycle owner nothing is launched and the cover stays unset.
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            // Looks up the processed bitmap under the URL with the corner radius's float text
            // appended. setAndCacheBitmap saves under that same key.
            val getCacheBitmap = BitmapUtil.loadBitmap(appendCornerRadius(url))
            withContext(Dispatchers.Main) {
                ALog.d("FreeCourseAdapter", "getCacheBitmap:${getCacheBitmap}")
                if (view.tag != boundTag) return@withContext
                if (getCacheBitmap == null || getCacheBitmap.isRecycled) {
                    // A miss falls back to fetching the raw image with the unsuffixed URL; the
                    // suffix is added only when saving.
                    loadBitmap(coverBitmapHeight, view, url)
                } else {
                    (view as? ImageView)?.setImageBitmap(getCacheBitmap)
                }
            }
        }
    }

    private fun appendCornerRadius(url: String): String {
        return url + cornerRadius
    }

    private fun loadBitmap(coverBitmapHeight: Int, view: EZImageView, url: String) {
        val boundTag = view.tag
        // No target view is given, so the bitmap arrives only through the callback below.
        val request = OLImageRequestBuilder(null).imageUrl(url)
        request.imageLoaderListener = object : ImageResultCallback {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                bitmap?.let {
                    setAndCacheBitmap(coverBitmapHeight, view, appendCornerRadius(url), it, boundTag)
                }
            }

            // A failed load is ignored and the cover keeps whatever it showed before.
            override fun onLoadFailed(throwable: Throwable?) {}
        }
        ImageLoaderUtils.loadBitmap(request.build())
    }

    private fun setAndCacheBitmap(
            coverBitmapHeight: Int,
            view: EZImageView,
            url: String,
            bitmap: Bitmap,
            boundTag: Any?
    ) {
        lifecycleOwner?.lifecycleScope?.launch {
            //handle data
            var bitmapProcessed: Bitmap? = null
            withContext(Dispatchers.IO) {
                val parentRect = Rect(0, 0, itemWidth, itemHeight)
                //截取裁剪部分
                val clipRect = Rect(0, itemHeight - coverBitmapHeight, parentRect.width(), itemHeight)
                // If the block does not reach the blur assignment, bitmapProcessed stays null and
                // the main-thread step sets nothing.
                defense {
                    val scaleBitmap =
                        BitmapUtil.scaleToWidth(bitmap, itemWidth
                        )
                    bitmapProcessed = BitmapUtil.blurAndRound(
                        view.context,
                        scaleBitmap,
                        parentRect,
                        clipRect,
                        RoundingParams.fromCornersRadii(cornerRadius,cornerRadius,cornerRadius,cornerRadius),
                        0
                    )
                    // Saved under the suffixed key, so the next setBlur for this URL finds it
                    // without reprocessing.
                    bitmapProcessed?.let { BitmapUtil.saveBitmap(it, url) }
                }
            }
            // UI更新
            withContext(Dispatchers.Main) {
                // Shows the result only if the view still carries the tag captured in loadBitmap,
                // which keeps it from overwriting a rebound view.
                bitmapProcessed?.takeIf { view.tag == boundTag }?.let {
                    (view as? ImageView)?.setImageBitmap(it)
                }
            }
        }
    }
}
