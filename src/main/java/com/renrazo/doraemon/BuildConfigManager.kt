package com.renrazo.doraemon

import android.content.Context
import org.json.JSONObject

/**
 * The build's configuration, read once from the asset "build_config.json" (a JSON object; a
 * missing or unreadable file gives an empty one). Debug switches such as "enable_boe" and the
 * build's "channel" and "build_version" live there.
 */
class BuildConfigManager private constructor(context: Context) {

    val buildConfig: JSONObject = try {
        context.assets.open(CONFIG_FILE).bufferedReader().use { JSONObject(it.readText()) }
    } catch (e: Exception) {
        JSONObject()
    }

    private val versionName: String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    val channel: String
        get() = buildConfig.optString("channel", "")

    /** The build version the config names, else the package's version name. */
    fun getBuildVersion(): String = buildConfig.optString("build_version", "").ifEmpty { versionName }

    companion object {
        private const val CONFIG_FILE = "build_config.json"

        @Volatile
        private var instance: BuildConfigManager? = null

        @JvmStatic
        fun inst(context: Context?): BuildConfigManager {
            return instance ?: synchronized(this) {
                instance ?: BuildConfigManager((context ?: CommonApplication.getAppContext()).applicationContext
                    ?: context!!).also { instance = it }
            }
        }
    }
}
