/*
 * Receives upload outcomes from IUploadModule. The @Throws on onError declares JSONException as
 * checked for Java callers.
 */
package com.renrazo.modulemanager.modules

import org.json.JSONException

interface ResultCallback {
    @Throws(JSONException::class)
    fun onError(timestamp: String, message: String, tag: String)
    fun onResult(id: String, data: String)
    fun onFinished(success: Boolean)
    fun onSuccess()
}
