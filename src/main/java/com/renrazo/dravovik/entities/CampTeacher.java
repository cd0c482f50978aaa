package com.renrazo.dravovik.entities;

/**
 * The teacher of a camp, with the intro video shown on the camp card.
 */
public class CampTeacher {
    public String video;

    public CampTeacher() {
    }

    public String getVideo() {
        return video;
    }
}
