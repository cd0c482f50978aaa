/*
 * Immutable holder of a single visibility flag, which is false unless given.
 */
package com.renrazo.dravovik.activity

class VisibilityState(val isVisible: Boolean = false)
