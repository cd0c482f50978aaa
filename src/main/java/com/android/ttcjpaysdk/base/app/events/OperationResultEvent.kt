/*
 * Bus event reporting a success flag with an error code and message.
 */
package com.android.ttcjpaysdk.base.app.events

import com.android.ttcjpaysdk.base.event.Event

class OperationResultEvent(var result: Boolean, var errCode: String, var errMsg: String) : Event()
