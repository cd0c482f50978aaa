package com.renrazo.base.screenshot

import android.content.Context
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.ReqOfUploadImage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The pictures of a feedback form: the ones shown (images), the ones picked for sending
 * (selectedUris), the ones still to upload (pendingUris), and each uploaded picture's uri on the
 * server by its local path. Uploads and the submit task run one after another on [executor].
 */
class FeedbackImageStore {
    val images: MutableList<String> = mutableListOf()
    val selectedUris: MutableList<String> = mutableListOf()
    val pendingUris: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    val uploadResults: MutableMap<String, String?> = java.util.Collections.synchronizedMap(LinkedHashMap())
    /** The same uploads, as the tag form reads them. */
    val uploadedUrls: MutableMap<String, String?>
        get() = uploadResults
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Shows a picture and uploads it from [stream]; one that fails stays pending for the submit. */
    fun addImage(context: Context, path: String, stream: StreamProvider) {
        if (!images.contains(path)) {
            images.add(path)
        }
        if (!pendingUris.contains(path)) {
            pendingUris.add(path)
        }
        uploadImage(context, path, stream)
    }

    /** Uploads a picture on the executor; [callback] learns whether it went through. */
    fun uploadImage(context: Context, path: String, stream: StreamProvider, callback: ((Boolean) -> Unit)? = null) {
        if (executor.isShutdown) {
            return
        }
        executor.execute {
            var success = false
            try {
                val bytes = stream.openStream()?.use { it.readBytes() }
                if (bytes != null) {
                    val response = ApiFactory.getEzClientApi().uploadImage(ReqOfUploadImage().setUploadFile(bytes)).execute()
                    val body = response.body()
                    if (response.isSuccessful && body != null && body.errNo == 0) {
                        uploadResults[path] = body.uri
                        pendingUris.remove(path)
                        success = true
                    }
                }
            } catch (e: Exception) {
            }
            callback?.invoke(success)
        }
    }
}
