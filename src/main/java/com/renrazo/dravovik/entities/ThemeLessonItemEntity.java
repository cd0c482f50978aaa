package com.renrazo.dravovik.entities;

/**
 * A lesson of a theme.
 */
public class ThemeLessonItemEntity {
    /** The theme course (title, description, picture, lesson count) and the link it opens. */
    public CourseInfo theme;
    public String schema;
    public ThemeLessonItemEntity() {
    }
}
