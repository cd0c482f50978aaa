package com.renrazo.dravovik.feedback

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.renrazo.base.screenshot.FeedbackActivity
import com.renrazo.base.screenshot.ScreenshotFloatWindow
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.modulemanager.modules.IFeedbackModule
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The feedback module (IFeedbackModule): watches the media store for new screenshots, tells the
 * registered listeners of each one and offers it in a floating window that leads to the feedback
 * page; jumpFeedBack opens that page (FeedbackActivity) with the extras it is given.
 */
class FeedbackModuleImpl : IFeedbackModule {

    private val listeners = CopyOnWriteArrayList<IFeedbackModule.ScreenShotCallbackListener>()

    private var appContext: Context? = null

    private var observer: ContentObserver? = null

    private var floatWindow: ScreenshotFloatWindow? = null

    private var lastPath: String? = null

    override fun register(callbackListener: IFeedbackModule.ScreenShotCallbackListener?) {
        if (callbackListener != null && !listeners.contains(callbackListener)) {
            listeners.add(callbackListener)
        }
    }

    override fun unregister(callbackListener: IFeedbackModule.ScreenShotCallbackListener?) {
        listeners.remove(callbackListener)
    }

    override fun initScreenShot(context: Context) {
        if (observer != null) return
        val app = context.applicationContext ?: context
        appContext = app
        val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                val path = latestScreenshot(app) ?: return
                if (path != lastPath) {
                    lastPath = path
                    onShot(app, path)
                }
            }
        }
        app.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
        observer = contentObserver
    }

    /** The newest image of the media store if it is a screenshot, else null. */
    private fun latestScreenshot(context: Context): String? {
        return try {
            context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media.DATA), null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
                if (!cursor.moveToFirst()) return null
                val path = cursor.getString(0) ?: return null
                if (path.contains("screenshot", ignoreCase = true)) path else null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroy() {
        observer?.let { appContext?.contentResolver?.unregisterContentObserver(it) }
        observer = null
        floatWindow?.let { if (it.isShowing) it.hide() }
        floatWindow = null
    }

    override fun onShot(context: Context, path: String?) {
        for (listener in listeners) {
            listener.onShot(path)
        }
        if (path.isNullOrEmpty()) return
        val host = ActivityStack.getTopActivity() ?: return
        floatWindow?.let { if (it.isShowing) it.hide() }
        val window = ScreenshotFloatWindow(host)
        window.setScreenshotPath(path)
        window.show()
        floatWindow = window
    }

    override fun jumpFeedBack(context: Context, bundle: Bundle?) {
        val intent = Intent(context, FeedbackActivity::class.java)
        if (bundle != null) intent.putExtras(bundle)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
