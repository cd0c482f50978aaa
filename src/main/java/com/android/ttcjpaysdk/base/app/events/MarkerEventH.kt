/*
 * Bus event with no fields; listeners act on its type alone.
 */
package com.android.ttcjpaysdk.base.app.events

import com.android.ttcjpaysdk.base.event.Event

class MarkerEventH : Event()
