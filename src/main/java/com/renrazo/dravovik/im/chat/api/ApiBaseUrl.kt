/*
 * Resolves the IM API base URL on every read: the test host only when a non-null project model
 * enables test API debug, otherwise the HTTPS host.
 */
package com.renrazo.dravovik.im.chat.api

import com.renrazo.modulemanager.ModuleManager

object ApiBaseUrl {

    val baseUrl: String get() {
        val projectModel = ModuleManager.getProjectModel()
        return if(projectModel != null && projectModel.isTestApiDebug()) {
            "http://im-api-test.example/"
        } else "https://im-api.example/"
    }
}
