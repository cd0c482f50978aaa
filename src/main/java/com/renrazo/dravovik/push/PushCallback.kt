/*
 * Lets the app answer, for each push name, whether it is enabled and what its setting is.
 */
package com.renrazo.dravovik.push

interface PushCallback : com.ss.android.pushmanager.PushMessageContext {

    fun isPushEnabled(pushName: String): Boolean

    fun getPushSetting(pushName: String): String
}
