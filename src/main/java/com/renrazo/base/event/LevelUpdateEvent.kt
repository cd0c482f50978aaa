package com.renrazo.base.event

/**
 * The user's level changed after a test: the one event that the level pages wait for as
 * TypeResultEvent (type: which test; result: whether the level changed).
 */
typealias LevelUpdateEvent = TypeResultEvent
