/*
 * Bus event carrying one integer status that stays mutable after construction.
 */
package com.android.ttcjpaysdk.base.app.events

import com.android.ttcjpaysdk.base.event.Event

class StatusEvent(
    var status: Int
) : Event()
