package com.renrazo.dravovik.entities;

/**
 * Audio the oral training player plays.
 */
public class AudioSource extends AudioStructEntity {
    public AudioSource() {
    }
}
