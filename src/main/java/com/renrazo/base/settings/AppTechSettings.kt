/*
 * Reads three WebView switches (Gecko, local Gecko and WebView optimisation) from the
 * IAppTechSettings JSON, each behind its own PatchProxy check. A value counts as on only when it
 * is above zero; both Gecko switches default to on and the optimisation switch defaults to off.
 */
package com.renrazo.base.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AppTechSettings : BaseSettings<IAppTechSettings>() {
	
	@JvmField
	var changeQuickRedirect: ChangeQuickRedirect? = null
	
	override fun getSettingsClass(): Class<IAppTechSettings> {
		return IAppTechSettings::class.java
	}
	
	//是否开启webview Gecko
	fun isWebviewGeckoEnabled(): Boolean {
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25525)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as Boolean
		}
		
		// This reads as (value ?: 1) > 0, so a missing key or null settings leaves Gecko enabled,
		// and 0 disables it.
		return getSettings()?.optInt("webview_gecko_enable", 1) ?: 1 > 0
	}
	
	//是否开启本地Gecko
	fun isWebviewLocalGeckoEnabled(): Boolean {
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25523)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as Boolean
		}
		
		return getSettings()?.optInt("webview_local_gecko_enable", 1) ?: 1 > 0
	}
	
	//是否开启webview优化
	fun isAndroidWebviewOptEnabled(): Boolean {
		val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25522)
		if (patchProxyResult.isSupported) {
			return patchProxyResult.result as Boolean
		}
		
		// This needs an explicit positive value; a missing key gives 0 and so false.
		return getSettings()?.optInt("android_webview_opt_enable", 0) ?: 0 > 0
	}
}
