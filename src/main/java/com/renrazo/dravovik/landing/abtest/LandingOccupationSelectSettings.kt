/*
 * The settings framework supplies the implementation of this interface from its annotations.
 * getResult gives the user's group, and each of the five getters marked @LocalClientVidSettings
 * belongs to one group, A through E in the order declared.
 */
package com.renrazo.dravovik.landing.abtest

import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.LocalClientResultGetter
import com.bytedance.news.common.settings.api.annotation.LocalClientVidSettings
import com.bytedance.news.common.settings.api.annotation.Settings

/**
 * The landing page's occupation-select experiment: five groups (A-E), the user's group drawn once.
 */
@Settings(a = "user_landing_and_occupation_select")
interface LandingOccupationSelectSettings : ILocalSettings {

    /** the user's group */
    @LocalClientResultGetter
    fun getResult(): Int

    @LocalClientVidSettings
    fun getTestAGroup(): Int

    @LocalClientVidSettings
    fun getTestBGroup(): Int

    @LocalClientVidSettings
    fun getTestCGroup(): Int

    @LocalClientVidSettings
    fun getTestDGroup(): Int

    @LocalClientVidSettings
    fun getTestEGroup(): Int
}
