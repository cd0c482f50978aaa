/*
 * Works out the dialing prefix for the device's region. It reads the country of the first system
 * locale and returns "+86" when that country is empty or when the SIM subscriber ID starts with
 * 460. Otherwise it looks up the country in the list parsed from the bundled areacode.json asset
 * and falls back to "+86" when nothing matches. getAreaCodes reads and parses the asset again on
 * every call.
 */
package com.renrazo.dravovik.account.carsi

import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.os.ConfigurationCompat
import com.bytedance.common.utility.StringUtils
import com.google.gson.reflect.TypeToken
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.dravovik.account.model.AreaCode
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AreaCodeManager {
    fun getCurrentAreaCode(): String {
        val country = localeCountry
        if (StringUtils.isEmpty(country)) {
            return "+86"
        }
        val telephonyManager =
            BaseApplication.getApp().getSystemService("phone") as TelephonyManager
        // Reading subscriberId can throw, for example a SecurityException when phone-state
        // permission is missing; any throwable is ignored and the lookup goes on by locale.
        try {
            val subscriberId = telephonyManager.subscriberId
            // Mainland China subscriber (MCC 460)
            if (subscriberId != null && subscriberId.startsWith("460")) {
                return "+86"
            }
        } catch (ignored: Throwable) {
        }
        for (areaCode in getAreaCodes()) {
            // The match ignores case, so locale "us" matches countryCode "US". Entries with a null
            // countryCode never match, and the first match wins.
            if (areaCode.countryCode?.toLowerCase() == country.toLowerCase()) {
                return areaCode.code
            }
        }
        return "+86"
    }

    private val localeCountry: String
        get() = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].country

    fun getAreaCodes(): ArrayList<AreaCode> {
        val content: String = readAreaCodeJson()
        // A failed or empty read gives an empty list instead of passing empty text to Gson.
        return if (TextUtils.isEmpty(content)) {
            ArrayList()
        } else GsonFactory.getGson().fromJson<ArrayList<AreaCode>>(
            content, object : TypeToken<ArrayList<AreaCode>>() {}.type
        )
    }

    private fun readAreaCodeJson(): String {
        val builder = StringBuilder()
        val assets = BaseApplication.getApp().context.assets
        try {
            BufferedReader(
                InputStreamReader(assets.open("areacode.json"), "utf-8")
            ).use { bufferedReader ->
                while (true) {
                    // Lines are joined with no separator, which JSON tolerates because newlines
                    // there are only whitespace.
                    val readLine = bufferedReader.readLine() ?: break
                    builder.append(readLine)
                }
            }
        } catch (ignored: IOException) {
        }
        return builder.toString()
    }
}
