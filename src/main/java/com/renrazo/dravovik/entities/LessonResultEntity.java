package com.renrazo.dravovik.entities;

/**
 * The result part of a lesson event; no receiver reads a field of it yet.
 */
public class LessonResultEntity {
    public LessonResultEntity() {
    }
}
