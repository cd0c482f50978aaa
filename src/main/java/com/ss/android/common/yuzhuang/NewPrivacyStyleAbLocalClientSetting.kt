/*
 * Declares a local settings interface under a single settings key. The framework's annotations
 * mark getResult as the result getter and the two other Int-returning methods as vid settings,
 * despite their is prefixes.
 */
package com.ss.android.common.yuzhuang

import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.LocalClientResultGetter
import com.bytedance.news.common.settings.api.annotation.LocalClientVidSettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "tt_float_ab_local_settings")
interface NewPrivacyStyleAbLocalClientSetting : ILocalSettings {

    @LocalClientResultGetter
    fun getResult(): Int

    @LocalClientVidSettings
    fun isRedBtnCenterPositionStyle(): Int

    @LocalClientVidSettings
    fun isKeepOriginal(): Int

}
