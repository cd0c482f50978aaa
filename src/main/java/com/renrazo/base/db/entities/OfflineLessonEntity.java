package com.renrazo.base.db.entities;

import com.renrazo.dravovik.entities.LessonEntity;

/**
 * A lesson downloaded (or being downloaded) for offline study by one user (table offline_lesson of
 * DatabaseManager): its status (4 queued or fetching, -1 failed, -2 paused, -3 downloaded, 10
 * downloaded with an update pending), progress (0..1), when it was queued, the size of its audio,
 * the link that opens it, its source (by lesson type) and the lesson itself.
 */
public class OfflineLessonEntity {
    public String userId = "";
    public String lessonId = "";
    public int status;
    public float progress;
    public long createTime;
    public long totalSize;
    public String openUrl = "";
    public int source;
    public String contentVersion = "";
    public LessonEntity lessonEntity;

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

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }
}
