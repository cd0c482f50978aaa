/*
 * Carries a mutable star count, which is zero when no value is supplied.
 */
package com.renrazo.base.event

class StarsEvent(var stars: Int = 0)
