package com.renrazo.dravovik.courses.step

/**
 * A step of the lesson page (its block item type) began (started) or stopped being learned; the
 * detail page asks for the study state again when an unstarted item begins.
 */
class BlockItemLearnEvent(val blockItemType: Int, val started: Boolean)
