/*
 * Implements IMainTabSettings for the one key ol_app_main_tab_config. updateSettings copies that
 * key's string from a given or freshly loaded settings object into the storage passed to the
 * constructor, and getSettingsString reads it back. When updateSettings gets null, it compares a
 * number kept through the object from h.a under a key that joins the setting name with the
 * interface's class name, and decides whether to load settings with an empty-string argument and
 * whether to record that number. getSettingsString returns "{}" when there is no storage or the
 * key is absent.
 */
package com.renrazo.dravovik.settings

import com.bytedance.news.common.settings.api.b.a_2
import com.bytedance.news.common.settings.api.f
import com.bytedance.news.common.settings.api.j
import com.bytedance.news.common.settings.internal.IEnsureWrapper
import com.bytedance.news.common.settings.internal.b_2
import com.bytedance.news.common.settings.internal.e
import com.bytedance.news.common.settings.internal.h
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class `IMainTabSettings$$Impl`(storage: j?) : IMainTabSettings {
    private val mStickySettings = ConcurrentHashMap<String, Any>()

    private val mTransientSettings = ConcurrentHashMap<String, Any>()

    private val mCachedSettings = ConcurrentHashMap<String, Any>()

    private val mInstanceCreator = object : e {
        override fun <T> create(clazz: Class<T>): T? {
            return null
        }
    }

    /**
     * When null, updateSettings writes nothing and getSettingsString returns "{}".
     */
    private var mStorage: j? = storage

    private var mExposedManager = a_2.a(b_2.b())

    /**
     * May be null; every report below checks it first.
     */
    private var iEnsure: IEnsure? = IEnsureWrapper.getInstance()

    override fun updateSettings(data: f?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect,
                false,
                62416
            ).isSupported
        ) {
            // A supported patch replaces the whole update.
            return
        }

        // Fetched on every call, even when data is given, because it is also written at the end.
        val store = h.a(b_2.b())

        var settingsData = data

        // Only a null argument triggers the lookups; non-null data goes straight to the write
        // step.
        if (settingsData == null) {
            // -1260049934 is the settings version stamped by this implementation
            if (-1260049934 != store.c(
                    "ol_app_main_tab_config_com.renrazo.dravovik.settings.IMainTabSettings"
                )
            ) {
                // First case, the stored number differs: settings are loaded and then the number
                // is recorded.
                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
                try {
                    // When a_2.b() is true the number is recorded only for non-null loaded data;
                    // when false it is recorded even if the load returned null.
                    if (a_2.b()) {
                        if (settingsData != null) {
                            store.a(
                                "ol_app_main_tab_config_com.renrazo.dravovik.settings.IMainTabSettings",
                                -1260049934
                            )
                        }
                    } else {
                        store.a(
                            "ol_app_main_tab_config_com.renrazo.dravovik.settings.IMainTabSettings",
                            -1260049934
                        )
                    }
                } catch (throwable: Throwable) {

                    // If the check throws, non-null data still gets the number recorded, and the
                    // throwable is reported instead of rethrown.
                    if (settingsData != null) {
                        store.a(
                            "ol_app_main_tab_config_com.renrazo.dravovik.settings.IMainTabSettings",
                            -1260049934
                        )
                    }

                    val ensure = iEnsure
                    if (ensure != null) {
                        ensure.ensureNotReachHere(
                            throwable,
                            "isUseOneSpForAppSettingsStatic error"
                        )
                    }
                }
            } else if (store.c(
                    "ol_app_main_tab_config_com.renrazo.dravovik.settings.IMainTabSettings",
                    ""
                )
            ) {
                // Second case, the number matches and store.c(key, "") returns true: settings are
                // loaded again and nothing is recorded.
                settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
            } else {
                try {
                    if (settingsData == null &&
                        a_2.b() &&
                        !store.e(
                            "ol_app_main_tab_config_com.renrazo.dravovik.settings.IMainTabSettings"
                        )
                    ) {
                        // Third case: the load needs a_2.b() true and store.e(key) false, and
                        // store.d(key) is called right after it.
                        settingsData = com.bytedance.news.common.settings.internal.f.a(b_2.b()).a("")
                        store.d(
                            "ol_app_main_tab_config_com.renrazo.dravovik.settings.IMainTabSettings"
                        )
                    }
                } catch (throwable: Throwable) {

                    // Reported with the same message as the first case and otherwise ignored,
                    // leaving settingsData possibly null.
                    val ensure = iEnsure
                    if (ensure != null) {
                        ensure.ensureNotReachHere(
                            throwable,
                            "isUseOneSpForAppSettingsStatic error"
                        )
                    }
                }
            }
        }

        // Local copy so the null check smart-casts the mutable field.
        val mStorage = this.mStorage

        if (settingsData != null && mStorage != null) {

            val json: JSONObject? = settingsData.a

            if (json != null && json.has("ol_app_main_tab_config")) {

                // A non-string value is stored as its string form, e.g. a nested object becomes
                // its JSON text.
                val value = json.optString(
                    "ol_app_main_tab_config"
                )

                mStorage.a(
                    "ol_app_main_tab_config",
                    value
                )
            }

            // This call and store.b run even when json lacks the key, so settingsData.c is
            // recorded for every non-null update that has storage.
            mStorage.a()

            store.b(
                "ol_app_main_tab_config_com.renrazo.dravovik.settings.IMainTabSettings",
                settingsData.c
            )
        } else if (settingsData != null) {
        }
    }

    override fun getSettingsString(): String {
        val result = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            62417
        )

        return if (result.isSupported) {
            result.result as String
        } else {

            // Called with the key on every unpatched read, before the storage lookup.
            mExposedManager.a("ol_app_main_tab_config")
            // When a_2.d(key) is true, a report with the key, a_2.d() and the current thread name
            // is sent, and the read still goes ahead.
            if (a_2.d("ol_app_main_tab_config")) {
                val ensure = iEnsure
                if (ensure != null) {
                    ensure.ensureNotReachHere(
                        "get settings key = ol_app_main_tab_config time = " + a_2
                            .d() + " thread name = " + Thread
                            .currentThread().name
                    )
                }
            }

            val mStorage = this.mStorage
            // Example: storage without the key, or no storage at all, yields "{}" rather than an
            // empty string.
            return if (mStorage != null && mStorage.c("ol_app_main_tab_config")) {
                mStorage.a("ol_app_main_tab_config")
            } else {
                "{}"
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private val GSON = Gson()
    }
}
