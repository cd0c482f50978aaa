/*
 * Bus event carrying four optional strings, each null until a caller sets it.
 */
package com.android.ttcjpaysdk.base.app.events

import com.android.ttcjpaysdk.base.event.Event

class ParamsEvent : Event() {
    var first: String? = null
    var second: String? = null
    var third: String? = null
    var fourth: String? = null
}
