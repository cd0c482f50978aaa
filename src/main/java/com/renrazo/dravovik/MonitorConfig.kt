package com.renrazo.dravovik

import com.renrazo.base.network.ApiFactory

/**
 * Where the SDK monitors report to and take their settings from: paths on the backend host.
 */
object MonitorConfig {
    @JvmStatic
    fun getCollectUrls(): List<String> = listOf(ApiFactory.getHost() + "/monitor/collect/")

    @JvmStatic
    fun getSettingsUrls(): List<String> = listOf(ApiFactory.getHost() + "/monitor/appmonitor/v2/settings")
}
