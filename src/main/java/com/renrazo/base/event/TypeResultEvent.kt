/*
 * Pairs an integer type with a Boolean result; both values are immutable.
 */
package com.renrazo.base.event

class TypeResultEvent(val type: Int, val result: Boolean)
