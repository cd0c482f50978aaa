/*
 * Reads the video HTTPDNS gate and the AI lab grammar correction gate and limits from the
 * IFeatureGatingSettings JSON. Each accessor first defers to PatchProxy, then reads one key inside
 * try/catch. As a result, a settings string that fails to parse yields a fixed fallback here
 * instead of throwing, unlike the accessors in the other settings objects.
 */
package com.renrazo.base.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FeatureGatingSettings : BaseSettings<IFeatureGatingSettings>() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getSettingsClass(): Class<IFeatureGatingSettings> {
        return IFeatureGatingSettings::class.java
    }

    fun isVideoHttpdnsEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25552)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        return try {
            // Only exactly 1 enables the gate; 2, -1 and a missing key all read as off.
            getSettings()?.optInt("open_video_httpdns", 0) ?: 0 == 1
        } catch (throwable: Throwable) {
            false
        }

    }

    //AI实验室语法批改开关
    fun isAiLabGrammarCorrectEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25553)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        return try {
            // A missing key reads as 1 and so counts as enabled; any value other than 1 disables
            // the feature.
            getSettings()?.optInt("ai_lab_grammar_correct", 1) ?: 0 == 1
        } catch (throwable: Throwable) {
            // A failed read leaves grammar correction on, which is the opposite of the video
            // gate's fallback.
            true
        }

    }

    //批改返回结果数量
    val aiLabGrammarCorrectResultNumberable: Int
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25555)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }

            return try {
                // A missing key and a failed read both give 3; the count is not range-checked.
                getSettings()?.optInt("ai_lab_grammar_correct_result_number", 3) ?: 3
            } catch (throwable: Throwable) {
                3
            }

        }

    //oee阈值（秒）
    val aiLabOeeThresholdSeconds: Int
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25554)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }

            return try {
                // A missing key or a failed read gives 10, and the value is returned unscaled.
                getSettings()?.optInt("ai_lab_oee_threshold_seconds", 10) ?: 10
            } catch (throwable: Throwable) {
                10
            }

        }
}
