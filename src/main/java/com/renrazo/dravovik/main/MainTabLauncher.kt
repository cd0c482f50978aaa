/*
 * Opens MainActivity on the study plan tab and records in the "app_setting" preferences that the
 * first entry is over and the app intro should show. The intent asks to reuse an existing
 * MainActivity by clearing the activities above it. If starting it throws, the start is retried
 * once without flags.
 */
package com.renrazo.dravovik.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.renrazo.doraemon.utility.SPUtils

object MainTabLauncher {
    @JvmStatic
    fun launchStudyPlanTab(activity: Activity) {
        val intent = createStudyPlanIntent(activity)
        startActivitySafely(activity, intent)
        // These flags are written after the start attempt, even when both attempts failed.
        SPUtils.getInstance(activity, "app_setting").put("first_enter_app", false)
        SPUtils.getInstance(activity, "app_setting").put("key_show_app_intro", true)
    }

    @JvmStatic
    fun createStudyPlanIntent(activity: Activity): Intent {
        return Intent(activity, MainActivity::class.java).apply {
            putExtra("delay_override_activity_trans", true)
            putExtra("tab_name", "study_plan")
            // LOLLIPOP is API 21; below it the intent carries no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }

    @JvmStatic
    fun startActivitySafely(activity: Activity, intent: Intent) {
        kotlin.runCatching {
           activity.startActivity(intent)
        }.getOrElse {
            kotlin.runCatching {
                // Clearing all flags drops CLEAR_TOP and SINGLE_TOP for the retry; a second
                // failure is swallowed silently.
                intent.flags = 0
                activity.startActivity(intent)
            }
        }
    }
}
