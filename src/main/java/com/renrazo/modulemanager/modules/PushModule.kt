/*
 * A contract only, with no bodies: an IModule whose four calls take the Application, a
 * PushMessageContext, intents and a Uri from their callers.
 */
package com.renrazo.modulemanager.modules

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renrazo.annotation.base.IModule
import com.ss.android.pushmanager.PushMessageContext

/**
 * Push set-up and the intents that push messages start.
 */
interface PushModule : IModule {
    fun initPush(application: Application, messageContext: PushMessageContext)
    fun tryConfigPendingPush()
    /**
     * Of the four calls, only this one answers, with a Boolean; handleStartIntent gets a Uri
     * alongside its intent.
     */
    fun handlePushIntent(context: Context, intent: Intent): Boolean
    fun handleStartIntent(intent: Intent, uri: Uri)
}
