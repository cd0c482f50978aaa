package com.renrazo.dravovik.entities;

/**
 * A lesson download of the app database; no code reads a field of it yet.
 */
public class LessonDownloadInfo {
    public LessonDownloadInfo() {
    }
}
