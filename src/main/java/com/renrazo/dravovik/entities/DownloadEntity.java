package com.renrazo.dravovik.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A lesson download of the first download table: the lesson id (the id column), the download
 * manager's id, the user and key, when it started, the bytes done and in all, its status, the
 * file and the lesson.
 */
@Entity(tableName = "download")
public class DownloadEntity {
    @PrimaryKey @NonNull @ColumnInfo(name = "id") public String lessonId = "";
    public int downloadId;
    public String userId;
    public String accessToken;
    public long downloadTime;
    public long curBytes;
    public long totalBytes;
    public int status;
    public String saveFile;
    @Embedded public LessonEntity lessonEntity;

    public DownloadEntity() {
    }
}
