package com.renrazo.dravovik.entities;

/**
 * A camp card of the home list: image, title, description, the schema it opens, its teacher
 * and the button text.
 */
public class CampEntity {
    public String imageUrl;
    public String title;
    public String description;
    public String schema;
    public CampTeacher teacher;
    public String buttonText;

    public CampEntity() {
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
