/*
 * Decides whether the login-later experiment group applies: a settings result of 1 means true. In
 * debug builds a project-model level of 0 or 1 overrides that result. Any other level, a missing
 * project model, or a release build falls back to the settings result.
 */
package com.renrazo.dravovik.landing.video.abtest

import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.e
import com.bytedance.news.common.settings.internal.b_2
import com.renrazo.base.BaseApplication
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.TeaAgent

class LandingLoginLaterExperiment {

    fun isExperimentGroup(): Boolean {
        val abTestType = fetchSettingsResult() == 1

        val loginAbTestType = if (BaseApplication.getApp().isDebugMode()) {
            val projectModel = ModuleManager.getProjectModel(); //debug用
            projectModel?.getLevel() ?: -1
        } else {
            -1
        }
        ALog.d("SplashActivity", "abTestType:${abTestType},localType${loginAbTestType}")
        // Example: in a debug build, level 0 with settings result 1 returns false, while level 7
        // returns the settings result unchanged.
        if (loginAbTestType != -1) {
            return when (loginAbTestType) {
                0 -> false
                1 -> true
                else -> abTestType
            }
        }

        return abTestType
    }

    private fun fetchSettingsResult(): Int {
        val result = e.a(LandingLoginLaterSettings::class.java).getResult()
        val mExposedManager = a_2.a(b_2.b())
        TeaAgent.setAbSDKVersion(mExposedManager.a())
        return result
    }

    companion object
}
