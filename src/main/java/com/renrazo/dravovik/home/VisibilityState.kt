/*
 * Immutable holder for a single visible-or-hidden flag.
 */
package com.renrazo.dravovik.home

class VisibilityState(
    val visible: Boolean
)
