/*
 * Opens a screen where the user can change an app's permissions, falling back to more general
 * screens. openAppPermissionSettings first tries a manufacturer-specific permission editor chosen
 * from Build.MANUFACTURER, then the standard app details page for packageName, and last the
 * general application settings list. Each step returns a Boolean, so the caller knows whether to
 * fall through. Failures are logged through e.b with the tag PermissionSettingsHelper rather than
 * thrown. Only the OPPO branch checks that a target activity exists before launching it.
 */
package com.renrazo.dravovik.mine.permission

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.bytedance.apm.g.e
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Locale

object PermissionSettingsHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun openAppPermissionSettings(context: Context, packageName: String) {
        if (PatchProxy.proxy(arrayOf<Any>(context, packageName), this, changeQuickRedirect, false, 43683).isSupported) {
            return
        }
        // Each helper catches its own exceptions and returns false, and that false is what moves
        // the chain on to the next, more general screen.
        try {
            // Try vendor-specific settings first
            if (tryOpenVendorSettings(context, packageName)) {
                return
            }
            // Fallback to app info page
            if (!openAppDetailSettings(context, packageName)) {
                // Last resort: open system settings
                openSystemSettings(context)
            }
        } catch (ex: Exception) {
            e.b("PermissionSettingsHelper", "Failed to open app permission settings: ${ex.message}")
        }
    }

    private fun tryOpenVendorSettings(context: Context, packageName: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(context, packageName), this, changeQuickRedirect, false, 43687)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return try {
            // Locale.ROOT keeps the match independent of the device language, so "Xiaomi" becomes
            // "xiaomi". Any unlisted manufacturer gets null, the method returns false, and the
            // caller falls back to the app details page.
            val intent = when (Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                "meizu" -> createMeizuIntent(context, packageName)
                "huawei" -> createHuaweiIntent(context, packageName)
                "xiaomi" -> createXiaomiIntent(context, packageName)
                "oppo" -> findResolvableIntent(context, packageName)
                else -> null
            }

            if (intent != null) {
                // The Meizu, Huawei and Xiaomi intents are started without checking that they
                // resolve. If the target is absent, startActivity throws, the catch below returns
                // false, and the fallback takes over.
                context.startActivity(intent)
                return true
            }
            false
        } catch (ex: Exception) {
            e.b("PermissionSettingsHelper", "Failed to open permission setting: ${ex.message}")
            false
        }
    }

    private fun openAppDetailSettings(context: Context, packageName: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(context, packageName), this, changeQuickRedirect, false, 43691)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return try {
            // The package: URI names the app whose details page opens. NEW_TASK lets this start
            // from a non-Activity context.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:$packageName")
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (ex: Exception) {
            e.b("PermissionSettingsHelper", "Failed to open app info: ${ex.message}")
            false
        }
    }

    private fun openSystemSettings(context: Context): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 43692)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return try {
            // No package is passed, so this opens the general application list rather than this
            // app's page.
            val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (ex: Exception) {
            e.b("PermissionSettingsHelper", "Failed to open system settings: ${ex.message}")
            false
        }
    }

    private fun createHuaweiIntent(context: Context, packageName: String): Intent {
        val result = PatchProxy.proxy(arrayOf<Any>(context, packageName), this, changeQuickRedirect, false, 43696)
        if (result.isSupported) {
            return result.result as Intent
        }
        // The context is not used. An explicit component targets the system manager's permission
        // activity, with the app passed in the packageName extra.
        return Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("packageName", packageName)
            component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
        }
    }

    private fun createXiaomiIntent(context: Context, packageName: String): Intent {
        val result = PatchProxy.proxy(arrayOf<Any>(context, packageName), this, changeQuickRedirect, false, 43690)
        if (result.isSupported) {
            return result.result as Intent
        }
        // Both action and component are set, and the target app goes in the extra_pkgname extra.
        return Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            component = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            putExtra("extra_pkgname", packageName)
        }
    }

    private fun createMeizuIntent(context: Context, packageName: String): Intent {
        val result = PatchProxy.proxy(arrayOf<Any>(context, packageName), this, changeQuickRedirect, false, 43688)
        if (result.isSupported) {
            return result.result as Intent
        }
        // Resolved implicitly by action and default category, with the app passed in the
        // packageName extra.
        return Intent("com.meizu.safe.security.SHOW_APPSEC").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            putExtra("packageName", packageName)
        }
    }

    private fun findResolvableIntent(context: Context, packageName: String): Intent? {
        val result = PatchProxy.proxy(arrayOf<Any>(context, packageName), this, changeQuickRedirect, false, 43685)
        if (result.isSupported) {
            return result.result as Intent?
        }
        val intents = buildPermissionIntents(context, packageName)

        // Candidates are tried in list order. The first one that resolves to an exported activity
        // is returned with NEW_TASK added. If none resolves, the result is null and
        // tryOpenVendorSettings reports false.
        return intents.firstOrNull { intent ->
            isActivityAvailable(context, intent)
        }?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    private fun buildPermissionIntents(context: Context, packageName: String): List<Intent> {
        val result = PatchProxy.proxy(arrayOf<Any>(context, packageName), this, changeQuickRedirect, false, 43684)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<Intent>
        }
        return mutableListOf<Intent>().apply {
            add(Intent().apply {
                component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.PermissionManagerActivity"
                )
                putExtra("pkg_name", packageName)
                // All candidates are built up front, so this label lookup runs before any
                // availability check, even when another candidate is picked.
                putExtra("app_name", context.resources.getString(context.applicationInfo.labelRes))
                putExtra("class_name", PermissionSettingsHelper::class.java.name)
            })

            add(Intent().apply {
                component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.PermissionAppAllPermissionActivity"
                )
                putExtra("packageName", packageName)
            })

            // Generic package-installer permission screen, reached when neither safecenter
            // activity resolves.
            add(Intent().apply {
                component = ComponentName(
                    "com.google.android.packageinstaller",
                    "com.android.packageinstaller.permission.ui.ManagePermissionsActivity"
                )
                putExtra("android.intent.extra.PACKAGE_NAME", packageName)
            })
        }
    }

    private fun isActivityAvailable(context: Context, intent: Intent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(context, intent), this, changeQuickRedirect, false, 43694)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return try {
            // resolveActivity returns null when nothing handles the intent, and a non-exported
            // activity can't be started from another app, so both cases count as unavailable; a
            // null anywhere in the chain gives false.
            context.packageManager.resolveActivity(intent, PackageManager.GET_ACTIVITIES)
                ?.activityInfo?.exported ?: false
        } catch (ex: Exception) {
            e.b("PermissionSettingsHelper", "Failed to check activity existence: ${ex.message}")
            false
        }
    }
}
