/*
 * createQrCodeBitmap asks ZXing for a bit matrix of the requested size, with UTF-8 text and a
 * one-module margin, then copies it cell by cell into an ARGB pixel array that becomes the bitmap.
 * The constructor is private, so instance is the one shared object.
 */
package com.renrazo.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** Draws a QR code: createQrCodeBitmap(text, size) gives a size x size black-on-white bitmap, or null for no text. */
class QrCodeUtils private constructor() {

    fun createQrCodeBitmap(content: String?, size: Int): Bitmap? {
        if (content.isNullOrEmpty() || size <= 0) return null
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size,
                mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1))
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    // The array is row-major: pixel (x, y) sits at y * size + x.
                    pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmStatic
        val instance = QrCodeUtils()
    }
}
