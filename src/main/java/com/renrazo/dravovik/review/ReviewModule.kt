package com.renrazo.dravovik.review

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renrazo.modulemanager.modules.IFileModule
import com.renrazo.modulemanager.modules.IStorageModule

/**
 * The file module (ReviewModuleRegistry binds it to IFileModule): the lessons downloaded for
 * offline study, kept by review.offline.OfflineLessonManager, and the desk page's download tab.
 */
class ReviewModule : IFileModule {

    /**
     * The download store, created on first use. It is loaded by name, as ModuleManager loads the
     * WeMeet module, so the module registry does not need the store's classes to be built; without
     * them there is no store (null).
     */
    private val offlineStore: IStorageModule? by lazy {
        try {
            Class.forName("com.renrazo.dravovik.review.offline.OfflineLessonManager").newInstance() as? IStorageModule
        } catch (e: Throwable) {
            null
        }
    }

    override fun getStorage(): IStorageModule? = offlineStore

    /** Storage access is granted: the lessons whose download was left unfinished start again. */
    override fun checkPermission(context: Context) {
        offlineStore?.flushCache()
    }

    /** The desk page is the one with a download tab. */
    override fun isFragmentSupported(fragment: Fragment): Boolean = fragment is DeskView

    /**
     * Called with the previous and the new user id when the account changes. The downloaded
     * lessons stay stored under the user id they were downloaded with.
     */
    override fun saveData(ext: String, tag: String) {
    }

    /** Downloads are written to external storage, which needs the permission. */
    override fun isSupported(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * The download status, besides -3 (downloaded), whose lesson plays offline: 10, downloaded
     * with an update pending (OfflineLessonManager.isCached).
     */
    override fun getVersion(): Int = 10

    /**
     * Asks for the storage permission the downloads need, on the UI thread: the main screen calls
     * this from a background thread after login.
     */
    override fun openSettings(context: Context) {
        if (context is Activity) {
            context.runOnUiThread {
                ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
            }
        }
    }

    /** Nothing reads a configuration from this module. */
    override fun getConfig(): Any? = null

    private var openOfflineTab = false

    override fun shouldOpenOfflineTab(): Boolean = openOfflineTab

    override fun setShouldOpenOfflineTab(open: Boolean) {
        openOfflineTab = open
    }

    /** Shows the downloaded lessons: the desk page's download tab. */
    override fun attachFragment(fragment: Fragment) {
        (fragment as? DeskView)?.selectOfflineTab()
    }
}
