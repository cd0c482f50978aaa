package com.renrazo.flutter.oral

import com.bytedance.news.common.settings.api.annotation.Settings
import com.renrazo.base.settings.ISettings

/**
 * The oral course scoring configuration of the settings ("ol_oral_course_score_config"), as raw
 * JSON text (getSettingsString).
 */
@Settings(storageKey = "module_oral_course_score_settings")
interface IOralCourseScoreSettings : ISettings
