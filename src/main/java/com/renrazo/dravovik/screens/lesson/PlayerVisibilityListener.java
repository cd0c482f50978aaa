package com.renrazo.dravovik.screens.lesson;

//Interface for letting fragments know whether the audio player
//is on screen
public interface PlayerVisibilityListener {

    /**
     * opened is true when the player is shown and false when it is hidden.
     */
    void playerStateChanged(boolean opened);

}
