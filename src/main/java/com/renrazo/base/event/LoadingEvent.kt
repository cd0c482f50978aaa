/*
 * Signals whether loading is needed, and defaults to false when built without arguments.
 */
package com.renrazo.base.event

class LoadingEvent(val needLoading: Boolean = false)
