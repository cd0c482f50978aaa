package com.renrazo.dravovik.entities;

/**
 * A lesson cell of a course page.
 */
public class LessonCellEntity {
    public LessonEntity lesson;

    public LessonCellEntity() {
    }

    public LessonEntity getLesson() {
        return lesson;
    }

    /** The lesson, as the video lists call for it. */
    public LessonEntity lesson() {
        return lesson;
    }
}
