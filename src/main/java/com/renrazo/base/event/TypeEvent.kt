/*
 * Carries one mutable integer type code, which defaults to 0 when omitted.
 */
package com.renrazo.base.event

class TypeEvent(var type: Int = 0)
