/*
 * Lets a page open a lesson part by handing the page's schema to the app's schema handler; the
 * call is synchronous and answers at once.
 */
package com.renrazo.bridge.lesson

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.base.SchemaHandler
import com.renrazo.bridge.BridgeResultFactory
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/** app.goLessonModule {lessonId, schema, blockType}: opens the lesson's part (its schema) from the page. */
open class LessonBridge {

    @BridgeMethod(a = "app.goLessonModule", b = "public", c = "SYNC")
    fun goLessonModule(
        @BridgeContext bridgeContext: CallContext,
        @BridgeParam(a = "lessonId") lessonId: String,
        @BridgeParam(a = "schema") schema: String,
        @BridgeParam(a = "blockType") blockType: Int
    ): BridgeResult {
        // An empty schema is refused before the screen is looked up, so nothing opens.
        if (schema.isEmpty()) return BridgeResultFactory.error("schema is empty")
        // When d() gives null, the call ends in an error instead of opening.
        val activity = bridgeContext.d() ?: return BridgeResultFactory.error("Activity is null")
        SchemaHandler.openSchema(activity, schema)
        return BridgeResultFactory.success()
    }
}
