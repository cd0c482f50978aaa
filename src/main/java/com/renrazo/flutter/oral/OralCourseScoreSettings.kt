/*
 * Reads oral-course score settings through IOralCourseScoreSettings: whether lab results upload,
 * and a raw config string.
 */
package com.renrazo.flutter.oral

import com.renrazo.base.settings.BaseSettings

object OralCourseScoreSettings : BaseSettings<IOralCourseScoreSettings>() {
    override fun getSettingsClass(): Class<IOralCourseScoreSettings> =
        IOralCourseScoreSettings::class.java

    /**
     * Missing settings or a missing key count as 0, so upload is enabled only for a positive
     * value.
     */
    val isLabResultUploadEnabled: Boolean
        get() = (getSettings()?.optInt("lab_result_upload_enable", 0)?: 0) > 0

    val configValue: String
        get() = getSettingsString2()
}
