package com.renrazo.doraemon.utility

/** Marks a page that leads back to the home page itself rather than closing. */
interface BackHomepageListener
