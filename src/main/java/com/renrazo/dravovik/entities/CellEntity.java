package com.renrazo.dravovik.entities;

/**
 * One row of a lesson list. cellType tells which part is filled: an audio lesson (audioItem), a
 * lesson item, a lesson cell, lesson info, a lesson cell entity or a study record (13).
 */
public class CellEntity {
    public int cellType;
    public AudioItem audioItem;
    public LessonItem lessonItem;
    public LessonInfo lessonCell;
    public LessonInfo lessonInfo;
    public LessonCellEntity lessonCellEntity;
    public com.renrazo.dravovik.model.nano.LessonRecordInfo lessonRecord;

    public CellEntity() {
    }

    public LessonInfo getLessonCell() {
        return lessonCell;
    }

    public LessonInfo getLessonInfo() {
        return lessonInfo;
    }

    public LessonCellEntity getLessonCellEntity() {
        return lessonCellEntity;
    }

    /** The lesson of the cell, whichever part holds it. */
    public LessonEntity getLesson() {
        if (lessonCell != null && lessonCell.lesson != null) {
            return lessonCell.lesson;
        }
        if (lessonInfo != null && lessonInfo.lesson != null) {
            return lessonInfo.lesson;
        }
        if (audioItem != null && audioItem.lesson != null) {
            return audioItem.lesson;
        }
        return lessonItem == null ? null : lessonItem.lesson;
    }

    /** This cell, as the course pages read its data. */
    public CellEntity getCellData() {
        return this;
    }
}
