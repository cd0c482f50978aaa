/*
 * Carries one mutable, non-null string of parameters that can be replaced after creation.
 */
package com.renrazo.base.event

class ParamsEvent(var params: String)
