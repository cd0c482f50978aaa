package com.renrazo.dravovik.entities;

/**
 * A course of a level: its name, the schema it opens and whether it is displayed (display > 0).
 */
public class LevelCourseEntity {
    public String name;
    public String schema;
    public int display;
    /** the level's id, and its summary (the level tabs' arguments) */
    public String id;
    public String summary;

    public LevelCourseEntity() {
    }
}
