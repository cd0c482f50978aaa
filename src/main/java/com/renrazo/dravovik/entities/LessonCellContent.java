package com.renrazo.dravovik.entities;

/**
 * A lesson of a slider: the lesson, its label icon and the schema it opens.
 */
public class LessonCellContent {
    public LessonEntity lesson;
    public String label;
    public String schema;
    /** How many people studied the lesson, as shown on the free-for-a-while list. */
    public String studyText;

    public LessonCellContent() {
    }

    public LessonEntity getLesson() {
        return lesson;
    }

    public String getLabel() {
        return label;
    }

    public String getSchema() {
        return schema;
    }
}
