/*
 * Callback contract notified when an input's content has changed.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.editword

interface TextChangeListener {
    fun onInputChanged()
}
