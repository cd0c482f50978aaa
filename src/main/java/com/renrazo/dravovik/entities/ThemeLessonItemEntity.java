package com.renrazo.dravovik.entities;

/**
 * A lesson of a theme; no caller reads a field of it yet.
 */
public class ThemeLessonItemEntity {
    public ThemeLessonItemEntity() {
    }
}
