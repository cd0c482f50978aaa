package com.renrazo.dravovik.utility;

/**
 * Interface for Classes interacting with an Audio Sample handler
 */

public interface AudioSampleHandler {
    /**
     * The track is passed as a plain string.
     */
    void previewAudio(String mp3);
}
