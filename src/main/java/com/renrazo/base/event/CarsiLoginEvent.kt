/*
 * Value event with a code and an entry source, both empty strings by default.
 */
package com.renrazo.base.event

data class CarsiLoginEvent(val code: String = "", val enterFrom: String = "")
