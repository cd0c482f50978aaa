package com.renrazo.dravovik.entities;

/**
 * A sentence to read aloud: its id, the text and its audio.
 */
public class OralSentence {
    public String id;
    public String target;
    public AudioStructEntity audio;

    public OralSentence() {
    }
}
