package com.renrazo.dravovik.entities;

/**
 * An icon with a title and subtitle shown after a camp is finished.
 */
public class DisplayInfoEntity extends LessonIdEntity {
    public int type;
    public String iconUrl;
    public String title;
    public String subTitle;

    public DisplayInfoEntity() {
    }
}
