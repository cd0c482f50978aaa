/*
 * Declares the local client settings contract for the discovery and course tab experiment under
 * the same key the implementation reads: a result getter plus two fixed group values.
 */
package com.renrazo.dravovik.main.abtest

import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.api.annotation.LocalClientResultGetter
import com.bytedance.news.common.settings.api.annotation.LocalClientVidSettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(a = "discovery_and_course_tab_experiment")
interface CourseTabExperiment : ILocalSettings {

    @LocalClientResultGetter
    fun getResult(): Int

    @LocalClientVidSettings
    fun getTestCourseGroup(): Int

    @LocalClientVidSettings
    fun getTestDiscoveryGroup(): Int
}
