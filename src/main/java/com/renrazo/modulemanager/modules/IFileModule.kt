package com.renrazo.modulemanager.modules

import android.content.Context
import androidx.fragment.app.Fragment
import com.renrazo.annotation.base.IModule

/**
 * The only path to IStorageModule shown here; getStorage may return null.
 */
interface IFileModule : IModule {
    fun getStorage(): IStorageModule?
    fun checkPermission(context: Context)
    fun isFragmentSupported(fragment: Fragment): Boolean
    fun saveData(ext: String, tag: String)
    fun isSupported(context: Context): Boolean
    fun getVersion(): Int
    fun openSettings(context: Context)
    fun getConfig(): Any?
    fun attachFragment(fragment: Fragment)

    /** Whether the desk page opens on its download tab next time (then the flag is cleared). */
    fun shouldOpenOfflineTab(): Boolean
    fun setShouldOpenOfflineTab(open: Boolean)
}
