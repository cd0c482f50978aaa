package com.renrazo.dravovik.entities;

/**
 * The dislike popup of a lesson: its title, the button text and the reasons to pick from.
 */
public class DislikeEntity {
    public String title;
    public String buttonText;
    public String[] reasons;
    public int dislikeSwitch;
    public int dislikeStatus;

    public DislikeEntity() {
    }

    public int getDislikeSwitch() {
        return dislikeSwitch;
    }
}
