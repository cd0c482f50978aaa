package com.renrazo.dravovik.entities;

/**
 * An item the audio service plays; the service hands it on without reading it.
 */
public class Episode {
    public Episode() {
    }
}
