package com.renrazo.doraemon.utility

/** Marks a page that leads back to the home page itself rather than closing. */
interface BackHomepageListener {
    /** The user went back to the home page from this page (isFloatReturn: through the float). */
    fun onBackToHomepage(isFloatReturn: Boolean)
}
