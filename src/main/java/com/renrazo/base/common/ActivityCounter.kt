package com.renrazo.base.common

import android.app.Activity
import com.renrazo.doraemon.common.ActivityStack

/** The activities alive in the process, as ActivityStack keeps them (oldest first). */
object ActivityCounter {

    @JvmStatic
    fun getActivityCount(): Int = ActivityStack.getStackActivitySize()

    @JvmStatic
    fun getCount(): Int = getActivityCount()

    @JvmStatic
    fun getActivities(): Array<Activity> = ActivityStack.getActivityStack().toTypedArray()

    @JvmStatic
    fun getActivityList(): MutableList<Activity> = ActivityStack.getActivityStack().toMutableList()
}
