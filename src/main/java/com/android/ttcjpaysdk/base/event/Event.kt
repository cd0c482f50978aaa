package com.android.ttcjpaysdk.base.event

/**
 * What EventBus carries: each subclass is delivered to the listeners subscribed to exactly its class.
 */
open class Event
