/*
 * Callback that receives the selected career and aim options when the user confirms.
 */
package com.renrazo.dravovik.course.profilecollect

interface OptionSubmitListener {
    fun onSubmit(careers: List<ProfileCollectOption>, aims: List<ProfileCollectOption>)
}
