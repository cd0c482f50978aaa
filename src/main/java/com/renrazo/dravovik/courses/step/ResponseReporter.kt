package com.renrazo.dravovik.courses.step

/** A page that keeps a step's answer under a name (the answer's message type). */
interface ResponseReporter {
    fun putResponse(key: String, response: Any?)
}
