/*
 * Keeps the card's image, texts, the schema a tap opens, a teacher and the button text in public
 * fields, each also read through a plain getter.
 */
package com.renrazo.dravovik.entities;

/**
 * An icon card of the home list, bound like a camp card.
 */
public class IconEntity {
    public String imageUrl;
    public String title;
    public String description;
    public String schema;
    public CampTeacher teacher;
    public String buttonText;

    /**
     * Every field starts null until callers set the public fields directly.
     */
    public IconEntity() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSchema() {
        return schema;
    }

    public CampTeacher getTeacher() {
        return teacher;
    }

    public String getButtonText() {
        return buttonText;
    }
}
