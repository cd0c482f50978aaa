/*
 * Callback contract through which a privacy dialog reports whether the user agreed.
 */
package com.renrazo.dravovik.splash.ui

interface PrivacyChoiceListener {
    fun onPrivacyChoice(isAgree: Boolean)
}
