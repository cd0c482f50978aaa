/*
 * Bus event with JSON parameters and an optional service name that Java callers may omit.
 */
package com.android.ttcjpaysdk.base.app.events

import com.android.ttcjpaysdk.base.event.Event
import org.json.JSONObject

class ServiceCallEvent @JvmOverloads constructor(val params: JSONObject, val service: String? = null) : Event()
