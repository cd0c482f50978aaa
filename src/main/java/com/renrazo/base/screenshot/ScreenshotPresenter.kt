/*
 * Checks the feedback form, shows loading, starts uploads for the selected pending images, then
 * queues a FeedbackSubmitTask on the store's executor. The task's result is posted to the main
 * thread. onCreate registers any screenshot path passed in the extras, so it is already selected
 * when the user submits. The destroyed flag and isViewFinishing stop result UI from reaching a
 * closed screen.
 */
package com.renrazo.base.screenshot

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.renrazo.doraemon.media.PhotoIntentHelper
import com.renrazo.dravovik.R
import com.renrazo.network.NetworkUtils
import com.renrazo.common.toast.ToastUtils
import java.io.InputStream

class ScreenshotPresenter(context: Context?) : AbsMvpPresenter<FeedbackView>(context) {
    /**
     * Mode value FeedbackActivity uses for the screenshot entrance; compared in submitFeedback.
     */
    private val screenshotEntrance: Int = 1
    var feedbackType = 0
    var destroyed = false
    val uploader = FeedbackImageStore()
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // A missing or empty extra skips the screenshot entirely.
        var screenShotPath = extras?.getString("SCREEN_SHOT_PATH", "") ?: ""
        if (screenShotPath.isNotEmpty()) {
            val uri = Uri.parse(screenShotPath)
            // a bare file path needs a scheme before Android Q
            if (uri.scheme.isNullOrEmpty() && Build.VERSION.SDK_INT < 29) {
                screenShotPath = "file://$screenShotPath"
            }
            uploader.selectedUris.add(screenShotPath)
            // The provider reopens the path on demand rather than holding a stream.
            uploader.addImage(context, screenShotPath, object : StreamProvider() {
                val path: String
                    get() = screenShotPath

                override fun openStream(): InputStream {
                    var inputStream: InputStream? = null
                    if (Build.VERSION.SDK_INT < 29) {
                        inputStream = context.contentResolver.openInputStream(Uri.parse(screenShotPath))!!
                    } else {
                        inputStream = context.contentResolver.openInputStream(PhotoIntentHelper.getImageContentUri(context, path))!!
                    }
                    return inputStream
                }
            })
        }
    }

    fun submitFeedback(desc: String, dubLessonId: String) {
        val SUBMIT_OTHER_FEEDBACK = 10

        // A type of 0 means none has been chosen.
        if (feedbackType == 0) {
            ToastUtils.showToast(context, R.string.a5y)
            return
        }
        // A 9-character description is rejected, while a 10-character one passes.
        if (desc.length < 10) {
            ToastUtils.showToast(context, R.string.p3)
            return
        }
        // An image is required only when the activity is in screenshot mode, the type is 10 and
        // nothing is selected.
        if (uploader.selectedUris.size < 1 && (context as? FeedbackActivity)?.mode == screenshotEntrance && feedbackType == SUBMIT_OTHER_FEEDBACK) {
            ToastUtils.showToast(context, R.string.pg)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.adn)
            return
        }
        mvpView?.showLoading()

        val task = FeedbackSubmitTask(context, uploader, intArrayOf(feedbackType), desc, dubLessonId) { success: Boolean ->
            handler.post {
                if (!destroyed && mvpView != null && !mvpView.isViewFinishing()) {
                    mvpView?.hideLoading()
                    if (success) {
                        ToastUtils.showToast(context, R.string.pa, R.drawable.a5o)
                        mvpView?.showError()
                    } else if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtils.showToast(context, R.string.adn)
                    } else {
                        ToastUtils.showToast(context, R.string.ado)
                    }
                }
            }
        }
        // Uploads start before the task is queued, and only for pending paths that are still
        // selected.
        for (path in uploader.pendingUris) {
            if (uploader.selectedUris.contains(path)) {
                uploader.uploadImage(context, path, ImageUriStream(path, this))
            }
        }
        uploader.executor.execute(task)
    }

    class ImageUriStream(private val path: String, private val presenter: ScreenshotPresenter) : StreamProvider() {
        override fun openStream(): InputStream {
            // A bare file path (the screenshot's on Android Q and later) is read as a file.
            val uri = Uri.parse(path)
            // A null stream from the resolver throws here.
            return presenter.context.contentResolver.openInputStream(if (uri.scheme.isNullOrEmpty()) Uri.fromFile(java.io.File(path)) else uri)!!
        }
    }
}
