package com.renrazo.dravovik.audio

import androidx.appcompat.app.AppCompatActivity

/** A view or fragment of a lesson page that follows the player once the page's player is set up. */
interface PlayerUpdateListener {
    fun bindActivity(activity: AppCompatActivity)
}
