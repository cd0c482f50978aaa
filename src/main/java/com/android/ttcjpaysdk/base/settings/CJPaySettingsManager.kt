package com.android.ttcjpaysdk.base.settings

/**
 * The cashier's settings as the settings service gave them. No settings service answers in this
 * build, so every setting keeps its default.
 */
class CJPaySettingsManager private constructor() {

    class Settings {
        /** The cashier's title; empty means the page's own title. */
        @JvmField
        var cashier_title: String = ""

        /** Whether the cashier shows its own loading view. */
        @JvmField
        var show_new_loading: Boolean = false
    }

    private val settings = Settings()

    fun getSettings(): Settings = settings

    /** The counter's settings (the same settings). */
    val cJPayCounterConfig: Settings
        get() = settings

    companion object {
        private val instance = CJPaySettingsManager()

        @JvmStatic
        fun getInstance(): CJPaySettingsManager = instance
    }
}
