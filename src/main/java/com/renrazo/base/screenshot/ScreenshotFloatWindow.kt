/*
 * Shows a small floating screenshot thumbnail that removes itself after five seconds or, when
 * tapped, opens the feedback schema with the screenshot path. setScreenshotPath decodes a
 * thumbnail-sized bitmap on the IO dispatcher and posts it to the image view, and show adds the
 * view to the window manager. The shared isShowing flag lets the delayed runnable skip removal
 * once a tap has already hidden the window. hide also cancels any bitmap load still running.
 */
package com.renrazo.base.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.bytedance.common.utility.io.IoUtils
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.media.PhotoIntentHelper
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenshotFloatWindow(val context: Context) {

    /**
     * Swallows failures from the thumbnail coroutine, such as an unreadable file or content URI,
     * instead of letting them crash the app.
     */
    private val exceptionHandler =
        CoroutineErrorHandler(CoroutineExceptionHandler.Key)
    var isShowing = false

    private val windowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private val rootView: View? =
        View.inflate(context, R.layout.sv, null)
    var imageView: ImageView? =
        rootView?.findViewById<ImageView>(R.id.b5f)
    @JvmField
    var screenshotPath: String = ""

    private var hideRunnable: Runnable? = null

    private var autoHideJob: Job? = null

    private val layoutParams = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        width = 88.toPx()
        height = 116.toPx()
        gravity = Gravity.TOP or Gravity.START
        // With TOP|START gravity, x and y are offsets from the top-left corner. x leaves a 16dp
        // margin from the right edge, and y puts the window's bottom edge at the screen's vertical
        // center.
        x = getScreenWidth() - width - 16.toPx()
        y = getScreenHeight() / 2 - height
    }

    init {
        // A tap removes the pending auto-hide callback before hiding, so the timer does not fire
        // after the view is gone.
        rootView?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("SCREEN_SHOT_PATH", screenshotPath)
            SchemaHandler.openSchema(context, "ollocal://my/feedback_error", bundle)
            cancelAutoHide()
            hide()
        }
    }

    fun show() {
        windowManager.addView(rootView, layoutParams)
        isShowing = true
        scheduleAutoHide()
    }

    fun hide() {
        windowManager.removeView(rootView)
        isShowing = false
        autoHideJob?.cancel()
    }

    fun scheduleAutoHide() {
        // Each call replaces the stored runnable, so cancelAutoHide removes only the most recently
        // posted one.
        hideRunnable = Runnable {
            if (isShowing) {
                hide()
            }
        }
        MainHandler.getInstance()
            .postDelayed(hideRunnable, 5000)
    }

    fun cancelAutoHide() {
        MainHandler.getInstance().removeCallbacks(hideRunnable)
    }

    fun setScreenshotPath(path: String) {
        this.screenshotPath = path
        autoHideJob?.cancel()
        // Cancelling the previous job first keeps an older, slower decode from overwriting the
        // thumbnail for the new path. A null bitmap leaves the current image unchanged.
        autoHideJob = GlobalScope.launch(exceptionHandler) {
            val bitmap = loadScaledBitmap(path, 72.toPx(), 72.toPx()) ?: return@launch
            // The decode ran on IO, but the view must be updated on the main thread.
            withContext(Dispatchers.Main) {
                imageView?.setImageBitmap(bitmap)
            }
        }
    }

    // 加载指定尺寸的bitmap
    private suspend fun loadScaledBitmap(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // The first pass fills only outWidth and outHeight without allocating pixels. The second
        // pass decodes with the computed sample size.
        options.inJustDecodeBounds = true
        decodeBitmap(path, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return decodeBitmap(path, options)
    }

    // Android Q以下，使用filePath读取bitmap。Android Q及以上，需要用到ContentUri，使用InputStream读取bitmap
    private suspend fun decodeBitmap(path: String, options: BitmapFactory.Options): Bitmap? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            withContext(Dispatchers.IO) {
                val contentUri = PhotoIntentHelper.getImageContentUri(context, path)
                val inputStream = context.contentResolver.openInputStream(contentUri)
                val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                // Closes the stream once the decoder has read it, before the bitmap is returned.
                IoUtils.close(inputStream)
                bitmap
            }
        } else {
            withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(path, options)
            }
        }
    }

    // 根据精度，计算采样率
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.let { it.outHeight to it.outWidth }

        var inSampleSize = 1

        // Images already within the requested size keep a sample size of 1 and decode at full
        // resolution.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Doubles the sample size at least once, then keeps doubling it while both
            // halved dimensions divided by it still reach the requested size.
            do {
                // For a 4000x3000 image and a 200x200 request, the halves are 2000 and 1500. A
                // size of 2 gives 1000 and 750, and 4 gives 500 and 375. At 8, the height gives
                // 187, which is below 200, so 8 is returned and the image decodes to 500x375.
                inSampleSize *= 2
            } while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth)
        }
        return inSampleSize
    }
}
