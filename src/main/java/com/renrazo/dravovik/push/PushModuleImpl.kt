/*
 * Connects the PushModule contract to local push helpers. Initialization runs a PushInitTask,
 * pending-push setup goes to the PendingPushManager singleton, and push and start intents are
 * forwarded to PushIntentDispatcher.
 */
package com.renrazo.dravovik.push

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renrazo.annotation.base.Service
import com.renrazo.dravovik.push.PushIntentRouter.PushIntentDispatcher
import com.renrazo.modulemanager.modules.PushModule
import com.ss.android.pushmanager.PushMessageContext

/**
 *
 * push相关
 *
 **/
@Service
class PushModuleImpl : PushModule {
    override fun initPush(application: Application, messageContext: PushMessageContext) {
        // The message context must also implement PushCallback, or the cast throws
        // ClassCastException. run() is called directly, so the task starts on the caller's thread.
        PushInitTask(application, messageContext as PushCallback).run()
    }

    override fun tryConfigPendingPush() {
        PendingPushManager.getInstance().tryConfigPendingPush()
    }

    override fun handlePushIntent(context: Context, intent: Intent): Boolean {
        return PushIntentDispatcher.dispatchPushIntent(context, intent)
    }

    override fun handleStartIntent(intent: Intent, uri: Uri) {
        PushIntentDispatcher.dispatchStartIntent(intent, uri)
    }
}
