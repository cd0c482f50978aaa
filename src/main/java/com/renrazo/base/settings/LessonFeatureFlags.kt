package com.renrazo.base.settings

import android.content.Context
import com.renrazo.base.BaseApplication

/** Switches of the lesson pages that the settings set (kept in "lesson_feature_flags"). */
object LessonFeatureFlags {
    /** Whether short texts (20 words or fewer) are scored as a sentence by the Chivox core. */
    @JvmStatic
    fun isSentenceScoreEnabled(): Boolean =
        BaseApplication.getAppContext().getSharedPreferences("lesson_feature_flags", Context.MODE_PRIVATE)
            .getBoolean("sentence_score_enabled", false)
}
