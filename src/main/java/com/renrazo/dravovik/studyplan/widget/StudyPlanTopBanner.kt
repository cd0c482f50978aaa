/*
 * Provides an open LinearLayout base whose hooks carry no display logic, so subclasses override
 * refresh and the setters for tips, clock-in statistics, learn times and user info. Four of the
 * setters first pass their arguments, the shared redirect and a per-method id to PatchProxy.proxy
 * and return at once when it reports the call as supported. refresh, setHomeTips and
 * refreshLearnTimes are plain empty bodies.
 */
package com.renrazo.dravovik.studyplan.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.cache.LearnTimeEntity
import com.renrazo.dravovik.model.nano.ClockInStatisticInfo
import com.renrazo.dravovik.model.nano.HomeTips
import com.renrazo.dravovik.model.nano.HomeUserInfo
import com.renrazo.dravovik.model.nano.LearnTime

/**
 * 学习计划顶部 banner
 */
open class StudyPlanTopBanner : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    /**
     * The one- and two-argument constructors chain here with null attributes and style 0, so every
     * construction path reaches the LinearLayout super call.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int)
            : super(context, attributeSet, defStyle) {

    }

    open fun refresh() {
    }

    open fun setHomeTips(tips: HomeTips?) {
    }

    open fun setClockInStatisticInfo(clockInStatisticInfo: ClockInStatisticInfo) {
        if (PatchProxy.proxy(arrayOf(clockInStatisticInfo), this, redirect, false, 50212).isSupported) return
    }

    open fun setLearnTimes(times: MutableList<LearnTimeEntity>, maxLearnTime: Int) {
        if (PatchProxy.proxy(arrayOf(times, maxLearnTime), this, redirect, false, 50213).isSupported) return
    }

    open fun setHomeUserInfo(homeUserInfo: HomeUserInfo) {
        if (PatchProxy.proxy(arrayOf(homeUserInfo), this, redirect, false, 50215).isSupported) return
    }

    open fun setLearnTime(learnTime: LearnTime) {
        if (PatchProxy.proxy(arrayOf(learnTime), this, redirect, false, 50214).isSupported) return
    }

    open fun refreshLearnTimes(learnTimeList: List<LearnTimeEntity>?, maxLearnTime: Int) {
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
