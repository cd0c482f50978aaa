package com.renrazo.dravovik.entities;

/**
 * A lesson of the VIP video and FM lists: its id, the lesson and its cell, the impression id and
 * whether it is playing.
 */
public class LessonCellItem {
    public String lessonId;
    public LessonEntity lesson;
    public LessonCellEntity cell;
    public String impressionId;
    public boolean isPlaying;

    public LessonCellItem() {
    }

    /** The cell of the lesson. */
    public LessonCellEntity lessonCell() {
        return cell;
    }
}
