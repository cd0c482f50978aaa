package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * A lesson page: the lesson (lessonMeta), what every lesson has (lessonCommon), whether it is an
 * EZO lesson, the icon cell it shows, and the lite or classic (video) lesson content.
 */
public class LessonDetailEntity {
    public LessonEntity lessonMeta;
    public LessonCommon lessonCommon;
    public Boolean isEZO;
    public IconCellEntity iconCellEntity;
    public LiteLesson liteLesson;
    public VideoLessonEntity classicLesson;
    public PjLesson pjLesson;

    public LessonDetailEntity() {
    }

    /**
     * What every kind of lesson has: its media, the comment count and schemas of the comment
     * list, the course and the note, and what its share carries.
     */
    public static class LessonCommon {
        public AudioStructEntity lessonMedia;
        public long commentCount;
        public String commentListSchema = "";
        public String courseDetailSchema = "";
        public String noteDetailSchema = "";
        /** Where the lesson's media comes from (a show, a film), as the lesson video header shows it. */
        public String mediaSource = "";
        public Object shareBeanEntity;
    }

    /** A web lesson (the page shows it in a web view): its content, an HTML fragment. */
    public static class PjLesson {
        public String content = "";
    }

    /** A lite (text) lesson: its paragraphs and key expressions. */
    public static class LiteLesson {
        public List<LiteContent> liteContent;
        public LessonKeyExpressionsEntity liteKeyExprs;
    }

    /** A paragraph of a lite lesson: its title and sentences. */
    public static class LiteContent {
        public String title = "";
        public List<LiteSentenceEntity> sentences;
    }
}
