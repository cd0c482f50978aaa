package com.renrazo.base.utility

import org.json.JSONObject
import java.io.File

/** Names of the recorded takes that scoring replies refer to. */
object RecordFileUtils {
    /**
     * The file name of the take a reply belongs to: the Chivox core's audioPath, else the AiLab
     * engine's rec_<reqid>.wav; "" when the reply names neither.
     */
    @JvmStatic
    fun fileNameOf(result: String?): String {
        val json = try {
            JSONObject(result ?: return "")
        } catch (e: Exception) {
            return ""
        }
        val path = json.optString("audioPath")
        if (path.isNotEmpty()) {
            return File(path).name
        }
        val reqId = json.optString("reqid")
        return if (reqId.isNotEmpty()) "rec_$reqId.wav" else ""
    }
}
