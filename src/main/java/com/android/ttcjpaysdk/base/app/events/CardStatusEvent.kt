/*
 * Bus event carrying a code and a data string, both empty by default, plus two shared code values.
 */
package com.android.ttcjpaysdk.base.app.events

import com.android.ttcjpaysdk.base.event.Event
import com.android.ttcjpaysdk.base.json.JsonConvertible

class CardStatusEvent(var eventCode: String = "", var data: String = "") : Event(), JsonConvertible {

    companion object {
        var HAS_CARD = "has_card"
        var NONE_CARD = "none_card"
    }
}
