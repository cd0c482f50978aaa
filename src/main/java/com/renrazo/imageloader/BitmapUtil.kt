/*
 * Blurs a bitmap and turns it into a clipped, tinted copy, scales bitmaps, and reads bitmaps from
 * an external picture cache directory or hands them to c_2.a for saving. blurAndRound blurs a
 * mutable copy. createRoundedBitmap then draws a rectangle or rounded-rectangle mask into an
 * offscreen layer. drawScaledBitmap paints the image over that mask so it fills the parent rect
 * and is cropped to the target rect, and the overlay colour is drawn last. Every method first
 * calls PatchProxy.proxy with the shared changeQuickRedirect and skips its own body when that call
 * reports isSupported.
 */
package com.renrazo.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import com.bytedance.common.utility.c_2
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.filter.RenderScriptBlurFilter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.appContext
import com.ss.android.agilelogger.ALog

import java.io.File
import java.io.FileInputStream

object BitmapUtil {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns null when the source is recycled or has a zero width or height; otherwise the result
     * has targetRect's size, or the source's size when targetRect is null. The blur runs on an
     * ARGB_8888 copy, so the caller's bitmap is left unchanged.
     */
    @JvmStatic
    fun blurAndRound(context: Context, originalBitmap: Bitmap, parentRect: Rect, targetRect: Rect?, roundingParams: RoundingParams?, overlayColor: Int): Bitmap? {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, originalBitmap, parentRect, targetRect, roundingParams, Integer.valueOf(overlayColor)), null, changeQuickRedirect, true, 29548)
        if (result.isSupported) {
            return result.result as Bitmap?
        } else {
            if (!originalBitmap.isRecycled) {
                val blurredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
                if (!originalBitmap.isRecycled) {
                    if (originalBitmap.width == 0 || originalBitmap.height == 0) {
                        return null
                    }

                    if (originalBitmap.width == 0 || originalBitmap.height == 0) {
                        return null
                    }

                    // Source and destination are the same copy, so the blur happens in place at
                    // radius 25.
                    RenderScriptBlurFilter.blurBitmap(blurredBitmap, blurredBitmap, context, 25)
                    return createRoundedBitmap(blurredBitmap, parentRect, targetRect, roundingParams, overlayColor)
                }
            }
            return null
        }
    }

    /**
     * With no RoundingParams, or null cornersRadii, the mask is the full rectangle; otherwise
     * cornersRadii goes to Path.addRoundRect, which expects eight values, an x and y radius per
     * corner.
     */
    private fun createRoundedBitmap(bitmap: Bitmap, parentRect: Rect, targetRect: Rect?, roundingParams: RoundingParams?, overlayColor: Int): Bitmap {
        val result = PatchProxy.proxy(arrayOf<Any?>(bitmap, parentRect, targetRect, roundingParams, Integer.valueOf(overlayColor)), this, changeQuickRedirect, false, 29554)
        if (result.isSupported) {
            return result.result as Bitmap
        } else {
            // Paint.ANTI_ALIAS_FLAG smooths the rounded mask edge.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val path = Path()
            paint.alpha = 255
            // A 40x30 targetRect gives a 40x30 result whatever the source size; with no targetRect
            // the bounds start at (0, 0), so no offset is applied later.
            val bounds = targetRect ?: Rect(0, 0, bitmap.width, bitmap.height)
            val resBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resBitmap)
            // The opaque mask and the image share this offscreen layer, so SRC_ATOP sees only the
            // mask as destination; restoreToCount composites the layer onto resBitmap.
            val saveCount = canvas.saveLayer(0.0.toFloat(), 0.0.toFloat(), resBitmap.width.toFloat(), resBitmap.height.toFloat(), paint)
            var cornersRadii: FloatArray? = null
            if (roundingParams != null) {
                cornersRadii = roundingParams.cornersRadii
            }

            path.reset()
            if (cornersRadii == null) {
                path.addRect(0.0.toFloat(), 0.0.toFloat(), resBitmap.width.toFloat(), resBitmap.height.toFloat(), Path.Direction.CCW)
                canvas.drawPath(path, paint)
            } else {
                path.addRoundRect(0.0.toFloat(), 0.0.toFloat(), resBitmap.width.toFloat(), resBitmap.height.toFloat(), cornersRadii, Path.Direction.CCW)
                canvas.drawPath(path, paint)
            }

            drawScaledBitmap(canvas, paint, bitmap, parentRect, bounds)
            canvas.restoreToCount(saveCount)
            // The layer is already restored and drawScaledBitmap has cleared the xfermode, so the
            // overlay blends normally over the finished image and fills only the path.
            // Paint.setColor also replaces the alpha, so the colour's own alpha sets how strong
            // the tint is.
            paint.color = overlayColor
            canvas.drawPath(path, paint)
            return resBitmap
        }
    }



    /**
     * SRC_ATOP keeps image pixels only where the mask was drawn and keeps the mask's alpha. The
     * xfermode is cleared at the end because the caller draws the overlay with the same paint.
     */
    private fun drawScaledBitmap(canvas: Canvas, paint: Paint, bitmap: Bitmap, parentRect: Rect, targetRect: Rect) {
        if (!PatchProxy.proxy(arrayOf<Any?>(canvas, paint, bitmap, parentRect, targetRect), this, changeQuickRedirect, false, 29556).isSupported) {
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            canvas.save()
            val matrix = Matrix()
            // Scale to cover the parent rect, centre it there, then shift into the target rect's coordinates
            var scale: Float = parentRect.width().toFloat() / bitmap.width.toFloat()
            val scaleY: Float = parentRect.height().toFloat() / bitmap.height.toFloat()
            // Takes the larger factor so the image covers both dimensions: a 200x100 parent and a
            // 100x100 bitmap give factors of 2 and 1, so scale is 2 and the image becomes 200x200.
            if (!(scale >= scaleY)) {
                scale = scaleY
            }

            matrix.postScale(scale, scale)
            // Centring offsets for that example: x is (200 - 200) / 2 = 0 and y is (100 - 200) / 2
            // = -50, so the overflow is split equally above and below.
            var translateX = parentRect.width().toFloat()
            translateX -= bitmap.width.toFloat() * scale
            translateX = translateX / 2f
            val parentHeight: Float = parentRect.height().toFloat()
            matrix.postTranslate(translateX, (parentHeight - scale * bitmap.height.toFloat()) / 2f)
            // A targetRect starting at (20, 10) turns the example's offset into (-20, -60), so
            // only the part under targetRect lands on the canvas.
            matrix.postTranslate(-targetRect.left.toFloat(), -targetRect.top.toFloat())
            canvas.drawBitmap(bitmap, matrix, paint)
            canvas.restore()
            paint.xfermode = null
        }
    }

    fun loadBitmap(fileName: String): Bitmap? {
        val result = PatchProxy.proxy(arrayOf<Any?>(fileName), this, changeQuickRedirect, false, 29547)
        if (result.isSupported) {
            return result.result as Bitmap?
        } else {
            val bitmap = loadBitmapFromFile(fileName)
            return if (bitmap != null) {
                ALog.d("BitmapUtil", "fileBitmap")
                bitmap
            } else {
                null
            }
        }
    }

    /**
     * Returns null when the file is absent. Read and decode exceptions are caught and logged, but
     * a null cache directory throws NullPointerException at the !!.
     */
    private fun loadBitmapFromFile(fileName: String): Bitmap? {
        val result = PatchProxy.proxy(arrayOf<Any?>(fileName), this, changeQuickRedirect, false, 29549)
        if (result.isSupported) {
            return result.result as Bitmap?
        } else {
            val name = toFileName(fileName)
            ALog.d("BitmapUtil", "getBitmapFromFileName---fileName:" + fileName + ",name:" + name)
            val path = FileUtils.getExternalPictureCacheDir(appContext)!!.absolutePath + '/'.toString() + name
            val file: File = File(path)
            if (!file.exists()) {
                ALog.d("BitmapUtil", "getBitmapFromPath: file not exists")
                return null
            } else {
                var bitmap: Bitmap? = null
                try {
                    // Reads the whole file. If it cannot be read or decoded, bitmap stays null.
                    val bytes = FileInputStream(path).use { it.readBytes() }
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    ALog.d("BitmapUtil", "getBitmapFromFileName," + bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ALog.d("BitmapUtil", "getBitmapFromFileName,e：" + e.message)
                }

                return bitmap
            }
        }
    }

    /**
     * Replaces every '/' with '-' to make one path segment: "a/b/c.png" becomes "a-b-c.png", and
     * "a/b" and "a-b" map to the same file.
     */
    private fun toFileName(fileName: String): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(fileName), this, changeQuickRedirect, false, 29553)
        if (result.isSupported) {
            return result.result as String
        } else {
            return fileName.replace("/", "-")
        }
    }

    /**
     * Uses the same directory and toFileName mapping as loadBitmapFromFile, then passes the
     * bitmap, the directory path and the mapped name to c_2.a.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, fileName: String) {
        if (!PatchProxy.proxy(arrayOf<Any?>(bitmap, fileName), this, changeQuickRedirect, false, 29552).isSupported) {
            val name = toFileName(fileName)
            ALog.d("BitmapUtil", "saveBitmapToFile----fileName:" + fileName + ",name:" + name)
            val cacheDir = FileUtils.getExternalPictureCacheDir(appContext)
            c_2.a(bitmap, cacheDir!!.absolutePath, name)
        }
    }

    /**
     * Truncates each side toward zero and clamps it to at least 1, because createScaledBitmap
     * rejects zero sizes: 300x10 at 0.05 gives 15 and 0.5, so the result is 15x1.
     */
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        val result = PatchProxy.proxy(arrayOf<Any?>(bitmap, scale), this, changeQuickRedirect, false, 29555)
        if (result.isSupported) {
            return result.result as Bitmap
        } else {
            val scaledWidth = (bitmap.width.toFloat() * scale).toInt()
            var newWidth = scaledWidth
            if (scaledWidth < 1) {
                newWidth = 1
            }

            var newHeight = (bitmap.height.toFloat() * scale).toInt()
            if (newHeight < 1) {
                newHeight = 1
            }

            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        }
    }

    /**
     * Keeps the aspect ratio while the width becomes targetSize: a 200x100 bitmap with targetSize
     * 50 gives a factor of 0.25 and a 50x25 result.
     */
    fun scaleToWidth(bitmap: Bitmap, targetSize: Int): Bitmap {
        val result = PatchProxy.proxy(arrayOf<Any?>(bitmap, Integer.valueOf(targetSize)), this, changeQuickRedirect, false, 29551)
        if (result.isSupported) {
            return result.result as Bitmap
        } else {
            if (bitmap.width < 1) {
                bitmap.width = 1
            }

            val factor = targetSize.toFloat() / bitmap.width.toFloat()
            return Bitmap.createScaledBitmap(bitmap, (bitmap.width * factor).toInt().coerceAtLeast(1), (bitmap.height * factor).toInt().coerceAtLeast(1), true)
        }
    }

    fun saveBitmap(bitmap: Bitmap, fileName: String) {
        if (!PatchProxy.proxy(arrayOf<Any?>(bitmap, fileName), this, changeQuickRedirect, false, 29550).isSupported) {
            saveBitmapToFile(bitmap, fileName)
        }
    }
}
