package com.renrazo.dravovik.entities;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An audio of a downloaded lesson (table new_download_audio): its ids, the user and key, the
 * progress, the file and the JSON of its segments (AudioSegmentEntity).
 */
@Entity(tableName = "new_download_audio", primaryKeys = {"audioId", "lessonId", "userId"})
public class DownloadAudioEntity {
    @NonNull public String audioId = "";
    @NonNull public String lessonId = "";
    public int downloadId;
    @NonNull public String userId = "";
    @NonNull public String accessToken = "";
    public long downloadTime;
    public long curBytes;
    public long totalBytes;
    public int status;
    @NonNull public String saveFile = "";
    @NonNull public String newUserId = "";
    @NonNull public String audioSegment = "";

    public DownloadAudioEntity() {
    }
}
