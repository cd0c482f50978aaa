/*
 * Room row for one offline lesson of one user, keyed by userId and lessonId, holding download
 * progress (status, percent), time and size, the versions it was saved under, and the lesson
 * itself flattened into the same table; the getters and setters only read and assign the fields,
 * and Room can reach the public fields directly.
 */
package com.renrazo.dravovik.entities;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A lesson kept for offline study (table offline_lesson_entity): the user and lesson, the status
 * and percent done, when it was downloaded, its size, schema and content versions, and the lesson.
 */
@Entity(tableName = "offline_lesson_entity", primaryKeys = {"userId", "lessonId"})
public class OfflineLessonEntity {
    // Without @ColumnInfo the field names are the column names, which is why the primary key lists
    // userId and lessonId rather than snake_case names.
    @NonNull public String userId = "";
    @NonNull public String lessonId = "";
    public int status;
    public float percent;
    public long downloadTime;
    public long totalBytes;
    @NonNull public String schema = "";
    @NonNull public String newUserId = "";
    @NonNull public String lessonContentVersion = "";
    public int lessonStructVersion;
    // The prefix offline_ goes before every column of LessonEntity, so its fields sit in this
    // table without clashing with the columns above; when all those columns are null, Room reads
    // lessonEntity back as null.
    @Embedded(prefix = "offline_") public LessonEntity lessonEntity;
    /** The lesson's extra data, handed on to the lesson page with it. */
    public String extraInfo;

    // Room builds rows through this no-argument constructor and then fills the fields.
    public OfflineLessonEntity() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getPercent() {
        return percent;
    }

    // percent is a float with no range check here, so the caller decides its scale.
    public void setPercent(float percent) {
        this.percent = percent;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getNewUserId() {
        return newUserId;
    }

    public void setNewUserId(String newUserId) {
        this.newUserId = newUserId;
    }

    public String getLessonContentVersion() {
        return lessonContentVersion;
    }

    public void setLessonContentVersion(String lessonContentVersion) {
        this.lessonContentVersion = lessonContentVersion;
    }

    public int getLessonStructVersion() {
        return lessonStructVersion;
    }

    public void setLessonStructVersion(int lessonStructVersion) {
        this.lessonStructVersion = lessonStructVersion;
    }

    public LessonEntity getLessonEntity() {
        return lessonEntity;
    }

    public void setLessonEntity(LessonEntity lessonEntity) {
        this.lessonEntity = lessonEntity;
    }
}
