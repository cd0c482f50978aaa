package com.renrazo.dravovik.home

/**
 * Posted on the message bus when the home tab becomes visible or hidden.
 */
class RootLayoutDialog(val isVisible: Boolean)
