package com.renrazo.dravovik.lesson.statistics

import android.content.Context
import com.renrazo.dravovik.commonlib.kt.getAppContext
import org.joda.time.LocalDate

/** Keeps the day of the user's last clock-in, recorded when its success popup shows. */
object StatisticsHelper {

    private const val PREFS = "study_statistics"
    private const val KEY_LAST_CLOCK_IN = "last_clock_in_day"

    @JvmStatic
    fun record() {
        getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LAST_CLOCK_IN, LocalDate.now().toString("yyyy-MM-dd")).apply()
    }
}
