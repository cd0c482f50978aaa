package com.renrazo.dravovik.entities;

/**
 * How far a lesson was studied.
 */
public class LessonProgress {
    public String lessonId;

    public LessonProgress() {
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
