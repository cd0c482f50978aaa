/*
 * Callback for reporting a selected medal as an Int; what happens with it is up to the
 * implementer.
 */
package com.renrazo.dravovik.activity

interface MedalListener {
    fun onMedalSelected(medal: Int)
}
