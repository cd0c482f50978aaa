/*
 * Connects media-store changes to screenshot feedback through shared state: one observer, the
 * application context it was registered on, the listener list, the current float window and the
 * last reported path. initScreenShot must run before any change is seen. onDestroy unregisters the
 * observer, hides the window and drops the listeners, after which initScreenShot can register
 * again.
 */
package com.renrazo.dravovik.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.renrazo.base.screenshot.ScreenshotFloatWindow
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.modulemanager.modules.IFeedbackModule

/**
 * Screenshot feedback: initScreenShot watches the media store for new screenshots; each one goes
 * to the registered listeners and shows the float window that opens the feedback page with the
 * picture. jumpFeedBack opens the feedback page with the given extras.
 */
class FeedbackModuleImpl : IFeedbackModule {

    private val listeners = mutableListOf<IFeedbackModule.ScreenShotCallbackListener>()
    private var observer: ContentObserver? = null
    private var appContext: Context? = null
    private var floatWindow: ScreenshotFloatWindow? = null
    /**
     * Holds the last path passed to listeners; onShot compares against it to drop repeats.
     */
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
        // Only one observer is registered; later calls return until onDestroy clears it.
        if (observer != null) return
        // The application context outlives any activity passed in, so the observer holds on to no
        // activity.
        val app = context.applicationContext ?: context
        appContext = app
        // Changes are delivered on the main looper, so onShot runs on the main thread, where the
        // window is shown.
        val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                val path = latestImagePath(app) ?: return
                // A change may concern any image; only a newest path that contains "screenshot",
                // in any letter case, counts.
                if (path.contains("screenshot", ignoreCase = true)) {
                    onShot(app, path)
                }
            }
        }
        app.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
        observer = contentObserver
    }

    /**
     * Sorts the images by date added, newest first, and returns the first row's file path, or null
     * when there are none.
     */
    private fun latestImagePath(context: Context): String? {
        return try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media.DATA), null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        } catch (e: Exception) {
            null
        }
    }

    override fun onDestroy() {
        observer?.let { appContext?.contentResolver?.unregisterContentObserver(it) }
        observer = null
        floatWindow?.let { if (it.isShowing) it.hide() }
        floatWindow = null
        listeners.clear()
    }

    override fun onShot(context: Context, path: String?) {
        // The same screenshot is reported once, however often the media store changes.
        if (path == null || path == lastPath) return
        lastPath = path
        // Iterates over a copy, so a listener may register or unregister during the callback.
        listeners.toList().forEach { it.onShot(path) }
        // Listeners hear of the shot even when no activity is on top; only the window needs one.
        val activity: Activity = ActivityStack.getTopActivity() ?: return
        floatWindow?.takeIf { it.context !== activity && it.isShowing }?.hide()
        // The window is tied to the activity it was built with, so a new window is made when the
        // top activity changes.
        val window = floatWindow?.takeIf { it.context === activity } ?: ScreenshotFloatWindow(activity)
        floatWindow = window
        window.setScreenshotPath(path)
        if (!window.isShowing) {
            window.show()
        }
    }

    override fun jumpFeedBack(context: Context, bundle: Bundle?) {
        val intent = Intent().setClassName(context, FEEDBACK_ACTIVITY)
        bundle?.let { intent.putExtras(it) }
        // An activity started from a context that is not an activity needs the new-task flag.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        /** The feedback page, started by name. */
        const val FEEDBACK_ACTIVITY = "com.renrazo.base.screenshot.FeedbackActivity"
    }
}
