/*
 * Bus event carrying an optional string and an optional JSON object.
 */
package com.android.ttcjpaysdk.base.app.events

import com.android.ttcjpaysdk.base.event.Event
import org.json.JSONObject

class JsonDataEvent : Event() {
    var stringValue: String? = null
    var jsonValue: JSONObject? = null
}
