/*
 * Receives start and end notifications, each with the TypeWriterTextView concerned.
 */
package com.renrazo.common.widget.typerwriter

interface TypeWriterListener {
    fun onStart(view: TypeWriterTextView)
    fun onEnd(view: TypeWriterTextView)
}
