/*
 * Bus event with no fields, reaching listeners of this exact class.
 */
package com.android.ttcjpaysdk.base.app.events

import com.android.ttcjpaysdk.base.event.Event

class MarkerEventE : Event()
