package com.renrazo.profile.coursemall.ezo

import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.SPUtils

/**
 * The course mall's experiment switches, kept in the "course_mall_experiments" preferences (booleans
 * by switch name); a switch not set there is off.
 */
object ExperimentSwitches {
    @JvmStatic
    fun isEnabled(name: String): Boolean =
        SPUtils.getInstance(BaseApplication.getApp(), "course_mall_experiments").getBoolean(name, false)
}
