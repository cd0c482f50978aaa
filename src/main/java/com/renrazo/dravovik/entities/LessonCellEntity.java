package com.renrazo.dravovik.entities;

/**
 * A lesson cell of a course page.
 */
public class LessonCellEntity {
    public LessonEntity lesson;
    public String schema;
    public boolean checked;

    public LessonCellEntity() {
    }

    public String schema() {
        return schema;
    }

    public boolean isChecked() {
        return checked;
    }

    public String lessonId() {
        return lesson == null ? null : lesson.lessonId;
    }

    public LessonEntity getLesson() {
        return lesson;
    }

    /** The lesson, as the video lists call for it. */
    public LessonEntity lesson() {
        return lesson;
    }
}
