/*
 * Supplies the clock-in study reporting settings from the IClockInSettings JSON: an upload
 * interval in milliseconds and a starting hour, each behind its own PatchProxy check.
 */
package com.renrazo.base.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ClockInSettings : BaseSettings<IClockInSettings>() {
	
	@JvmField
	var changeQuickRedirect: ChangeQuickRedirect? = null
	
	override fun getSettingsClass(): Class<IClockInSettings> {
		return IClockInSettings::class.java
	}
	
	//打卡学习时长记录上传时间间隔
	val clockLearnReportInterval: Long
		get() {
			val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25534)
			if (patchProxyResult.isSupported) {
				return patchProxyResult.result as Long
			}
			
			val interval = getSettings()?.optLong("clock_learn_report_interval", 0) ?: 0L
			// Seconds are converted to ms, so 30 gives 30,000; a missing or non-positive value
			// gives 60,000.
			return if (interval > 0) interval * 1000 else 60 * 1000L
		}
	
	//打卡学习时长统计的起始小时
	val clockLearnReportStartHour: Int
		get() {
			val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25531)
			if (patchProxyResult.isSupported) {
				return patchProxyResult.result as Int
			}
			
			// The hour is returned without a 0–23 range check; a missing key gives 2.
			return getSettings()?.optInt("clock_learn_report_start_hour", 2) ?: 2
		}
}
