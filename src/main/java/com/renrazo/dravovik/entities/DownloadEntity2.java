package com.renrazo.dravovik.entities;

/**
 * A lesson download: the lesson, its flag, status (-3: done), size in bytes and progress (0 to 1).
 */
public class DownloadEntity2 {
    public String id;
    public LessonEntity lesson;
    public int downloadFlag;
    public int status;
    public long size;
    public float progress;

    public DownloadEntity2() {
    }
}
