/*
 * Serves image requests from call objects by downloading a URL to a file or reading a named
 * drawable's raw bytes, and reports a drawable's density scale. Each outcome goes into a fresh
 * HashMap, with "code" 0 on success or -1 on failure, which is then passed to call.h.a. The method
 * a picks the source: a non-empty call.d goes to loadFromUrl, and otherwise a non-empty call.e
 * goes to loadFromDrawable. The URL path is asynchronous, since ImageDownloadCallback fills the
 * same map later. The drawable path reads synchronously through readStream. The method b returns
 * "scale", and c and d do nothing.
 */
package com.renrazo.imageloader

import android.text.TextUtils
import android.util.TypedValue
import com.bytedance.flutter.a.a_2
import com.bytedance.flutter.a.b_2
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.getDrawableId
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

class FlutterImageHandler : b_2 {

    companion object {

        /**
         * Keeps the request's map and call so that the download result, which arrives later,
         * reaches the same receiver. A null file becomes code -1, and a file adds "filePath".
         */
        class ImageDownloadCallback(private val map: HashMap<String, Any>, private val call: a_2) : FileCallback {
            override fun onResult(file: File?) {
                if (file != null) {
                    map["code"] = 0
                    val filePath = file.absolutePath
                    map["filePath"] = filePath
                } else {
                    map["code"] = -1
                }
                call.h.a(map)
            }
        }
    }

    override fun a(call: a_2?) {
        if (call == null) {
            return
        }
        val map = HashMap<String, Any>()
        val url = call.d
        val drawableName = call.e
        if (!TextUtils.isEmpty(url)) {
            loadFromUrl(url, call, map)
        } else if (!TextUtils.isEmpty(drawableName)) {
            // TextUtils.isEmpty is true for null, so call.e is non-null here and the !! cannot
            // throw.
            loadFromDrawable(drawableName!!, call, map)
        } else {
            map["code"] = -1
            map["errMsg"] = "Invalid url: $url"
            if (call.h != null) {
                call.h.a(map)
            }
        }
    }

    private fun loadFromUrl(url: String, call: a_2, map: HashMap<String, Any>) {
        ImageLoaderUtils.downloadImage(OLImageRequestBuilder(null)
                .imageUrl(url)
                .imageDownloadListener(ImageDownloadCallback(map, call))
                .build())
    }

    private fun loadFromDrawable(drawableName: String, call: a_2, map: HashMap<String, Any>) {
        val resId = getDrawableId(drawableName)
        // A null id counts as 0, so both null and non-positive ids are rejected before
        // openRawResource is reached.
        if ((resId ?: 0) <= 0) {
            map["code"] = -1
            map["errMsg"] = "drawableName: $drawableName's id is invalid!"
            if (call.h != null) {
                call.h.a(map)
            }
            return
        }
        try {
            // If readStream throws, the catch overwrites this 0 with -1 and adds "errMsg" in place
            // of "data".
            map["code"] = 0
            map["data"] = readStream(appContext.resources.openRawResource(resId ?: 0))
            call.h.a(map)
        } catch (e: Exception) {
            map["code"] = -1
            map["errMsg"] = e.message ?: ""
            if (call.h != null) {
                call.h.a(map)
            }
        }
    }

    @Throws(IOException::class)
    private fun readStream(inputStream: InputStream): ByteArray {
        val outStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len: Int
        // Copies the stream in 1024-byte chunks until read returns -1, then closes both streams.
        do {
            len = inputStream.read(buffer)
            if (len != -1) {
                outStream.write(buffer, 0, len)
            }
        } while (len != -1)
        outStream.close()
        inputStream.close()
        return outStream.toByteArray()
    }

    override fun c(call: a_2?) {
    }

    override fun d(call: a_2?) {
    }

    override fun b(call: a_2?) {
        if (call == null) {
            return
        }
        val drawableName = call.e
        val map = HashMap<String, Any>()
        if (drawableName == null || TextUtils.isEmpty(drawableName)) {
            map["code"] = -1
            map["errMsg"] = "drawableName is empty!"
            if (call.h != null) {
                call.h.a(map)
            }
            return
        }
        val resId = getDrawableId(drawableName)
        if ((resId ?: 0) <= 0) {
            map["code"] = -1
            map["errMsg"] = "drawableName: $drawableName's id is invalid!"
            if (call.h != null) {
                call.h.a(map)
            }
            return
        }
        try {
            val typedValue = TypedValue()
            // Density 0 asks for the value at the device's configured density, and
            // typedValue.density receives the density of the resource variant chosen.
            appContext.resources.getValueForDensity(resId
                    ?: 0, 0, typedValue, true)
            map["code"] = 0
            // Gives the scale against the 160 dpi baseline; for example, a resource with density
            // 480 gives 3.0.
            map["scale"] = typedValue.density / 160.0
            if (call.h != null) {
                call.h.a(map)
            }
        } catch (e: Exception) {
            map["code"] = -1
            map["errMsg"] = e.message ?: ""
            if (call.h != null) {
                call.h.a(map)
            }
        }
    }

}
