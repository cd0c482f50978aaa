/*
 * One selectable option; only hasSelected changes, set by dialog clicks.
 */
package com.renrazo.dravovik.course.profilecollect

class ProfileCollectOption(
    val text: String,
    val id: Int,
    val collectType: Int,
    var hasSelected: Boolean,
    val isMultipleChoice: Boolean
)
