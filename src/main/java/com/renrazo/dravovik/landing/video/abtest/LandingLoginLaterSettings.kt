package com.renrazo.dravovik.landing.video.abtest

import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.LocalClientResultGetter
import com.bytedance.news.common.settings.api.annotation.LocalClientVidSettings
import com.bytedance.news.common.settings.api.annotation.Settings

/**
 * 落地页登录后置的实验
 */

@Settings(a = "landing_login_later_experiment")
interface LandingLoginLaterSettings : ILocalSettings {

    /**
     * 获取ab实验的结果
     */
    @LocalClientResultGetter
    fun getResult(): Int

    /**
     * 这个方法对应了 ResultGetter 方法，用来标记开发者们所设计的 A 分支。
     */
    @LocalClientVidSettings
    fun getTestAGroup(): Int

    /**
     * 这个方法对应了 ResultGetter 方法，用来标记开发者们所设计的 B 分支。
     */
    @LocalClientVidSettings
    fun getTestBGroup(): Int
}
