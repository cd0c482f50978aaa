package com.renrazo.dravovik.entities;

/**
 * Audio the dialogue player plays.
 */
public class AudioEntity extends AudioStructEntity {
    public AudioEntity() {
    }
}
