package com.renrazo.dravovik.entities;

/**
 * A level: its type, name, the schema it opens, its image and whether it is displayed.
 */
public class LevelEntity {
    public int type;
    public String name;
    public String schema;
    public String imageUrl;
    public int display;

    public LevelEntity() {
    }

    public int getType() {
        return type;
    }

    public String getSchema() {
        return schema;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getDisplay() {
        return display;
    }
}
