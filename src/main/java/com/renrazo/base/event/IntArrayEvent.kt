package com.renrazo.base.event

/**
 * Holds boxed Integers rather than an IntArray; the array itself may be null.
 */
class IntArrayEvent(var types: Array<Int>?)
