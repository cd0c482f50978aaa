package com.renrazo.base.settings

/** The limits of offline lessons: how many may be downloaded, and the tip shown at the limit. */
object DownloadSettingsHolder {
    private const val MAX_DOWNLOAD_COUNT = 200

    @JvmStatic
    fun getMaxDownloadCount(): Int = MAX_DOWNLOAD_COUNT

    @JvmStatic
    fun getDownloadLimitTip(): String = "You can download up to $MAX_DOWNLOAD_COUNT lessons. Delete some to download more."
}
