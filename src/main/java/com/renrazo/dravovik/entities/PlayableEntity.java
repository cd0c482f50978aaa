package com.renrazo.dravovik.entities;

/**
 * Audio the oral training player plays.
 */
public class PlayableEntity extends AudioStructEntity {
    public PlayableEntity() {
    }
}
