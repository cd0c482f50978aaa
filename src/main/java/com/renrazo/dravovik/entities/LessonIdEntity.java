package com.renrazo.dravovik.entities;

/**
 * The lesson id part of a lesson event; no receiver reads a field of it yet.
 */
public class LessonIdEntity {
    public LessonIdEntity() {
    }
}
