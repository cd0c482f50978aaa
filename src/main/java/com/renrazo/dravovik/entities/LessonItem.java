package com.renrazo.dravovik.entities;

/**
 * A lesson of a list: its id, the lesson, extra info, the schema it opens, its label icon and
 * the ids the impression logs carry.
 */
public class LessonItem {
    public String lessonId;
    public LessonEntity lesson;
    public String extraInfo;
    public String schema;
    public String labelIcon;
    public String trackingId;
    public String logExtra;

    public LessonItem() {
    }

    public LessonEntity getLesson() {
        return lesson;
    }

    public String getSchema() {
        return schema;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    /** The lesson, under the name some lists read it (entity). */
    public LessonEntity getEntity() {
        return lesson;
    }

    public String getLabelIconUrl() {
        return labelIcon;
    }

    public String getSchemaUrl() {
        return schema;
    }

    /** The lesson, as the video lists read it. */
    public LessonEntity getVideoType() {
        return lesson;
    }
}
